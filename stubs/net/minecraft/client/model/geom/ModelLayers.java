// Stand-in for Minecraft's ModelLayers: each layer bakes a tree of parts.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.function.Supplier;

public final class ModelLayers {
	public static final Supplier<ModelPart> DONKEY = () -> new ModelPart(Map.of(
		"body", new ModelPart(Map.of("tail", part(), "left_chest", part(), "right_chest", part())),
		"head", part()
	));

	private ModelLayers() {
	}

	private static ModelPart part() {
		return new ModelPart(Map.of());
	}
}
