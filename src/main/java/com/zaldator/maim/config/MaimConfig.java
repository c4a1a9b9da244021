/*
 * Builds the common config spec: three range-checked values under one named section, finished in a
 * static block before SPEC is read by Maim. MaimEvent reads each value through get() whenever an
 * event fires. Every value is per enchantment level and is multiplied by the level at use.
 */
package com.zaldator.maim.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class MaimConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue DAMAGE_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue ATTACK_SPEED_REDUCTION;
    public static final ModConfigSpec.IntValue SLOWNESS_DURATION_PER_LEVEL;

    static {
        // Keys defined between push and pop land in this section. build() must come after pop so
        // the section is closed.
        BUILDER.push("Maim Enchantment Settings");

        DAMAGE_MULTIPLIER = BUILDER
                .comment("Bonus damage multiplier per enchantment level.",
                        "Example: 0.25 means 25% extra damage per level added to the base crit multiplier.")
                // Varsayılan 0.25 (25%), Min 0.0, Max 10.0
                .defineInRange("damageMultiplier", 0.25, 0.0, 10.0);

        // The 0.166 ceiling is per level. Callers multiply by level and cap the total at 0.99, so
        // at the ceiling the cap starts at level 6 (0.996).
        ATTACK_SPEED_REDUCTION = BUILDER
                .comment("Attack speed reduction percentage per enchantment level.",
                        "Example: 0.15 means 15% slower attack speed per level.")
                // Varsayılan 0.125, Min 0.0, Max 0.166
                .defineInRange("attackSpeedReduction", 0.125, 0.0, 0.166);

        // Multiplied by level, so 10 at level 3 gives 30 ticks. A value of 0 gives a zero-length
        // effect.
        SLOWNESS_DURATION_PER_LEVEL = BUILDER
                .comment("Duration of the Slowness effect in ticks per enchantment level.",
                        "20 ticks = 1 second. Default 10 ticks (0.5 seconds).")
                // Varsayılan 10, Min 0 (efekt olmasın), Max 1000
                .defineInRange("slownessDurationPerLevel", 10, 0, 1000);

        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
