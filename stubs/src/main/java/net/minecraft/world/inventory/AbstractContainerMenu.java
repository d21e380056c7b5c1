// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import org.jetbrains.annotations.*;

public abstract class AbstractContainerMenu {
    @Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final NonNullList<ItemStack> lastSlots = NonNullList.m_122779_();
    private ItemStack carried = ItemStack.f_41583_;
    // Host: on the server, receives each changed slot for the client's menu.
    public BiConsumer<Integer, ItemStack> synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        lastSlots.add(ItemStack.f_41583_);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {
        // Whatever the inventory cannot take is lost here, whereas Minecraft drops it at the
        // player.
        if (!carried.m_41619_()) player.m_150109_().m_36054_(carried);
        carried = ItemStack.f_41583_;
    }

    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            if (!ItemStack.m_41728_(now, lastSlots.get(i))) {
                lastSlots.set(i, now.m_41777_());
                if (synchronizer != null) synchronizer.accept(i, now.m_41777_());
            }
        }
    }

    // Merges into stacks of the same item first, then fills empty slots that take it.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // Empty slots keep filling here until the stack is gone, whereas Minecraft fills one empty
        // slot and stops.
        for (int pass = 0; pass < 2; pass++) {
            for (int k = start; k < end && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - (k - start) : k);
                ItemStack in = slot.m_7993_();
                boolean fits = pass == 0 ? !in.m_41619_() && ItemStack.m_150942_(in, stack)
                        : in.m_41619_() && slot.m_5857_(stack);
                int n = fits ? Math.min(stack.m_41613_(), slot.m_5866_(stack) - in.m_41613_()) : 0;
                if (n > 0) {
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(in.m_41613_() + n);
                    slot.m_5852_(put);
                    stack.m_41774_(n);
                    moved = true;
                }
            }
        }
        return moved;
    }

    public static int m_38938_(@Nullable Container container) {
        if (container == null || container.m_7983_()) return 0;
        float fullness = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) fullness += (float) stack.m_41613_() / Math.min(64, stack.m_41741_());
        }
        return 1 + (int) Math.floor(14 * fullness / container.m_6643_());
    }

    // PICKUP takes, puts, merges or swaps with the carried stack; QUICK_MOVE; SWAP with a hotbar or off-hand slot.
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // Clicks outside the slots do nothing here, whereas Minecraft drops the carried stack for
        // them.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        ItemStack in = slot.m_7993_();
        // Only PICKUP, QUICK_MOVE and SWAP act here, whereas Minecraft also throws, clones, drags
        // and collects.
        if (type == ClickType.QUICK_MOVE) {
            // The quick move runs once here, whereas Minecraft repeats it while it returns the
            // item still in the slot.
            m_7648_(player, slotId);
        } else if (type == ClickType.SWAP) {
            Inventory inventory = player.m_150109_();
            ItemStack held = inventory.m_8020_(button);
            if ((!in.m_41619_() && !slot.m_8010_(player)) || (!held.m_41619_() && !slot.m_5857_(held))) return;
            ItemStack taken = in.m_41777_();
            slot.m_5852_(held);
            inventory.m_6836_(button, taken);
        } else if (type == ClickType.PICKUP) {
            if (carried.m_41619_()) {
                if (!in.m_41619_() && slot.m_8010_(player)) {
                    carried = slot.m_6201_(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2);
                    slot.m_142406_(player, carried);
                }
            } else if (slot.m_5857_(carried)) {
                if (in.m_41619_() || ItemStack.m_150942_(in, carried)) {
                    int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried) - in.m_41613_());
                    if (n <= 0) return;
                    ItemStack put = carried.m_41777_();
                    put.m_41764_(in.m_41613_() + n);
                    slot.m_269060_(put);
                    carried.m_41774_(n);
                } else if (slot.m_8010_(player) && carried.m_41613_() <= slot.m_5866_(carried)) {
                    ItemStack taken = in.m_41777_();
                    slot.m_269060_(carried);
                    carried = taken;
                }
            }
        }
    }
}
