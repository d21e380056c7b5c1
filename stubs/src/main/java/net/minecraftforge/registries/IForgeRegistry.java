// Stand-in for Forge's IForgeRegistry: ids to values and back.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    @Nullable
    ResourceLocation getKey(V value);

    @Nullable
    V getValue(ResourceLocation id);

    Collection<V> getValues();
}
