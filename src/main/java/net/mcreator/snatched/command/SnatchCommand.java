/*
 * Builds one Brigadier tree for /snatch whose three branches differ only in the procedure they
 * call and, for handcuffs, an extra double argument after the entity. The procedures receive the
 * full context and read the entity and key arguments by name themselves, so the names here must
 * match theirs. Every branch returns 0.
 */
package net.mcreator.snatched.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.snatched.procedures.SnatchcommandbagProcedure;
import net.mcreator.snatched.procedures.SnatchcommandhandcuffsProcedure;
import net.mcreator.snatched.procedures.SnatchcommandlassoProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /snatch bag|lasso &lt;entity&gt; and /snatch handcuffs &lt;entity&gt; &lt;key&gt;, run at the source's
 * level and position by the source's entity.
 */
@EventBusSubscriber
public class SnatchCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("snatch").then(Commands.literal("bag").then(Commands.argument("entity", EntityArgument.entity()).executes(arguments -> {
			// This is the command source's position, not the target's; for a player it is where
			// that player stands.
			Vec3 pos = arguments.getSource().getPosition();
			SnatchcommandbagProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments, arguments.getSource().getEntity());
			return 0;
		}))).then(Commands.literal("lasso").then(Commands.argument("entity", EntityArgument.entity()).executes(arguments -> {
			Vec3 pos = arguments.getSource().getPosition();
			SnatchcommandlassoProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments, arguments.getSource().getEntity());
			return 0;
		}))).then(Commands.literal("handcuffs").then(Commands.argument("entity", EntityArgument.entity()).then(Commands.argument("key", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Vec3 pos = arguments.getSource().getPosition();
			SnatchcommandhandcuffsProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments, arguments.getSource().getEntity());
			return 0;
		})))));
	}
}
