// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelAccessor {
	boolean isClientSide();

	RegistryAccess registryAccess();
}
