// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack stack);

	/**
	 * Does nothing by default here; Minecraft's Container declares it abstract.
	 */
	default void setChanged() {
	}
}
