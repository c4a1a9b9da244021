// NeoForge stand-in: entries reach the registry on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record DeferredRegister<T>(Registry<T> registry, String namespace, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace, new ArrayList<>()); }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> entry) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        entries.add(() -> registry.put(id, entry.get()));
        return () -> (I) Objects.requireNonNull(registry.get(id), "Trying to access unbound value: " + id);
    }

    /**
     * Runs all entries on any RegisterEvent; NeoForge registers only for the event's matching
     * registry.
     */
    public void register(net.neoforged.bus.api.IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
}
