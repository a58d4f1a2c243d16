/*
 * Runs after each AbstractHorseRenderer constructor to attach one HorseChestLayer, and after each
 * extractRenderState call to copy the horse's chest flag onto its EquineRenderState, where the
 * layer can read it.
 */
package dev.selviren.mixin.client;

import dev.selviren.HorseChestAccess;
import dev.selviren.client.HorseChestLayer;
import dev.selviren.client.HorseChestRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Adds our HorseChestLayer to AbstractHorseRenderer and copies hasChest across to the render
// state. LivingEntityRenderer's addLayer is not public, so we reach it through invoker.
@Mixin(AbstractHorseRenderer.class)
abstract class HorseRendererMixin {

    /**
     * Injecting at TAIL appends the chest layer after any layers the constructor has already
     * added.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void selviren$addChestLayers(EntityRendererProvider.Context context,
                                            EntityModel adultModel, EntityModel babyModel,
                                            CallbackInfo ci) {
        // This cast succeeds at runtime because the invoker mixin targets LivingEntityRenderer,
        // which this renderer extends.
        LivingEntityRendererInvoker access = (LivingEntityRendererInvoker) this;
        // The raw RenderLayerParent cast lets the layer be built without spelling out the
        // renderer's generic types.
        access.selviren$addLayer(new HorseChestLayer((RenderLayerParent) this, context));
    }

    /**
     * The full descriptor selects the overload that takes AbstractHorse and EquineRenderState;
     * TAIL runs after vanilla has filled the state.
     */
    @Inject(
            method = "extractRenderState(Lnet/minecraft/world/entity/animal/equine/AbstractHorse;Lnet/minecraft/client/renderer/entity/state/EquineRenderState;F)V",
            at = @At("TAIL"))
    private void selviren$extract(AbstractHorse horse, EquineRenderState state, float tickDelta, CallbackInfo ci) {
        ((HorseChestRenderState) state).selviren$setHasChest(((HorseChestAccess) horse).selviren$hasChest());
    }
}
