// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	public AbstractContainerMenu containerMenu = inventoryMenu;
	private float exhaustionLevel;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public abstract GameType gameMode();

	public boolean isCreative() {
		return gameMode() == GameType.CREATIVE;
	}

	public void causeFoodExhaustion(float exhaustion) {
		if (!isCreative())
			exhaustionLevel += exhaustion;
	}

	public float getExhaustionLevel() {
		return exhaustionLevel;
	}

	public abstract void displayClientMessage(Component message, boolean overlay);

	/**
	 * The throwRandomly flag is ignored and the item gets no motion here; Minecraft's drop throws
	 * the item and gives null for an empty stack.
	 */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
		ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
		item.setPickUpDelay(40);
		level().addFreshEntity(item);
		return item;
	}

	/** The main hand is the selected hotbar slot. */
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setItem(inventory.getSelectedSlot(), stack);
		else
			super.setItemSlot(slot, stack);
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	/**
	 * Only the Post tick event is posted here; NeoForge also posts PlayerTickEvent.Pre before the
	 * tick.
	 */
	@Override
	public void tick() {
		super.tick();
		inventory.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
