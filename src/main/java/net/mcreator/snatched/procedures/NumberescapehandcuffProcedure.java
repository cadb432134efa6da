/*
 * Builds a label such as "3/10" from the entity's rounded roping_escape and the world's rounded
 * handcuff_durability; a null entity gives an empty string.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NumberescapehandcuffProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		return ("" + (Math.round((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape) + "/" + (Math.round((SnatchedModVariables.MapVariables.get(world).handcuff_durability)))));
	}
}
