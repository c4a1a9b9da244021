// NeoForge stand-in: loads config/<modid>-<type>.toml from the game folder.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import java.nio.file.Path;

public record ModContainer(String modId) {
    /**
     * Reads the file at once here; NeoForge registers the config and loads it later.
     */
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        spec.acceptConfig(new com.electronwill.nightconfig.toml.TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
