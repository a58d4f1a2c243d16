/*
 * Builds a Forge config spec that holds a single integer setting, the number of chest storage
 * slots, and exposes its current value.
 */
package dev.selviren;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SelviRenConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue CHEST_CAPACITY;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        CHEST_CAPACITY = builder
                .comment("Number of storage slots supplied by a chest attached to a horse.")
                .defineInRange("chestCapacity", 15, 1, 15);
        SPEC = builder.build();
    }

    private SelviRenConfig() {
    }

    public static int chestCapacity() {
        return CHEST_CAPACITY.get();
    }
}
