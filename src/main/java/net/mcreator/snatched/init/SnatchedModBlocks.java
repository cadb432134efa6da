/*
 * Holds the deferred block register for the "snatched" namespace, whose one block, under the id
 * "handcufftable", is built by HandcufftableBlock's constructor when the registry runs.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.block.HandcufftableBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SnatchedModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("snatched");
	public static final DeferredBlock<Block> HANDCUFFTABLE = REGISTRY.register("handcufftable", HandcufftableBlock::new);
}
