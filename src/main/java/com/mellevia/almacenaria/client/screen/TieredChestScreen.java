package com.mellevia.almacenaria.client.screen;

import com.mellevia.almacenaria.menu.TieredChestMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Tiered chest screen: the full {@link ScrollableStorageScreen} plumbing; no extra buttons. */
public class TieredChestScreen extends ScrollableStorageScreen<TieredChestMenu> {

    /**
     * Passes straight through; height and visible rows come from the menu via the base
     * constructor.
     */
    public TieredChestScreen(TieredChestMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
    }
}
