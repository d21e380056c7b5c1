/*
 * Keeps a backpack's slots in an item handler whose contents live in the container stack's tag
 * under TAG_INVENTORY. The slot accessors first run ensureLoaded, which reads that tag once per
 * instance. Each content change writes the whole handler back and drops the key again when all
 * slots are empty. The slot count comes from the tier at construction, and setSize stops a saved
 * smaller size from shrinking it.
 */
package com.mellevia.almacenaria.item;

import com.mellevia.almacenaria.Config;
import com.mellevia.almacenaria.StorageTier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Backpack storage kept inside the container item's NBT. The backing stacks
 * are deserialized lazily on first access.
 */
public class BackpackInventory extends ItemStackHandler {

    public static final String TAG_INVENTORY = "Inventory";

    private final ItemStack container;
    private boolean loaded;

    public BackpackInventory(ItemStack container, StorageTier tier) {
        super(tier.slots());
        this.container = container;
    }

    /**
     * Runs at most once per instance. The flag is set before reading, so a nested call into an
     * overridden accessor during deserializeNBT returns instead of loading again. With no tag or
     * no key, the slots stay as built, all empty.
     */
    private void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        CompoundTag tag = container.m_41783_();
        if (tag != null && tag.m_128441_(TAG_INVENTORY)) {
            deserializeNBT(tag.m_128469_(TAG_INVENTORY));
        }
    }

    /**
     * deserializeNBT resizes through setSize. Keeping the current list when it is already at least
     * the requested size means a tag saved with 27 slots loads into a 54-slot tier's 54 slots
     * instead of cutting them to 27.
     */
    @Override
    public void setSize(int size) {
        if (this.stacks != null && this.stacks.size() >= size) {
            return;
        }
        super.setSize(size);
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        ensureLoaded();
        return super.getStackInSlot(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ensureLoaded();
        return super.insertItem(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ensureLoaded();
        return super.extractItem(slot, amount, simulate);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        ensureLoaded();
        super.setStackInSlot(slot, stack);
    }

    @Override
    public int getSlots() {
        ensureLoaded();
        return super.getSlots();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // Empty stacks always pass. Other backpack items are refused while nesting is off, before
        // the base check runs.
        if (stack.m_41619_()) return true;
        if (!Config.ALLOW_NESTING.get() && stack.m_41720_() instanceof BackpackItem) {
            return false;
        }

        return super.isItemValid(slot, stack);
    }

    /**
     * Rewrites the full serialized handler on every change, whichever slot changed.
     */
    @Override
    protected void onContentsChanged(int slot) {
        CompoundTag tag = container.m_41784_();
        tag.m_128365_(TAG_INVENTORY, serializeNBT());

        // An empty backpack keeps no inventory tag.
        if (isEmpty()) {
            tag.m_128473_(TAG_INVENTORY);
        }
    }

    /** True when no slot holds a stack. */
    public boolean isEmpty() {
        ensureLoaded();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) return false;
        }
        return true;
    }

    /** Number of slots currently holding a stack. */
    public int usedSlots() {
        ensureLoaded();
        int used = 0;
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) used++;
        }
        return used;
    }

    /** Forces a serialization of the current contents into the container NBT. */
    public void save() {
        // Loading first matters: serializing the unloaded, still-empty slots would strip the
        // stored inventory key.
        ensureLoaded();
        onContentsChanged(0);
    }
}
