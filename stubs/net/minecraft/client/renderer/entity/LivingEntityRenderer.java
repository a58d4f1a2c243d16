// Stand-in for Minecraft's LivingEntityRenderer: keeps its layers and submits them. It draws no
// body of its own.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public abstract class LivingEntityRenderer<T, S extends LivingEntityRenderState, M> implements RenderLayerParent<S, M> {
	private final List<RenderLayer<S, M>> layers = new ArrayList<>();

	protected final boolean addLayer(RenderLayer<S, M> layer) {
		return this.layers.add(layer);
	}

	public abstract S createRenderState();

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
		for (RenderLayer<S, M> layer : this.layers) {
			// Head angles are always 0 here. Minecraft passes the state's angles.
			layer.submit(poseStack, collector, lightCoords, state, 0.0F, 0.0F);
		}
	}

	/** The stand-in has no hurt or flash overlay. */
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) {
		return 0;
	}
}
