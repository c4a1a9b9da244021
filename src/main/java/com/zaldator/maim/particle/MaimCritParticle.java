/*
 * Client-side crit spark for Maim: the provider keeps the sprite set it was given at registration
 * and turns each spawn request into a particle that moves by the given motion and ends when its
 * lifetime runs out.
 */
package com.zaldator.maim.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A short-lived crit spark. It starts with the motion it is given and loses 30% of it each tick.
 */
public class MaimCritParticle extends TextureSheetParticle {
    protected MaimCritParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        // Each tick multiplies the motion by this after moving, so an xd of 0.5 moves the spark
        // 0.5 and then becomes 0.35.
        this.friction = 0.7F;
        this.lifetime = 8;
        // The texture is chosen once, at age 0, and tick never picks again, so a set with several
        // textures shows only its first.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new MaimCritParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
