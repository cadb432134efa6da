/*
 * Carries out the bag variant of the /snatch command: it checks that the selected target is a
 * survival or adventure player not already wearing the bag, then puts the bag on them. It drops
 * their old head item, applies the effects, enchants the bag and resets two counters in their
 * player data. Otherwise it sends the command's source player an error line. The target comes from
 * the private helper, which returns null on a failed selector, so a bad selector takes the same
 * error branch.
 */
package net.mcreator.snatched.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class SnatchcommandbagProcedure {
	/**
	 * The "entity" selector is resolved once, so every step acts on the same target.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Without a source entity the method returns before the error branch, so such a call gives
		// no feedback at all.
		if (entity == null)
			return;
		// If the selector fails, target is null, every instanceof test below is false, and the
		// else branch reports the error.
		Entity target = commandParameterEntity(arguments, "entity");
		// Only a survival/adventure player who is not already wearing the bag can be snatched
		if ((target instanceof LivingEntity _livEnt0 ? _livEnt0.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
				.getItem() != SnatchedModItems.BAG_HELMET.get()
				&& ((target instanceof Player _plr0 && _plr0.gameMode() == GameType.SURVIVAL)
						|| (target instanceof Player _plr1 && _plr1.gameMode() == GameType.ADVENTURE))
				&& (target instanceof Player || target instanceof ServerPlayer)) {
			{
				// Clears the target's bagging progress and marks the attachment dirty so the
				// change is synced.
				SnatchedModVariables.PlayerVariables _vars = target.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.bagging_process = 0;
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _level) {
				// Drops whatever the target wore on the head at the command position before it is
				// overwritten; an empty head slot still goes through this spawn call with an empty
				// stack.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
						(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY));
				// 20 ticks is one second at the normal tick rate before anyone can pick the item
				// up; unlimited lifetime stops it from despawning.
				entityToSpawn.setPickUpDelay(20);
				entityToSpawn.setUnlimitedLifetime();
				_level.addFreshEntity(entityToSpawn);
			}
			if (target instanceof LivingEntity _entity)
				_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(SnatchedModItems.BAG_HELMET.get()));
			// Integer.MAX_VALUE ticks means the blindness lasts in practice until it is
			// removed. Amplifier 5 is level 6, and the two false flags mean no ambient effect and
			// no particles.
			if (target instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, Integer.MAX_VALUE, 5, false, false));
			// The SNATCHED duration comes from the world-wide map variable and is truncated to
			// int, for example 600.0 gives 600 ticks, or 30 seconds. The two enchant calls after
			// this read the head slot again, so Curse of Binding and Unbreaking at level 10 go
			// onto the new bag, not the dropped item.
			if (target instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(SnatchedModMobEffects.SNATCHED, (int) (SnatchedModVariables.MapVariables.get(world).bag_escape_delay_ticks), 0, false, false));
			(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).enchant(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
			(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).enchant(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
			// Logs the source and target through their toString forms.
			SnatchedMod.LOGGER.info("command /snatch : " + entity + " snatch " + target + " use bag ");
			{
				// Resets the target's searching value after the snatch is applied.
				SnatchedModVariables.PlayerVariables _vars = target.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.searching = 0;
				_vars.markSyncDirty();
			}
		} else {
			// Only a player source sees the error; the translation key is flattened to a plain
			// string and prefixed with the section-sign colour code c.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("snatch.command.error").getString()), false);
		}
	}

	/**
	 * Resolves a single-entity argument by name; a CommandSyntaxException is printed and turned
	 * into null, so callers must handle a null result.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> _ctx, String _argument) {
		try {
			return EntityArgument.getEntity(_ctx, _argument);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
