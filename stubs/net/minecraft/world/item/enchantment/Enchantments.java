// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final ResourceKey<Enchantment> BINDING_CURSE = register("binding_curse");
	public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking");

	/**
	 * Registers the enchantment when the class loads; Minecraft's enchantments come from data
	 * packs instead.
	 */
	private static ResourceKey<Enchantment> register(String name) {
		ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
		BuiltInRegistries.ENCHANTMENT.register(key.location(), new Enchantment());
		return key;
	}
}
