// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

public abstract class SavedData {
	public record Factory<T extends SavedData>(Supplier<T> constructor) {
	}
}
