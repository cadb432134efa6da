/*
 * Carries out the handcuff variant of /snatch: the target must be a survival or adventure player
 * whose chest slot holds neither the rope nor the handcuff chestplate. The old chest item is
 * dropped, handcuffs are equipped and tagged with the command's "key" number, and lasting mining
 * fatigue and weakness plus a timed SNATCHED effect are applied. The cuffs are then cursed and
 * made unbreakable. Roping progress and searching are reset in the player data. Any other target,
 * including one whose selector failed and came back null from the helper, gets the source player
 * an error message.
 */
package net.mcreator.snatched.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.component.DataComponents;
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
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class SnatchcommandhandcuffsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null source ends the call silently, before the target is even resolved.
		if (entity == null)
			return;
		// A failed selector yields null here, which fails every check below and leads to the error
		// branch.
		Entity target = commandParameterEntity(arguments, "entity");
		// Only a survival/adventure player whose chest is not already tied or cuffed can be snatched
		if ((target instanceof LivingEntity _livEnt0 ? _livEnt0.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
				.getItem() != SnatchedModItems.ROPE_CHESTPLATE.get()
				&& (target instanceof LivingEntity _livEnt1 ? _livEnt1.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() != SnatchedModItems.HANDCUFF_CHESTPLATE.get()
				&& ((target instanceof Player _plr0 && _plr0.gameMode() == GameType.SURVIVAL)
						|| (target instanceof Player _plr1 && _plr1.gameMode() == GameType.ADVENTURE))
				&& (target instanceof Player || target instanceof ServerPlayer)) {
			{
				// Resets roping progress to 0 and marks it for sync, so cuffing starts from a
				// clean state.
				SnatchedModVariables.PlayerVariables _vars = target.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.roping_process = 0;
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _level) {
				// Spawns the target's current chest item at the command position so it is not lost
				// when the slot is replaced.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
						(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY));
				// A one-second pickup delay (20 ticks), and the dropped item never despawns.
				entityToSpawn.setPickUpDelay(20);
				entityToSpawn.setUnlimitedLifetime();
				_level.addFreshEntity(entityToSpawn);
			}
			if (target instanceof LivingEntity _entity)
				_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(SnatchedModItems.HANDCUFF_CHESTPLATE.get()));
			{
				// Writes the command's "key" double into the cuffs' custom data under the tag name
				// "key". This runs after the cuffs were equipped, so it reads the new chest item;
				// for example, key 3 stores 3.0.
				String _dataKey = "key";
				// Reads the double argument named "key" from the parsed command.
				double _dataValue = DoubleArgumentType.getDouble(arguments, "key");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY), tag -> tag.putDouble(_dataKey, _dataValue));
			}
			// Amplifier 11 is level 12 mining fatigue, and weakness below is level 6; both last
			// Integer.MAX_VALUE ticks, with no ambient flag and no particles.
			if (target instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, Integer.MAX_VALUE, 11, false, false));
			if (target instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, Integer.MAX_VALUE, 5, false, false));
			// SNATCHED lasts handcuff_escape_delay_ticks from the map variables, cast to int so
			// any fraction is dropped. The two following calls put level 10 Curse of Binding and
			// Unbreaking on the equipped cuffs.
			if (target instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(SnatchedModMobEffects.SNATCHED, (int) (SnatchedModVariables.MapVariables.get(world).handcuff_escape_delay_ticks), 0, false, false));
			(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 10);
			(target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 10);
			// Reads the key argument a second time so the log names the key number.
			SnatchedMod.LOGGER.info("command /snatch : " + entity + " snatch " + target + " use handcuff key: " + DoubleArgumentType.getDouble(arguments, "key"));
			{
				// Clears the searching value once the cuffs are in place.
				SnatchedModVariables.PlayerVariables _vars = target.getData(SnatchedModVariables.PLAYER_VARIABLES);
				_vars.searching = 0;
				_vars.markSyncDirty();
			}
		} else {
			// The error reaches only a player source, as red text built from the translated key.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("snatch.command.error").getString()), false);
		}
	}

	/**
	 * Looks up the named entity argument; on a syntax failure it prints the trace and returns null
	 * instead of throwing.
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
