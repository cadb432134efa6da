/*
 * Tests the handcuff table's craft button. Handcuffs or their preparation in slot 0, plus a key
 * workpiece in slot 1, should become handcuffs in slot 2 and a key in slot 3 that share one key
 * id. The screen should show a hint while an input is missing. Setup places the table, has Alice
 * use it, and keeps its slot map and the open screen.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.snatched.client.gui.HandcufftableguiScreen;
import net.mcreator.snatched.init.SnatchedModBlocks;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

class HandcuffTableTest {
	private static final BlockPos TABLE = new BlockPos(2, 64, 0);
	private final Host host = Host.get();
	private Map<Integer, Slot> slots;
	private HandcufftableguiScreen screen;

	@BeforeEach
	void openTheTable() {
		host.loadWorld(6);
		ServerPlayer alice = host.login("Alice");
		// Flag 3 updates neighbours and notifies clients, as Level.setBlock defines; the table
		// must exist before Alice uses it.
		host.level.setBlock(TABLE, SnatchedModBlocks.HANDCUFFTABLE.get().defaultBlockState(), 3);
		host.useBlock(alice, TABLE);
		// The map holds the table's four slots keyed 0 to 3, as HandcufftableguiMenu builds it.
		slots = ((SnatchedModMenus.MenuAccessor) alice.containerMenu).getSlots();
		screen = (HandcufftableguiScreen) Minecraft.getInstance().screen;
	}

	private static double keyOf(ItemStack stack) {
		// A stack without custom data, or without a key entry, reads as 0.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("key", 0);
	}

	private static final String HINT = "Handcuffs or their preparation, and a key or a key workpiece";

	/**
	 * Slot.set places the stacks directly, without the slot's placement check.
	 */
	private void put(ItemStack first, ItemStack second) {
		slots.get(0).set(first);
		slots.get(1).set(second);
	}

	private void pressCraft() {
		((Button) screen.renderables.get(0)).onPress();
	}

	@Test
	void theCraftButtonMakesHandcuffsAndAKeyWithOneNewKeyId() {
		// The hint is drawn while the inputs are empty and goes away once both are in.
		assertTrue(host.drawScreen().contains(HINT));
		put(new ItemStack(SnatchedModItems.HANDCUFFPREPARATION.get()), new ItemStack(SnatchedModItems.IRONKEYWORKPIECE.get()));
		assertFalse(host.drawScreen().contains(HINT));
		// The craft button is expected to be the screen's first renderable.
		pressCraft();
		ItemStack cuffs = slots.get(2).getItem(), key = slots.get(3).getItem();
		assertEquals(SnatchedModItems.HANDCUFFITEM.get(), cuffs.getItem());
		assertEquals(SnatchedModItems.IRONKEY.get(), key.getItem());
		// A new key id has six digits, from 100000 to 999999, and the key gets the same id.
		assertTrue(keyOf(cuffs) >= 100000 && keyOf(cuffs) <= 999999);
		assertEquals(keyOf(cuffs), keyOf(key));
		// Both inputs are used up.
		assertTrue(slots.get(0).getItem().isEmpty() && slots.get(1).getItem().isEmpty());
	}

	@Test
	void existingHandcuffsGiveTheirKeyIdToTheNewKey() {
		ItemStack cuffs = new ItemStack(SnatchedModItems.HANDCUFFITEM.get());
		CustomData.update(DataComponents.CUSTOM_DATA, cuffs, tag -> tag.putDouble("key", 555));
		// Handcuffs that already have an id keep it instead of getting a new one.
		put(cuffs, new ItemStack(SnatchedModItems.IRONKEYWORKPIECE.get()));
		pressCraft();
		assertEquals(555, keyOf(slots.get(2).getItem()));
		assertEquals(555, keyOf(slots.get(3).getItem()));
	}

	@Test
	void withAnInputMissingTheButtonDoesNothing() {
		// With slot 1 empty, the hint stays, and pressing the button leaves the preparation where
		// it is.
		put(new ItemStack(SnatchedModItems.HANDCUFFPREPARATION.get()), ItemStack.EMPTY);
		assertTrue(host.drawScreen().contains(HINT));
		pressCraft();
		assertTrue(slots.get(2).getItem().isEmpty());
		assertEquals(SnatchedModItems.HANDCUFFPREPARATION.get(), slots.get(0).getItem().getItem());
	}
}
