/*
 * Checks that loading applied the mod's common and client changes: Horse and ZombieHorse implement
 * HorseChestAccess and start with no chest, and EquineRenderState implements
 * HorseChestRenderState.
 */
package dev.selviren;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import dev.selviren.client.HorseChestRenderState;

import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;

import org.junit.jupiter.api.Test;

class LoadTest {
	@Test
	void commonAndClientMixinsAreAppliedFromFabricModJson() {
		ServerLevel level = new ServerLevel();
		// assertInstanceOf returns the cast object, so the chest flag is read in the same step.
		assertFalse(assertInstanceOf(HorseChestAccess.class, new Horse(level)).selviren$hasChest());
		assertFalse(assertInstanceOf(HorseChestAccess.class, new ZombieHorse(level)).selviren$hasChest());
		assertInstanceOf(HorseChestRenderState.class, new EquineRenderState());
	}
}
