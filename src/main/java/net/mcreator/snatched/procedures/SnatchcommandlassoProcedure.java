/*
 * Carries out the lasso variant of /snatch: a survival or adventure player is roped by the legs,
 * as long as their chest has neither rope nor handcuffs and their legs are not already roped. On
 * success, the old leggings are dropped and replaced with rope leggings enchanted with Curse of
 * Binding and Unbreaking at level 10. A SNATCHED effect lasting lasso_escape_delay_ticks is
 * applied, and roping progress and searching are reset. Unlike the bag and handcuff variants, no
 * vanilla status effects are added.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class SnatchcommandlassoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Returns at once with no message when there is no source entity.
		if (entity == null)
			return;
		// A null result from the helper fails all the checks below and goes to the error message.
		Entity target = commandParameterEntity(arguments, "entity");
		// Only a survival/adventure player who is not already tied, cuffed or roped can be snatched
		if ((target instanceof LivingEntity _livEnt0 ? _livEnt0.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
				.getItem() != SnatchedModItems.ROPE_CHESTPLATE.get()
				&& (target instanceof LivingEntity _livEnt1 ? _livEnt1.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() != SnatchedModItems.HANDCUFF_CHESTPLATE.get()
				&& (target instanceof LivingEntity _livEnt2 ? _livEnt2.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
						.getItem() != SnatchedModItems.ROPE_LEGGINGS.get()
				&& ((target instanceof Player _plr0 && _plr0.gameMode() == GameType.SURVIVAL)
						|| (target instanceof Player _plr1 && _plr1.gameMode() == GameType.ADVENTURE))
				&& (target instanceof Player || target instanceof ServerPlayer)) {
			{
				// The lasso shares roping_process with the handcuff command, so this also clears
				// any roping progress from it.
				SnatchedModVariables.PlayerVariables _vars = target.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.roping_process = 0;
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _level) {
				// Drops the target's current leggings at the command position before the slot is
				// overwritten.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
						(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY));
				// 20 ticks, one second, before pickup; the drop has no despawn timer.
				entityToSpawn.setPickUpDelay(20);
				entityToSpawn.setUnlimitedLifetime();
				_level.addFreshEntity(entityToSpawn);
			}
			if (target instanceof LivingEntity _entity)
				_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(SnatchedModItems.ROPE_LEGGINGS.get()));
			// SNATCHED is timed by the world-wide lasso delay, truncated to int ticks, for example
			// 400.5 gives 400. The following enchant calls read the legs slot again, so they
			// change the new rope leggings.
			if (target instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(SnatchedModMobEffects.SNATCHED, (int) (SnatchedModVariables.MapVariables.get(world).lasso_escape_delay_ticks), 0, false, false));
			(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).enchant(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
			(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).enchant(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
			// Records the source and target in the server log.
			SnatchedMod.LOGGER.info("command /snatch : " + entity + " snatch " + target + " use rope ");
			{
				// Searching is reset last, after the rope and effect are applied.
				SnatchedModVariables.PlayerVariables _vars = target.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.searching = 0;
				_vars.markSyncDirty();
			}
		} else {
			// Non-player sources get no error; players see the translated error text in red.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("snatch.command.error").getString()), false);
		}
	}

	/**
	 * Returns the entity bound to the named selector, or null after printing the exception if it
	 * cannot be resolved.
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
