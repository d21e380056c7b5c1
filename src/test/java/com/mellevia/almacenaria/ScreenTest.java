/*
 * Drives the storage screens end to end: each test opens a chest or backpack, opened() captures
 * the server menu, client menu and screen, and mouse input at image-relative points is checked
 * against the server menu, the storage, the client slots, recorded draws, tooltips and sounds.
 * Server and client scroll rows can differ, and Screen.shift is static, so the order of steps
 * matters.
 */
package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mellevia.almacenaria.client.screen.*;
import com.mellevia.almacenaria.item.*;
import com.mellevia.almacenaria.menu.*;
import com.mellevia.almacenaria.network.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;
import net.minecraftforge.network.*;
import org.junit.jupiter.api.*;
import standin.*;

class ScreenTest extends GameTest {

    private static final BlockPos POS = new BlockPos(1, 0, 1);
    /**
     * The screen is 427 wide and the storage images are 194 wide, so the image starts at (427 -
     * 194) / 2 = 116.
     */
    private static final int LEFT = (427 - 194) / 2;

    private ScrollableStorageMenu server;
    private ScrollableStorageMenu client;
    private ScrollableStorageScreen<?> screen;
    /**
     * Set by opened() from the client menu's height; 172 gives (240 - 172) / 2 = 34.
     */
    private int top;

    private IItemHandler openChest(StorageTier tier) {
        Game.place(chest(tier), POS);
        Game.useBlock(Game.player, POS);
        return opened();
    }

    /**
     * Call this after every open action, because these fields and top come from whatever was
     * opened last.
     */
    private IItemHandler opened() {
        server = (ScrollableStorageMenu) Game.player.f_36096_;
        client = (ScrollableStorageMenu) Game.clientPlayer.f_36096_;
        screen = (ScrollableStorageScreen<?>) Minecraft.m_91087_().f_91080_;
        top = (240 - client.imageHeight()) / 2;
        return server.getStorage();
    }

