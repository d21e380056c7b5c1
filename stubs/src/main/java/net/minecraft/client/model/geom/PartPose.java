// Stand-in for Minecraft's PartPose.
package net.minecraft.client.model.geom;

public final class PartPose {
    public static final PartPose f_171404_ = m_171419_(0, 0, 0);

    /**
     * Holds no rotation, unlike Minecraft's PartPose.
     */
    public final float x;
    public final float y;
    public final float z;

    private PartPose(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z);
    }
}
