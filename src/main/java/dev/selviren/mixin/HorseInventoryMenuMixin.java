/*
 * Mixin into the horse inventory menu that intercepts one slot-adding call while the menu is
 * constructed. It still adds that slot. For a Horse or ZombieHorse that reports a chest, it then
 * adds a grid of storage slots backed by the horse container. The constructor's own arguments are
 * captured so the handler can reach the horse and its container.
 */
package dev.selviren.mixin;

import dev.selviren.HorseChestAccess;
import dev.selviren.SelviRenConfig;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(HorseInventoryMenu.class)
abstract class HorseInventoryMenuMixin extends AbstractContainerMenu {
    protected HorseInventoryMenuMixin(MenuType<?> type, int containerId) {
        super(type, containerId);
    }

    /**
     * ordinal = 1 selects the second addSlot call in the constructor, and the handler receives the
     * constructor's parameters after the call's own arguments.
     */
    @Redirect(
            method = "<init>",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/HorseInventoryMenu;addSlot(Lnet/minecraft/world/inventory/Slot;)Lnet/minecraft/world/inventory/Slot;", ordinal = 1)
    )
    private Slot selviren$addArmorThenStorage(HorseInventoryMenu menu, Slot armorSlot,
            int containerId, Inventory playerInventory, Container horseContainer, AbstractHorse horse) {
        // The intercepted slot is added first, so its menu index stays ahead of every storage
        // slot.
        Slot addedArmorSlot = this.m_38897_(armorSlot);
        if ((horse instanceof Horse || horse instanceof ZombieHorse) && ((HorseChestAccess) horse).selviren$hasChest()) {
            int capacity = SelviRenConfig.chestCapacity();
            for (int storageSlot = 0; storageSlot < capacity; storageSlot++) {
                // Five columns per row: storage slot 7 gives row 1 and column 2, so x = 80 + 36 =
                // 116 and y = 18 + 18 = 36.
                int row = storageSlot / 5;
                int column = storageSlot % 5;
                // Container indices start at 2, so storage slot 0 maps to container index 2 and
                // slot 14 maps to 16.
                this.m_38897_(new Slot(horseContainer, 2 + storageSlot, 80 + column * 18, 18 + row * 18));
            }
        }
        // Returning the original slot's result gives the constructor the same value it would get
        // without the redirect.
        return addedArmorSlot;
    }
}
