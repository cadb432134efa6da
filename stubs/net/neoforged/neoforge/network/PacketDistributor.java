// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	/** From the local player's client to the server. */
	public static void sendToServer(CustomPacketPayload payload) {
		// Handled at once, not sent, unlike NeoForge.
		PayloadRegistrar.deliver(payload, PacketFlow.SERVERBOUND, Minecraft.getInstance().player);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		PayloadRegistrar.deliver(payload, PacketFlow.CLIENTBOUND, player);
	}
}
