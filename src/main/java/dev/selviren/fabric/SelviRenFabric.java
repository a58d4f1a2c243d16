/*
 * Fabric entry point; initialization does nothing, leaving all behaviour to the mixins.
 */
package dev.selviren.fabric;

import net.fabricmc.api.ModInitializer;

public final class SelviRenFabric implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
