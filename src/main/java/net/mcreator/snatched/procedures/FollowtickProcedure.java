/*
 * After each player tick on the server, keeps a following player mounted on the entity whose UUID
 * is stored in entity_car. Nothing happens unless the follow flag is set. If any armor slot holds
 * an item tagged snatched:snatch, the stored UUID is resolved and the player starts riding that
 * entity when it is not already a passenger. A UUID that resolves to nothing clears both follow
 * and entity_car. Without such armor, UnfollowProcedure.releaseVictim handles the player.
 */
package net.mcreator.snatched.procedures;

import java.util.UUID;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "snatched")
public class FollowtickProcedure {

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.isClientSide()) {
			return;
		}

		SnatchedModVariables.PlayerVariables vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);

		if (!vars.follow) {
			return;
		}

		// Проверка наличия подходящей брони
		ResourceLocation snatchTag = ResourceLocation.parse("snatched:snatch");
		boolean hasSnatchArmor = false;

		if (entity instanceof LivingEntity living) {
			for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET }) {
				ItemStack armorItem = living.getItemBySlot(slot);
				// Empty slots are skipped, and the loop stops at the first tagged piece in head,
				// chest, legs, feet order.
				if (!armorItem.isEmpty() && armorItem.is(ItemTags.create(snatchTag))) {
					hasSnatchArmor = true;
					break;
				}
			}
		}

		String carUUID = vars.entity_car;

		if (hasSnatchArmor) {
			// An empty string and the two-character literal "" both count as no vehicle; follow
			// then stays set and nothing else happens this tick.
			if (carUUID != null && !carUUID.isEmpty() && !carUUID.equals("\"\"")) {

				Entity car = getEntityByUUID(world, carUUID);

				// Если машина существует, сажаем на неё
				if (car != null) {
					// Riding is only attempted when the player rides nothing, so a player already
					// riding some other entity is left there.
					if (!entity.isPassenger()) {
						entity.startRiding(car);
					}
				} else {
					// Если машина не существует, сбрасываем состояние
					vars.follow = false;
					vars.entity_car = "";
					vars.markSyncDirty();
				}

			}
		} else {
			UnfollowProcedure.releaseVictim(world, entity, null);
		}
	}

	// Looks up an entity in the server level by its UUID string
	private static Entity getEntityByUUID(LevelAccessor world, String uuidString) {
		if (world instanceof ServerLevel serverLevel) {
			// A malformed UUID string makes UUID.fromString throw, which the catch turns into
			// null. The caller then clears the follow state.
			if (uuidString != null && !uuidString.isEmpty() && !uuidString.equals("\"\"")) {
				try {
					// ServerLevel.getEntity searches only this level, so a vehicle in another
					// dimension is treated as missing.
					return serverLevel.getEntity(UUID.fromString(uuidString));
				} catch (Exception e) {
					// Invalid UUID
					return null;
				}
			}
		}
		return null;
	}
}
