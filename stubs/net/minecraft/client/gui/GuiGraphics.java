// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Records what is drawn: each text, and each texture by its id. */
public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final int width, height;

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add(text);
	}

	public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add(text.getString());
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawn.add(texture.toString());
	}
}
