/*
 * Gives SearchingguiMenu a client screen that adds nothing of its own to the base container
 * screen.
 */
package net.mcreator.snatched.client.gui;

import net.mcreator.snatched.world.inventory.SearchingguiMenu;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SearchingguiScreen extends AbstractContainerScreen<SearchingguiMenu> {
	public SearchingguiScreen(SearchingguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}
}
