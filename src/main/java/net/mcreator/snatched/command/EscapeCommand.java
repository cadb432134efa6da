/*
 * Registers /escape with three branches, each taking one entity argument. Each branch passes the
 * whole command context and the source's entity to its own procedure, which reads the argument
 * from the context by name. Every branch returns 0, whatever the procedure did.
 */
package net.mcreator.snatched.command;

import net.mcreator.snatched.procedures.EscapecommandbagProcedure;
import net.mcreator.snatched.procedures.EscapecommandlassoProcedure;
import net.mcreator.snatched.procedures.EscapecommandropeProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /escape bag|lasso|rope &lt;entity&gt;, run by the source's entity.
 */
@EventBusSubscriber
public class EscapeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("escape").then(Commands.literal("bag").then(Commands.argument("entity", EntityArgument.entity()).executes(arguments -> {
			// getEntity is null when the source has no entity, as with the server console, and is
			// passed on as it is.
			EscapecommandbagProcedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		}))).then(Commands.literal("lasso").then(Commands.argument("entity", EntityArgument.entity()).executes(arguments -> {
			EscapecommandlassoProcedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		}))).then(Commands.literal("rope").then(Commands.argument("entity", EntityArgument.entity()).executes(arguments -> {
			EscapecommandropeProcedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		}))));
	}
}
