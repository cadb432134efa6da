/*
 * Declares an item whose stack size is forced to one, overriding whatever the passed properties
 * set.
 */
package net.mcreator.snatched.item;

import net.minecraft.world.item.Item;

public class HandcuffitemItem extends Item {
	public HandcuffitemItem(Item.Properties properties) {
		super(properties.stacksTo(1));
	}
}
