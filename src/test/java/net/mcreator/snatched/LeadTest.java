/*
 * Tests leading a bound player with a lead. Alice uses a lead on bagged Bob, which spawns a car
 * entity leashed to her; Bob rides it and his follow flag is set. The tests check that he is
 * released when the leash breaks, when the guardian logs out, or when the victim dies. Each test
 * starts from that state in world 5.
 */
package net.mcreator.snatched;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.snatched.entity.CarEntity;
import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

class LeadTest {
	private static final AABB AROUND = new AABB(-10, 54, -10, 10, 74, 10);
	private final Host host = Host.get();
	private ServerPlayer alice, bob;

	@BeforeEach
	void aliceLeadsBaggedBob() {
		host.loadWorld(5);
		alice = host.login("Alice");
		bob = host.login("Bob");
		// Two leads are given, so the count shows whether one was used and later handed back.
		alice.getInventory().add(new ItemStack(Items.LEAD, 2));
		host.command(alice, "/snatch bag Bob");
		host.interact(alice, bob);
		host.tick(1);
	}

	private List<CarEntity> cars() {
		return host.level.getEntitiesOfClass(CarEntity.class, AROUND);
	}

	/**
	 * Released means all three: follow is cleared, Bob rides nothing, and no car is left near the
	 * origin.
	 */
	private void assertReleased() {
		assertFalse(bob.getData(SnatchedModVariables.PLAYER_VARIABLES).follow);
		assertFalse(bob.isPassenger());
		assertTrue(cars().isEmpty());
	}

	@Test
	void aGuardianLeadsABoundPlayerUntilTheLeashBreaks() {
		CarEntity car = cars().get(0);
		assertTrue(bob.getData(SnatchedModVariables.PLAYER_VARIABLES).follow);
		assertEquals(alice, car.getLeashHolder());
		assertEquals(car, bob.getVehicle());
		// One of the two leads has been used.
		assertEquals(1, alice.getMainHandItem().getCount());
		// Breaking the leash frees Bob on the next tick and puts the lead back in Alice's hand
		// instead of dropping it, so no lead item turns up even ten ticks later.
		car.dropLeash();
		host.tick(1);
		assertReleased();
		assertEquals(2, alice.getMainHandItem().getCount());
		host.tick(10);
		assertTrue(host.level.getEntitiesOfClass(ItemEntity.class, AROUND).stream().noneMatch(item -> item.getItem().is(Items.LEAD)));
	}

	@Test
	void theVictimIsReleasedWhenTheGuardianLogsOutOrTheVictimDies() {
		// The guardian logging out frees the victim at once, with no tick in between.
		host.logout(alice);
		assertReleased();
		alice = host.login("Alice");
		alice.getInventory().add(new ItemStack(Items.LEAD));
		ServerPlayer carol = host.login("Carol");
		// Being bound with a lasso is enough to be led, just as a bag is.
		host.command(alice, "/snatch lasso Carol");
		host.interact(alice, carol);
		assertTrue(carol.getData(SnatchedModVariables.PLAYER_VARIABLES).follow);
		// Lethal damage clears follow and removes the car.
		carol.hurt(1000);
		assertFalse(carol.getData(SnatchedModVariables.PLAYER_VARIABLES).follow);
		assertTrue(cars().isEmpty());
	}

	@Test
	void aLeadDoesNothingToAnUnboundPlayer() {
		ServerPlayer carol = host.login("Carol");
		// An unbound player is not led, and the only car left is the one from setup, carrying Bob.
		host.interact(alice, carol);
		assertFalse(carol.getData(SnatchedModVariables.PLAYER_VARIABLES).follow);
		assertEquals(1, cars().size());
	}
}
