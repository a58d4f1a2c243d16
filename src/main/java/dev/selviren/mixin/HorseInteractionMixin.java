/*
 * Handles the owner's clicks on a tamed Horse from the head of Horse.mobInteract. Holding a chest
 * attaches one. Sneaking with shears empties the container and removes the chest, and sneaking
 * with anything else opens the horse inventory. Each handled case returns SUCCESS and skips the
 * rest of mobInteract, and any other click falls through to vanilla.
 */
package dev.selviren.mixin;

import dev.selviren.HorseChestAccess;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Horse.class)
abstract class HorseInteractionMixin {
	@Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
	private void selviren$interact(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> callbackInfo) {
		Horse self = (Horse) (Object) this;
		HorseChestAccess access = (HorseChestAccess) self;

		// The owner is compared by reference, so untamed horses and clicks by other players go on
		// to vanilla handling.
		if (!self.isTamed() || self.getOwner() != player) {
			return;
		}

		ItemStack itemInHand = player.getItemInHand(hand);
		if (!access.selviren$hasChest() && itemInHand.is(Items.CHEST)) {
			// State changes only on the server; the client just reports SUCCESS and later receives
			// the flag through synced entity data.
			if (!self.level().isClientSide()) {
				access.selviren$setHasChest(true);
				if (!player.hasInfiniteMaterials()) {
					itemInHand.shrink(1);
				}
			}

			callbackInfo.setReturnValue(InteractionResult.SUCCESS);
		} else if (access.selviren$hasChest() && player.isSecondaryUseActive()) {
			if (!self.level().isClientSide()) {
				ServerLevel level = (ServerLevel) self.level();
				if (itemInHand.is(Items.SHEARS)) {
					SimpleContainer inventory = access.selviren$getInventory();
					// Each slot is emptied with removeItemNoUpdate and non-empty stacks are
					// dropped before the flag clears, so the removed chest leaves no stored items
					// behind.
					for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
						ItemStack stored = inventory.removeItemNoUpdate(slot);
						if (!stored.isEmpty()) {
							self.spawnAtLocation(level, stored);
						}
					}

					access.selviren$setHasChest(false);
					self.spawnAtLocation(level, new ItemStack(Items.CHEST));
				} else {
					self.openCustomInventoryScreen(player);
				}
			}

			callbackInfo.setReturnValue(InteractionResult.SUCCESS);
		}
	}
}
