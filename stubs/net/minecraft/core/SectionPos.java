// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class SectionPos {
	public static int blockToSectionCoord(double coord) {
		return Mth.floor(coord) >> 4;
	}
}
