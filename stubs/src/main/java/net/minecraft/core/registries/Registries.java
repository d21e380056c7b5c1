// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");

    public static <T> ResourceKey<Registry<T>> key(String name) {
        ResourceLocation root = new ResourceLocation("minecraft", "root");
        return new ResourceKey<>(root, new ResourceLocation("minecraft", name));
    }

    private Registries() {}
}
