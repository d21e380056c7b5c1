/*
 * Drives backpack items through the game's server and client sides: opening the menu and screen,
 * storage kept in the stack's tag, the nesting setting, sneak-toggled auto-pickup and its tick
 * timing, the item bar and tooltip, and keeping the held pack from being moved out of its slot.
 * Each test begins in a fresh world from GameTest, and tests that change a config value restore it
 * in a finally block so later tests see the default.
 */
package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mellevia.almacenaria.client.screen.*;
import com.mellevia.almacenaria.item.*;
import com.mellevia.almacenaria.menu.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;
import org.junit.jupiter.api.*;
import standin.*;

class BackpackTest extends GameTest {

    @Test
    void usingABackpackOpensItsMenuAndScreen() {
        List<Integer> slots = new ArrayList<>();
        // SIMPLE fits on screen, while QUADRUPLE is taller than six rows, so the client menu
        // reports every row but shows at most six.
        for (StorageTier tier : List.of(StorageTier.SIMPLE, StorageTier.QUADRUPLE)) {
            Game.start();
            ItemStack pack = backpack(tier);
            holdAndUse(pack);
            BackpackMenu server = (BackpackMenu) Game.player.f_36096_;
            BackpackMenu client = (BackpackMenu) Game.clientPlayer.f_36096_;
            assertSame(pack, server.getBackpack());
            assertEquals(tier.rows(), client.getTotalRows());
            assertEquals(Math.min(6, tier.rows()), client.getVisibleRows());
            assertInstanceOf(BackpackScreen.class, Minecraft.m_91087_().f_91080_);
            assertTrue(Game.server.sounds.contains(SoundEvents.f_184215_));
            slots.add(server.getStorage().getSlots());
        }
        // Nine slots per row: 3 rows give 27 slots and 12 rows give 108.
        assertEquals(List.of(27, 108), slots);
    }

    @Test
    void storedItemsLiveInTheStackTag() {
        ItemStack pack = backpack(StorageTier.SIMPLE);
        holdAndUse(pack);
        // Slot 3 of the open menu is backpack slot 3, and writing to it updates the stack's
        // Inventory tag straight away.
        Slot slot = Game.player.f_36096_.f_38839_.get(3);
        slot.m_5852_(stack("diamond", 5));
        assertTrue(pack.m_41783_().m_128441_("Inventory"));
        // A copy of the stack sees the same items, which shows the contents live in the tag rather
        // than in the menu.
        assertEquals(5, handler(pack.m_41777_()).getStackInSlot(3).m_41613_());
        BackpackInventory fresh = (BackpackInventory) handler(pack.m_41777_());
        // Saving a handler that has not read anything yet must not write an empty inventory over
        // the tag.
        fresh.save();
        assertEquals(5, fresh.getStackInSlot(3).m_41613_(), "a save before any read keeps the items");
        // The second tooltip line reports 1 of 27 slots used.
        assertArrayEquals(new Object[] {1, 27}, tooltip(pack).get(1).args);
        slot.m_5852_(ItemStack.f_41583_);
        // Emptying the last used slot removes the Inventory tag altogether.
        assertFalse(pack.m_41783_().m_128441_("Inventory"));
    }

    @Test
    void nestingFollowsTheSetting() {
        ItemStack pack = backpack(StorageTier.SIMPLE);
        BackpackItem.setAutoPickup(pack, true);
        holdAndUse(pack);
        ItemStack inner = backpack(StorageTier.DOUBLE);
        ItemEntity drop = drop(1, inner.m_41777_());
        Slot slot = Game.player.f_36096_.f_38839_.get(0);
        // With nesting off, a backpack is refused by the menu slot and by insertItem, which hands
        // the whole stack back, the item answers false to m_142095_, and auto-pickup leaves the
        // dropped backpack on the ground.
        assertFalse(slot.m_5857_(inner));
        assertSame(inner, handler(pack).insertItem(0, inner, false));
        assertFalse(inner.m_41720_().m_142095_());
        tickToPickup();
        assertTrue(drop.m_6084_());

        // Turning the setting on flips all three checks; finally puts the default back even if an
        // assertion fails.
        Config.ALLOW_NESTING.set(true);
        try {
            assertTrue(slot.m_5857_(inner));
            assertTrue(inner.m_41720_().m_142095_());
            tickToPickup();
            assertFalse(drop.m_6084_());
        } finally {
            Config.ALLOW_NESTING.set(false);
        }
    }

    @Test
    void sneakUseSwitchesAutoPickup() {
        ItemStack pack = backpack(StorageTier.SIMPLE);
        // Using the pack while sneaking toggles auto-pickup and reports it on the action bar
        // instead of opening a menu, so the player's own inventory menu stays open.
        Game.player.m_20260_(true);
        holdAndUse(pack);
        assertTrue(BackpackItem.isAutoPickup(pack));
        assertEquals("message.almacenaria.autopickup_on", Game.player.lastMessage.m_6111_());
        assertTrue(Game.player.lastMessageOnActionBar);
        assertSame(Game.player.f_36095_, Game.player.f_36096_);
        // The player is still sneaking, so a second use switches auto-pickup back off.
        Game.useItem(Game.player, InteractionHand.MAIN_HAND);
        assertFalse(BackpackItem.isAutoPickup(pack));
        assertEquals("message.almacenaria.autopickup_off", Game.player.lastMessage.m_6111_());
    }

