// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.color.item.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public Player f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Map<Item, ItemColor> itemColors = new LinkedHashMap<>();
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderers = new BlockEntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderers;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            // Always 427 by 240 here; Minecraft passes the window's scaled GUI size.
            screen.m_6575_(this, 427, 240);
        }
    }

    public void reset(ClientLevel level, Player player) {
        f_91073_ = level;
        f_91074_ = player;
        f_91080_ = null;
        soundManager.played.clear();
    }

    public int itemColor(ItemStack stack, int layer) {
        ItemColor color = itemColors.get(stack.m_41720_());
        // Unregistered items give 0xFFFFFF here, where Minecraft's ItemColors gives -1.
        return color == null ? 0xFFFFFF : color.m_92671_(stack, layer);
    }
}
