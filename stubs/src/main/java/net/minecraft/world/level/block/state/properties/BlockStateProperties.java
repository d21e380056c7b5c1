// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.core.*;

public final class BlockStateProperties {
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing",
            List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");

    private BlockStateProperties() {}
}
