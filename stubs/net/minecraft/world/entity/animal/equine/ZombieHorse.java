// Stand-in for Minecraft's ZombieHorse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.level.Level;

public class ZombieHorse extends AbstractHorse {
	/**
	 * The game's constructor also takes an EntityType.
	 */
	public ZombieHorse(Level level) {
		super(level);
	}
}
