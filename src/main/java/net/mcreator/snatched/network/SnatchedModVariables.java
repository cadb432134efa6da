/*
 * Holds the mod's per-world settings and per-player state, and keeps each player's state mirrored
 * on their own client. MapVariables is a saved-data object looked up per server level, and every
 * other world gets one shared fallback. PlayerVariables is a data attachment on each player. Code
 * that changes it calls markSyncDirty, and the end-of-tick handler then sends the whole object in
 * a PlayerVariablesSyncMessage, which the client copies into its own attachment. A full copy also
 * goes out at login, and the message is registered during common setup so both sides can encode
 * and decode it.
 */
package net.mcreator.snatched.network;

import net.mcreator.snatched.SnatchedMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Listens on the mod event bus, which carries setup events such as FMLCommonSetupEvent; the nested
 * class below listens on the game bus, where the player events arrive.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SnatchedModVariables {
	/**
	 * Entries in this register come into being only once the register is added to the mod event
	 * bus; until then PLAYER_VARIABLES cannot be resolved.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, SnatchedMod.MODID);
	/**
	 * The first getData call on an entity builds a PlayerVariables with every field at its
	 * default. The builder is given no serializer, so NeoForge keeps these values in memory with
	 * the entity and does not write them into its save data.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registration has to be done before any player joins, because the login handler sends
		// this message straight away.
		SnatchedMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The client's attachment starts at its defaults, so a full snapshot is sent as soon
			// as the player joins, whether or not anything is marked dirty.
			event.getEntity().getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Variables marked dirty during a tick reach the player's client at the end of it, once.
		 */
		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
			// This event also fires on the client, where getData returns the client's copy; there
			// syncPlayerVariables sends nothing because the entity is not a ServerPlayer, but the
			// flag is still cleared.
			PlayerVariables vars = event.getEntity().getData(PLAYER_VARIABLES);
			if (vars._syncDirty) {
				vars.syncPlayerVariables(event.getEntity());
				// Clearing the flag after the send arms it again for changes made in later ticks.
				vars._syncDirty = false;
			}
		}
	}

	/**
	 * Every field starts at zero or false until something assigns it, so code that reads a setting
	 * before then gets zero.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * This is the key under which the level's data storage finds this object; changing it
		 * makes get create a new, all-zero instance instead of finding the existing one.
		 */
		public static final String DATA_NAME = "snatched_mapvars";
		public double bag_durability = 0;
		public double handcuff_durability = 0;
		public double lasso_durability = 0;
		public double rope_durability = 0;
		public double escape_progress_reduction_on_damage = 0;
		public double roping_process_decay_per_tick = 0;
		public double bagging_process_decay_per_tick = 0;
		public double roping_escape_decay_per_tick = 0;
		public double bagging_escape_decay_per_tick = 0;
		public double snatch_speed_normal = 0;
		public double snatch_speed_arms_up = 0;
		public double rope_escape_delay_ticks = 0;
		public double handcuff_escape_delay_ticks = 0;
		public double bag_escape_delay_ticks = 0;
		public double lasso_escape_delay_ticks = 0;
		public double escape_food_cost_per_attempt = 0;
		public boolean bag_mute_chat = false;
		/**
		 * Returned for any world that is not a ServerLevel, including the client's. It is a single
		 * static object shared by all such worlds, so its values are whatever was last assigned on
		 * that side.
		 */
		static MapVariables clientSide = new MapVariables();
		/**
		 * The factory only supplies a blank instance; computeIfAbsent uses it when the storage has
		 * no entry under DATA_NAME.
		 */
		private static final SavedData.Factory<MapVariables> FACTORY = new SavedData.Factory<>(MapVariables::new);

		/**
		 * One instance per world, kept in the world's saved data; ConfigProcedure fills it from the
		 * config file each time the world loads.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// computeIfAbsent caches the object in the level's data storage. Repeated calls
				// for the same ServerLevel therefore return the same instance, and writes to its
				// fields are seen by later callers.
				return level.getDataStorage().computeIfAbsent(FACTORY, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class PlayerVariables {
		/**
		 * Only markSyncDirty and the tick handler touch this flag. It is not part of the NBT, so a
		 * deserialized or received copy never carries it.
		 */
		boolean _syncDirty = false;
		public double b = 0;
		public double bagging_escape = 0;
		public double bagging_process = 0;
		public double roping_escape = 0;
		public double roping_process = 0;
		public double sound_cooldown = 0;
		public double searching = 0;
		public boolean follow = false;
		public String entity_car = "";
		public String guardian_uuid = "";

		/**
		 * Writes one entry per field, keyed by the field's own name. deserializeNBT reads the same
		 * keys, so a new field must be added to both methods or it will never reach the client.
		 */
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("b", b);
			nbt.putDouble("bagging_escape", bagging_escape);
			nbt.putDouble("bagging_process", bagging_process);
			nbt.putDouble("roping_escape", roping_escape);
			nbt.putDouble("roping_process", roping_process);
			nbt.putDouble("sound_cooldown", sound_cooldown);
			nbt.putDouble("searching", searching);
			nbt.putBoolean("follow", follow);
			nbt.putString("entity_car", entity_car);
			nbt.putString("guardian_uuid", guardian_uuid);
			return nbt;
		}

		/**
		 * Every field is overwritten: a key that is missing, or that holds another tag type,
		 * resets its field to the default instead of keeping the old value. For example, a tag
		 * holding only follow=true leaves all other fields at their defaults.
		 */
		public void deserializeNBT(CompoundTag nbt) {
			b = nbt.getDoubleOr("b", 0);
			bagging_escape = nbt.getDoubleOr("bagging_escape", 0);
			bagging_process = nbt.getDoubleOr("bagging_process", 0);
			roping_escape = nbt.getDoubleOr("roping_escape", 0);
			roping_process = nbt.getDoubleOr("roping_process", 0);
			sound_cooldown = nbt.getDoubleOr("sound_cooldown", 0);
			searching = nbt.getDoubleOr("searching", 0);
			follow = nbt.getBooleanOr("follow", false);
			entity_car = nbt.getStringOr("entity_car", "");
			guardian_uuid = nbt.getStringOr("guardian_uuid", "");
		}

		/**
		 * This only sets the flag; the send happens at the end of this player's next tick, so a
		 * caller that needs the client updated at once must call syncPlayerVariables.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}

		public void syncPlayerVariables(Entity entity) {
			// Does nothing for client-side or non-player entities, and the packet goes only to the
			// given player.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(SnatchedMod.MODID, "player_variables_sync"));
		/**
		 * The whole object travels as one NBT compound. Decoding builds a fresh PlayerVariables
		 * and fills it from that compound, so both directions depend on the key names used in
		 * serializeNBT.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT()), (RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Serverbound copies and payloads without data are ignored, so only the server's
			// values ever get applied through this message.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork runs the copy on the client's main thread. The values pass through
				// NBT into the existing attachment rather than replacing it, and if that work
				// throws, the connection is closed with the exception's message.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(message.data.serializeNBT())).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
