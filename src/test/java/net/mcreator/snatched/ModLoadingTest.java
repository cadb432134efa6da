/*
 * Starts the host once, checks that the mod's block, two entity types, mob effect and sound are in
 * the game's registries, and checks that its creative tab shows the items of
 * SnatchedModItems.REGISTRY, in that list's order, followed by the vanilla lead.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.snatched.init.SnatchedModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ModLoadingTest {
	@Test
	void theLoadedModRegistersItsContentAndTab() {
		// The first call loads the mod and fires its registry, setup and tab-building events;
		// later calls reuse that same host.
		Host.get();
		assertNotNull(BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse("snatched:handcufftable")));
		assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse("snatched:car")));
		assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse("snatched:lassoprojectile")));
		assertNotNull(BuiltInRegistries.MOB_EFFECT.getValue(ResourceLocation.parse("snatched:snatched")));
		assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("snatched:handcuff_open")));
		List<Item> expected = new ArrayList<>();
		SnatchedModItems.REGISTRY.getEntries().forEach(item -> expected.add(BuiltInRegistries.ITEM.getValue(item.getId())));
		expected.add(Items.LEAD);
		// The registry supplies 14 entries and the lead makes 15, so adding or removing a mod item
		// breaks this count.
		assertEquals(15, expected.size());
		assertEquals(expected, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse("snatched:snatcheda")).getDisplayItems().stream().map(ItemStack::getItem).toList());
	}
}
