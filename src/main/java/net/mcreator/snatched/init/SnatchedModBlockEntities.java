/*
 * Registers the handcuff table's block entity type and exposes its item handler as the block's
 * item capability. The type is bound to the HANDCUFFTABLE block, so that is the only block that
 * can carry this entity.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.SnatchedMod;
import net.mcreator.snatched.block.entity.HandcufftableBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SnatchedModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, SnatchedMod.MODID);
	/**
	 * The supplier runs during registration, after blocks are registered, so
	 * SnatchedModBlocks.HANDCUFFTABLE.get() resolves by then.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HandcufftableBlockEntity>> HANDCUFFTABLE = REGISTRY.register("handcufftable",
			() -> new BlockEntityType<>(HandcufftableBlockEntity::new, SnatchedModBlocks.HANDCUFFTABLE.get()));

	/**
	 * The table's four slots are what Keycraft1Procedure reaches through the block's item handler.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The same handler is returned for every side, so all faces reach the same four slots.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HANDCUFFTABLE.get(), (blockEntity, side) -> blockEntity.getItemHandler());
	}
}
