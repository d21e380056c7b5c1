// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, 0.25, 0.25);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() {
        return stack;
    }

    public void m_32045_(ItemStack stack) {
        this.stack = stack;
    }

    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    public boolean m_32063_() {
        return pickupDelay > 0;
    }

    @Override
    public void m_8119_() {
        // Only the delay counts down here, whereas Minecraft also moves, merges and despawns the
        // item.
        if (pickupDelay > 0) pickupDelay--;
    }
}
