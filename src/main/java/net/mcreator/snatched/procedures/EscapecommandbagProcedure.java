/*
 * Server-side handler for a bag escape command. It resolves the target from the entity argument.
 * If that target is a player wearing a head item tagged snatched:snatch, it lifts the bag effects,
 * empties the head slot and reports success to the invoker. Any other case, including an
 * unresolved target, only sends an error message.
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

public class EscapecommandbagProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Resolved once and reused; null when the argument fails to parse, which makes every
		// instanceof test below false.
		Entity target = commandParameterEntity(arguments, "entity");
		// A null or non-living target reads as ItemStack.EMPTY, which is in no tag, so it goes to
		// the else branch; passing this test also guarantees target is non-null inside the if.
		if (((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
				.is(ItemTags.create(ResourceLocation.parse("snatched:snatch")))
				&& ((target instanceof Player) || (target instanceof ServerPlayer)))) {
			// Effects are cleared only for the exact bag helmet, so another tagged head item is
			// removed below but leaves SNATCHED and blindness in place. This must run before the
			// slot is emptied, or it would see an empty stack.
			if ((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
					.getItem() == SnatchedModItems.BAG_HELMET.get()) {
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(SnatchedModMobEffects.SNATCHED);
				if (target instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.BLINDNESS);
			}
			// An air stack empties the slot, and the removed item is handed to no one.
			if (((target instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("snatched:snatch"))))
					&& target instanceof LivingEntity _setstack)
				_setstack.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
			// Feedback goes only to a Player invoker on the server: the translated prefix, the
			// target's name, then the success text.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("\u00A7a" + Component.translatable("player").getString() + " " + target.getDisplayName().getString() + " "
								+ Component.translatable("escape.command.succeful").getString()),
						false);
		} else {
			// The target's display name is read here too; an argument that could not be resolved
			// gives an empty name.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"\u00A7c" + Component.translatable("escape.command.error").getString() + " " + (target == null ? "" : target.getDisplayName().getString())), false);
		}
	}

	/**
	 * Each call resolves the argument anew, so execute calls it once. A syntax failure is
	 * printed and turned into null.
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
