// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.phys.Vec3;

public class Player extends net.minecraft.world.entity.LivingEntity {
    /**
     * Minecraft's player constructor takes a game profile, not a held item.
     */
    public Player(net.minecraft.world.level.Level level, Vec3 position, Vec3 lookAngle, net.minecraft.world.item.ItemStack mainHandItem) {
        super(level, position, lookAngle, mainHandItem);
    }
}
