/*
 * Reduces an entity's rope and bag escape progress whenever it is about to take damage.
 * onEntityAttacked receives LivingIncomingDamageEvent for living entities and forwards it to the
 * private execute. The public two-argument execute applies the same reduction without an event.
 * Each progress value either loses a fixed amount taken from the world's
 * escape_progress_reduction_on_damage, or is halved when it is at or below that threshold.
 */
package net.mcreator.snatched.procedures;

import javax.annotation.Nullable;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class EntitydamageProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// With the default reduction of 10, progress 25 becomes 25 - 9.9 = 15.1 and progress 8
		// becomes 4. Above the threshold the result is progress - reduction + 0.1, so it stays
		// above 0.1; at or below the threshold it is halved, so a non-negative value never drops
		// below zero.
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape > SnatchedModVariables.MapVariables.get(world).escape_progress_reduction_on_damage) {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.roping_escape = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape
						- (SnatchedModVariables.MapVariables.get(world).escape_progress_reduction_on_damage - 0.1);
				_vars.markSyncDirty();
			}
		} else {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.roping_escape = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape
						- (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape / 2.0;
				_vars.markSyncDirty();
			}
		}
		// Bagging uses half the reduction as both threshold and amount. With the default of 10 the
		// threshold is 5, so 12 becomes 12 - 4.9 = 7.1 and 4 becomes 2.
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape > SnatchedModVariables.MapVariables.get(world).escape_progress_reduction_on_damage / 2.0) {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.bagging_escape = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape
						- (SnatchedModVariables.MapVariables.get(world).escape_progress_reduction_on_damage / 2.0 - 0.1);
				_vars.markSyncDirty();
			}
		} else {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.bagging_escape = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape
						- (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape / 2.0;
				_vars.markSyncDirty();
			}
		}
	}
}
