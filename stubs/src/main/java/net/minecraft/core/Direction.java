// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 180), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 90), EAST(1, 0, 0, 270);

    final int x;
    final int y;
    final int z;
    private final int yRot;

    Direction(int x, int y, int z, int yRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public float m_122435_() {
        return yRot;
    }

    // Turns clockwise seen from above: north, east, south, west.
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            // Up and down return themselves; Minecraft's getClockWise throws for them.
            default -> this;
        };
    }
}
