// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** The 36 main slots, then feet, legs, chest, head and off hand as slots 36 to 40. */
public class Inventory implements Container {
	private static final EquipmentSlot[] EQUIPMENT = { EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND };
	public final Player player;
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	private int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public int getSelectedSlot() {
		return selected;
	}

	public ItemStack getSelectedItem() {
		return items.get(selected);
	}

	@Override
	public int getContainerSize() {
		return items.size() + EQUIPMENT.length;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot < items.size() ? items.get(slot) : player.getItemBySlot(EQUIPMENT[slot - items.size()]);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot < items.size())
			items.set(slot, stack);
		else
			player.setItemSlot(EQUIPMENT[slot - items.size()], stack);
	}

	/** Tops up stacks of the same item first, then takes empty slots; true when all of it found room. */
	public boolean add(ItemStack stack) {
		// An empty stack gives true here, false in Minecraft, which also fills the selected slot
		// first.
		for (ItemStack slot : items) {
			if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack.copy());
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		for (int i = 0; i < getContainerSize(); i++) {
			if (predicate.test(getItem(i)))
				return true;
		}
		return false;
	}

	/** Removes up to max matching items from the inventory, worn items included, and the crafting grid; gives how many went. */
	public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		// Max 0 or below removes nothing here; in Minecraft 0 counts the matches and -1 clears
		// all.
		int cleared = clear(this, predicate, max);
		return cleared + clear(craftSlots, predicate, max - cleared);
	}

	private static int clear(Container container, Predicate<ItemStack> predicate, int max) {
		int cleared = 0;
		for (int i = 0; i < container.getContainerSize() && cleared < max; i++) {
			ItemStack stack = container.getItem(i);
			if (!stack.isEmpty() && predicate.test(stack)) {
				int taken = Math.min(max - cleared, stack.getCount());
				stack.shrink(taken);
				cleared += taken;
				if (stack.isEmpty())
					container.setItem(i, ItemStack.EMPTY);
			}
		}
		return cleared;
	}

	/** Ticks each item held, the worn ones with their slot. */
	void tick() {
		if (!(player.level() instanceof ServerLevel level))
			return;
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack stack = getItem(i);
			EquipmentSlot slot = i < items.size() ? (i == selected ? EquipmentSlot.MAINHAND : null) : EQUIPMENT[i - items.size()];
			if (!stack.isEmpty())
				stack.getItem().inventoryTick(stack, level, player, slot);
		}
	}
}
