// Stand-in for Minecraft's Item: a kind of item, known by its name.
package net.minecraft.world.item;

public class Item {
	private final String name;

	public Item(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
