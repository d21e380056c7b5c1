/*
 * Carries only a container id; the server handler sorts the storage of whatever
 * ScrollableStorageMenu the sender has open.
 */
package com.mellevia.almacenaria.network;

import com.mellevia.almacenaria.menu.ScrollableStorageMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Petición de ordenar el almacén del menú actualmente abierto.
 * El cliente solo pide; ordena el servidor.
 */
public record SortPacket(int containerId) {

    public static void encode(SortPacket p, FriendlyByteBuf buf) {
        buf.m_130130_(p.containerId);
    }

    public static SortPacket decode(FriendlyByteBuf buf) {
        // Reads back the single int that encode writes.
        return new SortPacket(buf.m_130242_());
    }

    public static void handle(SortPacket p, Supplier<NetworkEvent.Context> ctx) {
        // Runs through enqueueWork. Without a sender or with a menu of another type nothing
        // happens, and sortStorage is the only call made.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            if (sender.f_36096_ instanceof ScrollableStorageMenu sm) {
                sm.sortStorage();
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
