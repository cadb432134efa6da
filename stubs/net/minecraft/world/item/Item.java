// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Item.Properties properties;

	public Item(Item.Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public int getDefaultMaxStackSize() {
		return properties.maxStackSize;
	}

	/** An equippable item swaps places with what is worn in its slot. */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (properties.equipmentSlot == null)
			return InteractionResult.PASS;
		ItemStack held = player.getItemInHand(hand);
		player.setItemInHand(hand, player.getItemBySlot(properties.equipmentSlot));
		player.setItemSlot(properties.equipmentSlot, held);
		return InteractionResult.SUCCESS;
	}

	/** Called each server tick for a stack in a player's inventory, with the slot it is worn in, if any. */
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public static class Properties {
		private int maxStackSize = 64;
		private EquipmentSlot equipmentSlot;

		public Item.Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		/**
		 * Rarity is ignored here; Minecraft stores it for the name colour.
		 */
		public Item.Properties rarity(Rarity rarity) {
			return this;
		}

		public Item.Properties equippable(EquipmentSlot slot) {
			this.equipmentSlot = slot;
			return this;
		}
	}
}
