// Stand-in for Minecraft's BlockPlaceContext: where and by whom a block is placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos) {
    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Direction m_8125_() {
        return player.facing;
    }
}
