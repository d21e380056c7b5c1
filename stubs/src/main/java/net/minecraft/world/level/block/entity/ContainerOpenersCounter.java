// Stand-in for Minecraft's ContainerOpenersCounter.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class ContainerOpenersCounter {
    private int count;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);

    protected abstract boolean m_142718_(Player player);

    /**
     * Unlike Minecraft, no container open game event is emitted here, and no close event in the
     * method below.
     */
    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        if (count++ == 0) {
            m_142292_(level, pos, state);
            level.schedule(pos, state.m_60734_(), 5);
        }
        m_142148_(level, pos, state, count - 1, count);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        if (--count == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, count + 1, count);
    }

    public void m_155476_(Level level, BlockPos pos, BlockState state) {
        AABB near = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1).m_82400_(5.0);
        int now = level.m_6443_(Player.class, near, this::m_142718_).size();
        int old = count;
        count = now;
        if (old == 0 && now > 0) m_142292_(level, pos, state);
        if (old > 0 && now == 0) m_142289_(level, pos, state);
        if (old != now) m_142148_(level, pos, state, old, now);
        if (now > 0) level.schedule(pos, state.m_60734_(), 5);
    }
}
