/*
 * Advances one escape attempt for an entity held by the mod's restraints, judged from what it
 * wears: a bag helmet, a rope chestplate with rope leggings, rope leggings alone, or a handcuff
 * chestplate. Each restraint block adds 1.1 to a progress value and charges food exhaustion. It
 * also plays a rustle that is throttled by a cooldown. Once progress reaches that restraint's
 * world-wide durability less 0.4, the block resets progress, removes the restraint items and plays
 * a break sound. While the entity has the SNATCHED effect no progress is made, and a player only
 * gets an action-bar warning. Per-entity counters live in the PLAYER_VARIABLES attachment and
 * durabilities and food cost come from MapVariables, while handcuffs can also be opened at once
 * with a key whose key id matches the worn cuffs.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Keeps no state of its own; everything it changes is in the entity's attachment, the player's
 * inventory and effects, or the world.
 */
public class EscapeProcedure {
	/**
	 * x, y, z place the sounds and any dropped item, and world supplies MapVariables and picks
	 * between a broadcast and a local sound. A null entity returns before anything is read. A
	 * non-living entity sees every equipment slot as empty, so no restraint block matches it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both start empty and are only filled in the handcuff block: one becomes the handcuff
		// item that is dropped, the other a key stack used only as a pattern for the inventory
		// search.
		ItemStack itemstackhandcuff = ItemStack.EMPTY;
		ItemStack itemstackkey = ItemStack.EMPTY;

		if (entity != null) {
			// The bag is tested first, and the rope, lasso and handcuff blocks all require no bag
			// on the head, so while a bag is worn only bag progress advances.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == SnatchedModItems.BAG_HELMET.get()
					&& ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED)) == false)) {
				{
					// b is set to 1 on every counted attempt in all four blocks, and each write to
					// the attachment is followed by markSyncDirty so the change is flagged for
					// syncing.
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).b = 1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Progress grows by 1.1 per call. With a bag_durability of 10 the goal below
					// is 9.6, so the ninth call (about 9.9) frees the entity and the eighth (about
					// 8.8) does not.
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).bagging_escape = entity.getData(SnatchedModVariables.PLAYER_VARIABLES).bagging_escape + 1.1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Exhaustion is charged on every counted attempt, not only on success, and
				// non-players pay nothing; the world-wide double is narrowed to float.
				if (entity instanceof Player _player)
					_player.causeFoodExhaustion((float) SnatchedModVariables.MapVariables.get(world).escape_food_cost_per_attempt);
				// The rustle plays only when sound_cooldown is at or below zero, and this
				// procedure never lowers it, so calls made while it is above zero stay silent.
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown <= 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server a null player argument sends the sound to every nearby
							// client, this player included; on the client only a local sound is
							// played.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS, 0.9f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS,
									0.9f, 1, false);
						}
					}
					{
						// Mth.nextInt includes both bounds, so the new cooldown is an integer from
						// 15 to 25, drawn from a fresh RandomSource on each call.
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown = Mth.nextInt(RandomSource.create(), 15, 25);
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The test runs after the increment, so the attempt that crosses the goal frees
				// the entity in the same call. The 0.4 margin lets a durability of 11 be met on
				// the tenth attempt (about 11.0 against 10.6) even if repeated addition of 1.1
				// lands a little below 11.
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).bagging_escape >= SnatchedModVariables.MapVariables.get(world).bag_durability - 0.4) {
					{
						// Both bag counters return to zero, so a later bag starts again with no
						// escape progress.
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).bagging_escape = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).bagging_process = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player) {
						// Removes up to 100 bag items from the player's inventory, including the
						// 2×2 crafting grid, so spare bags held there are taken as well.
						_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == SnatchedModItems.BAG_HELMET.get(), 100, _player.inventoryMenu.getCraftSlots());
					}
					// Blindness is the only effect a bag escape clears.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.BLINDNESS);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS,
									0.75f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS, 0.75f, 1,
									false);
						}
					}
					// The entity's toString is logged at info level on every bag escape.
					SnatchedMod.LOGGER.info(entity + " escape in bag");
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == SnatchedModItems.BAG_HELMET
					.get() && (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED))) {
				// Reached while the bag is worn under SNATCHED: nothing is counted, and only a
				// player gets the warning, sent from the server side and shown on the action bar.
				// The translation key is turned into a plain string before it is sent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(Component.translatable("title.actionbar.1").getString()), (true));
			}
			// Rope set: both rope pieces worn, no bag, no SNATCHED. Its progress is roping_escape,
			// which the lasso and handcuff blocks also use, so progress made under one of them
			// carries over to the others until a reset.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != SnatchedModItems.BAG_HELMET.get()
					&& ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED)) == false)) {
				{
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).b = 1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Same 1.1 step as the bag; here the goal is rope_durability less 0.4.
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape + 1.1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entity instanceof Player _player)
					_player.causeFoodExhaustion((float) SnatchedModVariables.MapVariables.get(world).escape_food_cost_per_attempt);
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown <= 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS, 0.9f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS,
									0.9f, 1, false);
						}
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown = Mth.nextInt(RandomSource.create(), 15, 25);
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// One threshold frees both pieces at once: chestplate and leggings are removed
				// together, and weakness and mining fatigue are cleared.
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape >= SnatchedModVariables.MapVariables.get(world).rope_durability - 0.4) {
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_process = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player) {
						_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == SnatchedModItems.ROPE_CHESTPLATE.get(), 100, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == SnatchedModItems.ROPE_LEGGINGS.get(), 100, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.MINING_FATIGUE);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS,
									0.75f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS, 0.75f, 1,
									false);
						}
					}
					// Logged once per rope escape, like the bag case.
					SnatchedMod.LOGGER.info(entity + " escape in rope");
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != SnatchedModItems.BAG_HELMET.get())
					&& (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED))) {
				// Under SNATCHED the rope set only triggers the warning.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(Component.translatable("title.actionbar.1").getString()), (true));
			}
			// Lasso: rope leggings without the rope chestplate and without a bag. A handcuff
			// chestplate does not rule this block out, so with cuffs and rope leggings both this
			// block and the handcuff block add 1.1 to roping_escape in one call and charge food
			// twice.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != SnatchedModItems.BAG_HELMET.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() != SnatchedModItems.ROPE_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED)) == false) {
				{
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).b = 1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape + 1.1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entity instanceof Player _player)
					_player.causeFoodExhaustion((float) SnatchedModVariables.MapVariables.get(world).escape_food_cost_per_attempt);
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown <= 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS, 0.9f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS,
									0.9f, 1, false);
						}
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown = Mth.nextInt(RandomSource.create(), 15, 25);
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The goal is lasso_durability less 0.4. Success removes only the leggings and
				// clears no effects.
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape >= SnatchedModVariables.MapVariables.get(world).lasso_durability - 0.4) {
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_process = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player) {
						_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == SnatchedModItems.ROPE_LEGGINGS.get(), 100, _player.inventoryMenu.getCraftSlots());
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS,
									0.75f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS, 0.75f, 1,
									false);
						}
					}
					SnatchedMod.LOGGER.info(entity + " escape in lasso");
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != SnatchedModItems.BAG_HELMET.get()
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() != SnatchedModItems.ROPE_CHESTPLATE.get()
							&& (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED)))) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(Component.translatable("title.actionbar.1").getString()), (true));
			}
			// Handcuffs: handcuff chestplate and no bag, without SNATCHED; rope leggings may be
			// worn too, as noted for the lasso.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != SnatchedModItems.BAG_HELMET.get()
					&& ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED)) == false)) {
				{
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).b = 1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape + 1.1;
					entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entity instanceof Player _player)
					_player.causeFoodExhaustion((float) SnatchedModVariables.MapVariables.get(world).escape_food_cost_per_attempt);
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown <= 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The rustle here is quieter, at volume 0.7 against 0.9 in the other
							// blocks.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS, 0.7f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.step")), SoundSource.PLAYERS,
									0.7f, 1, false);
						}
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).sound_cooldown = Mth.nextInt(RandomSource.create(), 15, 25);
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The goal is handcuff_durability less 0.4, tested on the same roping_escape
				// counter the rope and lasso blocks use.
				if (entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape >= SnatchedModVariables.MapVariables.get(world).handcuff_durability - 0.4) {
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_process = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// the dropped handcuffs keep the key id of the worn ones
					itemstackhandcuff = new ItemStack(SnatchedModItems.HANDCUFFITEM.get());
					{
						// The key id is read from the worn chestplate before the cuffs are removed
						// further down. getDoubleOr falls back to 0 when the cuffs carry no custom
						// data or no key entry.
						double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("key", 0);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstackhandcuff, tag -> tag.putDouble("key", _tagValue));
					}
					// Only a ServerLevel spawns the drop, so a client-side run drops nothing. The
					// item waits 20 ticks before it can be picked up.
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstackhandcuff);
						entityToSpawn.setPickUpDelay(20);
						_level.addFreshEntity(entityToSpawn);
					}
					if (entity instanceof Player _player) {
						// Up to 100 handcuff chestplates are removed, the same way as the bag and
						// rope pieces.
						_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE.get(), 100, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.MINING_FATIGUE);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS,
									0.75f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.item.break")), SoundSource.PLAYERS, 0.75f, 1,
									false);
						}
					}
					// Logged once per forced handcuff escape.
					SnatchedMod.LOGGER.info(entity + " escape in handcuff");
				}
				// This key check runs after the escape check, and only while the cuffs are still
				// worn, so a forced escape does not drop a second pair.
				itemstackkey = new ItemStack(SnatchedModItems.IRONKEY.get());
				{
					// The key copies the worn cuffs' key id and is never placed anywhere; it only
					// serves as the pattern that hasItemInInventory compares against.
					double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("key", 0);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstackkey, tag -> tag.putDouble("key", _tagValue));
				}
				// carrying a key unlocks the handcuffs right away
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE.get()
						&& hasItemInInventory(entity, itemstackkey)) {
					{
						// A key unlock needs no progress: it happens on any counted call while the
						// cuffs are worn and a matching key is held. It clears the shared
						// roping_escape just as a forced escape does.
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_escape = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).roping_process = 0;
						entity.getData(SnatchedModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The dropped cuffs again carry the worn key id, as in the forced escape.
					itemstackhandcuff = new ItemStack(SnatchedModItems.HANDCUFFITEM.get());
					{
						double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("key", 0);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstackhandcuff, tag -> tag.putDouble("key", _tagValue));
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstackhandcuff);
						// This drop can be picked up after 10 ticks, half the delay of the
						// forced-escape drop.
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
					if (entity instanceof Player _player) {
						_player.getInventory().clearOrCountMatchingItems(p -> p.getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE.get(), 100, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.MINING_FATIGUE);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// A key unlock plays the mod's handcuff_open sound instead of the
							// item-break sound.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("snatched:handcuff_open")), SoundSource.PLAYERS, 0.75f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("snatched:handcuff_open")), SoundSource.PLAYERS,
									0.75f, 1, false);
						}
					}
					// Logged separately so key unlocks can be told apart from forced escapes.
					SnatchedMod.LOGGER.info(entity + " escape in handcuff use key");
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE
					.get() && ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != SnatchedModItems.BAG_HELMET
							.get())
					&& (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(SnatchedModMobEffects.SNATCHED))) {
				// Under SNATCHED the handcuffs only trigger the warning, and the key check above
				// is not reached, so a key cannot open them while SNATCHED is active.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(Component.translatable("title.actionbar.1").getString()), (true));
			}
		}
	}

	/**
	 * Only players have an inventory here, so any other entity returns false. Empty stacks are
	 * skipped; a key matches only with the same key id.
	 */
	private static boolean hasItemInInventory(Entity _ent, ItemStack itemstack) {
		// isSameItemSameComponents compares every component, so a key that differs in any other
		// data, such as a custom name, does not count even when its key id matches.
		if (_ent instanceof Player _player)
			return _player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItemSameComponents(stack, itemstack));
		return false;
	}
}
