/*
 * Reports whether the entity's player variable b equals 1, and returns false for a null entity.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;

public class B1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean _retval = false;
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).b == 1) {
			_retval = true;
		}
		return _retval;
	}
}
