/*
 * Registers the mod's creative tab, whose title comes from a translation key and whose icon is the
 * bag helmet.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.SnatchedMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SnatchedModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, SnatchedMod.MODID);
	/**
	 * Lists every item of the mod; LeadcreativetabProcedure adds the vanilla lead.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SNATCHEDA = REGISTRY.register("snatcheda",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.snatched.snatcheda")).icon(() -> new ItemStack(SnatchedModItems.BAG_HELMET.get())).displayItems((parameters, tabData) -> {
				// Entries are read whenever the tab's contents are built, so a newly registered
				// item appears without any change here.
				SnatchedModItems.REGISTRY.getEntries().forEach(item -> tabData.accept(item.get()));
			}).build());
}
