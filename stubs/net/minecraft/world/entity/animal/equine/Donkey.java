// Stand-in for Minecraft's Donkey.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.level.Level;

public class Donkey extends AbstractHorse {
	/**
	 * The game's constructor also takes an EntityType.
	 */
	public Donkey(Level level) {
		super(level);
	}
}
