// Stand-in host: the client half of loading, and a listing of what it registered.
package standin;

import java.io.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;

public final class Client {
    private Client() {
    }

    public static void setup(IEventBus modBus) {
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        RegisterColorHandlersEvent.Item colors = new RegisterColorHandlersEvent.Item();
        modBus.post(colors);

        layers.layers.forEach((layer, definition) -> mc.m_167973_().layers.put(layer, definition.get()));
        BlockEntityRendererProvider.Context context =
                new BlockEntityRendererProvider.Context(mc.m_167982_(), mc.m_167973_());
        renderers.renderers.forEach((type, provider) ->
                mc.m_167982_().renderers.put(type, provider.m_173570_(context)));
        // Only item colour handlers are collected; Forge also posts
        // RegisterColorHandlersEvent.Block for block colours, and no such event is posted here.
        mc.itemColors.putAll(colors.colors);
    }

    public static void print(PrintStream out) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_167973_().layers.forEach((layer, definition) ->
                out.println("layer " + layer + " " + definition.texWidth + "x" + definition.texHeight));
        mc.m_167982_().renderers.forEach((type, renderer) -> out.println("block entity renderer "
                + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + " " + renderer.getClass().getSimpleName()));
        mc.itemColors.keySet().forEach(item -> out.println("item colour " + ForgeRegistries.ITEMS.getKey(item)));
        MenuScreens.SCREENS.keySet().forEach(type -> out.println("menu screen " + ForgeRegistries.MENU_TYPES.getKey(type)));
    }
}
