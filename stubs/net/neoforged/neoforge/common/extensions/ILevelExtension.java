// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.neoforge.common.extensions;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.capabilities.BlockCapability;

public interface ILevelExtension {
	<T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context);
}
