package dev.selviren.mixin;

import dev.selviren.HorseChestAccess;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieHorse.class)
abstract class ZombieHorseInteractionMixin {
	/**
	 * Handles a player's clicks on a tamed ZombieHorse from the head of ZombieHorse.mobInteract.
	 * Only the owner's clicks are handled: a held chest attaches one when none is present. With a
	 * chest attached, sneaking with shears drops every stored stack and the chest, while sneaking
	 * with any other item opens the inventory screen. Handled clicks return SUCCESS and skip the
	 * rest of mobInteract.
	 */
	@Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
	private void selviren$interact(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> callbackInfo) {
		ZombieHorse self = (ZombieHorse) (Object) this;
		HorseChestAccess access = (HorseChestAccess) self;

		// Reference comparison against the owner; any other player, or an untamed zombie horse,
		// falls through to vanilla.
		if (!self.isTamed() || self.getOwner() != player) {
			return;
		}

		ItemStack itemInHand = player.getItemInHand(hand);
		if (!access.selviren$hasChest() && itemInHand.is(Items.CHEST)) {
			// Changes are made only on the server, where the flag is set and one chest is consumed
			// unless the player has infinite materials; the client only returns SUCCESS.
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
					// Slots are emptied one by one and non-empty stacks spawned before the flag is
					// cleared, so the container holds nothing once the chest is gone.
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
