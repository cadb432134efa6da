/*
 * Draws the handcuff table screen on the client: a background texture, the usual labels plus a
 * hint, and a craft button. At construction the screen copies the table position and the player
 * from its menu. A button press sends that position back in a button message.
 */
package net.mcreator.snatched.client.gui;

import net.mcreator.snatched.network.HandcufftableguiButtonMessage;
import net.mcreator.snatched.procedures.Handcuffcraftreturn1Procedure;
import net.mcreator.snatched.world.inventory.HandcufftableguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class HandcufftableguiScreen extends AbstractContainerScreen<HandcufftableguiMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("snatched:textures/screens/handcufftablegui.png");
	/**
	 * Copied once from the menu; they name the table and are sent unchanged with every press.
	 */
	private final int x, y, z;
	private final Player entity;

	public HandcufftableguiScreen(HandcufftableguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The texture size equals the image size, so the whole file is drawn once, unscaled, at
		// the screen's top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	/**
	 * The hint shows while the two input slots hold no pair the craft button can use.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		super.renderLabels(guiGraphics, mouseX, mouseY);
		// Checked on every label render, so the hint appears or disappears as the slots change,
		// without reopening the screen.
		if (Handcuffcraftreturn1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.snatched.handcufftablegui.label_hint"), 8, 62, -12829636, false);
	}

	/**
	 * The craft button only sends its id and the table's position; the server crafts.
	 */
	@Override
	public void init() {
		super.init();
		this.addRenderableWidget(Button.builder(Component.translatable("gui.snatched.handcufftablegui.button_craft"), e -> {
			// Button id 0 is the only id the server handler acts on.
			PacketDistributor.sendToServer(new HandcufftableguiButtonMessage(0, x, y, z));
		}).bounds(this.leftPos + 79, this.topPos + 34, 30, 20).build());
	}
}
