// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final ItemStack mainHandItem;
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(net.minecraft.world.level.Level level, Vec3 position, Vec3 lookAngle, ItemStack mainHandItem) {
        super(level, position, lookAngle);
        this.mainHandItem = mainHandItem;
    }

    public ItemStack getMainHandItem() { return mainHandItem; }
    /**
     * Appends every instance here, even a repeat; Minecraft merges it into an active effect of the
     * same kind.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects; }
}
