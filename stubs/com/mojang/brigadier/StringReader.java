// Stand-in for Mojang's brigadier, which no registry serves: only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(string.charAt(cursor)))
			cursor++;
	}

	public String readUnquotedString() {
		int start = cursor;
		// This stops only at whitespace, unlike brigadier, which stops at any character not
		// allowed in an unquoted string.
		while (canRead() && !Character.isWhitespace(string.charAt(cursor)))
			cursor++;
		return string.substring(start, cursor);
	}

	public double readDouble() throws CommandSyntaxException {
		String number = readUnquotedString();
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid double '" + number + "'");
		}
	}
}
