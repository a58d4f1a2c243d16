/*
 * Paints extra storage slot backgrounds onto the horse inventory screen for horses and zombie
 * horses that carry a chest. After the screen's own background drawing finishes, the injected
 * method casts the horse to HorseChestAccess to read its chest flag, takes the slot count from
 * SelviRenConfig, and tiles 18-pixel cells five per row.
 */
package dev.selviren.mixin.client;

import dev.selviren.HorseChestAccess;
import dev.selviren.SelviRenConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.HorseInventoryMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HorseInventoryScreen.class)
abstract class HorseInventoryScreenMixin extends AbstractContainerScreen<HorseInventoryMenu> {
    @Unique
    private static final ResourceLocation SELVIREN_HORSE_INVENTORY =
            ResourceLocation.withDefaultNamespace("textures/gui/container/horse.png");

    /**
     * Shadowed horse field of the target screen, read to decide whether storage slots are drawn.
     */
    @Shadow
    @Final
    private AbstractHorse f_98812_;

    protected HorseInventoryScreenMixin(final HorseInventoryMenu menu, final Inventory inventory, final Component component) {
        super(menu, inventory, component);
    }

    /**
     * Injected at the end of renderBg so the cells are painted over the finished vanilla
     * background rather than beneath it.
     */
    @Inject(method = "renderBg", at = @At("TAIL"))
    private void selviren$drawStorageSlots(final GuiGraphics graphics, final float partialTick, final int mouseX, final int mouseY, final CallbackInfo ci) {
        // Only Horse and ZombieHorse instances carrying a chest get extra slots; any other
        // AbstractHorse keeps the unchanged vanilla background.
        if (!(this.f_98812_ instanceof Horse || this.f_98812_ instanceof ZombieHorse) || !((HorseChestAccess) this.f_98812_).selviren$hasChest()) {
            return;
        }

        // A capacity of zero or less skips the loop and draws nothing.
        final int capacity = SelviRenConfig.chestCapacity();
        for (int storageSlot = 0; storageSlot < capacity; storageSlot++) {
            // Five columns per row: with capacity 7, slot 6 gives row 1 and column 1, drawn 97
            // pixels right and 35 down from the two offset fields, with its source at 18 across
            // and 18 below f_97727_.
            final int row = storageSlot / 5;
            final int column = storageSlot % 5;
            // Slot backgrounds are taken from the texture area below the main panel
            graphics.m_280218_(
                    SELVIREN_HORSE_INVENTORY,
                    this.f_97735_ + 79 + column * 18,
                    this.f_97736_ + 17 + row * 18,
                    column * 18,
                    this.f_97727_ + row * 18,
                    18,
                    18
            );
        }
    }
}
