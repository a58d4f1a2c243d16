/*
 * Renders a Horse through HorseRenderer into a recording collector and checks what the chest layer
 * submits. render() creates a state, fills it from the horse and submits it, then returns the
 * recorded submissions; the pose stack is a field so the test can check it afterwards. A chest
 * should yield one donkey-textured chest model with only its two chest parts drawn; no chest, or
 * an invisible horse, should yield nothing.
 */
package dev.selviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.selviren.HorseChestAccess;

import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.equine.Horse;

import org.junit.jupiter.api.Test;

class HorseChestLayerTest {
	private final Horse horse = new Horse(new ServerLevel());
	private final PoseStack poseStack = new PoseStack();

	private List<SubmitNodeCollector.Submission> render() {
		HorseRenderer renderer = new HorseRenderer(new EntityRendererProvider.Context());
		EquineRenderState state = renderer.createRenderState();
		renderer.extractRenderState(this.horse, state, 0.0F);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(state, this.poseStack, collector, 0xF000F0);
		return collector.submissions();
	}

	@Test
	void horseWithChestSubmitsDonkeyChests() {
		((HorseChestAccess) this.horse).selviren$setHasChest(true);
		SubmitNodeCollector.Submission submission = render().get(0);
		assertInstanceOf(HorseChestModel.class, submission.model());
		assertEquals(1, submission.order());
		assertEquals(Identifier.withDefaultNamespace("textures/entity/horse/donkey.png"), submission.renderType().texture());
		assertEquals("entity_cutout", submission.renderType().name());
		// Matches translating y by -0.22 and then scaling by 1.15; a translation made after the
		// scale would be multiplied by 1.15.
		assertEquals(new PoseStack.Pose(0.0F, -0.22F, 0.0F, 1.15F, 1.15F, 1.15F), submission.pose());
		assertEquals(Set.of("left_chest", "right_chest"), submission.drawnParts());
		// The stack is back at its starting pose, so the layer popped what it pushed.
		assertEquals(new PoseStack().last(), this.poseStack.last());
	}

	@Test
	void noChestOrInvisibleSubmitsNothing() {
		assertTrue(render().isEmpty());
		((HorseChestAccess) this.horse).selviren$setHasChest(true);
		this.horse.setInvisible(true);
		assertTrue(render().isEmpty());
	}
}
