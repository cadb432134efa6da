// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;

/** The player's own menu, with its 2x2 crafting grid. */
public class InventoryMenu extends AbstractContainerMenu {
	private final Container craftSlots = new SimpleContainer(4);

	public InventoryMenu() {
		super(null, 0);
	}

	public Container getCraftSlots() {
		return craftSlots;
	}
}
