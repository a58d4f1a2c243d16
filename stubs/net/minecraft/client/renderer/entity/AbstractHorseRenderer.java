// Stand-in for Minecraft's AbstractHorseRenderer: the constructor and extractRenderState that the
// mod's mixin hooks, declared here where it looks for them.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

public abstract class AbstractHorseRenderer<T extends AbstractHorse, S extends EquineRenderState, M extends EntityModel<? super S>>
	extends LivingEntityRenderer<T, S, M> {
	protected AbstractHorseRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel) {
	}

	public void extractRenderState(T horse, S state, float partialTick) {
		// Only invisibility is copied here, unlike Minecraft.
		state.isInvisible = horse.isInvisible();
	}
}
