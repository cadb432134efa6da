/*
 * Handles a lasso escape command, following the same steps as the bag command but with the LEGS
 * slot in place of HEAD. If the resolved target is a player whose leg item is tagged
 * snatched:snatch, the rope-legging effects are lifted, the slot is emptied and the invoker is
 * told of success. Otherwise the invoker gets an error.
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

public class EscapecommandlassoProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity target = commandParameterEntity(arguments, "entity");
		// An unresolved or non-living target reads as ItemStack.EMPTY, which matches no tag, so it
		// falls to the error branch.
		if (((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
				.is(ItemTags.create(ResourceLocation.parse("snatched:snatch")))
				&& ((target instanceof Player) || (target instanceof ServerPlayer)))) {
			// Only ROPE_LEGGINGS lifts SNATCHED and slowness. This runs before the slot is
			// cleared, because afterwards the slot reads as empty.
			if ((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
					.getItem() == SnatchedModItems.ROPE_LEGGINGS.get()) {
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(SnatchedModMobEffects.SNATCHED);
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.SLOWNESS);
			}
			// Any tagged leggings are replaced by an air stack, which discards the item.
			if (((target instanceof LivingEntity _entGetArmor
					? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS)
					: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("snatched:snatch")))) && target instanceof LivingEntity _setstack)
				_setstack.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("\u00A7a" + Component.translatable("player").getString() + " " + target.getDisplayName().getString() + " "
								+ Component.translatable("escape.command.succeful").getString()),
						false);
		} else {
			// target may be null here, so its name falls back to an empty string.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("\u00A7c" + Component.translatable("escape.command.error").getString() + " " + (target == null ? "" : target.getDisplayName().getString())),
						false);
		}
	}

	/**
	 * When the argument cannot be parsed, this prints the stack trace and returns null instead of
	 * throwing, so execute still reaches the error message.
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
