/*
 * Mixes a chest flag into EquineRenderState through the HorseChestRenderState interface, so a
 * value set while the horse's render state is filled can be read back from that state.
 */
package dev.selviren.mixin.client;

import dev.selviren.client.HorseChestRenderState;

import net.minecraft.client.renderer.entity.state.EquineRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(EquineRenderState.class)
abstract class HorseRenderStateMixin implements HorseChestRenderState {

    /**
     * Java leaves this false until the horse renderer's extract hook writes it.
     */
    @Unique private boolean selviren$hasChest;

    @Override
    public boolean selviren$hasChest() {
        return selviren$hasChest;
    }

    @Override
    public void selviren$setHasChest(boolean hasChest) {
        this.selviren$hasChest = hasChest;
    }
}
