package net.mcreator.snatched.procedures;

/**
 * Always returns false; it takes no arguments and reads no state.
 */
public class FalsProcedure {
	public static boolean execute() {

		return false;
	}
}
