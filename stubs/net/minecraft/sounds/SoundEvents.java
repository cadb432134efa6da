// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod names. */
public class SoundEvents {
	public static final SoundEvent AZALEA_LEAVES_STEP = register("block.azalea_leaves.step");
	public static final SoundEvent ITEM_BREAK = register("entity.item.break");

	private static SoundEvent register(String name) {
		return BuiltInRegistries.SOUND_EVENT.register(ResourceLocation.withDefaultNamespace(name), SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)));
	}
}
