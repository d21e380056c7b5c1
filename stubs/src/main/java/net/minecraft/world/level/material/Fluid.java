// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;

public abstract class Fluid {
    public abstract int m_6718_(LevelReader level);
}
