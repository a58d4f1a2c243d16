/*
 * Keeps a chest-attached flag on every AbstractHorse as synced entity data and implements
 * HorseChestAccess over it and the vanilla container. Setting the flag to true rebuilds the
 * container through the accessor. Saving writes the flag and the container's items; loading
 * restores the flag before refilling the items. Its mobInteract injection applies the same chest,
 * shears and open-inventory handling to horses and zombie horses only.
 */
package dev.selviren.mixin;

import dev.selviren.HorseChestAccess;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
abstract class HorseMixin implements HorseChestAccess {
	/**
	 * Defined against AbstractHorse so every subclass shares the one id; defineSynchedData
	 * registers it with a default of false.
	 */
	@Unique
	private static final EntityDataAccessor<Boolean> SELVIREN_HAS_CHEST = SynchedEntityData.defineId(
		AbstractHorse.class,
		EntityDataSerializers.BOOLEAN
	);

	@Inject(method = "defineSynchedData", at = @At("TAIL"))
	private void selviren$defineData(SynchedEntityData.Builder builder, CallbackInfo callbackInfo) {
		builder.define(SELVIREN_HAS_CHEST, false);
	}

	@Override
	public SimpleContainer selviren$getInventory() {
		return ((AbstractHorseInventoryAccessor) this).selviren$getVanillaInventory();
	}

	@Override
	public boolean selviren$hasChest() {
		// Reads synced data, so clients see the value the server last set.
		return ((AbstractHorse) (Object) this).getEntityData().get(SELVIREN_HAS_CHEST);
	}

	@Override
	public void selviren$setHasChest(boolean hasChest) {
		AbstractHorse self = (AbstractHorse) (Object) this;
		// The old value is read before writing so the rebuild runs only on a false-to-true change;
		// setting true again, or clearing, leaves the container untouched.
		boolean previous = selviren$hasChest();
		self.getEntityData().set(SELVIREN_HAS_CHEST, hasChest);
		// The flag is written first, so the rebuild sees the chest as attached.
		if (hasChest && !previous) {
			((AbstractHorseInventoryAccessor) self).selviren$createInventory();
		}
	}

	@Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
	private void selviren$interact(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> callbackInfo) {
		AbstractHorse self = (AbstractHorse) (Object) this;
		// Other AbstractHorse types keep vanilla interaction.
		if (!(self instanceof Horse) && !(self instanceof ZombieHorse)) {
			return;
		}

		// The owner is compared by reference; untamed animals and other players fall through to
		// vanilla handling.
		if (!self.isTamed() || self.getOwner() != player) {
			return;
		}

		ItemStack itemInHand = player.getItemInHand(hand);
		if (!selviren$hasChest() && itemInHand.is(Items.CHEST)) {
			// Only the server changes state and consumes the chest; creative players keep their
			// stack. The client returns SUCCESS and receives the flag through synced data.
			if (!self.level().isClientSide()) {
				selviren$setHasChest(true);
				if (!player.hasInfiniteMaterials()) {
					itemInHand.shrink(1);
				}
			}

			callbackInfo.setReturnValue(InteractionResult.SUCCESS);
		} else if (selviren$hasChest() && player.isSecondaryUseActive()) {
			if (!self.level().isClientSide()) {
				ServerLevel level = (ServerLevel) self.level();
				if (itemInHand.is(Items.SHEARS)) {
					SimpleContainer inventory = selviren$getInventory();
					// Every slot is emptied and its non-empty stacks are dropped before the flag
					// clears; the chest item drops last.
					for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
						ItemStack stored = inventory.removeItemNoUpdate(slot);
						if (!stored.isEmpty()) {
							self.spawnAtLocation(level, stored);
						}
					}

					selviren$setHasChest(false);
					self.spawnAtLocation(level, new ItemStack(Items.CHEST));
				} else {
					self.openCustomInventoryScreen(player);
				}
			}

			callbackInfo.setReturnValue(InteractionResult.SUCCESS);
		}
	}

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void selviren$save(ValueOutput output, CallbackInfo callbackInfo) {
		// The item list is written whether or not a chest is attached.
		output.putBoolean("SelviRenAttached", selviren$hasChest());
		selviren$getInventory().storeAsItemList(output.list("HorseChestItems", ItemStack.OPTIONAL_CODEC));
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void selviren$load(ValueInput input, CallbackInfo callbackInfo) {
		// The flag is restored first; if it turns true, the container is rebuilt before the items
		// are copied in. A missing key reads as false, and a missing list leaves the container
		// unchanged.
		selviren$setHasChest(input.getBooleanOr("SelviRenAttached", false));
		input.list("HorseChestItems", ItemStack.OPTIONAL_CODEC).ifPresent(selviren$getInventory()::fromItemList);
	}
}
