// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import java.util.*;

public record ModConfig(Type type, IConfigSpec<?> spec, String modId) {
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
