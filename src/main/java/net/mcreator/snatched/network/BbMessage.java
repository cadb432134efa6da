/*
 * Carries a key event from the client to the server and routes it to the escape procedures. The
 * payload is two ints, an event type and a press duration, and STREAM_CODEC encodes them in that
 * order. During common setup, registerMessage attaches the codec and handleData to the mod's
 * network. On the server, handleData queues pressAction on the main thread. pressAction runs
 * EscapeProcedure for type 0 and EscapebProcedure for type 1.
 */
package net.mcreator.snatched.network;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.procedures.EscapeProcedure;
import net.mcreator.snatched.procedures.EscapebProcedure;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record BbMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<BbMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("snatched", "key_bb"));
	/**
	 * The encoder writes eventType then pressedms, and the decoder reads them back in that same
	 * order, so the two lambdas must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BbMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, BbMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new BbMessage(buffer.readInt(), buffer.readInt()));
	@Override
	public Type<BbMessage> type() {
		return TYPE;
	}

	public static void handleData(final BbMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork defers the action to the main game thread. If the action throws, the
			// sending player is disconnected with the exception's message.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// ignore the key press if the player's chunk isn't loaded
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Only types 0 and 1 have an effect; any other value does nothing.
		if (type == 0) {

			EscapeProcedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {

			EscapebProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SnatchedMod.addNetworkMessage(TYPE, STREAM_CODEC, BbMessage::handleData);
	}
}
