// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
