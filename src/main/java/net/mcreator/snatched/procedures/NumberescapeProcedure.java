/*
 * Formats rope escape progress as "progress/max". The maximum is taken from one of two world-wide
 * durabilities, chosen by the rope gear the living entity wears.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class NumberescapeProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// The maximum stays 0 when no rope leggings are worn, so progress 2.6 then reads "3/0".
		double _maxRopeEscape = 0;
		// Rope leggings alone use the lasso durability, and leggings together with the rope
		// chestplate use the rope durability. A rope chestplate without leggings matches neither
		// branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() != SnatchedModItems.ROPE_CHESTPLATE.get()) {
			_maxRopeEscape = SnatchedModVariables.MapVariables.get(world).lasso_durability;
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_CHESTPLATE.get()) {
			_maxRopeEscape = SnatchedModVariables.MapVariables.get(world).rope_durability;
		}
		// Math.round on a double returns a long, so both numbers are printed without decimals. For
		// example, 4.5 becomes 5.
		return (Math.round((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape)) + "/" + Math.round(_maxRopeEscape);
	}
}
