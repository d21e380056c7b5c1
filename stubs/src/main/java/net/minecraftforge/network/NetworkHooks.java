// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import standin.*;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        int id = player.m_9217_();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        player.f_36096_ = menu;

        // Client menu and screen are built in this process here, while Forge sends the id, type,
        // title and extra data to the client as a packet.
        Player client = Game.clientPlayer;
        AbstractContainerMenu clientMenu = menu.m_6772_().create(id, client.m_150109_(), buf);
        client.f_36096_ = clientMenu;
        menu.synchronizer = (slot, stack) -> clientMenu.f_38839_.get(slot).m_5852_(stack);
        menu.m_38946_();
        Minecraft.m_91087_().m_91152_(MenuScreens.create(clientMenu, client.m_150109_(), provider.m_5446_()));
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }
}
