/*
 * Adds chest behaviour to AbstractHorse for horses and zombie horses only. When one of these has a
 * chest attached, its inventory screen widens to five columns. When it drops its equipment, the
 * chest item drops too and the flag clears. Other horse types keep the vanilla results.
 */
package dev.selviren.mixin;

import dev.selviren.HorseChestAccess;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
abstract class AbstractHorseMixin {
	@Inject(method = "getInventoryColumns", at = @At("RETURN"), cancellable = true)
	private void selviren$showFiveColumns(CallbackInfoReturnable<Integer> callbackInfo) {
		// The return value is replaced only for these two types with the flag set; in every other
		// case the value vanilla computed is kept.
		if (((Object) this instanceof Horse || (Object) this instanceof ZombieHorse)
			&& ((HorseChestAccess) this).selviren$hasChest()) {
			callbackInfo.setReturnValue(5);
		}
	}

	@Inject(method = "dropEquipment", at = @At("TAIL"))
	private void selviren$dropChestInventory(ServerLevel level, CallbackInfo callbackInfo) {
		if (!((Object) this instanceof Horse) && !((Object) this instanceof ZombieHorse)) {
			return;
		}

		AbstractHorse self = (AbstractHorse) (Object) this;
		HorseChestAccess access = (HorseChestAccess) this;

		if (!access.selviren$hasChest()) {
			return;
		}

		// Only the chest item itself is spawned here; the flag is cleared afterwards, so a later
		// call returns early instead of dropping a second chest.
		self.spawnAtLocation(level, new ItemStack(Items.CHEST));
		access.selviren$setHasChest(false);
	}
}
