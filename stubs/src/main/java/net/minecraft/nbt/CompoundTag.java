// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) {
        return values.put(key, tag) instanceof Tag old ? old : null;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        return switch (type) {
            case 1 -> v instanceof Byte;
            case 3 -> v instanceof Integer;
            case 8 -> v instanceof String;
            case 9 -> v instanceof ListTag;
            case 10 -> v instanceof CompoundTag;
            case 99 -> v instanceof Number;
            default -> false;
        };
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public byte m_128445_(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /**
     * The type argument is ignored here, whereas Minecraft returns an empty list when a non-empty
     * stored list holds another element type.
     */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
