/*
 * Resets the entity's player variable b to 0 and marks its variables dirty; BbMessage calls this
 * for key event type 1.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;

public class EscapebProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
			_vars.b = 0;
			_vars.markSyncDirty();
		}
	}
}
