// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private static final int LIFETIME = 6000;
	private final ItemStack item;
	private int pickupDelay;
	private int age;
	private boolean unlimitedLifetime;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setPickUpDelay(int ticks) {
		pickupDelay = ticks;
	}

	public void setUnlimitedLifetime() {
		unlimitedLifetime = true;
	}

	/** An empty stack vanishes at once; any other despawns after five minutes unless its lifetime is unlimited. */
	@Override
	public void tick() {
		// Players never pick it up here, unlike Minecraft.
		super.tick();
		if (pickupDelay > 0)
			pickupDelay--;
		if (item.isEmpty() || !unlimitedLifetime && ++age >= LIFETIME)
			discard();
	}
}
