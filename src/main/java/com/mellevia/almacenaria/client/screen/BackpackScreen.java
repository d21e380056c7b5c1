/*
 * Adds an auto-pickup toggle beside the sort button of the scrollable storage screen. The base
 * class's hooks draw the toggle, give it a tooltip and handle its clicks. It reads and flips the
 * state held by the BackpackMenu and reports each flip to the server.
 */
package com.mellevia.almacenaria.client.screen;

import com.mellevia.almacenaria.menu.BackpackMenu;
import com.mellevia.almacenaria.network.ModNetwork;
import com.mellevia.almacenaria.network.ToggleAutoPickupPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Backpack screen: {@link ScrollableStorageScreen} plus an auto-pickup toggle button.
 */
public class BackpackScreen extends ScrollableStorageScreen<BackpackMenu> {

    public BackpackScreen(BackpackMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
    }

    @Override
    protected void renderExtraButtons(GuiGraphics graphics, int mouseX, int mouseY) {
        boolean hover = over(autoButtonX(), buttonY(), BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY);
        boolean on = f_97732_.isAutoPickup();
        // Picks the widget sprite from the state and the hover. Off uses u 32 or 48 at v 0, next
        // to the sort button's 0 or 16. On uses u 0 or 16 at v 16, so on and hovered is (16, 16).
        int u = on ? (hover ? 16 : 0) : (hover ? 48 : 32);
        int v = on ? 16 : 0;
        graphics.m_280218_(WIDGETS, autoButtonX(), buttonY(), u, v, BUTTON_SIZE, BUTTON_SIZE);
    }

    @Override
    protected void renderExtraTooltips(GuiGraphics graphics, int mouseX, int mouseY) {
        if (over(autoButtonX(), buttonY(), BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY)) {
            graphics.m_280557_(this.f_96547_,
                Component.m_237115_(f_97732_.isAutoPickup()
                    ? "gui.almacenaria.autopickup_on" : "gui.almacenaria.autopickup_off"),
                mouseX, mouseY);
        }
    }

    @Override
    protected boolean handleExtraClick(double mouseX, double mouseY) {
        if (over(autoButtonX(), buttonY(), BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY)) {
            // The local menu is flipped before the packet goes out, so the button redraws in its
            // new state at once.
            f_97732_.toggleAutoPickup();
            ModNetwork.CHANNEL.sendToServer(new ToggleAutoPickupPacket(f_97732_.f_38840_));
            playClick();
            // Returning true stops the base click handler before it checks the scroll track or
            // passes the click on.
            return true;
        }
        return false;
    }
}
