// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	COMMAND, SPAWN_ITEM_USE
}
