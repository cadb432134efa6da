// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
}
