/*
 * Holds a table's items in a four-slot handler. The handler is created with the block entity and
 * returned as the same instance on each call, so every caller sees the same slots.
 */
package net.mcreator.snatched.block.entity;

import net.mcreator.snatched.init.SnatchedModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class HandcufftableBlockEntity extends BlockEntity {
	private final ItemStackHandler itemHandler = new ItemStackHandler(4);

	public HandcufftableBlockEntity(BlockPos position, BlockState state) {
		super(SnatchedModBlockEntities.HANDCUFFTABLE.get(), position, state);
	}

	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}
}
