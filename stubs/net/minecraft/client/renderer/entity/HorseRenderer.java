// Stand-in for Minecraft's HorseRenderer. The stand-in draws no horse body, so it bakes no model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.world.entity.animal.equine.Horse;

public class HorseRenderer extends AbstractHorseRenderer<Horse, EquineRenderState, EntityModel<EquineRenderState>> {
	public HorseRenderer(EntityRendererProvider.Context context) {
		super(context, null, null);
	}

	@Override
	public EquineRenderState createRenderState() {
		return new EquineRenderState();
	}
}
