// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	private Component disconnectedReason;

	/**
	 * Only records the reason here; Minecraft also closes the channel.
	 */
	public void disconnect(Component reason) {
		disconnectedReason = reason;
	}

	public Component getDisconnectedReason() {
		return disconnectedReason;
	}
}
