// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	/** What this player was shown in chat and on the action bar. */
	public final List<String> chat = new ArrayList<>(), actionBar = new ArrayList<>();
	public final Connection connection = new Connection();
	private GameType gameType = GameType.SURVIVAL;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	@Override
	public GameType gameMode() {
		return gameType;
	}

	public boolean setGameMode(GameType gameType) {
		// Returns true even when the mode is unchanged, unlike Minecraft, which returns false.
		this.gameType = gameType;
		return true;
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		(overlay ? actionBar : chat).add(message.getString());
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack((ServerLevel) level(), new Vec3(getX(), getY(), getZ()), this, false);
	}

	/** Opens the menu here; the client is sent its type and the position, and opens the screen registered for it. */
	public void openMenu(MenuProvider provider, BlockPos pos) {
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
		data.writeBlockPos(pos);
		MenuScreens.create(containerMenu.getType(), containerMenu.containerId, getInventory(), provider.getDisplayName(), data);
	}
}
