// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.io.*;

import net.minecraft.core.*;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] data;
    private int read;

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int m_130242_() {
        // The first read copies the bytes written so far, so later writes are never read, whereas
        // in Minecraft one buffer serves both reads and writes.
        if (data == null) data = out.toByteArray();
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = data[read++];
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return m_130130_(pos.m_123341_()).m_130130_(pos.m_123342_()).m_130130_(pos.m_123343_());
    }

    public BlockPos m_130135_() {
        return new BlockPos(m_130242_(), m_130242_(), m_130242_());
    }
}
