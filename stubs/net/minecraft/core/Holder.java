// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Holder<T> {
    T value();
    ResourceKey<T> key();
    default boolean is(ResourceKey<T> key) { return key().equals(key); }
    default boolean is(ResourceLocation id) { return key().location().equals(id); }
    default boolean is(Holder<T> holder) { return equals(holder); }

    /**
     * A record here, equal by key and value, and value() may be null, where Minecraft's throws for
     * an unbound value.
     */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
    }
}
