// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button implements Renderable {
	private final Component message;
	private final OnPress onPress;

	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	/** A click on the button. */
	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.drawString(Minecraft.getInstance().font, message, 0, 0, -1, true);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;

		private Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/**
		 * This ignores the bounds, unlike the game's builder, which sets the button's position and
		 * size from them.
		 */
		public Builder bounds(int x, int y, int width, int height) {
			return this;
		}

		public Button build() {
			return new Button(message, onPress);
		}
	}
}
