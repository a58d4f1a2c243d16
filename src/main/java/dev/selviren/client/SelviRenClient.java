/*
 * Client-only subscriber on the mod event bus. When renderer layers are being built, it fetches
 * the renderer for one entity type and attaches a HorseChestLayer to it.
 */
package dev.selviren.client;

import dev.selviren.SelviRen;

import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SelviRen.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SelviRenClient {
    private SelviRenClient() {
    }

    @SubscribeEvent
    public static void addHorseChestLayer(EntityRenderersEvent.AddLayers event) {
        // The same renderer instance goes to the layer's constructor and then receives the layer
        // through m_115326_.
        HorseRenderer renderer = event.getRenderer(EntityType.f_20457_);
        renderer.m_115326_(new HorseChestLayer(renderer));
    }
}
