/*
 * Declares an item whose stack size is forced to sixteen, overriding whatever the passed
 * properties set.
 */
package net.mcreator.snatched.item;

import net.minecraft.world.item.Item;

public class IronkeyworkpieceItem extends Item {
	public IronkeyworkpieceItem(Item.Properties properties) {
		super(properties.stacksTo(16));
	}
}
