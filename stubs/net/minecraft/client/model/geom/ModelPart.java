// Stand-in for Minecraft's ModelPart: a part with named children, drawn when visible and not
// skipDraw; a hidden part hides its children too.
package net.minecraft.client.model.geom;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Stream;

public final class ModelPart {
	public boolean visible = true;
	public boolean skipDraw;
	private final Map<String, ModelPart> children;

	public ModelPart(Map<String, ModelPart> children) {
		this.children = children;
	}

	public ModelPart getChild(String name) {
		ModelPart child = this.children.get(name);
		// Throws IllegalArgumentException here. Minecraft's ModelPart throws
		// NoSuchElementException.
		if (child == null) {
			throw new IllegalArgumentException("No child part " + name);
		}
		return child;
	}

	/** This part and all below it. */
	public Stream<ModelPart> getAllParts() {
		return Stream.concat(Stream.of(this), this.children.values().stream().flatMap(ModelPart::getAllParts));
	}

	/** Adds, under this part's name, each part of this tree that draws. */
	public void addDrawnParts(String name, Collection<String> drawn) {
		if (!this.visible) {
			return;
		}
		if (!this.skipDraw) {
			drawn.add(name);
		}
		this.children.forEach((childName, child) -> child.addDrawnParts(childName, drawn));
	}
}