    private GuiGraphics render(int x, int y) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, LEFT + x, top + y, 0F);
        return graphics;
    }

    private static Blit widget(int x, int y, int u, int v, int w, int h) {
        return new Blit(Almacenaria.id("textures/gui/container/widgets.png"), x, y, u, v, w, h);
    }

    @Test
    void screensDrawTheirBackgroundButtonsAndTrack() {
        openChest(StorageTier.SIMPLE);
        GuiGraphics graphics = render(157, 4);
        // A single chest draws its 194 by 172 background, the sort button at (156, 3) and the
        // track at (174, 22); the button under the mouse uses u 16, against u 0 in the next
        // render.
        assertEquals(List.of(new Blit(Almacenaria.id("textures/gui/container/storage_3.png"), LEFT, top, 0, 0, 194, 172),
                widget(LEFT + 156, top + 3, 16, 0, 16, 16), widget(LEFT + 174, top + 22, 48, 16, 12, 15)), graphics.blits);
        assertEquals(List.of("gui.almacenaria.sort"), graphics.tooltips.stream().map(Component::m_6111_).toList());

        Game.start();
        holdAndUse(backpack(StorageTier.QUADRUPLE));
        opened();
        graphics = render(175, 4);
        // The quadruple backpack's background is 54 taller, and it adds the auto-pickup button at
        // (174, 3), which is under the mouse here.
        assertEquals(List.of(new Blit(Almacenaria.id("textures/gui/container/storage_6.png"), LEFT, top, 0, 0, 194, 226),
                widget(LEFT + 156, top + 3, 0, 0, 16, 16), widget(LEFT + 174, top + 3, 48, 0, 16, 16),
                widget(LEFT + 174, top + 22, 32, 16, 12, 15)), graphics.blits);
        assertEquals(List.of("gui.almacenaria.autopickup_off"), graphics.tooltips.stream().map(Component::m_6111_).toList());
    }

    @Test
    void theWheelAndTrackScrollTheServerMenu() {
        // Slot 9 starts the second row, so one wheel step down must bring it into menu slot 0.
        openChest(StorageTier.TRIPLE).insertItem(9, stack("diamond", 2), false);
        screen.m_6050_(0, 0, -1);
        assertEquals(1, server.getScrollRow());
        assertEquals("2 minecraft:diamond", server.f_38839_.get(0).m_7993_().toString());
        assertEquals(9, server.f_38839_.get(0).getSlotIndex());
        screen.m_6050_(0, 0, 1);
        // Only the server moves to row 2 and the client stays at 0, so the upward step changes no
        // row and sends nothing.
        server.setScrollRow(2);
        screen.m_6050_(0, 0, 1);
        assertEquals(0, client.getScrollRow());
        assertEquals(2, server.getScrollRow(), "no packet when the row stays");

        // A click 100 pixels down the track jumps to row 3; dragging to 40 pixels gives row 1.
        assertTrue(screen.m_6375_(LEFT + 175, top + 22 + 100, 0));
        assertEquals(3, server.getScrollRow());
        assertTrue(screen.m_7979_(LEFT + 175, top + 22 + 40, 0, 0, 0));
        assertEquals(1, server.getScrollRow());
        // Once the button is released, drags are not handled and the row stays.
        assertTrue(screen.m_6348_(LEFT + 175, top + 22 + 40, 0));
        assertFalse(screen.m_7979_(LEFT + 175, top + 22 + 100, 0, 0, 0));
        assertEquals(1, server.getScrollRow());

        Game.start();
        openChest(StorageTier.DOUBLE);
        assertFalse(screen.m_6050_(0, 0, -1));
        assertEquals(0, client.getScrollRow());
    }

    @Test
    void theSortButtonSortsOnTheServer() {
        IItemHandler storage = openChest(StorageTier.SIMPLE);
        // The 10 and 60 stone merge into 64 and 6 after diamond and dirt, leaving slot 4 empty;
        // server and client must agree.
        storage.insertItem(0, stack("stone", 10), false);
        storage.insertItem(2, stack("diamond", 5), false);
        storage.insertItem(4, stack("stone", 60), false);
        storage.insertItem(6, stack("dirt", 3), false);
        assertTrue(screen.m_6375_(LEFT + 160, top + 8, 0));
        List<String> sorted = List.of("5 minecraft:diamond", "3 minecraft:dirt", "64 minecraft:stone", "6 minecraft:stone", "empty");
        for (int i = 0; i < sorted.size(); i++) {
            assertEquals(sorted.get(i), storage.getStackInSlot(i).toString());
            assertEquals(sorted.get(i), client.f_38839_.get(i).m_7993_().toString());
        }
        assertSame(SoundEvents.f_12490_.m_203334_(),
                ((SimpleSoundInstance) Minecraft.m_91087_().m_91106_().played.get(0)).sound);
    }

    @Test
    void shiftClickMovesBetweenStorageAndInventory() {
        IItemHandler storage = openChest(StorageTier.TRIPLE);
        storage.insertItem(0, stack("stone", 64), false);
        // This is a static flag, so it is reset in finally; otherwise clicks in later tests would
        // become quick moves.
        Screen.shift = true;
        try {
            screen.m_6375_(LEFT + 9, top + 23, 0);
            assertEquals("64 minecraft:stone", Game.player.m_150109_().m_8020_(8).toString());
            // With only 4 free in slot 8, the second quick move takes 4 of the 64 stone and 60
            // stay.
            for (int i = 0; i < 36; i++) Game.player.m_150109_().m_6836_(i, stack("dirt", 64));
            Game.player.m_150109_().m_6836_(8, stack("stone", 60));
            storage.insertItem(0, stack("stone", 64), false);
            screen.m_6375_(LEFT + 9, top + 23, 0);
            assertEquals("60 minecraft:stone", storage.getStackInSlot(0).toString());

            // Slots 0 to 79 are taken, so slot 80 takes 16 of the 20 pearls from menu slot 54,
            // which holds player inventory slot 9.
            for (int i = 1; i < 80; i++) storage.insertItem(i, stack("ender_pearl", 16), false);
            Game.player.m_150109_().m_6836_(9, stack("ender_pearl", 20));
            server.m_7648_(Game.player, 54);
            assertEquals("16 minecraft:ender_pearl", storage.getStackInSlot(80).toString());
            assertEquals("4 minecraft:ender_pearl", Game.player.m_150109_().m_8020_(9).toString());
        } finally {
            Screen.shift = false;
        }
    }

    @Test
    void theAutoPickupButtonSwitchesBothSides() {
        ItemStack pack = backpack(StorageTier.SIMPLE);
        holdAndUse(pack);
        opened();
        assertTrue(screen.m_6375_(LEFT + 175, top + 4, 0));
        assertTrue(BackpackItem.isAutoPickup(((BackpackMenu) client).getBackpack()));
        assertTrue(BackpackItem.isAutoPickup(pack));
    }

    @Test
    void packetsOutsideAStorageMenuChangeNothing() {
        IItemHandler storage = openChest(StorageTier.TRIPLE);
        storage.insertItem(1, stack("stone", 1), false);
        // Without a sender, the scroll and sort handlers do nothing: the row stays 0 and the stone
        // in slot 1 is not sorted into slot 0.
        NetworkEvent.Context noSender = new NetworkEvent.Context(null);
        ScrollPacket.handle(new ScrollPacket(server.f_38840_, 2), () -> noSender);
        SortPacket.handle(new SortPacket(server.f_38840_), () -> noSender);
        assertEquals(0, server.getScrollRow());
        assertTrue(storage.getStackInSlot(0).m_41619_());

        ItemStack pack = backpack(StorageTier.SIMPLE);
        Game.player.m_150109_().m_6836_(0, pack);
        // The open menu is a chest, so a toggle with its id leaves the backpack unchanged.
        ModNetwork.CHANNEL.sendToServer(new ToggleAutoPickupPacket(server.f_38840_));
        assertFalse(BackpackItem.isAutoPickup(pack));
        // After closing, packets with the old id are ignored too.
        Game.close();
        ModNetwork.CHANNEL.sendToServer(new ScrollPacket(server.f_38840_, 2));
        ModNetwork.CHANNEL.sendToServer(new SortPacket(server.f_38840_));
        assertEquals(0, server.getScrollRow());
        assertTrue(storage.getStackInSlot(0).m_41619_());

        holdAndUse(pack);
        ToggleAutoPickupPacket.handle(new ToggleAutoPickupPacket(1), () -> noSender);
        assertFalse(BackpackItem.isAutoPickup(pack));
    }
}
