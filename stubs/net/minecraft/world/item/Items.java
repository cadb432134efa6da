// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla items the mod names. */
public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item LEAD = register("lead", new Item(new Item.Properties()));

	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
