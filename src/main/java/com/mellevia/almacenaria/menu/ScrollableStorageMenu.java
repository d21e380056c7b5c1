/*
 * Builds a chest-like menu over an item handler: a window of up to six rows of ScrollSlots, then
 * 27 main-inventory slots and 9 hotbar slots of the player. Scroll state lives here as scrollRow,
 * clamped by setScrollRow and read by each ScrollSlot to pick its handler index, so changing it
 * repages the grid without rebuilding slots. sortStorage and quick-moves into storage work on the
 * whole handler, not just the visible window. Layout helpers give screens positions derived from
 * the visible row count.
 */
package com.mellevia.almacenaria.menu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * A chest-style menu whose storage grid shows at most a fixed number of rows of
 * an {@link IItemHandler} and scrolls through the rest.
 */
public abstract class ScrollableStorageMenu extends AbstractContainerMenu {

    /**
     * Slot pitch; every grid and inventory offset steps by it.
     */
    public static final int SLOT = 18;
    /** Storage window position inside the screen (both axes). */
    public static final int GRID_X = 8;
    public static final int GRID_Y = 22;
    public static final int IMAGE_WIDTH = 194;
    /** Most rows rendered before the grid scrolls. */
    public static final int MAX_VISIBLE_ROWS = 6;
    /** Scrollbar track position relative to the left GUI edge. */
    public static final int SCROLLBAR_X = 174;

    protected final IItemHandler storage;
    protected final int totalRows;
    protected final int visibleRows;
    protected final int viewSlots;
    private int scrollRow;

    protected ScrollableStorageMenu(@Nullable MenuType<?> type, int containerId, Inventory playerInventory,
                                    IItemHandler storage, int totalRows) {
        super(type, containerId);
        this.storage = storage;
        // Row counts below 1 are raised to 1, and at most six rows show. 9 total rows give 6
        // visible and 54 view slots; 3 total rows give 3 visible and 27.
        this.totalRows = Math.max(1, totalRows);
        this.visibleRows = Math.min(MAX_VISIBLE_ROWS, this.totalRows);
        this.viewSlots = this.visibleRows * 9;

        // Storage window: fixed height, view-indexed.
        for (int row = 0; row < visibleRows; row++) {
            for (int col = 0; col < 9; col++) {
                // View slots take menu indices 0 to viewSlots-1, an order that BackpackMenu's
                // locked-slot math and quick-move rely on.
                m_38897_(new ScrollSlot(this, storage, row * 9 + col,
                        GRID_X + col * SLOT, GRID_Y + row * SLOT));
            }
        }

        int invY = playerInventoryY();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The main inventory uses container indices 9 to 35, then the hotbar uses 0 to 8,
                // so the player's menu indices run from viewSlots to viewSlots+35.
                m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                        16 + col * SLOT, invY + row * SLOT));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, 16 + col * SLOT, invY + 58));
        }
    }

    public int playerInventoryY() {
        // With 6 visible rows this is 22 + 6 × 18 + 13 = 143, and imageHeight is 226; with 3 rows
        // they are 89 and 172.
        return GRID_Y + visibleRows * SLOT + 13;
    }

    public int imageHeight() {
        return playerInventoryY() + 83;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getVisibleRows() {
        return visibleRows;
    }

    public int getMaxScrollRow() {
        // For example, 9 total rows with 6 visible allow scroll rows 0 to 3.
        return Math.max(0, totalRows - visibleRows);
    }

    public boolean isScrollable() {
        return getMaxScrollRow() > 0;
    }

    public int getScrollRow() {
        return scrollRow;
    }

    public void setScrollRow(int row) {
        // Clamps into 0..getMaxScrollRow, so out-of-range requests stick to the nearest end.
        scrollRow = Math.max(0, Math.min(getMaxScrollRow(), row));
    }

    public IItemHandler getStorage() {
        return storage;
    }

    /** Compacts and sorts all stored stacks by item registry name. */
    public void sortStorage() {
        // Needs a modifiable handler to write back; otherwise nothing changes.
        if (!(storage instanceof IItemHandlerModifiable modifiable)) return;

        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < storage.getSlots(); i++) {
            // Works on copies, so the handler is untouched until the write-back loop.
            ItemStack stack = storage.getStackInSlot(i).m_41777_();
            if (stack.m_41619_()) continue;

            // Merge into an existing compatible stack first.
            boolean merged = false;
            // A partly merged stack keeps its leftover and is appended as its own entry. For
            // example, 40 stone, 10 dirt and 40 stone become 64 stone, 10 dirt and 16 stone, which
            // then sort to dirt 10, stone 64, stone 16.
            for (ItemStack existing : stacks) {
                if (ItemStack.m_150942_(existing, stack)) {
                    int space = existing.m_41741_() - existing.m_41613_();
                    if (space > 0) {
                        int moved = Math.min(space, stack.m_41613_());
                        existing.m_41769_(moved);
                        stack.m_41774_(moved);
                        if (stack.m_41619_()) {
                            merged = true;
                            break;
                        }
                    }
                }
            }
            if (!merged) stacks.add(stack);
        }

        stacks.sort(Comparator
                .comparing((ItemStack s) -> {
                    ResourceLocation id = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                    return id == null ? "" : id.toString();
                })
                .thenComparingInt(s -> -s.m_41613_()));

        for (int i = 0; i < storage.getSlots(); i++) {
            // Slots past the compacted list are cleared, and the broadcast afterwards pushes the
            // new layout out.
            modifiable.setStackInSlot(i, i < stacks.size() ? stacks.get(i) : ItemStack.f_41583_);
        }
        m_38946_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        // An empty slot moves nothing and returns empty.
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack slotStack = slot.m_7993_();
        ItemStack result = slotStack.m_41777_();

        // From the storage window, the stack goes to the player slots, with reverse=true filling
        // from the hotbar end first. Writing the shrunk stack back through set then lets the
        // handler register the change.
        if (index < viewSlots) {
            if (!m_38903_(slotStack, viewSlots, viewSlots + 36, true)) {
                return ItemStack.f_41583_;
            }
            slot.m_5852_(slotStack);
        } else {
            // Insert into the whole backing handler, not only the visible rows.
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(storage, slotStack.m_41777_(), false);
            // The copy's remainder gives the moved count: 64 in with 10 left over moves 54 and
            // leaves 10 in the player slot.
            int moved = slotStack.m_41613_() - remainder.m_41613_();
            if (moved <= 0) {
                return ItemStack.f_41583_;
            }
            slotStack.m_41774_(moved);
            if (slotStack.m_41619_()) {
                // A fully moved source is cleared; a partly moved one was shrunk in place and only
                // needs the change notice.
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        slot.m_142406_(player, slotStack);
        // Returns a copy of the stack as it was before the move.
        return result;
    }
}
