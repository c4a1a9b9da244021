// Minecraft stand-in: ticks age, move and slow it until its life ends.
package net.minecraft.client.particle;

public abstract class Particle {
    public double x, y, z, xd, yd, zd;
    public int age, lifetime;
    public boolean removed;
    protected float friction = 0.98F;

    protected Particle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void tick() {
        if (age++ >= lifetime) {
            removed = true;
            return;
        }
        // Moves with no block collision here, while Minecraft's particle moves through move(),
        // which checks for collisions.
        x += xd;
        y += yd;
        z += zd;
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public abstract ParticleRenderType getRenderType();
}
