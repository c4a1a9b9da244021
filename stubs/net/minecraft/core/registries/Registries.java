// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries {
    /**
     * Keyed by location alone; Minecraft's keys also record the root registry.
     */
    public static final ResourceKey<net.minecraft.core.Registry<net.minecraft.world.item.enchantment.Enchantment>> ENCHANTMENT =
            new ResourceKey<>(ResourceLocation.withDefaultNamespace("enchantment"));
}
