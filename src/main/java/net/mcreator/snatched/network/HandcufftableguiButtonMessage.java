/*
 * Carries a handcuff table button press from client to server as four ints: the button id and the
 * table position. During common setup the record adds itself through
 * SnatchedMod.addNetworkMessage. On receipt, handleData queues the action on the main thread, and
 * handleButtonAction runs Keycraft1Procedure for id 0.
 */
package net.mcreator.snatched.network;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.procedures.Keycraft1Procedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record HandcufftableguiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<HandcufftableguiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(SnatchedMod.MODID, "handcufftablegui_buttons"));
	/**
	 * The write and read orders must match: id, x, y, z, each a four-byte int, 16 bytes in all.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, HandcufftableguiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, HandcufftableguiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new HandcufftableguiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<HandcufftableguiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final HandcufftableguiButtonMessage message, final IPayloadContext context) {
		// The message is registered for both directions, so packets that arrive on the client are
		// dropped here.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork runs the action on the main thread; an exception from it disconnects the
			// sender with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Any other id does nothing.
		if (buttonID == 0) {
			Keycraft1Procedure.execute(entity.level(), x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SnatchedMod.addNetworkMessage(TYPE, STREAM_CODEC, HandcufftableguiButtonMessage::handleData);
	}
}
