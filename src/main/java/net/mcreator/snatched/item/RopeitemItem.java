/*
 * Plain item limited to stacks of one, with common rarity.
 */
package net.mcreator.snatched.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RopeitemItem extends Item {
	public RopeitemItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}
}
