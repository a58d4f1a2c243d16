/*
 * Extra chest flag carried on horse render states for the chest layer.
 */
package dev.selviren.client;

public interface HorseChestRenderState {
	boolean selviren$hasChest();

	void selviren$setHasChest(boolean hasChest);
}
