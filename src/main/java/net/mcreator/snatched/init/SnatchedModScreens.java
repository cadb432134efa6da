/*
 * Client-only mod-bus listener that pairs each menu type with the screen constructor used to show
 * it when that menu opens.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.client.gui.HandcufftableguiScreen;
import net.mcreator.snatched.client.gui.SearchingguiScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SnatchedModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(SnatchedModMenus.SEARCHINGGUI.get(), SearchingguiScreen::new);
		event.register(SnatchedModMenus.HANDCUFFTABLEGUI.get(), HandcufftableguiScreen::new);
	}
}
