// Minecraft stand-in: entries by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends java.util.HashMap<ResourceLocation, T> {
    /**
     * Scans every entry on each call, where Minecraft keeps a map from values to keys.
     */
    public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null); }
}
