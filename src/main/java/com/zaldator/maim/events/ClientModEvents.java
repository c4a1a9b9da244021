/*
 * Client-only mod-bus subscriber that binds the maim_crit particle type to MaimCritParticle's
 * provider. This lets particles sent from the server in MaimEvent render with a sprite set.
 */
package com.zaldator.maim.events;

import com.zaldator.maim.Maim;
import com.zaldator.maim.particle.MaimCritParticle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = Maim.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {

        // The provider constructor receives the sprite set for this particle type.
        event.registerSpriteSet(
                Maim.MAIM_CRIT_PARTICLE.get(),
                MaimCritParticle.Provider::new
        );
    }
}
