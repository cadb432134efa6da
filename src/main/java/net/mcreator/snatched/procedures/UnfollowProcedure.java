/*
 * Puts a victim on a leash and takes it off again, server side only. A right-click with a lead on
 * an entity wearing an item tagged snatched:snatch spawns a car entity at the victim and leashes
 * it to the clicker. The car and guardian UUIDs are stored in the victim's player variables, and
 * the guardian UUID is also stored in the car's persistent data under GuardianUUID. A later click,
 * a failed check on each player tick, a logout or a death all end in releaseVictim, which removes
 * the car and the leads and then clears those variables. Clicks on the same target are
 * rate-limited through a shared map.
 */
package net.mcreator.snatched.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.snatched.init.SnatchedModEntities;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "snatched")
public class UnfollowProcedure {
	/**
	 * Wall-clock time of the last accepted click for each target UUID, shared by every
	 * interaction.
	 */
	private static final Map<UUID, Long> lastToggle = new HashMap<>();
	private static final long COOLDOWN_MS = 500;

	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// The interact event also fires on the client, so returning there keeps the spawning and
		// the state changes on the server.
		if (event.getLevel().isClientSide()) return;
		execute(event.getLevel(), event.getTarget(), event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		cleanupByPlayer(event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) {
		// LivingDeathEvent fires for every living entity, so only player deaths go on to cleanup.
		if (event.getEntity() instanceof Player) {
			cleanupByPlayer(event.getEntity());
		}
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Checks every server-side player each tick, and the checks return at once unless follow
		// is set.
		if (event.getEntity().level().isClientSide()) return;
		checkAndCleanupVictim(event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {

		if (entity == null || sourceentity == null || world.isClientSide()) return;

		UUID victimId = entity.getUUID();
		long now = System.currentTimeMillis();

		// Example: a click accepted at 1000 ms blocks a click at 1300 ms (300 < 500), while a
		// click at 1600 ms goes through.
		if (lastToggle.containsKey(victimId) && now - lastToggle.get(victimId) < COOLDOWN_MS) {
			return;
		}

		boolean hasLead = false;
		if (sourceentity instanceof LivingEntity living) {
			ItemStack mainHand = living.getMainHandItem();
			if (!mainHand.isEmpty() && mainHand.getItem() == Items.LEAD) {
				hasLead = true;
			}
		}

		// The tag id is resolved into an item tag key for each slot checked, and the loop stops at
		// the first armor piece that carries it.
		ResourceLocation snatchTag = ResourceLocation.parse("snatched:snatch");
		boolean hasSnatchArmor = false;

		if (entity instanceof LivingEntity living) {
			for (EquipmentSlot slot : new EquipmentSlot[] {
					EquipmentSlot.HEAD,
					EquipmentSlot.CHEST,
					EquipmentSlot.LEGS,
					EquipmentSlot.FEET
			}) {
				ItemStack armorItem = living.getItemBySlot(slot);
				if (!armorItem.isEmpty() && armorItem.is(ItemTags.create(snatchTag))) {
					hasSnatchArmor = true;
					break;
				}
			}
		}

		SnatchedModVariables.PlayerVariables playerVars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);

		// The timestamp is stored before either branch runs, so any click past the cooldown
		// restarts the window, even one that changes nothing.
		lastToggle.put(victimId, now);

		// The leash needs all three conditions. If they fail while follow is set, the else branch
		// releases the victim, whoever clicks and whatever they hold.
		if (hasSnatchArmor && !playerVars.follow && hasLead) {

			if (entity.isPassenger()) {
				entity.stopRiding();
			}

			if (world instanceof ServerLevel _level) {
				// The car entity is what actually gets leashed; the victim is tied to it
				Entity carEntity = SnatchedModEntities.CAR.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), null);

				// spawn can return null, and then no variables change and no lead is used.
				if (carEntity != null) {
					// The car keeps its guardian's UUID so that release and cleanup can find the
					// guardian from the car; guardian_uuid on the victim is the fallback.
					carEntity.getPersistentData().putString("GuardianUUID", sourceentity.getUUID().toString());

					playerVars.entity_car = carEntity.getStringUUID();
					playerVars.guardian_uuid = sourceentity.getStringUUID();
					playerVars.follow = true;
					playerVars.markSyncDirty();

					if (carEntity instanceof Mob mob) {
						mob.setLeashedTo(sourceentity, true);
					}

					// Creative players keep their lead. Otherwise one lead is taken, and an
					// emptied stack is replaced by ItemStack.EMPTY in the selected slot.
					if (sourceentity instanceof Player player && !player.isCreative()) {
						ItemStack held = player.getMainHandItem();
						if (!held.isEmpty() && held.getItem() == Items.LEAD) {
							held.shrink(1);
							if (held.getCount() <= 0) {
								player.getInventory().setItem(player.getInventory().getSelectedSlot(), ItemStack.EMPTY);
							}
						}
					}
				}
			}
		} else if (playerVars.follow) {
			releaseVictim(world, entity, sourceentity);
		}
	}

