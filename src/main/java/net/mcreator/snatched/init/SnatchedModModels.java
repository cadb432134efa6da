/*
 * Client-only mod-bus listener that supplies the mesh definitions for the handcuff and bag models,
 * each under that model's own layer location.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.client.model.Modelbag_hat1;
import net.mcreator.snatched.client.model.Modelhandcuff;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SnatchedModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The method reference defers building the mesh until the game requests the layer.
		event.registerLayerDefinition(Modelhandcuff.LAYER_LOCATION, Modelhandcuff::createBodyLayer);
		event.registerLayerDefinition(Modelbag_hat1.LAYER_LOCATION, Modelbag_hat1::createBodyLayer);
	}
}
