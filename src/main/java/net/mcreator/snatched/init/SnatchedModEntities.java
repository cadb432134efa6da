/*
 * Registers two entity types, the lasso projectile and the car, and gives the car its attributes.
 * The shared register helper delays building each type until its registry fires, and names it
 * snatched:<name> through a resource key.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.entity.CarEntity;
import net.mcreator.snatched.entity.LassoprojectileEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SnatchedModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, SnatchedMod.MODID);
	public static final DeferredHolder<EntityType<?>, EntityType<LassoprojectileEntity>> LASSOPROJECTILE = register("lassoprojectile",
			EntityType.Builder.<LassoprojectileEntity>of(LassoprojectileEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<CarEntity>> CAR = register("car", EntityType.Builder.<CarEntity>of(CarEntity::new, MobCategory.MISC).sized(0.6f, 0.6f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// Reusing registryname for the key keeps the built type's id equal to the registry entry's
		// name. Building inside the supplier delays build until registration.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(SnatchedMod.MODID, registryname))));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// CarEntity extends Mob, which needs its attributes supplied through this event before a
		// car can be spawned.
		event.put(CAR.get(), CarEntity.createAttributes().build());
	}
}
