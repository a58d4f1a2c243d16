// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	/**
	 * No path check here; Minecraft's throws on characters it does not allow.
	 */
	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
