// NeoForge stand-in: night-config corrects an absent or out-of-range value to its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config config;

    public void acceptConfig(Config config) {
        spec.correct(config);
        this.config = config;
    }

    public interface DoubleValue extends Supplier<Double> {
    }

    public interface IntValue extends Supplier<Integer> {
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Drops the lines here; NeoForge writes them above the next value in the file.
         */
        public Builder comment(String... lines) { return this; }
        public ModConfigSpec build() { return spec; }

        public DoubleValue defineInRange(String key, double value, double min, double max) {
            Supplier<Number> number = define(key, value, min, max);
            return () -> number.get().doubleValue();
        }

        public IntValue defineInRange(String key, int value, int min, int max) {
            Supplier<Number> number = define(key, value, min, max);
            return () -> number.get().intValue();
        }

        private <T extends Comparable<? super T>> Supplier<Number> define(String key, T value, T min, T max) {
            List<String> full = new ArrayList<>(path);
            full.add(key);
            spec.spec.defineInRange(full, value, min, max);
            // Before acceptConfig this throws NullPointerException, where NeoForge throws
            // IllegalStateException.
            return () -> spec.config.get(full);
        }
    }
}
