// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final long seed;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, long seed) {
		this.server = server;
		this.seed = seed;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public long getSeed() {
		return seed;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public List<ServerPlayer> players() {
		return entities.values().stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(ServerPlayer.class::cast).toList();
	}

	/** Ticks each entity, then lets go of the removed ones. */
	public void tick() {
		// Only entities tick here; Minecraft's level tick also advances time, weather, blocks and
		// chunks.
		for (Entity entity : new ArrayList<>(entities.values())) {
			if (!entity.isRemoved())
				entity.tick();
		}
		entities.values().removeIf(Entity::isRemoved);
	}
}
