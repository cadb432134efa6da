/*
 * Registers one mob effect, snatched:snatched, built from SnatchedMobEffect. The holder resolves
 * only after the mob effect registry has fired on the mod bus.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.potion.SnatchedMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SnatchedModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, SnatchedMod.MODID);
	public static final DeferredHolder<MobEffect, MobEffect> SNATCHED = REGISTRY.register("snatched", () -> new SnatchedMobEffect());
}
