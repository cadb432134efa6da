/*
 * After every player tick, slows an entity that wears rope leggings, a rope chestplate or a
 * handcuff chestplate by cutting its horizontal velocity to one fifth each tick. Vertical velocity
 * is left unchanged.
 */
package net.mcreator.snatched.procedures;

import javax.annotation.Nullable;

import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RundisableProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Skipped while follow is set, so a victim being led is not damped here.
		if (!(entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).follow) {
			// A non-living entity is compared against ItemStack.EMPTY, so it never matches.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
					|| ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == SnatchedModItems.ROPE_CHESTPLATE.get()
					|| ((entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE.get()) {
				// Example: a velocity of (0.5, -0.08, 0.25) becomes (0.1, -0.08, 0.05).
				entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / 5), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / 5)));
			}
		}
	}
}
