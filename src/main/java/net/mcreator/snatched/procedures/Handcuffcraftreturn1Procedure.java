/*
 * Reports whether the player's open mod menu lacks a valid key-crafting input pair in its first
 * two slots. Three pairs count as valid: handcuff preparation with a key workpiece, handcuff
 * preparation with an iron key, and handcuff item with a key workpiece. These are the same three
 * pairs Keycraft1Procedure branches on, although that procedure also needs slots 2 and 3 to be
 * empty.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Handcuffcraftreturn1Procedure {
	// Returns false while the first two slots hold a valid key-crafting combination
	public static boolean execute(Entity entity) {
		// A null entity returns false. A non-player entity, or a player with another menu type
		// open, reads ItemStack.EMPTY (air) in both slots, so no pair matches and the method
		// returns true.
		if (entity == null)
			return false;
		// The three || pairs sit inside their own parentheses, so the two not-air checks apply to
		// whichever pair matched. Slots 0 and 1 are read through the menu's slot list, not through
		// a block item handler.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == SnatchedModItems.HANDCUFFPREPARATION.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == SnatchedModItems.IRONKEYWORKPIECE
						.get()
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == SnatchedModItems.HANDCUFFPREPARATION
						.get()
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == SnatchedModItems.IRONKEY
								.get()
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == SnatchedModItems.HANDCUFFITEM
						.get()
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == SnatchedModItems.IRONKEYWORKPIECE.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getItem() != Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getItem() != Blocks.AIR.asItem()) {
			return false;
		}
		return true;
	}
}
