// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerLevel level;
	private final Vec3 position;
	private final Entity entity;
	private final boolean silent;

	public CommandSourceStack(ServerLevel level, Vec3 position, @Nullable Entity entity, boolean silent) {
		this.level = level;
		this.position = position;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack withEntity(Entity entity) {
		return new CommandSourceStack(level, position, entity, silent);
	}

	public CommandSourceStack withSuppressedOutput() {
		return new CommandSourceStack(level, position, entity, true);
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public Vec3 getPosition() {
		return position;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	/** Tells a player source, in red, why its command failed. */
	public void sendFailure(Component message) {
		// Failures reach only a player entity here; Minecraft sends them to the source's own
		// output, console included, whatever entity is set.
		if (!silent && entity instanceof Player player)
			player.displayClientMessage(Component.literal("\u00A7c" + message.getString()), false);
	}
}
