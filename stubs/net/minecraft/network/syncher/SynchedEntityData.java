// Stand-in for Minecraft's SynchedEntityData: an entity's synced values. There is no networking:
// the client and the server share one entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static int nextId;
	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
		this.values = values;
	}

	/**
	 * The owner is ignored: ids come from one counter for all classes, unlike Minecraft's
	 * per-class ids.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) {
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!this.values.containsKey(accessor)) {
			throw new IllegalStateException("Entity data " + accessor.id() + " is not defined");
		}
		return accessor.serializer().cast(this.values.get(accessor));
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		// Only a defined value may be set.
		get(accessor);
		this.values.put(accessor, value);
	}

	public static class Builder {
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			this.values.put(accessor, value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(this.values);
		}
	}
}