	/**
	 * Tears down a leash in a fixed order: dismount, lower the victim, find the car, resolve the
	 * guardian, discard the car, clear the guardian's lead data, sweep dropped leads, return a
	 * lead, clear the variables. Because it returns early when follow is false, later calls from
	 * the tick, logout and death handlers do nothing.
	 */
	public static void releaseVictim(LevelAccessor world, Entity victim, Entity givenGuardian) {
		if (victim == null) return;

		SnatchedModVariables.PlayerVariables vars = victim.getData(SnatchedModVariables.PLAYER_VARIABLES);
		if (!vars.follow) return;

		if (victim.isPassenger()) {
			victim.stopRiding();

			// Dismount again on the next tick in case the first one did not stick
			if (world instanceof ServerLevel _level) {
				_level.getServer().doRunTask(new TickTask(1, () -> {
					if (victim.isPassenger()) {
						victim.stopRiding();
					}
				}));
			}
		}

		victim.teleportTo(
				victim.getX(),
				victim.getY() - 0.5,
				victim.getZ());

		String carUUID = vars.entity_car;
		Entity car = null;
		// Null, an empty string and the two-character string of two quotes all count as an unset
		// id, here and in every later check.
		if (carUUID != null && !carUUID.isEmpty() && !carUUID.equals("\"\"")) {
			car = getEntityByUUID(world, carUUID);
		}

		// The guardian is looked up in order: the argument, then the car's GuardianUUID, then the
		// victim's stored guardian_uuid.
		Entity guardian = givenGuardian;
		if (guardian == null && car != null) {
			CompoundTag carNBT = car.getPersistentData();
			if (carNBT.contains("GuardianUUID")) {
				String guardianUuidStr = carNBT.getString("GuardianUUID").orElse(null);
				if (guardianUuidStr != null) {
					guardian = getEntityByUUID(world, guardianUuidStr);
				}
			}
		}

		if (guardian == null) {
			String guardianUUID = vars.guardian_uuid;
			if (guardianUUID != null && !guardianUUID.isEmpty() && !guardianUUID.equals("\"\"")) {
				guardian = getEntityByUUID(world, guardianUUID);
			}
		}

		if (car != null) {
			car.discard();
		}

		// Runs the command with the guardian as @s and its output suppressed.
		if (guardian != null && world instanceof ServerLevel _level) {
			CommandSourceStack cmdSource = _level.getServer().createCommandSourceStack()
					.withEntity(guardian)
					.withSuppressedOutput();
			_level.getServer().getCommands().performPrefixedCommand(cmdSource, "data remove entity @s Lead");
		}

		// Remove dropped leads now and again shortly after, since the lead item may drop late
		if (world instanceof ServerLevel _level) {
			// The position is taken once after the teleport, so the sweep 10 ticks later covers
			// the same box even if the victim has moved.
			BlockPos pos = BlockPos.containing(victim.getX(), victim.getY(), victim.getZ());
			removeLeadsInRadius(_level, pos, 2);
			_level.getServer().doRunTask(new TickTask(10, () -> {
				removeLeadsInRadius(_level, pos, 2);
			}));
		}

		// Only a non-creative player guardian gets a lead back, and it is dropped at the player
		// when the inventory has no room.
		if (guardian instanceof Player player && !player.isCreative()) {
			ItemStack lead = new ItemStack(Items.LEAD);
			if (!player.getInventory().add(lead)) {
				player.drop(lead, false);
			}
		}

		// Clearing the variables comes last, leaving the ids empty so that every check treats them
		// as unset.
		vars.follow = false;
		vars.entity_car = "";
		vars.guardian_uuid = "";
		vars.markSyncDirty();
	}

	private static void removeLeadsInRadius(ServerLevel world, BlockPos center, int radius) {
		// Example: a radius of 2 around (10, 64, 10) spans from (8, 62, 8) to (12, 66, 12).
		AABB area = new AABB(
				center.getX() - radius, center.getY() - radius, center.getZ() - radius,
				center.getX() + radius, center.getY() + radius, center.getZ() + radius);
		List<ItemEntity> items = world.getEntitiesOfClass(ItemEntity.class, area);
		for (ItemEntity item : items) {
			if (item.getItem().getItem() == Items.LEAD) {
				item.discard();
			}
		}
	}

