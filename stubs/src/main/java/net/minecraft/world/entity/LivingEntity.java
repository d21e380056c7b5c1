// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level, double width, double height) {
        super(level, width, height);
    }

    public abstract ItemStack m_21120_(InteractionHand hand);
}
