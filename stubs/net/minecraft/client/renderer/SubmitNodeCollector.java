// Stand-in for Minecraft's SubmitNodeCollector: records each submitted model instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
	/** What was submitted: its order, model, render type, pose, and the names of the parts that draw. */
	public record Submission(int order, EntityModel<?> model, RenderType renderType, PoseStack.Pose pose, Set<String> drawnParts) {
	}

	private final List<Submission> submissions;
	private final int order;

	public SubmitNodeCollector() {
		this(new ArrayList<>(), 0);
	}

	private SubmitNodeCollector(List<Submission> submissions, int order) {
		this.submissions = submissions;
		this.order = order;
	}

	public List<Submission> submissions() {
		return this.submissions;
	}

	public SubmitNodeCollector order(int order) {
		return new SubmitNodeCollector(this.submissions, order);
	}

	public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType,
		int lightCoords, int overlayCoords, int outlineColor, Object crumblingOverlay) {
		Set<String> drawnParts = new TreeSet<>();
		model.root().addDrawnParts("root", drawnParts);
		// Light, overlay, outline and crumbling arguments are ignored here. Minecraft draws with
		// them.
		this.submissions.add(new Submission(this.order, model, renderType, poseStack.last(), drawnParts));
	}
}
