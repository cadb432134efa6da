/*
 * Draws the escape overlay before the game GUI on each frame. It reads the local player once and
 * asks three procedures for the bagged, roped and handcuffed states. Only when at least one is
 * true does it draw a key icon, and it adds one count line for each state that is true. Every
 * element is placed relative to the screen centre, so the layout follows the window size.
 */
package net.mcreator.snatched.client.screens;

import net.mcreator.snatched.procedures.B0Procedure;
import net.mcreator.snatched.procedures.B1Procedure;
import net.mcreator.snatched.procedures.BaggedguitrueProcedure;
import net.mcreator.snatched.procedures.HandcuffguitrueProcedure;
import net.mcreator.snatched.procedures.Numberescape2Procedure;
import net.mcreator.snatched.procedures.NumberescapeProcedure;
import net.mcreator.snatched.procedures.NumberescapehandcuffProcedure;
import net.mcreator.snatched.procedures.RopeguitrueProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * While the local player is bagged, roped or handcuffed: the escape key as it is now, pressed or
 * released, and the escape count of that gear.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class EscapeOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.getInstance().player;
		// No player exists before a world is joined, so nothing is drawn then.
		if (entity == null)
			return;
		Level world = entity.level();
		GuiGraphics guiGraphics = event.getGuiGraphics();
		// w and h are the screen centre, and every element is offset from it.
		int w = guiGraphics.guiWidth() / 2;
		int h = guiGraphics.guiHeight() / 2;
		boolean bagged = BaggedguitrueProcedure.execute(entity);
		boolean roped = RopeguitrueProcedure.execute(entity);
		boolean handcuffed = HandcuffguitrueProcedure.execute(entity);
		if (bagged || roped || handcuffed) {
			// Both icons use the same spot, so if both procedures return true, b1 is drawn over
			// b0.
			if (B0Procedure.execute(entity))
				guiGraphics.blit(ResourceLocation.parse("snatched:textures/screens/b0.png"), w - 8, h + 30, 0, 0, 16, 16, 16, 16);
			if (B1Procedure.execute(entity))
				guiGraphics.blit(ResourceLocation.parse("snatched:textures/screens/b1.png"), w - 8, h + 30, 0, 0, 16, 16, 16, 16);
		}
		// Each count has a fixed row at h+34, h+46 and h+58, 12 pixels apart, so a row never moves
		// when another is hidden. The text starts at w+12, four pixels right of the 16-pixel icon,
		// which spans w-8 to w+8.
		if (bagged)
			guiGraphics.drawString(Minecraft.getInstance().font, Numberescape2Procedure.execute(world, entity), w + 12, h + 34, -1, false);
		if (roped)
			guiGraphics.drawString(Minecraft.getInstance().font, NumberescapeProcedure.execute(world, entity), w + 12, h + 46, -1, false);
		if (handcuffed)
			guiGraphics.drawString(Minecraft.getInstance().font, NumberescapehandcuffProcedure.execute(world, entity), w + 12, h + 58, -1, false);
	}
}
