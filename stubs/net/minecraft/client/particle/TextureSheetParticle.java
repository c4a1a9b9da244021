// Minecraft stand-in.
package net.minecraft.client.particle;

public abstract class TextureSheetParticle extends Particle {
    /**
     * A texture name here, where Minecraft holds an atlas sprite.
     */
    public String sprite;

    protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    public void setSpriteFromAge(SpriteSet sprites) {
        if (!removed) sprite = sprites.get(age, lifetime);
    }
}
