// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
    private final ResourceKey<?> key;
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ResourceKey<?> key, ForgeRegistry<?> registry) {
        this.key = key;
        this.registry = registry;
    }

    public ResourceKey<?> getRegistryKey() {
        return key;
    }

    public ForgeRegistry<?> getForgeRegistry() {
        return registry;
    }
}
