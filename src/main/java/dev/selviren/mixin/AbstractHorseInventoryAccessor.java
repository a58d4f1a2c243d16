/*
 * Exposes AbstractHorse's inventory field and createInventory method; HorseMixin reads the
 * container through it and rebuilds the container when a chest is attached.
 */
package dev.selviren.mixin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractHorse.class)
public interface AbstractHorseInventoryAccessor {
	@Accessor("inventory")
	SimpleContainer selviren$getVanillaInventory();

	@Invoker("createInventory")
	void selviren$createInventory();
}
