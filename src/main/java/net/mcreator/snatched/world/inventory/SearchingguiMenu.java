/*
 * A menu with no slots that ignores its opening data; it only ties the SEARCHINGGUI menu type to a
 * container id.
 */
package net.mcreator.snatched.world.inventory;

import net.mcreator.snatched.init.SnatchedModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class SearchingguiMenu extends AbstractContainerMenu {
	public SearchingguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SnatchedModMenus.SEARCHINGGUI.get(), id);
	}
}
