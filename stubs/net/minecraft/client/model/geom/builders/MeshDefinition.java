// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(CubeListBuilder.create());

	public PartDefinition getRoot() {
		return root;
	}
}
