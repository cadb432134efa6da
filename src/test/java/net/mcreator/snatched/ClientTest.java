/*
 * Client-side tests run through the host harness. They check what the HUD draws for a bound
 * player, and that the renderers, model layers and searching screen registered for the client can
 * be built. Each test loads world 7 and logs in Bob before Alice.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import host.Host;
import net.mcreator.snatched.client.gui.SearchingguiScreen;
import net.mcreator.snatched.client.model.Modelbag_hat1;
import net.mcreator.snatched.client.model.Modelhandcuff;
import net.mcreator.snatched.client.renderer.CarRenderer;
import net.mcreator.snatched.init.SnatchedModEntities;
import net.mcreator.snatched.init.SnatchedModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;

class ClientTest {
	private final Host host = Host.get();
	private ServerPlayer bob, alice;

	@BeforeEach
	void bobIsTheLocalPlayer() {
		host.loadWorld(7);
		bob = host.login("Bob");
		alice = host.login("Alice");
	}

	@Test
	void theHudShowsTheBagCountAndTheKeyWhileBagged() {
		// A free player has nothing drawn on the HUD.
		assertEquals(List.of(), host.drawHud());
		host.command(alice, "/snatch bag Bob");
		// Bagging shows the first frame texture and a count out of 40, the default bag durability
		// that ItemsAndConfigTest checks.
		assertEquals(List.of("snatched:textures/screens/b0.png", "0/40"), host.drawHud());
		// 600 ticks is the wait after which EscapeTest finds the Snatched effect gone; before
		// that, presses make no progress.
		host.tick(600);
		// The key is still held when the HUD is drawn, and the frame then reads b1 with a count of
		// 1.
		host.key(GLFW.GLFW_KEY_B, true);
		assertEquals(List.of("snatched:textures/screens/b1.png", "1/40"), host.drawHud());
		host.key(GLFW.GLFW_KEY_B, false);
	}

	@Test
	void theHudShowsTheRopeCountWhileRoped() {
		host.command(alice, "/snatch lasso Bob");
		// A lasso shows the same frame with a count out of 30.
		assertEquals(List.of("snatched:textures/screens/b0.png", "0/30"), host.drawHud());
	}

	@Test
	void whatTheClientRegistrationsRegisterCanBeMade() {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context();
		// Builds every registered entity renderer at once, then checks that the mod's two entity
		// types got the expected renderer classes.
		Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(context);
		assertInstanceOf(CarRenderer.class, renderers.get(SnatchedModEntities.CAR.get()));
		assertInstanceOf(ThrownItemRenderer.class, renderers.get(SnatchedModEntities.LASSOPROJECTILE.get()));
		assertNotNull(context.bakeLayer(Modelhandcuff.LAYER_LOCATION));
		assertNotNull(context.bakeLayer(Modelbag_hat1.LAYER_LOCATION));
		// A block position is written as the opening data, the form HandcufftableguiMenu reads;
		// MenuScreens.create then opens the screen registered for the menu type.
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
		data.writeBlockPos(BlockPos.containing(0, 64, 0));
		MenuScreens.create(SnatchedModMenus.SEARCHINGGUI.get(), 1, bob.getInventory(), Component.literal("Searching"), data);
		assertInstanceOf(SearchingguiScreen.class, Minecraft.getInstance().screen);
	}
}
