// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.*;

public final class ItemHandlerHelper {
    /**
     * A null handler throws here, while Forge returns the stack unchanged.
     */
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
                ItemStack in = handler.getStackInSlot(i);
                if (pass == 0 ? !in.m_41619_() && ItemStack.m_150942_(in, stack) : in.m_41619_()) {
                    stack = handler.insertItem(i, stack, simulate);
                }
            }
        }
        return stack;
    }

    private ItemHandlerHelper() {}
}
