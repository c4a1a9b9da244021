// Minecraft stand-in: keeps the particle bursts it sends.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
    public final java.util.List<Burst> sent = new java.util.ArrayList<>();

    public record Burst(Object type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
    }

    /**
     * Only records the burst here; Minecraft sends it to nearby players and returns how many.
     */
    public void sendParticles(Object type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sent.add(new Burst(type, x, y, z, count, xDist, yDist, zDist, speed));
    }
}
