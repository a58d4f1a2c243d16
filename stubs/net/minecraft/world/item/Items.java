// Stand-in for Minecraft's Items: the items the mod and its jobs use.
package net.minecraft.world.item;

public final class Items {
	public static final Item CHEST = new Item("chest");
	public static final Item SHEARS = new Item("shears");
	public static final Item APPLE = new Item("apple");

	private Items() {
	}
}
