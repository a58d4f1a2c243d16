/*
 * Tests the chest feature on tamed horses and zombie horses through the entities' mobInteract,
 * kill, saveWithoutId and load. tamedHorses and use build each case: one entity per kind tamed by
 * the shared owner, with the hand item and sneak flag set just before interacting. Drop checks
 * read the level's recorded drops. Besides attaching, opening, removing, death and saving, the
 * tests pin cases that must attach no chest or use none.
 */
package dev.selviren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class HorseChestTest {
	/**
	 * JUnit makes a new instance per test method by default, so each test gets its own level and
	 * owner and settings like infiniteMaterials do not carry over.
	 */
	private final ServerLevel level = new ServerLevel();
	private final Player owner = new Player();

	/**
	 * Takes the level as a parameter so the client-side test can pass its own; every entity
	 * returned is owned by owner.
	 */
	private List<AbstractHorse> tamedHorses(Level level) {
		List<AbstractHorse> horses = List.of(new Horse(level), new ZombieHorse(level));
		horses.forEach(horse -> horse.tame(this.owner));
		return horses;
	}

	/**
	 * mobInteract reads both the hand item and the sneak flag, so both are set on every call;
	 * callers keep the stack to check its count afterwards.
	 */
	private InteractionResult use(AbstractHorse horse, Player player, ItemStack stack, boolean sneaking) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		player.setShiftKeyDown(sneaking);
		return horse.mobInteract(player, InteractionHand.MAIN_HAND);
	}

	/** A tamed horse of each kind with a chest holding 3 apples in slot 0 and shears in slot 14. */
	private List<AbstractHorse> horsesWithStoredChest() {
		List<AbstractHorse> horses = tamedHorses(this.level);
		for (AbstractHorse horse : horses) {
			// One chest, not sneaking, by the owner: the attach case, which gives the 15 slots
			// filled below.
			use(horse, this.owner, new ItemStack(Items.CHEST), false);
			((HorseChestAccess) horse).selviren$getInventory().setItem(0, new ItemStack(Items.APPLE, 3));
			((HorseChestAccess) horse).selviren$getInventory().setItem(14, new ItemStack(Items.SHEARS));
		}
		return horses;
	}

	@Test
	void ownerAttachesChest() {
		for (AbstractHorse horse : tamedHorses(this.level)) {
			ItemStack chests = new ItemStack(Items.CHEST, 2);
			assertEquals(InteractionResult.SUCCESS, use(horse, this.owner, chests, false));
			assertTrue(((HorseChestAccess) horse).selviren$hasChest());
			// 15 slots over 5 columns is 3 rows; the stack of 2 dropping to 1 shows exactly one
			// chest was used.
			assertEquals(15, ((HorseChestAccess) horse).selviren$getInventory().getContainerSize());
			assertEquals(5, horse.getInventoryColumns());
			assertEquals(1, chests.getCount());
		}
	}

	@Test
	void sneakingOwnerOpensInventory() {
		for (AbstractHorse horse : horsesWithStoredChest()) {
			assertEquals(InteractionResult.SUCCESS, use(horse, this.owner, new ItemStack(Items.APPLE), true));
			assertEquals(5, this.owner.openHorseInventoryColumns);
			assertEquals("3 apple", this.owner.openHorseInventory.getItem(0).toString());
			assertEquals("1 shears", this.owner.openHorseInventory.getItem(14).toString());
		}
	}

	@Test
	void sneakingWithShearsRemovesChest() {
		for (AbstractHorse horse : horsesWithStoredChest()) {
			this.level.droppedItems.clear();
			assertEquals(InteractionResult.SUCCESS, use(horse, this.owner, new ItemStack(Items.SHEARS), true));
			// Stored items come first in slot order, then the one chest.
			assertEquals("[3 apple, 1 shears, 1 chest]", this.level.droppedItems.toString());
			assertFalse(((HorseChestAccess) horse).selviren$hasChest());
			assertTrue(((HorseChestAccess) horse).selviren$getInventory().getItem(0).isEmpty());
		}
	}

	@Test
	void deathDropsStoredItemsAndOneChest() {
		for (AbstractHorse horse : horsesWithStoredChest()) {
			this.level.droppedItems.clear();
			horse.kill(this.level);
			assertEquals("[3 apple, 1 shears, 1 chest]", this.level.droppedItems.toString());
			assertFalse(((HorseChestAccess) horse).selviren$hasChest());
			horse.kill(this.level);
			// With the chest already gone, the second kill must leave exactly 5 entries, two
			// beyond the first kill's three.
			assertEquals(5, this.level.droppedItems.size());
		}
	}

	@Test
	void saveAndLoadKeepChestAndItemsInTheirSlots() {
		for (AbstractHorse horse : horsesWithStoredChest()) {
			Map<String, Object> saved = new HashMap<>();
			horse.saveWithoutId(new ValueOutput(saved));
			assertEquals(true, saved.get("SelviRenAttached"));
			assertTrue(saved.containsKey("HorseChestItems"));

			AbstractHorse loaded = horse instanceof Horse ? new Horse(this.level) : new ZombieHorse(this.level);
			loaded.load(new ValueInput(saved));
			SimpleContainer inventory = ((HorseChestAccess) loaded).selviren$getInventory();
			assertTrue(((HorseChestAccess) loaded).selviren$hasChest());
			assertEquals(15, inventory.getContainerSize());
			assertEquals("3 apple", inventory.getItem(0).toString());
			assertEquals("1 shears", inventory.getItem(14).toString());
			// An empty slot 1 shows items keep their slots rather than being packed to the front.
			assertTrue(inventory.getItem(1).isEmpty());
		}
	}

	@Test
	void dataWithoutTheKeysLoadsNoChest() {
		Horse horse = new Horse(this.level);
		// An empty map stands for data saved without the mod's keys.
		horse.load(new ValueInput(Map.of()));
		assertFalse(((HorseChestAccess) horse).selviren$hasChest());
		assertEquals(0, ((HorseChestAccess) horse).selviren$getInventory().getContainerSize());
	}

	@Test
	void untamedNotTheOwnerOrAnotherKindGetsTheGamesInteraction() {
		Horse tamed = new Horse(this.level);
		tamed.tame(this.owner);
		Donkey donkey = new Donkey(this.level);
		donkey.tame(this.owner);
		// Three cases: an untamed horse with the owner, a tamed horse with another player, and a
		// tamed donkey with the owner.
		assertGamesInteraction(new Horse(this.level), this.owner);
		assertGamesInteraction(tamed, new Player());
		assertGamesInteraction(donkey, this.owner);
	}

	private void assertGamesInteraction(AbstractHorse horse, Player player) {
		ItemStack chest = new ItemStack(Items.CHEST);
		// PASS, no chest and an untouched stack mean the chest interaction did not run at all.
		assertEquals(InteractionResult.PASS, use(horse, player, chest, false));
		assertFalse(((HorseChestAccess) horse).selviren$hasChest());
		assertEquals(1, chest.getCount());
	}

	@Test
	void clientSideOnlyAnswersSuccess() {
		// In a Level built with true, the expected answer is SUCCESS while no chest is attached or
		// used.
		for (AbstractHorse horse : tamedHorses(new Level(true))) {
			ItemStack chest = new ItemStack(Items.CHEST);
			assertEquals(InteractionResult.SUCCESS, use(horse, this.owner, chest, false));
			assertFalse(((HorseChestAccess) horse).selviren$hasChest());
			assertEquals(1, chest.getCount());
		}
	}

	@Test
	void infiniteMaterialsKeepTheChest() {
		this.owner.infiniteMaterials = true;
		for (AbstractHorse horse : tamedHorses(this.level)) {
			ItemStack chest = new ItemStack(Items.CHEST);
			use(horse, this.owner, chest, false);
			assertTrue(((HorseChestAccess) horse).selviren$hasChest());
			// The chest is attached yet the hand's stack keeps its single chest.
			assertEquals(1, chest.getCount());
		}
	}
}
