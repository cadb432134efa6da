// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingDeathEvent extends LivingEvent implements ICancellableEvent {
	public LivingDeathEvent(LivingEntity entity) {
		super(entity);
	}
}
