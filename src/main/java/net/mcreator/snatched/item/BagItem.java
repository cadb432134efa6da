/*
 * Makes the bag a head-slot item that stacks to one; the private constructor leaves Helmet as its
 * only subclass.
 */
package net.mcreator.snatched.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public abstract class BagItem extends Item {
	private BagItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends BagItem {
		public Helmet(Item.Properties properties) {
			super(properties.equippable(EquipmentSlot.HEAD).stacksTo(1));
		}
	}
}
