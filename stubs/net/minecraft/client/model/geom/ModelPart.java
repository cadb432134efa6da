// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
	private final int cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(int cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}
}
