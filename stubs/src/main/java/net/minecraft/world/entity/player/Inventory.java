// Stand-in for Minecraft's Inventory: slots 0-35 (hotbar 0-8), the armour at 36-39, the off-hand at 40.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final Player f_35978_;
    public int f_35977_;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(41, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                ItemStack in = items.get(i);
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                    int n = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && in.m_41619_()) {
                    items.set(i, stack.m_41620_(stack.m_41741_()));
                }
            }
        }
        return stack.m_41619_();
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = items.get(slot).m_41620_(amount);
        if (items.get(slot).m_41619_()) items.set(slot, ItemStack.f_41583_);
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return items.set(slot, ItemStack.f_41583_);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        items.replaceAll(s -> ItemStack.f_41583_);
    }
}
