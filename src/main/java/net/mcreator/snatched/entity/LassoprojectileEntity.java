/*
 * Defines the thrown lasso as a throwable item projectile that shows as the lasso item.
 */
package net.mcreator.snatched.entity;

import net.mcreator.snatched.init.SnatchedModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LassoprojectileEntity extends ThrowableItemProjectile {
	/**
	 * Used when the entity is built from its type alone; the entity type registration refers to
	 * this constructor.
	 */
	public LassoprojectileEntity(EntityType<? extends LassoprojectileEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Sets the thrower as owner and launches from the thrower, carrying a fresh lasso stack.
	 */
	public LassoprojectileEntity(EntityType<? extends LassoprojectileEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world, new ItemStack(SnatchedModItems.LASSO.get()));
	}

	@Override
	protected Item getDefaultItem() {
		return SnatchedModItems.LASSO.get();
	}
}
