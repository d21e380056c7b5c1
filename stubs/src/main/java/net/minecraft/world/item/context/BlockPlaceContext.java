// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos) {
    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    /**
     * Null player throws; the real context gives north.
     */
    public Direction m_8125_() {
        return player.facing;
    }
}
