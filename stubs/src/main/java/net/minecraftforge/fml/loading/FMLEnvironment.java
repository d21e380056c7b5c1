// Stand-in for Forge's FMLEnvironment: the side the game runs on.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.*;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
