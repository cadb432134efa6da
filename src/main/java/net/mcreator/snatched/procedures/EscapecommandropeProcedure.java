/*
 * Handles an escape command for rope and handcuffs on the chest and legs. When the resolved target
 * is a player with a snatched:snatch-tagged item in either slot, the effects tied to the exact
 * items found are removed. Every tagged item in those two slots is then cleared and the invoker is
 * told of success; any other case gives an error message. Effect removal reads the slots, so it
 * runs before they are emptied.
 */
package net.mcreator.snatched.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class EscapecommandropeProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity target = commandParameterEntity(arguments, "entity");
		// A tag in either slot is enough. A null or non-living target reads as ItemStack.EMPTY in
		// both slots and goes to the else branch.
		if ((((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
				.is(ItemTags.create(ResourceLocation.parse("snatched:snatch"))))
				|| ((target instanceof LivingEntity _entGetArmor
						? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS)
						: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("snatched:snatch")))))
						&& ((target instanceof Player)
								|| (target instanceof ServerPlayer))) {
			// Example: a handcuff chestplate with tagged leggings other than ROPE_LEGGINGS removes
			// SNATCHED, slowness, mining fatigue and weakness here. The next block is skipped, and
			// both slots are still cleared afterwards.
			if ((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
					.getItem() == SnatchedModItems.ROPE_CHESTPLATE.get()
					|| (target instanceof LivingEntity _entGetArmor
							? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST)
							: ItemStack.EMPTY)
							.getItem() == SnatchedModItems.HANDCUFF_CHESTPLATE.get()) {
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(SnatchedModMobEffects.SNATCHED);
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.SLOWNESS);
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.MINING_FATIGUE);
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAKNESS);
			}
			// This test is independent of the chest test, so both blocks can run for one target. A
			// tagged chest item that is neither rope nor handcuff lifts no effects.
			if ((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
					.getItem() == SnatchedModItems.ROPE_LEGGINGS.get()) {
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(SnatchedModMobEffects.SNATCHED);
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.SLOWNESS);
			}
			// Each slot is cleared only if its own item is tagged, so an untagged piece in the
			// other slot stays on the player.
			if (((target instanceof LivingEntity _entGetArmor
					? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS)
					: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("snatched:snatch")))) && target instanceof LivingEntity _setstack)
				_setstack.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
			if (((target instanceof LivingEntity _entGetArmor
					? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST)
					: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("snatched:snatch")))) && target instanceof LivingEntity _setstack)
				_setstack.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
			// target is non-null here because the tag test passed. The invoker must be a Player on
			// the server to receive the message.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("\u00A7a" + Component.translatable("player").getString() + " " + target.getDisplayName().getString() + " "
								+ Component.translatable("escape.command.succeful").getString()),
						false);
		} else {
			// A target that could not be resolved is named by an empty string.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("\u00A7c" + Component.translatable("escape.command.error").getString() + " " + (target == null ? "" : target.getDisplayName().getString())),
						false);
		}
	}

	/**
	 * Prints the parse failure and returns null, which execute treats as a target that fails every
	 * slot test.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> context, String key) {
		try {
			return EntityArgument.getEntity(context, key);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
