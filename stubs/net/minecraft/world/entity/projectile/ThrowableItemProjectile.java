// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity implements ItemSupplier {
	private ItemStack item = ItemStack.EMPTY;
	private Entity owner;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	/** Starts at the thrower's eyes, carrying the thrown item. */
	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack item) {
		this(type, level);
		this.owner = owner;
		this.item = item.copy();
		setPos(owner.getX(), owner.getY() + 1.5, owner.getZ());
	}

	protected abstract Item getDefaultItem();

	public Entity getOwner() {
		return owner;
	}

	@Override
	public ItemStack getItem() {
		return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
	}

	/** Sets off in the direction the shooter looks, at the speed given. */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
		// Inaccuracy and the shooter's own motion are ignored here; Minecraft adds both.
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		setDeltaMovement(new Vec3(-Math.sin(yaw) * Math.cos(pitch) * velocity, -Math.sin(pitch + Math.toRadians(zRotOffset)) * velocity, Math.cos(yaw) * Math.cos(pitch) * velocity));
	}

	/** Flies on, slowed by air and pulled down. */
	@Override
	public void tick() {
		// Nothing is hit here, unlike Minecraft.
		super.tick();
		Vec3 motion = getDeltaMovement();
		setPos(getX() + motion.x(), getY() + motion.y(), getZ() + motion.z());
		setDeltaMovement(new Vec3(motion.x() * 0.99, motion.y() * 0.99 - 0.03, motion.z() * 0.99));
	}
}
