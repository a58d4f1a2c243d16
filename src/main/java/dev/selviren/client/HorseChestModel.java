/*
 * Turns the baked donkey model into a chest-only model: every part is hidden, then root and body
 * are re-shown with skipDraw so their transforms still reach the two visible chest parts.
 */
package dev.selviren.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EquineRenderState;

public final class HorseChestModel extends EntityModel<EquineRenderState> {
	public HorseChestModel(ModelPart root) {
		super(root);
		root.getAllParts().forEach(part -> part.visible = false);
		root.visible = true;
		root.skipDraw = true;

		ModelPart body = root.getChild("body");
		body.visible = true;
		body.skipDraw = true;
		body.getChild("left_chest").visible = true;
		body.getChild("right_chest").visible = true;
	}
}
