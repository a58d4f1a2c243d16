// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	/** Saves a copy of a stack, an empty one too; the stand-in's storage keeps objects, not bytes. */
	public static final UnaryOperator<ItemStack> OPTIONAL_CODEC = ItemStack::copy;

	private final Item item;
	private int count;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return this.item == null || this.count <= 0;
	}

	public boolean is(Item item) {
		return !isEmpty() && this.item == item;
	}

	public int getCount() {
		return isEmpty() ? 0 : this.count;
	}

	public void shrink(int amount) {
		this.count -= amount;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(this.item, this.count);
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : this.count + " " + this.item;
	}
}
