// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.material.*;

public interface LevelAccessor extends LevelReader {
    // Host: schedules a tick of a block or fluid at pos after delay ticks.
    void schedule(BlockPos pos, Object target, int delay);

    default void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        schedule(pos, fluid, delay);
    }
}
