// Stand-in for Minecraft's SimpleContainer: a fixed number of slots, saved slot by slot.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class SimpleContainer implements Container {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		this.items = new ItemStack[size];
		Arrays.fill(this.items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return this.items.length;
	}

	/**
	 * A slot out of range throws here; Minecraft's returns an empty stack.
	 */
	@Override
	public ItemStack getItem(int slot) {
		return this.items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		this.items[slot] = stack;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = this.items[slot];
		this.items[slot] = ItemStack.EMPTY;
		return stack;
	}

	/** Every slot in order, empty ones too, so that loading puts each item back in its slot. */
	public void storeAsItemList(ValueOutput.TypedOutputList<ItemStack> output) {
		for (ItemStack stack : this.items) {
			output.add(stack);
		}
	}

	public void fromItemList(ValueInput.TypedInputList<ItemStack> input) {
		Arrays.fill(this.items, ItemStack.EMPTY);
		int slot = 0;
		for (ItemStack stack : input) {
			if (slot < this.items.length) {
				this.items[slot++] = stack;
			}
		}
	}
}
