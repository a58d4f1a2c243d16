// Stand-in for Minecraft's RenderLayerParent: the renderer that owns a layer.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
}
