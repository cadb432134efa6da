// The README's start example: does the game's part through the stand-in host and prints what the mod does.
import host.Host;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Each run prints what the snatched mod registered, then shows both players before and after a
 * snatch and an escape.
 */
public class Start {
	public static void main(String[] args) {
		Host host = Host.get();
		// Keeps only ids whose namespace is snatched, so game items are left out of the printed
		// list.
		System.out.println("Items: " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("snatched")).toList());
		// getValue's result is used with no null check, so the tab must exist under this id when
		// the line runs.
		System.out.println("Tab snatched:snatcheda: " + BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse("snatched:snatcheda")).getDisplayItems());
		host.loadWorld(42);
		ServerPlayer alice = host.login("Alice");
		ServerPlayer bob = host.login("Bob");
		// Alice runs the command on Bob; the following print call shows both players so the result
		// can be compared with the one after Bob's escape.
		host.command(alice, "/snatch bag Bob");
		print(alice, bob);
		host.command(bob, "/escape bag Bob");
		print(alice, bob);
	}

	private static void print(ServerPlayer... players) {
		for (ServerPlayer player : players)
			System.out.println(player.getName().getString() + " was shown " + player.chat + ", wears " + player.getItemBySlot(EquipmentSlot.HEAD) + " on the head");
	}
}
