/*
 * Draws the donkey's two chest boxes on a horse whose render state carries the chest flag. The
 * constructor bakes the donkey model layer once into a chest-only model. Each submit call checks
 * the flag and visibility, then queues that model with the donkey texture inside a pushed pose.
 */
package dev.selviren.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public final class HorseChestLayer extends RenderLayer<EquineRenderState, HorseChestModel> {
	private static final Identifier DONKEY_TEXTURE = Identifier.withDefaultNamespace("textures/entity/horse/donkey.png");

	private final HorseChestModel chestModel;

	public HorseChestLayer(
		RenderLayerParent<EquineRenderState, HorseChestModel> renderer,
		EntityRendererProvider.Context context
	) {
		super(renderer);
		// The donkey layer supplies the left and right chest parts that HorseChestModel keeps
		// visible.
		this.chestModel = new HorseChestModel(context.bakeLayer(ModelLayers.DONKEY));
	}

	@Override
	public void submit(
		PoseStack poseStack,
		SubmitNodeCollector collector,
		int lightCoords,
		EquineRenderState state,
		float yRot,
		float xRot
	) {
		// The cast requires every EquineRenderState passed here to also implement
		// HorseChestRenderState; invisible entities draw nothing.
		if (!((HorseChestRenderState) state).selviren$hasChest() || state.isInvisible) {
			return;
		}

		poseStack.pushPose();
		// Shifts the model down 0.22 and scales it by 1.15 on every axis; the surrounding push and
		// pop keep this transform from reaching later draws.
		poseStack.translate(0.0F, -0.22F, 0.0F);
		poseStack.scale(1.15F, 1.15F, 1.15F);
		collector.order(1)
			.submitModel(
				this.chestModel,
				state,
				poseStack,
				RenderTypes.entityCutout(DONKEY_TEXTURE),
				lightCoords,
				LivingEntityRenderer.getOverlayCoords(state, 0.0F),
				state.outlineColor,
				null
			);
		poseStack.popPose();
	}
}
