/*
 * Registers the handcuff_open sound event in the snatched namespace with variable range, so how
 * far it is heard follows the volume it is played at.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.SnatchedMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SnatchedModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, SnatchedMod.MODID);
	public static final DeferredHolder<SoundEvent, SoundEvent> HANDCUFF_OPEN = REGISTRY.register("handcuff_open", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("snatched", "handcuff_open")));
}
