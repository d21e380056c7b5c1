/*
 * Asks the server to flip auto pickup on the sender's open backpack menu, then calls m_38946_ and
 * marks the player's inventory modified.
 */
package com.mellevia.almacenaria.network;

import com.mellevia.almacenaria.menu.BackpackMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ToggleAutoPickupPacket(int containerId) {

    public static void encode(ToggleAutoPickupPacket p, FriendlyByteBuf buf) {
        buf.m_130130_(p.containerId);
    }

    public static ToggleAutoPickupPacket decode(FriendlyByteBuf buf) {
        // Reads the one int that encode writes; the id is carried, but the handler goes by the
        // open menu's type.
        return new ToggleAutoPickupPacket(buf.m_130242_());
    }

    public static void handle(ToggleAutoPickupPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            // Any other open menu, or a null sender, leaves the auto pickup state unchanged.
            if (sender.f_36096_ instanceof BackpackMenu bm) {
                bm.toggleAutoPickup();
                bm.m_38946_();
                // Marca el inventario del jugador como modificado para que se sincronice.
                sender.m_150109_().m_6596_();
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
