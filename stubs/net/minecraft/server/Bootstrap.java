// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Fills the registries with the vanilla entries before any mod registers. */
public class Bootstrap {
	public static void bootStrap() {
		for (Class<?> vanilla : new Class<?>[] { SoundEvents.class, Blocks.class, Items.class, MobEffects.class, Enchantments.class, EntityType.class, NeoForgeRegistries.class }) {
			try {
				Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
