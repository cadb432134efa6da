// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	/** The mappings the game knows, once registered. */
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final int key;
	private boolean isDown;

	/**
	 * Never joins ALL, unlike the game's constructor.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.key = keyCode;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean value) {
		isDown = value;
	}

	/** The client's handling of a key going down or up: each mapping on that key follows it. */
	public static void set(int keyCode, boolean down) {
		for (KeyMapping mapping : ALL) {
			if (mapping.key == keyCode)
				mapping.setDown(down);
		}
	}
}
