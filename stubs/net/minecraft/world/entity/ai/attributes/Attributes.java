// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage"), ATTACK_SPEED = register("generic.attack_speed");

    private static Holder<Attribute> register(String name) {
        return new Holder.Reference<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)), new Attribute("attribute.name." + name));
    }
}
