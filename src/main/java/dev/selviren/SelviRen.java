/*
 * Forge mod entry point, whose constructor registers the mod's config spec once the mod loads.
 */
package dev.selviren;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(SelviRen.MOD_ID)
public final class SelviRen {
    public static final String MOD_ID = "selviren";

    public SelviRen() {
        // As a COMMON config, the chest capacity is loaded on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SelviRenConfig.SPEC);
    }
}
