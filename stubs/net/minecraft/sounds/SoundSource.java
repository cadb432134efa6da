// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.sounds;

public enum SoundSource {
	PLAYERS, BLOCKS, NEUTRAL
}
