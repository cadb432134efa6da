/*
 * Builds the handcuff model layer: one cuffs part made of two small boxes, under the modelhandcuff
 * layer location.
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
 * Two cuffs joined across the wrists, worn on the body.
 */
public class Modelhandcuff {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("snatched", "modelhandcuff"), "main");

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Both boxes are 3 wide, 2 tall and 3 deep at y 10. The first spans x -5 to -2 and the
		// second x 2 to 5, leaving a 4-unit gap. A 3x2x3 box unwraps to 12 by 5 texels, so the
		// second box starts at row 5 to avoid overlap.
		partdefinition.addOrReplaceChild("cuffs", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 10.0F, -3.0F, 3.0F, 2.0F, 3.0F).texOffs(0, 5).addBox(2.0F, 10.0F, -3.0F, 3.0F, 2.0F, 3.0F),
				PartPose.offset(0.0F, 0.0F, 0.0F));
		// A 16 by 16 texture fits the two 12 by 5 unwraps stacked.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}
}
