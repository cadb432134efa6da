/*
 * Builds the bag model layer: one head part holding a single cube, registered under the
 * modelbag_hat_1 layer location.
 */
package net.mcreator.snatched.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * A sack pulled over the whole head.
 */
public class Modelbag_hat1 {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("snatched", "modelbag_hat_1"), "main");

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The cube runs from -4.5 to 4.5 across and deep, and from -8.5 to 0.5 up. That is one
		// unit more than an 8-unit head, so it sits half a unit outside it on every side.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -8.5F, -4.5F, 9.0F, 9.0F, 9.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The texture is 64 by 32.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}
}
