// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final List<ServerLevel> levels = new ArrayList<>();
	private final List<TickTask> tasks = new ArrayList<>();
	private int tickCount;

	public Commands getCommands() {
		return commands;
	}

	public List<ServerLevel> getAllLevels() {
		return levels;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(levels.get(0), Vec3.ZERO, null, false);
	}

	/** Runs the task once its tick count, counted from now, has passed. */
	public void doRunTask(TickTask task) {
		// Minecraft itself runs the task at once, without this delay.
		tasks.add(new TickTask(tickCount + task.getTick(), task));
	}

	/** One server tick: the tasks that are due, then every level. */
	public void tickServer() {
		tickCount++;
		List<TickTask> due = tasks.stream().filter(task -> task.getTick() <= tickCount).toList();
		tasks.removeAll(due);
		due.forEach(TickTask::run);
		levels.forEach(ServerLevel::tick);
	}
}
