// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.level.chunk;

/** Every chunk of the stand-in's one world is loaded. */
public class ChunkSource {
	public boolean hasChunk(int x, int z) {
		return true;
	}
}
