/*
 * Makes the lasso a single-stack item that, when used, spawns a lasso projectile aimed along the
 * user's view.
 */
package net.mcreator.snatched.item;

import net.mcreator.snatched.entity.LassoprojectileEntity;
import net.mcreator.snatched.init.SnatchedModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class LassoItem extends Item {
	public LassoItem(Item.Properties properties) {
		super(properties.stacksTo(1));
	}

	/**
	 * Throws the lasso the way the player looks; the item stays in hand.
	 */
	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// Only the server spawns the projectile; the client still returns SUCCESS, so its arm
		// swings as well.
		if (world instanceof ServerLevel) {
			LassoprojectileEntity projectile = new LassoprojectileEntity(SnatchedModEntities.LASSOPROJECTILE.get(), entity, world);
			// Speed is 1.5 and inaccuracy 1.0; the 0 is a pitch offset added to the player's
			// pitch.
			projectile.shootFromRotation(entity, entity.getXRot(), entity.getYRot(), 0, 1.5f, 1.0f);
			world.addFreshEntity(projectile);
		}
		return InteractionResult.SUCCESS;
	}
}
