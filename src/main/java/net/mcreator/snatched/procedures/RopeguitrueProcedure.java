/*
 * Returns true when a living entity wears the rope chestplate or the rope leggings and does not
 * wear the bag helmet; otherwise, and for a null entity, it returns false.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.init.SnatchedModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class RopeguitrueProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-living entity reads ItemStack.EMPTY for every slot, so neither rope check can
		// match and the result is false.
		if ((((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == SnatchedModItems.ROPE_CHESTPLATE.get()
				|| (entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == SnatchedModItems.ROPE_LEGGINGS.get())
				&& !((entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == SnatchedModItems.BAG_HELMET.get())))) {
			return true;
		}
		return false;
	}
}
