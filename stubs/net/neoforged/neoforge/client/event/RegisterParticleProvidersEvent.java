// NeoForge stand-in: reads each particle definition and keeps its provider.
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class RegisterParticleProvidersEvent extends net.neoforged.bus.api.Event {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        String file = "/assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        List<String> sprites = new ArrayList<>();
        JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(getClass().getResourceAsStream(file), "Missing " + file)))
                .getAsJsonObject().getAsJsonArray("textures").forEach(texture -> sprites.add(texture.getAsString()));
        // Reads the definition at once and hands out texture names, where Minecraft fills the set
        // with atlas sprites on resource reload.
        providers.put(type, registration.create((age, lifetime) -> sprites.get(age * (sprites.size() - 1) / lifetime)));
    }

    public <T> ParticleProvider<T> getProvider(ParticleType<T> type) { return (ParticleProvider<T>) providers.get(type); }
}
