// Stand-in for Minecraft's ValueInput: reads an entity's saved values from a map.
package net.minecraft.world.level.storage;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.UnaryOperator;

public class ValueInput {
	private final Map<String, Object> values;

	public ValueInput(Map<String, Object> values) {
		this.values = values;
	}

	public boolean getBooleanOr(String key, boolean defaultValue) {
		return this.values.get(key) instanceof Boolean value ? value : defaultValue;
	}

	@SuppressWarnings("unchecked")
	public <T> Optional<TypedInputList<T>> list(String key, UnaryOperator<T> codec) {
		if (!(this.values.get(key) instanceof List<?> list)) {
			return Optional.empty();
		}
		// Iterating applies the codec to stored objects, while the game decodes saved tags.
		return Optional.of(() -> ((List<T>) list).stream().map(codec).iterator());
	}

	public interface TypedInputList<T> extends Iterable<T> {
	}
}
