/*
 * Forwards reads, writes and placement checks to an item handler at an index shifted by the menu's
 * scroll row, so a fixed set of slots can page through a larger handler. The superclass gets a
 * shared zero-size container, so nothing is stored there. Reads and writes resolve the handler
 * index through idx, and the slot acts as empty and inactive when that index is out of range.
 */
package com.mellevia.almacenaria.menu;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * A slot that shows one entry of a scrollable {@link IItemHandler}, offset by
 * the menu's current scroll row.
 */
public class ScrollSlot extends Slot {

    /**
     * Shared by every instance; its zero size only satisfies the Slot constructor.
     */
    private static final Container EMPTY = new SimpleContainer(0);

    private final ScrollableStorageMenu menu;
    private final IItemHandler handler;
    private final int viewIndex;

    public ScrollSlot(ScrollableStorageMenu menu, IItemHandler handler, int viewIndex, int x, int y) {
        super(EMPTY, viewIndex, x, y);
        this.menu = menu;
        this.handler = handler;
        this.viewIndex = viewIndex;
    }

    /** Handler index shown by this slot at the current scroll row. */
    public int getSlotIndex() {
        // Nine slots per row: scroll row 2 and view index 5 give handler index 23.
        return menu.getScrollRow() * 9 + viewIndex;
    }

    /** Handler index, or -1 when it lies outside the handler. */
    private int idx() {
        int i = getSlotIndex();
        // For example, a 27-slot handler maps index 27 or more to -1.
        return (i < 0 || i >= handler.getSlots()) ? -1 : i;
    }

    @Override
    public ItemStack m_7993_() {
        int i = idx();
        return i < 0 ? ItemStack.f_41583_ : handler.getStackInSlot(i);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        int i = idx();
        if (i < 0) return;
        // Non-modifiable handlers skip the write, but the change notice still fires.
        if (handler instanceof IItemHandlerModifiable modifiable) {
            modifiable.setStackInSlot(i, stack);
        }
        this.m_6654_();
    }

    @Override
    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    public void initialize(ItemStack stack) {
        m_5852_(stack);
    }

    @Override
    public void m_40234_(ItemStack oldStack, ItemStack newStack) {
        // Intentionally empty.
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        int i = idx();
        if (i < 0 || stack.m_41619_()) return false;
        if (!handler.isItemValid(i, stack)) return false;
        // Probe against an emptied slot, then put the original stack back.
        if (handler instanceof IItemHandlerModifiable modifiable) {
            ItemStack current = modifiable.getStackInSlot(i);
            modifiable.setStackInSlot(i, ItemStack.f_41583_);
            ItemStack remainder = handler.insertItem(i, stack, true);
            modifiable.setStackInSlot(i, current);
            // Placement is allowed when the simulated insert accepts at least one item.
            return remainder.m_41613_() < stack.m_41613_();
        }
        return handler.insertItem(i, stack, true).m_41613_() < stack.m_41613_();
    }

    @Override
    public boolean m_8010_(Player player) {
        int i = idx();
        // Allows pickup when a simulated extraction of one item succeeds.
        return i >= 0 && !handler.extractItem(i, 1, true).m_41619_();
    }

    @Override
    public ItemStack m_6201_(int amount) {
        int i = idx();
        return i < 0 ? ItemStack.f_41583_ : handler.extractItem(i, amount, false);
    }

    @Override
    public int m_6641_() {
        int i = idx();
        return i < 0 ? 0 : handler.getSlotLimit(i);
    }

    @Override
    public int m_5866_(ItemStack stack) {
        int i = idx();
        if (i < 0) return 0;
        // Asks how much of a full stack of this item the emptied slot would take. With a max of 64
        // and a remainder of 0, the answer is 64.
        ItemStack max = stack.m_41777_();
        max.m_41764_(max.m_41741_());
        if (handler instanceof IItemHandlerModifiable modifiable) {
            ItemStack current = modifiable.getStackInSlot(i);
            modifiable.setStackInSlot(i, ItemStack.f_41583_);
            ItemStack remainder = handler.insertItem(i, max, true);
            modifiable.setStackInSlot(i, current);
            return max.m_41613_() - remainder.m_41613_();
        }
        ItemStack remainder = handler.insertItem(i, max, true);
        return max.m_41613_() - remainder.m_41613_();
    }

    @Override
    public boolean m_6659_() {
        // View slots whose index falls past the handler's end are inactive.
        return idx() >= 0;
    }
}
