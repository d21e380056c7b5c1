// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public final class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values, BlockState::new);
    }

    public Block m_60734_() {
        return owner;
    }

    public BlockState m_60717_(Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }

    /**
     * Passes a null collision context, where Minecraft passes an empty one.
     */
    public boolean m_60796_(BlockGetter level, BlockPos pos) {
        return owner.m_5940_(this, level, pos, null).isFull();
    }

    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }
}
