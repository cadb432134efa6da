/*
 * Tests the per-world JSON config and several items. The config should be written with defaults on
 * first load and read into MapVariables on every load, and bad JSON or bad values should fall back
 * to defaults. Armour pieces should equip on use, the lasso should be thrown as a projectile, and
 * worn handcuffs should disarm and weaken their wearer.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import host.Host;
import net.mcreator.snatched.entity.LassoprojectileEntity;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.FMLPaths;

class ItemsAndConfigTest {
	/**
	 * A box around the origin from y 54 to 74, in which spawned entities are looked for.
	 */
	private static final AABB AROUND = new AABB(-10, 54, -10, 10, 74, 10);
	private final Host host = Host.get();

	private static Path config(long seed) {
		// Each world id has its own file under the game directory's config folder; world 8, for
		// example, uses config/snatched_config_8.json.
		return FMLPaths.GAMEDIR.get().resolve("config/snatched_config_" + seed + ".json");
	}

	@Test
	void theConfigIsWrittenOnFirstLoadAndItsValuesAreUsedAfter() throws IOException {
		// Deleting the file first makes this load a first load.
		Files.deleteIfExists(config(8));
		host.loadWorld(8);
		// The file written on first load holds the defaults, with a bag durability of 40.
		assertEquals(40, JsonParser.parseString(Files.readString(config(8))).getAsJsonObject().get("bag_durability").getAsInt());
		assertEquals(40, SnatchedModVariables.MapVariables.get(host.level).bag_durability);
		// The file now holds only one setting: that setting is used, and the rest, such as a
		// handcuff durability of 100, take their defaults.
		Files.writeString(config(8), "{\"bag_durability\": 5}");
		// Reloading the same world reads the file again.
		host.loadWorld(8);
		assertEquals(5, SnatchedModVariables.MapVariables.get(host.level).bag_durability);
		assertEquals(100, SnatchedModVariables.MapVariables.get(host.level).handcuff_durability);
	}

	@Test
	void aMalformedConfigOrSettingGivesTheDefaults() throws IOException {
		Files.createDirectories(config(9).getParent());
		// Truncated JSON cannot be parsed, so the load falls back to the defaults and rewrites the
		// file with them; afterwards the file holds escape_food_cost_per_attempt 0.5.
		Files.writeString(config(9), "{ bag_durability: ");
		host.loadWorld(9);
		assertEquals(40, SnatchedModVariables.MapVariables.get(host.level).bag_durability);
		assertEquals(0.5, JsonParser.parseString(Files.readString(config(9))).getAsJsonObject().get("escape_food_cost_per_attempt").getAsDouble());
		// Each setting is judged on its own: a string or an object where a number belongs gives
		// that setting's default, while the valid rope durability of 7 is still taken.
		Files.writeString(config(9), "{\"bag_durability\": \"five\", \"escape_food_cost_per_attempt\": {}, \"rope_durability\": 7}");
		host.loadWorld(9);
		assertEquals(40, SnatchedModVariables.MapVariables.get(host.level).bag_durability);
		assertEquals(0.5, SnatchedModVariables.MapVariables.get(host.level).escape_food_cost_per_attempt);
		assertEquals(7, SnatchedModVariables.MapVariables.get(host.level).rope_durability);
	}

	@Test
	void armorGoesInItsSlotAndTheLassoIsThrown() {
		host.loadWorld(10);
		ServerPlayer alice = host.login("Alice");
		// Chest appears twice: using the handcuffs while the rope chestplate is worn still puts
		// the handcuffs in the chest slot.
		EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.CHEST };
		ItemStack[] pieces = { new ItemStack(SnatchedModItems.BAG_HELMET.get()), new ItemStack(SnatchedModItems.ROPE_CHESTPLATE.get()), new ItemStack(SnatchedModItems.ROPE_LEGGINGS.get()),
				new ItemStack(SnatchedModItems.HANDCUFF_CHESTPLATE.get()) };
		for (int i = 0; i < slots.length; i++) {
			// A new player holds hotbar slot 0, so useItem uses this piece.
			alice.getInventory().setItem(0, pieces[i]);
			host.useItem(alice);
			assertEquals(pieces[i], alice.getItemBySlot(slots[i]));
		}
		alice.getInventory().setItem(0, new ItemStack(SnatchedModItems.LASSO.get()));
		host.useItem(alice);
		LassoprojectileEntity lasso = host.level.getEntitiesOfClass(LassoprojectileEntity.class, AROUND).get(0);
		assertEquals(SnatchedModItems.LASSO.get(), lasso.getItem().getItem());
		assertEquals(alice, lasso.getOwner());
		// All of the 1.5 throw speed lies along z, the direction a player with yaw 0 faces.
		assertEquals(1.5, lasso.getDeltaMovement().z(), 1e-9);
	}

	@Test
	void wornHandcuffsDropTheHeldItemAndWeakenTheWearer() {
		host.loadWorld(11);
		ServerPlayer alice = host.login("Alice");
		// The chestplate is set directly rather than by a snatch, so only the worn cuffs can cause
		// what follows.
		alice.setItemSlot(EquipmentSlot.CHEST, new ItemStack(SnatchedModItems.HANDCUFF_CHESTPLATE.get()));
		alice.getInventory().setItem(0, new ItemStack(Items.LEAD));
		// Within one tick, the held lead is dropped as an item entity and both effects are added.
		host.tick(1);
		assertTrue(alice.getMainHandItem().isEmpty());
		assertEquals(Items.LEAD, host.level.getEntitiesOfClass(ItemEntity.class, AROUND).get(0).getItem().getItem());
		assertTrue(alice.hasEffect(MobEffects.MINING_FATIGUE));
		assertTrue(alice.hasEffect(MobEffects.WEAKNESS));
	}
}
