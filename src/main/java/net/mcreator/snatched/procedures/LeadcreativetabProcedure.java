/*
 * Adds the vanilla lead to the creative tab whose id is snatched:snatcheda, through a mod-bus
 * subscriber that runs while tab contents are built.
 */
package net.mcreator.snatched.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "snatched", bus = EventBusSubscriber.Bus.MOD)
public class LeadcreativetabProcedure {
	@SubscribeEvent
	public static void addItemsToTab(BuildCreativeModeTabContentsEvent event) {
		ResourceLocation targetTab = ResourceLocation.parse("snatched:snatcheda");
		// The event fires for each tab, so this id comparison keeps the lead out of all other
		// tabs.
		if (event.getTabKey().location().equals(targetTab)) {
			event.accept(Items.LEAD);
		}
	}
}
