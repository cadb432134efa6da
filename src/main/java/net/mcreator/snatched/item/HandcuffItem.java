/*
 * Makes the handcuffs a chest-slot item that stacks to one. On each server inventory tick, the
 * slot is checked, and for the chest slot the holder's level and position go to
 * HandcuffitemsProcedure.
 */
package net.mcreator.snatched.item;

import javax.annotation.Nullable;

import net.mcreator.snatched.procedures.HandcuffitemsProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class HandcuffItem extends Item {
	private HandcuffItem(Item.Properties properties) {
		super(properties);
	}

	public static class Chestplate extends HandcuffItem {
		public Chestplate(Item.Properties properties) {
			super(properties.equippable(EquipmentSlot.CHEST).stacksTo(1));
		}

		/**
		 * Only while worn on the chest do the handcuffs act on their wearer.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
			super.inventoryTick(itemstack, world, entity, slot);
			// slot is null for stacks outside equipment slots, and the comparison treats that as
			// not worn.
			if (slot == EquipmentSlot.CHEST)
				HandcuffitemsProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
		}
	}
}
