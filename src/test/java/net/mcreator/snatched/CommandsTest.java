/*
 * Tests the snatch and escape commands through the host. Snatch should put the bag, rope leggings
 * and keyed handcuffs on the target along with their effects. Escape should remove them and
 * announce the release, and a command that cannot apply should tell its source why. Each test
 * loads world 3 with Alice and Bob.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;

class CommandsTest {
	private final Host host = Host.get();
	private ServerPlayer alice, bob;

	@BeforeEach
	void twoPlayers() {
		host.loadWorld(3);
		alice = host.login("Alice");
		bob = host.login("Bob");
	}

	@Test
	void snatchPutsTheGearAndTheEffectsOn() {
		host.command(alice, "/snatch bag Bob");
		host.command(alice, "/snatch lasso Bob");
		// The number after the name becomes the handcuffs' key id, stored as a double under key in
		// the stack's custom data.
		host.command(alice, "/snatch handcuffs Bob 123456");
		assertEquals(SnatchedModItems.BAG_HELMET.get(), bob.getItemBySlot(EquipmentSlot.HEAD).getItem());
		assertEquals(SnatchedModItems.ROPE_LEGGINGS.get(), bob.getItemBySlot(EquipmentSlot.LEGS).getItem());
		ItemStack cuffs = bob.getItemBySlot(EquipmentSlot.CHEST);
		assertEquals(SnatchedModItems.HANDCUFF_CHESTPLATE.get(), cuffs.getItem());
		assertEquals(123456, cuffs.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("key", 0));
		// The cuffs are expected to carry Curse of Binding at level 10.
		assertEquals(10, cuffs.getEnchantmentLevel(host.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE)));
		assertTrue(bob.hasEffect(SnatchedModMobEffects.SNATCHED));
		assertTrue(bob.hasEffect(MobEffects.BLINDNESS));
		assertTrue(bob.hasEffect(MobEffects.MINING_FATIGUE));
	}

	@Test
	void escapeTakesTheGearAndTheEffectsOff() {
		host.command(alice, "/snatch bag Bob");
		host.command(alice, "/snatch handcuffs Bob 1");
		host.command(alice, "/snatch lasso Bob");
		// Bob runs the escape commands on himself. After the bag, lasso and rope forms, all three
		// gear slots, the handcuffs' chest slot included, are expected to be empty.
		host.command(bob, "/escape bag Bob");
		host.command(bob, "/escape lasso Bob");
		host.command(bob, "/escape rope Bob");
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS })
			assertTrue(bob.getItemBySlot(slot).isEmpty());
		assertFalse(bob.hasEffect(SnatchedModMobEffects.SNATCHED));
		assertFalse(bob.hasEffect(MobEffects.BLINDNESS));
		assertFalse(bob.hasEffect(MobEffects.WEAKNESS));
		// The first chat line Bob receives is the release notice, which starts with a section-sign
		// formatting code.
		assertEquals("\u00A7aPlayer Bob is free", bob.chat.get(0));
	}

	@Test
	void commandsThatCannotApplyTellTheSourceWhy() {
		// Escaping a player who wears nothing fails, and the reason goes to the command's source,
		// Alice.
		host.command(alice, "/escape rope Bob");
		assertEquals("\u00A7cNothing to free from: Bob", alice.chat.get(0));
		// A creative-mode target is refused and is given no bag.
		bob.setGameMode(GameType.CREATIVE);
		host.command(alice, "/snatch bag Bob");
		assertEquals("\u00A7cThis player cannot be snatched", alice.chat.get(1));
		assertTrue(bob.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
		// An unknown name fails the same way for every form, with nothing after the colon in the
		// message.
		for (String form : new String[] { "bag", "lasso", "rope" }) {
			host.command(alice, "/escape " + form + " Nobody");
			// Reads the newest chat line, since each pass of the loop adds one.
			assertEquals("\u00A7cNothing to free from: ", alice.chat.get(alice.chat.size() - 1));
		}
	}
}
