// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
