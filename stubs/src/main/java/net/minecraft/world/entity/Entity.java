// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final Level level;
    private final double width;
    private final double height;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean removed;
    private boolean shiftKeyDown;
    // Host: the horizontal direction the entity looks at.
    public Direction facing = Direction.NORTH;

    protected Entity(Level level, double width, double height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /**
     * Players here ignore health; real living entities also need health above zero.
     */
    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public double m_20275_(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public boolean m_5833_() {
        return false;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Does nothing, unlike the real tick, which runs the base update.
     */
    public void m_8119_() {
    }
}
