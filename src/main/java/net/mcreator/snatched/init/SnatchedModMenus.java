/*
 * Registers the mod's two menu types and declares a contract for menus that hand out their slots
 * keyed by number. Both types are made with IMenuTypeExtension, so each menu constructor also
 * receives the extra data the server sends when the menu opens.
 */
package net.mcreator.snatched.init;

import java.util.Map;

import net.mcreator.snatched.world.inventory.HandcufftableguiMenu;
import net.mcreator.snatched.world.inventory.SearchingguiMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SnatchedModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "snatched");
	public static final DeferredHolder<MenuType<?>, MenuType<SearchingguiMenu>> SEARCHINGGUI = REGISTRY.register("searchinggui", () -> IMenuTypeExtension.create(SearchingguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<HandcufftableguiMenu>> HANDCUFFTABLEGUI = REGISTRY.register("handcufftablegui", () -> IMenuTypeExtension.create(HandcufftableguiMenu::new));

	/**
	 * A menu whose own slots procedures read by number.
	 */
	public interface MenuAccessor {
		/**
		 * Keys are slot numbers; a number with no entry gives null from the map.
		 */
		Map<Integer, Slot> getSlots();
	}
}
