// Stand-in for Minecraft's Player: its hands, sneaking, infinite materials and the horse inventory
// it has open.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public boolean infiniteMaterials;
	private boolean shiftKeyDown;
	public Container openHorseInventory;
	public int openHorseInventoryColumns;

	public ItemStack getItemInHand(InteractionHand hand) {
		return this.hands.getOrDefault(hand, ItemStack.EMPTY);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		this.hands.put(hand, stack);
	}

	public boolean hasInfiniteMaterials() {
		return this.infiniteMaterials;
	}

	public boolean isSecondaryUseActive() {
		return this.shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	/**
	 * Only records the container and columns, while in the game a server player opens the horse
	 * inventory screen.
	 */
	public void openHorseInventory(Container inventory, int columns) {
		this.openHorseInventory = inventory;
		this.openHorseInventoryColumns = columns;
	}
}
