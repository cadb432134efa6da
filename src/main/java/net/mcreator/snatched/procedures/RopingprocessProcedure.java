/*
 * Runs after each player tick, lowering four per-player counters (roping and bagging process and
 * escape) by decay rates read from the world-wide map variables, then lowering sound_cooldown by
 * one. Every change marks the player variables dirty so they get synced.
 */
package net.mcreator.snatched.procedures;

import javax.annotation.Nullable;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RopingprocessProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it shares the private method with the tick
	 * handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A counter is reduced only while it is at or above zero, so it ends just below zero: a
		// value of 0.5 with decay 1 becomes -0.5 and then stays there.
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_process >= 0) {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				// The decay rate is read from the map variables on every tick, so a changed rate
				// applies from the next tick.
				_vars.roping_process = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_process - (SnatchedModVariables.MapVariables.get(world).roping_process_decay_per_tick);
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_process >= 0) {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.bagging_process = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_process - (SnatchedModVariables.MapVariables.get(world).bagging_process_decay_per_tick);
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape >= 0) {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.roping_escape = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).roping_escape - (SnatchedModVariables.MapVariables.get(world).roping_escape_decay_per_tick);
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape >= 0) {
			{
				SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.bagging_escape = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).bagging_escape - (SnatchedModVariables.MapVariables.get(world).bagging_escape_decay_per_tick);
				_vars.markSyncDirty();
			}
		}
		{
			SnatchedModVariables.PlayerVariables _vars = entity.getData(SnatchedModVariables.PLAYER_VARIABLES);
			// Unlike the four counters above, this decrement has no guard and runs on every tick.
			_vars.sound_cooldown = (entity.getData(SnatchedModVariables.PLAYER_VARIABLES)).sound_cooldown - 1;
			_vars.markSyncDirty();
		}
	}
}
