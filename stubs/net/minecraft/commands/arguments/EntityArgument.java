// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** An entity named by a player's name. */
public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument entity() {
		return new EntityArgument();
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String target = context.getArgument(name, String.class);
		// Only exact names of players in the source's own level match here; Minecraft also takes
		// selectors and UUIDs.
		for (ServerPlayer player : context.getSource().getLevel().players()) {
			if (player.getName().getString().equals(target))
				return player;
		}
		throw new CommandSyntaxException("No entity was found");
	}

	@Override
	public String parse(StringReader reader) {
		return reader.readUnquotedString();
	}
}
