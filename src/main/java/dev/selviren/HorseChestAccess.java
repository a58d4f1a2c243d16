/*
 * Shared view of a horse's container and its chest-attached flag.
 */
package dev.selviren;

import net.minecraft.world.SimpleContainer;

public interface HorseChestAccess {
	SimpleContainer selviren$getInventory();

	boolean selviren$hasChest();

	void selviren$setHasChest(boolean hasChest);
}
