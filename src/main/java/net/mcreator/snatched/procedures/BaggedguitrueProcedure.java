/*
 * Tests whether an entity wears the bag helmet in its head slot. A null entity gives false, and so
 * does a non-living entity, because it is treated as holding an empty stack.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.init.SnatchedModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BaggedguitrueProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean _retval = false;
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == SnatchedModItems.BAG_HELMET
				.get())) {
			_retval = true;
		}
		return _retval;
	}
}
