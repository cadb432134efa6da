// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client;

public class Camera {
	private boolean detached;
}
