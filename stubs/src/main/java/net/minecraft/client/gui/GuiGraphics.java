// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
    }

    /**
     * Draw calls are recorded, not drawn, unlike Minecraft's GuiGraphics.
     */
    public final List<Blit> blits = new ArrayList<>();
    public final List<Component> tooltips = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        blits.add(new Blit(texture, x, y, u, v, w, h));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        tooltips.add(text);
    }
}