    @Test
    void autoPickupTakesNearbyDropsOnItsTicks() {
        ItemStack pack = backpack(StorageTier.SIMPLE);
        BackpackItem.setAutoPickup(pack, true);
        // Slot 20 is in the main inventory rather than the hand, so pickup is shown to work for a
        // pack that is not held.
        inventory().m_6836_(20, pack);
        ItemEntity whole = drop(1, stack("diamond", 3));
        ItemEntity delayed = drop(1, stack("diamond", 1));
        // delayed has a pickup delay of 100 ticks and far lies at x 12, so neither is taken on the
        // next pickup tick.
        delayed.m_32010_(100);
        ItemEntity far = drop(12, stack("diamond", 1));
        // The first tick after start is not a multiple of the interval, so nothing has been taken
        // yet.
        Game.tick();
        assertTrue(whole.m_6084_(), "only on a multiple of the interval");
        tickToPickup();
        assertFalse(whole.m_6084_());
        assertTrue(delayed.m_6084_() && far.m_6084_());
        assertEquals(3, handler(pack).getStackInSlot(0).m_41613_());

        IItemHandler items = handler(pack);
        // Slots 1 to 26 fill with dirt, leaving slot 0 with 3 diamonds and room for 61 more, so a
        // 64-diamond drop shrinks to 3.
        for (int i = 1; i < 27; i++) items.insertItem(i, stack("dirt", 64), false);
        ItemEntity partial = drop(1, stack("diamond", 64));
        tickToPickup();
        assertEquals(3, partial.m_32055_().m_41613_());
        tickToPickup();
        assertEquals(3, partial.m_32055_().m_41613_(), "a full backpack takes nothing");
        // Two pickup sounds: one for the first 3 diamonds and one for the 61; the pass that took
        // nothing played none.
        assertEquals(2, Game.server.sounds.stream().filter(SoundEvents.f_12019_::equals).count());

        // A slot is freed before switching off, so the drop staying put comes from the switch and
        // not from a full pack.
        items.extractItem(1, 64, false);
        BackpackItem.setAutoPickup(pack, false);
        tickToPickup();
        assertTrue(partial.m_6084_(), "switched off");
    }

    @Test
    void barAndTooltipShowTheContents() {
        ItemStack pack = backpack(StorageTier.SIMPLE);
        Item item = pack.m_41720_();
        // An empty pack shows no bar; 10 of 27 used slots give a width of 5 on the item bar's
        // 13-step scale.
        assertFalse(item.m_142522_(pack));
        for (int i = 0; i < 10; i++) handler(pack).insertItem(i, stack("stone", 1), false);
        assertTrue(item.m_142522_(pack));
        assertEquals(5, item.m_142158_(pack));
        List<MutableComponent> lines = tooltip(pack);
        assertEquals(List.of("tooltip.almacenaria.tier", "tooltip.almacenaria.slots", "tooltip.almacenaria.autopickup_off",
                "tooltip.almacenaria.shift_hint"), lines.stream().map(Component::m_6111_).toList());
        assertArrayEquals(new Object[] {1, 7}, lines.get(0).args);
        assertArrayEquals(new Object[] {10, 27}, lines.get(1).args);
    }

    @Test
    void theHeldBackpackStaysPut() {
        // The pack is held in hotbar slot 2. In the menu, slots 0-26 are the pack, 27-53 the main
        // inventory and 54-62 the hotbar, so 27 + 27 + 2 is the pack's own slot.
        inventory().f_35977_ = 2;
        ItemStack pack = backpack(StorageTier.SIMPLE);
        holdAndUse(pack);
        AbstractContainerMenu menu = Game.player.f_36096_;
        // Clicking the held pack's slot and swapping hotbar 2 into the menu both leave the pack in
        // place, while a swap with hotbar 4 works as usual.
        Game.click(27 + 27 + 2, 0, ClickType.PICKUP);
        menu.f_38839_.get(0).m_5852_(stack("diamond", 1));
        Game.click(0, 2, ClickType.SWAP);
        assertSame(pack, inventory().m_8020_(2));
        Game.click(0, 4, ClickType.SWAP);
        assertEquals("1 minecraft:diamond", inventory().m_8020_(4).toString());

        inventory().m_6836_(9, stack("stone", 5));
        // Moves the stone from inventory slot 9 (menu slot 27) into pack slot 1, then shift-clicks
        // it back, and it lands at inventory index 8.
        Game.click(27, 0, ClickType.PICKUP);
        Game.click(1, 0, ClickType.PICKUP);
        assertEquals("5 minecraft:stone", menu.f_38839_.get(1).m_7993_().toString());
        Game.click(1, 0, ClickType.QUICK_MOVE);
        assertEquals("5 minecraft:stone", inventory().m_8020_(8).toString());
        assertTrue(menu.m_6875_(Game.player));
        // The menu stays valid only while the pack is still in its slot.
        inventory().m_6836_(2, ItemStack.f_41583_);
        assertFalse(menu.m_6875_(Game.player));

        // Inventory index 40 is the offhand, and a swap against it also leaves the pack where it
        // is.
        Game.start();
        inventory().m_6836_(40, pack);
        Game.useItem(Game.player, InteractionHand.OFF_HAND);
        Game.click(0, 40, ClickType.SWAP);
        assertSame(pack, inventory().m_8020_(40));
    }

    private static ItemEntity drop(double x, ItemStack stack) {
        ItemEntity drop = new ItemEntity(Game.server, x, 0, 1, stack);
        Game.server.m_7967_(drop);
        return drop;
    }

    // Ticks up to and through the next game time that is a multiple of the pickup interval.
    private static void tickToPickup() {
        do {
            Game.tick();
        } while (Game.server.m_46467_() % Config.AUTO_PICKUP_INTERVAL.get() != 0);
    }
}
