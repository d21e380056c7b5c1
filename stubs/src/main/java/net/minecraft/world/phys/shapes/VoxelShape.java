// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

/**
 * Holds a single box, while Minecraft's VoxelShape can be any union of boxes.
 */
public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public static final VoxelShape FULL = new VoxelShape(0, 0, 0, 1, 1, 1);
    public static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);

    public boolean isFull() {
        return equals(FULL);
    }
}
