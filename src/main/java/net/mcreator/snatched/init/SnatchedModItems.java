/*
 * Collects every item of the "snatched" namespace in one deferred register, whose suppliers run
 * only when the registry fires. Static initializers run in declaration order, so the register
 * calls happen top to bottom. Armour pieces come from nested classes of their item types, while
 * the handcuff table's item is derived from its block through the block helper.
 */
package net.mcreator.snatched.init;

import net.mcreator.snatched.item.BagItem;
import net.mcreator.snatched.item.BagitemItem;
import net.mcreator.snatched.item.BowloffoodItem;
import net.mcreator.snatched.item.HandcuffItem;
import net.mcreator.snatched.item.HandcuffitemItem;
import net.mcreator.snatched.item.HandcuffpreparationItem;
import net.mcreator.snatched.item.IronkeyItem;
import net.mcreator.snatched.item.IronkeyworkpieceItem;
import net.mcreator.snatched.item.LassoItem;
import net.mcreator.snatched.item.MagnifierItem;
import net.mcreator.snatched.item.RopeItem;
import net.mcreator.snatched.item.RopeitemItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SnatchedModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("snatched");
	/**
	 * Chestplate and leggings of the rope armour are separate nested classes, each registered
	 * under its own id.
	 */
	public static final DeferredItem<Item> ROPE_CHESTPLATE = REGISTRY.register("rope_chestplate", RopeItem.Chestplate::new);
	public static final DeferredItem<Item> ROPE_LEGGINGS = REGISTRY.register("rope_leggings", RopeItem.Leggings::new);
	public static final DeferredItem<Item> ROPEITEM = REGISTRY.register("ropeitem", RopeitemItem::new);
	public static final DeferredItem<Item> BAG_HELMET = REGISTRY.register("bag_helmet", BagItem.Helmet::new);
	public static final DeferredItem<Item> BAGITEM = REGISTRY.register("bagitem", BagitemItem::new);
	public static final DeferredItem<Item> HANDCUFF_CHESTPLATE = REGISTRY.register("handcuff_chestplate", HandcuffItem.Chestplate::new);
	public static final DeferredItem<Item> HANDCUFFITEM = REGISTRY.register("handcuffitem", HandcuffitemItem::new);
	public static final DeferredItem<Item> IRONKEY = REGISTRY.register("ironkey", IronkeyItem::new);
	public static final DeferredItem<Item> IRONKEYWORKPIECE = REGISTRY.register("ironkeyworkpiece", IronkeyworkpieceItem::new);
	/**
	 * Uses the block helper, so the item id is taken from the block's id rather than written out
	 * here.
	 */
	public static final DeferredItem<Item> HANDCUFFTABLE = block(SnatchedModBlocks.HANDCUFFTABLE);
	public static final DeferredItem<Item> HANDCUFFPREPARATION = REGISTRY.register("handcuffpreparation", HandcuffpreparationItem::new);
	public static final DeferredItem<Item> LASSO = REGISTRY.register("lasso", LassoItem::new);
	public static final DeferredItem<Item> MAGNIFIER = REGISTRY.register("magnifier", MagnifierItem::new);
	public static final DeferredItem<Item> BOWLOFFOOD = REGISTRY.register("bowloffood", BowloffoodItem::new);

	/**
	 * Registers a BlockItem under the block holder's path, so "snatched:handcufftable" yields item
	 * id "handcufftable". The block is fetched inside the supplier, deferring block.get() until
	 * the item is built. Called on a holder at that point, get() only succeeds once the block
	 * registry has filled it.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
