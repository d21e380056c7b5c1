// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }

    public BlockPos m_121945_(Direction d) {
        return new BlockPos(m_123341_() + d.x, m_123342_() + d.y, m_123343_() + d.z);
    }
}
