// Stand-in for Minecraft's PoseStack: a stack of poses, each a translation and a scale per axis.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	/**
	 * Unlike Minecraft's matrix-based Pose, this keeps only translation and per-axis scale, with
	 * no rotation.
	 */
	public record Pose(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {
	}

	public PoseStack() {
		this.poses.push(new Pose(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F));
	}

	public Pose last() {
		return this.poses.peek();
	}

	public void pushPose() {
		this.poses.push(last());
	}

	public void popPose() {
		this.poses.pop();
	}

	public void translate(float x, float y, float z) {
		Pose pose = this.poses.pop();
		this.poses.push(new Pose(pose.x + x * pose.scaleX, pose.y + y * pose.scaleY, pose.z + z * pose.scaleZ, pose.scaleX, pose.scaleY, pose.scaleZ));
	}

	public void scale(float x, float y, float z) {
		Pose pose = this.poses.pop();
		this.poses.push(new Pose(pose.x, pose.y, pose.z, pose.scaleX * x, pose.scaleY * y, pose.scaleZ * z));
	}
}
