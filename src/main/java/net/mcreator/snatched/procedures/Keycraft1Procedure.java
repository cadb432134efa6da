/*
 * Performs key crafting for the block at x, y, z. The player's open menu supplies slots 0 to 3,
 * and their contents select one of three recipes. The block's item handler capability then places
 * one handcuff item in slot 2 and one iron key in slot 3, and removes one item each from slots 0
 * and 1. Every recipe requires slots 2 and 3 to be empty. The branches differ only in where the
 * shared "key" id comes from: a fresh random number, the handcuffs in slot 0, or the key in slot
 * 1. Any other combination changes nothing.
 */
package net.mcreator.snatched.procedures;

import net.mcreator.snatched.init.SnatchedModItems;
import net.mcreator.snatched.init.SnatchedModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Keycraft1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// First recipe: a handcuff preparation plus a key workpiece, with both output slots empty,
		// so a brand-new lock id is needed.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == SnatchedModItems.HANDCUFFPREPARATION.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == SnatchedModItems.IRONKEYWORKPIECE.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// Each block of this kind looks up the capability again at the same position. If the
			// block exposes no modifiable item handler, that placement or consumption is skipped.
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(SnatchedModItems.HANDCUFFITEM.get());
				_setstack.setCount(1);
				// setStackInSlot replaces the slot rather than merging into it. This is acceptable
				// only because the condition above required slot 2 to hold air.
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(SnatchedModItems.IRONKEY.get());
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// New handcuffs get a fresh key id, which is then copied onto the key
			String dataKey = "key";
			// Mth.nextInt is inclusive at both ends, so the id is always a six-digit number such
			// as 123456, stored as the double 123456.0. A new RandomSource is created on each
			// call.
			double dataValue = Mth.nextInt(RandomSource.create(), 100000, 999999);
			// The tag write goes through the menu's slot 2 and must come after the placement
			// above; before it, slot 2 holds only air. CustomData.update merges the "key" entry
			// into the stack's existing custom data.
			CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(dataKey, dataValue));
			String dataKey1 = "key";
			// The id is read back from the handcuffs rather than reusing dataValue, so the key
			// receives exactly what the handcuffs store. getDoubleOr yields 0 if slot 2 carries no
			// "key" entry.
			double dataValue1 = (((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("key", 0);
			CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(dataKey1, dataValue1));
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// The slot's stack is copied, shrunk and written back through the handler, so a
				// stack of 3 leaves 2 and a stack of 1 leaves an empty slot. Consumption runs
				// last, after every tag has been written.
				ItemStack _setstack = _itemHandlerModifiable.getStackInSlot(0).copy();
				_setstack.shrink(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = _itemHandlerModifiable.getStackInSlot(1).copy();
				_setstack.shrink(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == SnatchedModItems.HANDCUFFITEM.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == SnatchedModItems.IRONKEYWORKPIECE.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(SnatchedModItems.HANDCUFFITEM.get());
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(SnatchedModItems.IRONKEY.get());
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// Existing handcuffs keep their key id, which is copied onto the new key
			String dataKey = "key";
			// The id is read from slot 0 before that slot is shrunk below. Handcuffs without a
			// "key" entry give 0, and both outputs are then tagged with 0.
			double dataValue = (((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("key", 0);
			CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(dataKey, dataValue));
			String dataKey1 = "key";
			// As in the first recipe, the key copies whatever the new handcuffs in slot 2 now
			// hold.
			double dataValue1 = (((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("key", 0);
			CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(dataKey1, dataValue1));
			// One handcuff item and one workpiece are consumed only after the outputs have
			// received their ids.
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = _itemHandlerModifiable.getStackInSlot(0).copy();
				_setstack.shrink(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = _itemHandlerModifiable.getStackInSlot(1).copy();
				_setstack.shrink(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == SnatchedModItems.HANDCUFFPREPARATION
				.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == SnatchedModItems.IRONKEY.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(SnatchedModItems.HANDCUFFITEM.get());
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(SnatchedModItems.IRONKEY.get());
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// An existing key passes its id to the new handcuffs and the new key
			String dataKey = "key";
			// The id is read from slot 1 before the old key is consumed further down. A key with
			// no "key" entry passes on 0.
			double dataValue = (((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("key", 0);
			CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(dataKey, dataValue));
			String dataKey1 = "key";
			// The new key in slot 3 takes its id from the new handcuffs in slot 2, which now carry
			// the id from slot 1.
			double dataValue1 = (((entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("key", 0);
			CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof SnatchedModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(dataKey1, dataValue1));
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = _itemHandlerModifiable.getStackInSlot(0).copy();
				_setstack.shrink(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			// Shrinking slot 1 uses up one of the original keys. Its id survives on the new key in
			// slot 3.
			if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = _itemHandlerModifiable.getStackInSlot(1).copy();
				_setstack.shrink(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
		}
	}
}
