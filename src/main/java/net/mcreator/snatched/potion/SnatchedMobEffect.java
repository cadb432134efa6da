package net.mcreator.snatched.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * While it lasts, the bound player cannot make escape progress.
 */
public class SnatchedMobEffect extends MobEffect {
	public SnatchedMobEffect() {
		// Harmful category. The second argument is the effect colour as a packed int.
		super(MobEffectCategory.HARMFUL, -16777216);
	}
}
