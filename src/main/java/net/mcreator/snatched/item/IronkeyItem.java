package net.mcreator.snatched.item;

import net.minecraft.world.item.Item;

/**
 * A plain item; anything key-specific lives on the stack.
 */
public class IronkeyItem extends Item {
	public IronkeyItem(Item.Properties properties) {
		// Each key carries its own key id, so keys never stack.
		super(properties.stacksTo(1));
	}
}
