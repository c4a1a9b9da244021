// Minecraft stand-in.
package net.minecraft.core.registries;

public class BuiltInRegistries {
    /**
     * A plain map that never freezes, unlike Minecraft's registry.
     */
    public static final net.minecraft.core.Registry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPE = new net.minecraft.core.Registry<>();
}
