/*
 * Mod entry point that the loader constructs once, handing it the mod event bus and container. The
 * constructor registers a common config from MaimConfig.SPEC, attaches the deferred particle
 * register to the mod bus, and puts a MaimEvent instance on the game bus, where the enchantment's
 * combat and tooltip effects live.
 */
package com.zaldator.maim;

import com.zaldator.maim.config.MaimConfig;
import com.zaldator.maim.events.MaimEvent;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Maim.MODID)
public class Maim {
    public static final String MODID = "maim";
    public static final ResourceLocation MAIM_ID = ResourceLocation.fromNamespaceAndPath(MODID, "maim");

    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(
            BuiltInRegistries.PARTICLE_TYPE,
            MODID
    );
    /**
     * The returned supplier resolves only after PARTICLES has been attached to the mod bus in the
     * constructor. Both MaimEvent and ClientModEvents call get() on it.
     */
    public static final Supplier<SimpleParticleType> MAIM_CRIT_PARTICLE = PARTICLES.register(
            "maim_crit",
            () -> new SimpleParticleType(true)
    );


    public Maim(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, MaimConfig.SPEC);

        // Without attaching the register to the mod bus, the "maim_crit" entry is never registered
        // and MAIM_CRIT_PARTICLE.get() fails.
        PARTICLES.register(modEventBus);

        // MaimEvent's handlers are instance methods, so an instance is registered rather than the
        // class.
        NeoForge.EVENT_BUS.register(new MaimEvent());

    }
}
