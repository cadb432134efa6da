/*
 * Draws the car entity with the vanilla chicken model baked from the chicken layer and a shadow
 * radius of 0, so no shadow is drawn; every car uses one fixed texture.
 */
package net.mcreator.snatched.client.renderer;

import net.mcreator.snatched.entity.CarEntity;
import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CarRenderer extends MobRenderer<CarEntity, ChickenModel<CarEntity>> {
	public CarRenderer(EntityRendererProvider.Context context) {
		super(context, new ChickenModel(context.bakeLayer(ModelLayers.CHICKEN)), 0);
	}

	@Override
	public ResourceLocation getTextureLocation(CarEntity entity) {
		return ResourceLocation.parse("snatched:textures/entities/empty.png");
	}
}
