/*
 * Makes the rope two wearable pieces, one for the chest and one for the legs, each stacking to
 * one; the private constructor leaves them as its only subclasses.
 */
package net.mcreator.snatched.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public abstract class RopeItem extends Item {
	private RopeItem(Item.Properties properties) {
		super(properties);
	}

	public static class Chestplate extends RopeItem {
		public Chestplate(Item.Properties properties) {
			super(properties.equippable(EquipmentSlot.CHEST).stacksTo(1));
		}
	}

	public static class Leggings extends RopeItem {
		public Leggings(Item.Properties properties) {
			super(properties.equippable(EquipmentSlot.LEGS).stacksTo(1));
		}
	}
}