	/**
	 * Releases a following victim when the car id is unset, the car is missing or dead, no
	 * guardian id is found, the guardian is missing or dead, or the car is no longer leashed.
	 * Lookups search only the current level, so a car or guardian in another dimension counts as
	 * missing.
	 */
	private static void checkAndCleanupVictim(LevelAccessor world, Entity victim) {
		if (victim == null) return;
		SnatchedModVariables.PlayerVariables vars = victim.getData(SnatchedModVariables.PLAYER_VARIABLES);
		if (!vars.follow) return;

		String carUUID = vars.entity_car;
		if (carUUID == null || carUUID.isEmpty() || carUUID.equals("\"\"")) {
			releaseVictim(world, victim, null);
			return;
		}

		Entity car = getEntityByUUID(world, carUUID);
		if (car == null || !car.isAlive()) {
			releaseVictim(world, victim, null);
			return;
		}

		CompoundTag carNBT = car.getPersistentData();
		UUID guardianUUID = null;

		// The car's GuardianUUID takes priority, and the victim's saved guardian_uuid is used only
		// when the car has none.
		if (carNBT.contains("GuardianUUID")) {
			String guardianStr = carNBT.getString("GuardianUUID").orElse(null);
			if (guardianStr != null) {
				guardianUUID = UUID.fromString(guardianStr);
			}
		}

		if (guardianUUID == null) {
			String savedGuardian = vars.guardian_uuid;
			if (savedGuardian == null || savedGuardian.isEmpty() || savedGuardian.equals("\"\"")) {
				releaseVictim(world, victim, null);
				return;
			}
			guardianUUID = UUID.fromString(savedGuardian);
		}

		Entity guardian = getEntityByUUID(world, guardianUUID.toString());
		if (guardian == null || !guardian.isAlive()) {
			releaseVictim(world, victim, null);
			return;
		}

		// A car that is not a Mob cannot hold a leash, so it is released at once, passing the
		// guardian that was found.
		if (car instanceof Mob mob) {
			if (!mob.isLeashed()) {
				releaseVictim(world, victim, guardian);
			}
		} else {
			releaseVictim(world, victim, guardian);
		}
	}

	/**
	 * Called on logout and death. It first releases the player itself if it is being led, then
	 * releases other players whose car names this player as guardian. Only players in the same
	 * level are scanned, and only the car's GuardianUUID is compared, not the victim's
	 * guardian_uuid.
	 */
	private static void cleanupByPlayer(Entity player) {
		if (player == null || player.level().isClientSide()) return;

		SnatchedModVariables.PlayerVariables vars = player.getData(SnatchedModVariables.PLAYER_VARIABLES);
		if (vars.follow) {
			// Null lets releaseVictim resolve the guardian from the car or the saved id.
			releaseVictim(player.level(), player, null);
		}

		// Release every victim whose car is guarded by this player
		if (player.level() instanceof ServerLevel _level) {
			for (Player victim : _level.players()) {
				if (victim.equals(player)) continue;
				SnatchedModVariables.PlayerVariables victimVars = victim.getData(SnatchedModVariables.PLAYER_VARIABLES);
				if (!victimVars.follow) continue;

				String carUUID = victimVars.entity_car;
				if (carUUID == null || carUUID.isEmpty() || carUUID.equals("\"\"")) continue;

				Entity car = getEntityByUUID(player.level(), carUUID);
				if (car == null) continue;

				CompoundTag carNBT = car.getPersistentData();
				if (carNBT.contains("GuardianUUID")) {
					String guardianStr = carNBT.getString("GuardianUUID").orElse(null);
					if (guardianStr != null && UUID.fromString(guardianStr).equals(player.getUUID())) {
						releaseVictim(victim.level(), victim, null);
					}
				}
			}
		}
	}

	/**
	 * Returns null on a client level, for an unset id, or when the string does not parse as a
	 * UUID, since the parse exception is caught.
	 */
	private static Entity getEntityByUUID(LevelAccessor world, String uuidString) {
		if (!(world instanceof ServerLevel _level)) return null;
		if (uuidString == null || uuidString.isEmpty() || uuidString.equals("\"\"")) return null;
		try {
			UUID uuid = UUID.fromString(uuidString);
			return _level.getEntity(uuid);
		} catch (Exception e) {
			return null;
		}
	}
}
