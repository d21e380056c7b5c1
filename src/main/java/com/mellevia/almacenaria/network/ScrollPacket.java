/*
 * Carries a scroll row from client to server and applies it to the sender's open scrollable
 * storage menu.
 */
package com.mellevia.almacenaria.network;

import com.mellevia.almacenaria.menu.ScrollableStorageMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ScrollPacket(int containerId, int scrollRow) {

    public static void encode(ScrollPacket p, FriendlyByteBuf buf) {
        buf.m_130130_(p.containerId);
        buf.m_130130_(p.scrollRow);
    }

    public static ScrollPacket decode(FriendlyByteBuf buf) {
        // Reads the two ints in the order encode writes them: container id, then scroll row.
        return new ScrollPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(ScrollPacket p, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued through enqueueWork, and a null sender or an open menu that is not a
        // ScrollableStorageMenu is ignored. The packet is marked handled once queued, not after
        // the work completes.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            if (sender.f_36096_ instanceof ScrollableStorageMenu sm) {
                sm.setScrollRow(p.scrollRow);
                sm.m_38946_();
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
