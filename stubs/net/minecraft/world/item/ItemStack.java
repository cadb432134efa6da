// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		setCount(count - amount);
	}

	/**
	 * Reads the item's default max stack size and ignores any stack-size component on the stack,
	 * unlike Minecraft, where that component on the stack decides.
	 */
	public int getMaxStackSize() {
		return getItem().getDefaultMaxStackSize();
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public boolean is(TagKey<Item> tag) {
		return tag.contains(BuiltInRegistries.ITEM.getKey(getItem()));
	}

	/**
	 * Only looks at components set on this stack, unlike Minecraft, where a missing component
	 * falls back to the item's default components.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
		return (T) components.getOrDefault(type, defaultValue);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		if (this == EMPTY)
			return;
		if (value == null)
			components.remove(type);
		else
			components.put(type, value);
	}

	/** Raises the enchantment to the level given, never lowering it. */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		if (!isEmpty())
			enchantments.merge(enchantment.value(), level, Math::max);
	}

	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment.value(), 0);
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return isSameItem(a, b) && a.components.equals(b.components) && a.enchantments.equals(b.enchantments);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
