// Stand-in for Minecraft's DyeableLeatherItem.
package net.minecraft.world.item;

import net.minecraft.nbt.*;

public interface DyeableLeatherItem {
    default int m_41121_(ItemStack stack) {
        CompoundTag display = stack.m_41737_("display");
        return display != null && display.m_128425_("color", 99) ? display.m_128451_("color") : 10511680;
    }
}
