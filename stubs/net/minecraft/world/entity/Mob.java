// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private Entity leashHolder;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes();
	}

	/**
	 * Broadcast is ignored here; Minecraft sends the leash to clients with it.
	 */
	public void setLeashedTo(Entity holder, boolean broadcast) {
		leashHolder = holder;
	}

	public boolean isLeashed() {
		return leashHolder != null;
	}

	public Entity getLeashHolder() {
		return leashHolder;
	}

	/** Breaks the leash: the lead drops as an item where the mob stands. */
	public void dropLeash() {
		if (leashHolder == null)
			return;
		leashHolder = null;
		level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(), new ItemStack(Items.LEAD)));
	}

	@Override
	public void discard() {
		dropLeash();
		super.discard();
	}

	/** A leash whose holder is gone breaks. */
	@Override
	public void tick() {
		super.tick();
		if (leashHolder != null && !leashHolder.isAlive())
			dropLeash();
	}
}
