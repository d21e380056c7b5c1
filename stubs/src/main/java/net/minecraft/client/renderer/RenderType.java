// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class RenderType {
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) {
        this.texture = texture;
    }

    public static RenderType m_110452_(ResourceLocation texture) {
        return new RenderType(texture);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && texture.equals(other.texture);
    }

    @Override
    public int hashCode() {
        return texture.hashCode();
    }
}
