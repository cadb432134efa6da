// Stand-in for Mojang's brigadier, which no registry serves: only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Command<S> command;

	protected abstract T getThis();

	/** Reads this node's word from the input, storing an argument's value; false when it does not match. */
	public abstract boolean matches(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	/** Runs the rest of the input below this node: at its end this node's command, else the first child that matches. */
	public int run(StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
		reader.skipWhitespace();
		if (!reader.canRead()) {
			if (command == null)
				throw new CommandSyntaxException("Unknown or incomplete command");
			return command.run(new CommandContext<>(source, arguments));
		}
		int start = reader.getCursor();
		// The first matching child in registration order wins; brigadier prefers a matching
		// literal over arguments.
		for (ArgumentBuilder<S, ?> child : children) {
			reader.setCursor(start);
			if (child.matches(reader, arguments))
				return child.run(reader, arguments, source);
		}
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
