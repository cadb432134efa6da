/*
 * Tests how a bound player escapes. Pressing the B key builds progress until the gear gives way,
 * handcuffs open at once with a key of their id, hits and ticks lower progress, and a bound player
 * is slowed. Progress is read from Bob's PlayerVariables attachment. Bob logs in first, and the
 * key presses act on him. Each test loads world 4.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import host.Host;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.mcreator.snatched.network.SnatchedModVariables.PlayerVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

class EscapeTest {
	private final Host host = Host.get();
	private ServerPlayer alice, bob;

	@BeforeEach
	void bobIsTheLocalPlayer() {
		host.loadWorld(4);
		bob = host.login("Bob");
		alice = host.login("Alice");
	}

	/** Presses and releases the escape key, as the local player does. */
	private void struggle(int times) {
		for (int i = 0; i < times; i++) {
			host.key(GLFW.GLFW_KEY_B, true);
			host.key(GLFW.GLFW_KEY_B, false);
		}
	}

	/** Puts an iron key of that key id in Bob's inventory. */
	private void carryKey(double id) {
		ItemStack key = new ItemStack(SnatchedModItems.IRONKEY.get());
		// The id is stored as a double under key, the same form the handcuffs carry.
		CustomData.update(DataComponents.CUSTOM_DATA, key, tag -> tag.putDouble("key", id));
		bob.getInventory().add(key);
	}

	private PlayerVariables vars() {
		// Returns the live attachment, so tests can both read and set progress directly.
		return bob.getData(SnatchedModVariables.PLAYER_VARIABLES);
	}

	@Test
	void theEscapeKeyStrugglesOutOfTheBagOnceTheSnatchedEffectIsOver() {
		host.command(alice, "/snatch bag Bob");
		// While the Snatched effect lasts, a press only brings an action-bar message and adds no
		// progress.
		struggle(1);
		assertEquals("Too tightly bound to struggle yet", bob.actionBar.get(0));
		assertEquals(0, vars().bagging_escape);
		// After 600 ticks the effect from a bag snatch has ended.
		host.tick(600);
		assertFalse(bob.hasEffect(SnatchedModMobEffects.SNATCHED));
		// The key is held down here; b reads 1 while it is pressed and 0 again after release.
		host.key(GLFW.GLFW_KEY_B, true);
		assertEquals(1, vars().b);
		// One counted press is expected to give 1.1 less 0.02, the per-tick decay that
		// aHitLowersProgressAndProgressDecaysEachTick shows.
		assertEquals(-0.02 + 1.1, vars().bagging_escape, 1e-9);
		// Clearing the record first means any sync message found afterwards was sent during that
		// single tick, by the dirty-flag handler.
		PayloadRegistrar.DELIVERED.clear();
		host.tick(1);
		assertTrue(PayloadRegistrar.DELIVERED.stream().anyMatch(d -> d.flow() == PacketFlow.CLIENTBOUND && d.player() == bob && d.payload() instanceof SnatchedModVariables.PlayerVariablesSyncMessage));
		host.key(GLFW.GLFW_KEY_B, false);
		assertEquals(0, vars().b);
		// With the held press, 36 counted presses still leave the bag on; the 37th breaks it.
		struggle(35);
		assertEquals(SnatchedModItems.BAG_HELMET.get(), bob.getItemBySlot(EquipmentSlot.HEAD).getItem());
		struggle(1);
		// Breaking out removes the bag and its blindness, resets bagging progress and plays the
		// item-break sound.
		assertTrue(bob.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
		assertFalse(bob.hasEffect(MobEffects.BLINDNESS));
		assertEquals(0, vars().bagging_escape);
		assertTrue(host.level.playedSounds.contains(ResourceLocation.parse("minecraft:entity.item.break")));
	}

	@Test
	void ropeAndLassoEachNeedTheirOwnDurability() {
		host.command(alice, "/snatch lasso Bob");
		// After 300 ticks, presses count against a lasso snatch.
		host.tick(300);
		// 26 presses leave the rope leggings on, and the 27th removes them.
		struggle(26);
		assertEquals(SnatchedModItems.ROPE_LEGGINGS.get(), bob.getItemBySlot(EquipmentSlot.LEGS).getItem());
		struggle(1);
		assertTrue(bob.getItemBySlot(EquipmentSlot.LEGS).isEmpty());
		// With rope on both chest and legs, 45 presses are not enough, and the 46th frees both
		// pieces at once.
		bob.setItemSlot(EquipmentSlot.CHEST, new ItemStack(SnatchedModItems.ROPE_CHESTPLATE.get()));
		bob.setItemSlot(EquipmentSlot.LEGS, new ItemStack(SnatchedModItems.ROPE_LEGGINGS.get()));
		struggle(45);
		assertFalse(bob.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
		struggle(1);
		assertTrue(bob.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
		assertTrue(bob.getItemBySlot(EquipmentSlot.LEGS).isEmpty());
	}

	@Test
	void handcuffsOpenAtOnceOnlyWithTheKeyOfTheirId() {
		host.command(alice, "/snatch handcuffs Bob 777");
		host.tick(1800);
		// A key of another id leaves the cuffs on, and the press counts as an ordinary struggle on
		// roping progress.
		carryKey(778);
		struggle(1);
		assertEquals(SnatchedModItems.HANDCUFF_CHESTPLATE.get(), bob.getItemBySlot(EquipmentSlot.CHEST).getItem());
		assertEquals(-0.02 + 1.1, vars().roping_escape, 1e-9);
		// With the matching key in the inventory, a single press opens the cuffs, clears roping
		// progress and mining fatigue, and drops a handcuff item that keeps id 777.
		carryKey(777);
		struggle(1);
		assertTrue(bob.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
		assertFalse(bob.hasEffect(MobEffects.MINING_FATIGUE));
		assertEquals(0, vars().roping_escape);
		assertTrue(host.level.playedSounds.contains(ResourceLocation.parse("snatched:handcuff_open")));
		ItemStack dropped = host.level.getEntitiesOfClass(ItemEntity.class, new AABB(-5, 60, -5, 5, 70, 5)).get(0).getItem();
		assertEquals(SnatchedModItems.HANDCUFFITEM.get(), dropped.getItem());
		assertEquals(777, dropped.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("key", 0));
	}

	@Test
	void breakingOutOfHandcuffsDropsOnePairEvenWithAKeyOfIdZero() {
		host.command(alice, "/snatch handcuffs Bob 5");
		host.tick(1800);
		carryKey(0);
		// Progress is set high enough that one press breaks out; with a key of id 0 in the
		// inventory, exactly one item entity is still expected.
		vars().roping_escape = 99;
		struggle(1);
		assertTrue(bob.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
		assertEquals(1, host.level.getEntitiesOfClass(ItemEntity.class, new AABB(-5, 60, -5, 5, 70, 5)).size());
	}

	@Test
	void aHitLowersProgressAndProgressDecaysEachTick() {
		// One point of damage takes roping progress from 25 to 15.1 and halves bagging progress
		// from 4 to 2.
		vars().roping_escape = 25;
		vars().bagging_escape = 4;
		bob.hurt(1);
		assertEquals(15.1, vars().roping_escape, 1e-9);
		assertEquals(2, vars().bagging_escape, 1e-9);
		// Over 5 ticks, roping and bagging progress each lose 0.1, which is 0.02 per tick, while
		// roping_process falls from 1 to 0.5, which is 0.1 per tick.
		vars().roping_process = 1;
		host.tick(5);
		assertEquals(15.0, vars().roping_escape, 1e-9);
		assertEquals(1.9, vars().bagging_escape, 1e-9);
		assertEquals(0.5, vars().roping_process, 1e-9);
	}

	@Test
	void aBoundPlayerIsSlowedButKeepsFalling() {
		// Rope on the chest alone is enough to slow Bob.
		bob.setItemSlot(EquipmentSlot.CHEST, new ItemStack(SnatchedModItems.ROPE_CHESTPLATE.get()));
		bob.setDeltaMovement(new Vec3(0.5, -0.3, 0.5));
		host.tick(1);
		// After one tick the horizontal speed is a fifth of what it was, 0.5 down to 0.1, while
		// the vertical -0.3 is kept so he still falls.
		assertEquals(new Vec3(0.1, -0.3, 0.1), bob.getDeltaMovement());
	}
}
