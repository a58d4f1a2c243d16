/*
 * Exposes LivingEntityRenderer's non-public addLayer as an interface method, which the horse
 * renderer mixin calls after casting itself to this type.
 */
package dev.selviren.mixin.client;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererInvoker {
    @Invoker("addLayer")
    boolean selviren$addLayer(RenderLayer<?, ?> layer);
}
