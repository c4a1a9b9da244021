// Minecraft stand-in: finds data/<namespace>/<registry>/<path>.json on the class path.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry) {
        return key -> {
            String file = "/data/" + key.location().namespace() + "/" + registry.location().path() + "/" + key.location().path() + ".json";
            if (getClass().getResource(file) == null) throw new IllegalStateException("Missing element " + key);
            // Gives a holder with no value, where Minecraft's holds the loaded element.
            return new Holder.Reference<>(key, null);
        };
    }
}
