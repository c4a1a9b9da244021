// Minecraft stand-in.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface RegistryLookup<T> {
        Holder.Reference<T> getOrThrow(net.minecraft.resources.ResourceKey<T> key);
    }
}
