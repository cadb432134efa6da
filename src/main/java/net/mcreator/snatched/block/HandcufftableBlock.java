/*
 * Defines the handcuff table block. Each placed table owns a HandcufftableBlockEntity for its
 * slots. When the table is used with an empty hand on the server, it opens HandcufftableguiMenu
 * for the player.
 */
package net.mcreator.snatched.block;

import net.mcreator.snatched.block.entity.HandcufftableBlockEntity;
import net.mcreator.snatched.world.inventory.HandcufftableguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HandcufftableBlock extends Block implements EntityBlock {
	public HandcufftableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Opens the table's menu; its position travels with the menu so the craft button works on this
	 * table.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity) {
		// Only a server player opens the menu. The method still returns SUCCESS on either side, so
		// the use counts as handled.
		if (entity instanceof ServerPlayer player) {
			player.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.translatable("block.snatched.handcufftable");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// On the server the menu reads its coordinates from a fresh buffer holding
					// only this block position; openMenu also gets pos for the client's copy of
					// the menu.
					return new HandcufftableguiMenu(id, inventory, new FriendlyByteBuf().writeBlockPos(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed table gets its own block entity, so no two tables share slots.
		return new HandcufftableBlockEntity(pos, state);
	}
}
