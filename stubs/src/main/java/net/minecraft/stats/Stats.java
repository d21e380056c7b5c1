// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.resources.*;

public final class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
    public static final ResourceLocation f_12968_ = new ResourceLocation("minecraft", "open_chest");

    private Stats() {}
}
