// Stand-in for Minecraft's ValueOutput: writes an entity's saved values into a map.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class ValueOutput {
	private final Map<String, Object> values;

	public ValueOutput(Map<String, Object> values) {
		this.values = values;
	}

	public void putBoolean(String key, boolean value) {
		this.values.put(key, value);
	}

	public <T> TypedOutputList<T> list(String key, UnaryOperator<T> codec) {
		List<T> list = new ArrayList<>();
		this.values.put(key, list);
		// Keeps codec results as objects, while the game encodes each into a tag.
		return value -> list.add(codec.apply(value));
	}

	public interface TypedOutputList<T> {
		void add(T value);
	}
}
