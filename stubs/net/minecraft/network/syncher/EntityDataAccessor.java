// Stand-in for Minecraft's EntityDataAccessor: the key of one synced value and the type it holds.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, Class<T> serializer) {
}
