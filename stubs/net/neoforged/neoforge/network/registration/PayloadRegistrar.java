// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private static final Map<CustomPacketPayload.Type<?>, Registration<?>> PAYLOADS = new HashMap<>();
	/** Each payload as its handler received it, in order. */
	public static final List<Delivered> DELIVERED = new ArrayList<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		PAYLOADS.put(type, new Registration<>(codec, handler));
		return this;
	}

	/** Encodes the payload with its codec, decodes it on the other side and hands it to the handler there. */
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player player) {
		Registration<T> registration = (Registration<T>) PAYLOADS.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " was never registered");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		registration.codec().encode(buffer, payload);
		T received = registration.codec().decode(buffer);
		DELIVERED.add(new Delivered(flow, player, received));
		registration.handler().handle(received, new Context(flow, player));
	}

	public record Delivered(PacketFlow flow, Player player, CustomPacketPayload payload) {
	}

	private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	/** The work runs at once, on the one thread that is both client and server here. */
	private record Context(PacketFlow flow, Player player) implements IPayloadContext {
		@Override
		public Connection connection() {
			// Throws for a non-server player, unlike NeoForge.
			return ((ServerPlayer) player).connection;
		}

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once; NeoForge queues it for the main thread.
			try {
				task.run();
				return CompletableFuture.completedFuture(null);
			} catch (RuntimeException e) {
				return CompletableFuture.failedFuture(e);
			}
		}
	}
}
