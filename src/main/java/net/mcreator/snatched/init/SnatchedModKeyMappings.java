/*
 * Registers the client escape key, bound to B by default, and turns each change in its pressed
 * state into one BbMessage to the server.
 */
package net.mcreator.snatched.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.snatched.network.BbMessage;
import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SnatchedModKeyMappings {
	/**
	 * The escape key: pressing sends BbMessage type 0, releasing sends type 1 with how long it was
	 * held; the server does the work.
	 */
	public static final KeyMapping BB = new KeyMapping("key.snatched.bb", GLFW.GLFW_KEY_B, "key.categories.misc") {
		// Holds the previous state, so repeated setDown calls with the same value send nothing;
		// only changes count.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new BbMessage(0, 0));
				BB_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Example: a press at 1000 ms and a release at 1750 ms send type 1 with 750. The
				// difference is cast to int.
				PacketDistributor.sendToServer(new BbMessage(1, (int) (System.currentTimeMillis() - BB_LASTPRESS)));
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Time of the last press in milliseconds; a release before any press measures from 0.
	 */
	private static long BB_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(BB);
	}
}
