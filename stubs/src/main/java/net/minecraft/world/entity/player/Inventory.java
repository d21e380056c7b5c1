// Stand-in for Minecraft's Inventory: slots 0-35 (hotbar 0-8), the armour at 36-39, the off-hand at 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) {
        super(41);
        this.f_35978_ = player;
    }

    public boolean m_36054_(ItemStack stack) {
        // The off-hand is never merged into here, whereas Minecraft tries the selected slot and
        // then the off-hand before the rest.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                ItemStack in = m_8020_(i);
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                    int n = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && in.m_41619_()) {
                    m_6836_(i, stack.m_41620_(stack.m_41741_()));
                }
            }
        }
        return stack.m_41619_();
    }
}
