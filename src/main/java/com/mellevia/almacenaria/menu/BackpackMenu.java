/*
 * Opens a scrollable storage menu on the backpack in a given hand. The buffer constructor reads
 * the hand on the client and the hand constructor serves the server. Both grab the stack currently
 * in that hand and take its handler and row count from it. Clicks that would move that stack out
 * of its hand are dropped, and the menu stays valid only while that hand still holds a backpack
 * item.
 */
package com.mellevia.almacenaria.menu;

import com.mellevia.almacenaria.ModRegistry;
import com.mellevia.almacenaria.item.BackpackItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Container menu for a backpack held in one of the player's hands.
 */
public class BackpackMenu extends ScrollableStorageMenu {

    private final InteractionHand hand;
    private final ItemStack backpack;

    /** Reads the hand holding the backpack from the buffer. */
    public BackpackMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        this(containerId, playerInventory, buf.m_130066_(InteractionHand.class));
    }

    public BackpackMenu(int containerId, Inventory playerInventory, InteractionHand hand) {
        this(containerId, playerInventory, hand, playerInventory.f_35978_.m_21120_(hand));
    }

    private BackpackMenu(int containerId, Inventory playerInventory, InteractionHand hand, ItemStack backpack) {
        super(ModRegistry.BACKPACK_MENU.get(), containerId, playerInventory,
                resolveHandler(backpack), resolveRows(backpack));
        this.hand = hand;
        this.backpack = backpack;
    }

    /**
     * Falls back to a detached 27-slot handler when the stack lacks the capability, matching the
     * 3-row fallback in resolveRows.
     */
    private static IItemHandler resolveHandler(ItemStack backpack) {
        return backpack.getCapability(ForgeCapabilities.ITEM_HANDLER)
                .orElseGet(() -> new ItemStackHandler(27));
    }

    private static int resolveRows(ItemStack backpack) {
        return backpack.m_41720_() instanceof BackpackItem item ? item.getTier().rows() : 3;
    }

    public ItemStack getBackpack() {
        return backpack;
    }

    public boolean isAutoPickup() {
        return BackpackItem.isAutoPickup(backpack);
    }

    /**
     * Edits the tag of the stack captured at construction, the object the hand held then.
     */
    public void toggleAutoPickup() {
        BackpackItem.setAutoPickup(backpack, !BackpackItem.isAutoPickup(backpack));
    }

    /** Slot index of the backpack while it is held in the main hand, -1 otherwise. */
    private int lockedSlot(Player player) {
        if (hand != InteractionHand.MAIN_HAND) return -1;
        // Hotbar slots follow the view slots and the 27 main-inventory slots. With 6 visible rows
        // (54 view slots) and hotbar index 3, the locked slot is 54 + 27 + 3 = 84.
        return viewSlots + 27 + player.m_150109_().f_35977_;
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Never shuffle the backpack held in the main hand out of the player's grip.
        if (slotId >= 0 && slotId == lockedSlot(player)) {
            return;
        }

        // Hand-swap with the locked hand would move the backpack itself.
        if (clickType == ClickType.SWAP) {
            // A swap whose button targets the hand holding the backpack is dropped: the selected
            // hotbar index for the main hand, 40 for the off hand.
            if (hand == InteractionHand.MAIN_HAND && button == player.m_150109_().f_35977_) {
                return;
            }
            if (hand == InteractionHand.OFF_HAND && button == 40) {
                return;
            }
        }

        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Checks the item type only, so the menu closes once that hand is emptied or holds
        // something else.
        ItemStack current = player.m_21120_(hand);
        return !current.m_41619_() && current.m_41720_() instanceof BackpackItem;
    }
}
