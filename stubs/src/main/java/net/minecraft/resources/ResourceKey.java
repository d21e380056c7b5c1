// Stand-in for Minecraft's ResourceKey: a registry name and an id in it.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
