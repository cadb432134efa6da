/*
 * Builds the handcuff table's container menu: four slots backed by the table's own item storage,
 * then the player's 27 main-inventory slots and 9 hotbar slots. The table's position comes from
 * the opening data and is used to fetch the block's item handler. The four table slots are also
 * kept in a map that getSlots exposes read-only.
 */
package net.mcreator.snatched.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.snatched.init.SnatchedModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class HandcufftableguiMenu extends AbstractContainerMenu implements SnatchedModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	/**
	 * The table position read from the opening data; it stays 0, 0, 0 when no data was sent.
	 */
	public int x, y, z;
	/**
	 * Starts as a private four-slot handler, so without a block handler the slots still work but
	 * hold items for no block.
	 */
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	/**
	 * Slots 0 and 1 take the handcuff part and the key part, 2 and 3 hold what the craft button
	 * makes; all four are the table's own, reached through its item handler.
	 */
	public HandcufftableguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SnatchedModMenus.HANDCUFFTABLEGUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.internal = new ItemStackHandler(4);
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			// The side argument is null, which asks for the block's handler without naming a face.
			IItemHandler cap = world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (cap != null)
				this.internal = cap;
		}
		// Menu slots 0 to 3 line up with handler slots 0 to 3 because these four are added first,
		// and the map keys use the same numbers.
		this.customSlots.put(0, this.addSlot(new SlotItemHandler(internal, 0, 25, 35)));
		this.customSlots.put(1, this.addSlot(new SlotItemHandler(internal, 1, 52, 35)));
		this.customSlots.put(2, this.addSlot(new SlotItemHandler(internal, 2, 115, 35)));
		this.customSlots.put(3, this.addSlot(new SlotItemHandler(internal, 3, 142, 35)));
		// Inventory rows 1 to 3 are indices 9 to 35, spaced 18 pixels apart from y 84. For
		// example, si=2 and sj=4 gives inventory slot 31 at x 80, y 120.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar indices 0 to 8 sit on a single row at y 142.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Callers get a read-only view; only the constructor adds to the map.
		return Collections.unmodifiableMap(customSlots);
	}
}
