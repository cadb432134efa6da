/*
 * Sets up the mod. The constructor hooks each of the mod's deferred registries onto the mod event
 * bus and adds a listener for payload registration. Message types reach the game in two steps:
 * addNetworkMessage stores each type with its codec and handler in a shared static map, and
 * registerNetworking later hands every stored entry to the registrar and sets a flag. Once the
 * flag is set, further adds throw, so every message must be added before the game asks for payload
 * handlers.
 */
package net.mcreator.snatched;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.snatched.init.SnatchedModBlockEntities;
import net.mcreator.snatched.init.SnatchedModBlocks;
import net.mcreator.snatched.init.SnatchedModEntities;
import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMenus;
import net.mcreator.snatched.init.SnatchedModMobEffects;
import net.mcreator.snatched.init.SnatchedModSounds;
import net.mcreator.snatched.init.SnatchedModTabs;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("snatched")
public class SnatchedMod {
	public static final Logger LOGGER = LogManager.getLogger(SnatchedMod.class);
	public static final String MODID = "snatched";

	public SnatchedMod(IEventBus modEventBus) {
		// Only the listener is added here; the map is read when the event fires.
		modEventBus.addListener(this::registerNetworking);
		SnatchedModSounds.REGISTRY.register(modEventBus);
		SnatchedModBlocks.REGISTRY.register(modEventBus);
		SnatchedModBlockEntities.REGISTRY.register(modEventBus);
		SnatchedModItems.REGISTRY.register(modEventBus);
		SnatchedModEntities.REGISTRY.register(modEventBus);
		SnatchedModTabs.REGISTRY.register(modEventBus);
		SnatchedModVariables.ATTACHMENT_TYPES.register(modEventBus);
		SnatchedModMobEffects.REGISTRY.register(modEventBus);
		SnatchedModMenus.REGISTRY.register(modEventBus);
	}

	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Ties a codec to its handler under one payload type T, so the two stay matched inside the
	 * wildcard-typed map.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Payloads are collected during common setup and handed to the game when it asks for payload
	 * handlers, which comes later.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts drop the wildcard types the map lost, so the codec and handler can be
		// passed on as the same T. Each entry is registered for both directions.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		// Set only after every stored message is handed over. From then on, addNetworkMessage
		// throws instead of storing a message that would never reach the registrar.
		networkingRegistered = true;
	}
}
