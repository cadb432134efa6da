// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla effects the mod names. */
public class MobEffects {
	public static final Holder<MobEffect> SLOWNESS = register("slowness");
	public static final Holder<MobEffect> MINING_FATIGUE = register("mining_fatigue");
	public static final Holder<MobEffect> WEAKNESS = register("weakness");
	public static final Holder<MobEffect> BLINDNESS = register("blindness");

	private static Holder<MobEffect> register(String name) {
		// Every effect gets color 0 here, unlike Minecraft's own colors.
		return Holder.direct(BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(MobEffectCategory.HARMFUL, 0)));
	}
}
