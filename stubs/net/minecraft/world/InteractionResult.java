// Stand-in for Minecraft's InteractionResult: SUCCESS when an interaction was handled, PASS when not.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS,
	PASS
}
