/*
 * Supplies one shared ChestItemRenderer through the client item extensions hook, building it on
 * the first getCustomRenderer call and returning that same instance afterwards.
 */
package com.mellevia.almacenaria.client.render;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Exposes {@link ChestItemRenderer} as the custom item renderer, created lazily on first use.
 */
public final class ChestItemExtensions implements IClientItemExtensions {

    public static final ChestItemExtensions INSTANCE = new ChestItemExtensions();

    /**
     * Stays null until the first getCustomRenderer call.
     */
    private ChestItemRenderer renderer;

    private ChestItemExtensions() {}

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        if (renderer == null) {
            renderer = new ChestItemRenderer();
        }
        return renderer;
    }
}
