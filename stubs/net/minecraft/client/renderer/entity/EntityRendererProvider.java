// Stand-in for Minecraft's EntityRendererProvider: its Context bakes model layers.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart;

public interface EntityRendererProvider {
	class Context {
		public ModelPart bakeLayer(Supplier<ModelPart> layer) {
			return layer.get();
		}
	}
}
