// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.resources.*;

public class MobEffects {
    public static final net.minecraft.core.Holder<MobEffect> MOVEMENT_SLOWDOWN =
            new net.minecraft.core.Holder.Reference<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace("slowness")), new MobEffect());
}
