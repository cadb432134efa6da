// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		/** The model layers: the vanilla ones the mod uses, and those registered through the layer event. */
		public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>(Map.of(ModelLayers.CHICKEN, LayerDefinition.create(new MeshDefinition(), 64, 32)));

		/**
		 * For the chicken layer this bakes an empty mesh, without Minecraft's chicken parts.
		 */
		public ModelPart bakeLayer(ModelLayerLocation layer) {
			LayerDefinition definition = LAYERS.get(layer);
			if (definition == null)
				throw new IllegalArgumentException("No model for layer " + layer);
			return definition.bakeRoot();
		}
	}
}
