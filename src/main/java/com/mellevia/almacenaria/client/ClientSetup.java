/*
 * Connects the mod's client-side pieces during loading. init registers four listeners on the mod
 * event bus, which bind the two menu types to their screens, register the chest model layer and
 * the chest block entity renderer, and tint each tier's backpack item. Screen binding is queued
 * with enqueueWork, so it runs later as main-thread work rather than on the event's thread.
 */
package com.mellevia.almacenaria.client;

import com.mellevia.almacenaria.ModRegistry;
import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.client.render.ChestModels;
import com.mellevia.almacenaria.client.render.TieredChestRenderer;
import com.mellevia.almacenaria.client.screen.BackpackScreen;
import com.mellevia.almacenaria.client.screen.TieredChestScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientSetup {

    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::clientSetup);
        modBus.addListener(ClientSetup::registerLayers);
        modBus.addListener(ClientSetup::registerRenderers);
        modBus.addListener(ClientSetup::registerItemColors);
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        // MenuScreens registration is deferred through enqueueWork so it happens in the queued
        // main-thread work.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModRegistry.BACKPACK_MENU.get(), BackpackScreen::new);
            MenuScreens.m_96206_(ModRegistry.CHEST_MENU.get(), TieredChestScreen::new);
        });
    }

    private static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Registers the chest model layer definition, which TieredChestRenderer is presumed to
        // bake its model from.
        event.registerLayerDefinition(ChestModels.CHEST_LAYER, ChestModels::createLayer);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModRegistry.CHEST_BLOCK_ENTITY.get(), TieredChestRenderer::new);
    }

    private ClientSetup() {
    }

    private static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Registers one color handler per tier, each on that tier's backpack item taken from
        // ModRegistry.BACKPACKS.
        for (StorageTier tier : StorageTier.values()) {
            event.register((stack, layer) -> {
                // Only layer 0 is tinted; every other layer returns white, 0xFFFFFF, which leaves
                // the texture unchanged.
                if (layer != 0) {
                    return 0xFFFFFF;
                }
                // A dyeable backpack shows its dye color on layer 0, and any other item falls back
                // to white.
                return stack.m_41720_() instanceof DyeableLeatherItem dyeable ? dyeable.m_41121_(stack) : 0xFFFFFF;
            }, ModRegistry.BACKPACKS.get(tier).get());
        }
    }
}
