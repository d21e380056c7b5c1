// Stand-in for Forge's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Cannot be cancelled here, unlike Forge's, and carries no damage source.
 */
public class LivingDropsEvent extends Event {
    private final LivingEntity entity;
    private final Collection<ItemEntity> drops;

    public LivingDropsEvent(LivingEntity entity, Collection<ItemEntity> drops) {
        this.entity = entity;
        this.drops = drops;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public Collection<ItemEntity> getDrops() {
        return drops;
    }
}
