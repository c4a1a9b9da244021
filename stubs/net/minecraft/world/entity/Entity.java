// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final Vec3 position, lookAngle;

    public Entity(Level level, Vec3 position, Vec3 lookAngle) {
        this.level = level;
        this.position = position;
        this.lookAngle = lookAngle;
    }

    public Level level() { return level; }
    public net.minecraft.core.RegistryAccess registryAccess() { return new net.minecraft.core.RegistryAccess(); }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    /**
     * Returns the vector given at construction; Minecraft computes it from the entity's rotation.
     */
    public Vec3 getLookAngle() { return lookAngle; }
}
