/*
 * Formats the entity's bag escape progress against the world's bag durability as "progress/max",
 * each value rounded. For example, 3.4 and 10.0 give "3/10". A null entity gives an empty string.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Numberescape2Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		return (Math.round((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape)) + "/" + (Math.round(SnatchedModVariables.MapVariables.get(world).bag_durability));
	}
}
