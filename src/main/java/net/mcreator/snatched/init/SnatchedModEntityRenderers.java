/*
 * Client-only listener on the mod bus that binds renderers to the mod's entity types when the
 * renderer registration event fires.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.client.renderer.CarRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class SnatchedModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The lasso projectile is drawn as a flat item sprite by the vanilla thrown-item renderer,
		// so it needs no model of its own.
		event.registerEntityRenderer(SnatchedModEntities.LASSOPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(SnatchedModEntities.CAR.get(), CarRenderer::new);
	}
}
