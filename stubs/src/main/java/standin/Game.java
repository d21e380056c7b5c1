// Stand-in host: the single-player world around the mod: both levels, both players, ticks, clicks, death.
package standin;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;

public final class Game {
    public static ServerLevel server;
    public static ClientLevel client;
    public static ServerPlayer player;
    public static Player clientPlayer;

    public static void start() {
        server = new ServerLevel();
        client = new ClientLevel();
        server.client = client;
        player = new ServerPlayer(server);
        clientPlayer = new Player(client);
        server.m_7967_(player);
        client.m_7967_(clientPlayer);
        Minecraft.m_91087_().reset(client, clientPlayer);
    }

    public static void tick() {
        server.tick();
        client.tick();
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, server, player, i, i == inventory.f_35977_);
        }
        if (!player.f_36096_.m_6875_(player)) {
            close();
        }
        player.f_36096_.m_38946_();
        syncInventory();
    }

    public static void syncInventory() {
        Inventory from = player.m_150109_();
        Inventory to = clientPlayer.m_150109_();
        to.f_35977_ = from.f_35977_;
        for (int i = 0; i < from.m_6643_(); i++) {
            // Each differing server slot is copied straight into the client inventory within this
            // one process, where the game sends slot packets from server to client.
            if (!ItemStack.m_41728_(from.m_8020_(i), to.m_8020_(i))) to.m_6836_(i, from.m_8020_(i).m_41777_());
        }
    }

    public static InteractionResultHolder<ItemStack> useItem(Player user, InteractionHand hand) {
        return user.m_21120_(hand).m_41720_().m_7203_(user.m_9236_(), user, hand);
    }

    public static InteractionResult useBlock(Player user, BlockPos pos) {
        BlockState state = user.m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, user.m_9236_(), pos, user, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    // The server player places the block item; the client level gets the state and its own block entity.
    public static void place(ItemStack stack, BlockPos pos) {
        ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(server, player, stack, pos));
        client.m_7731_(pos, server.m_8055_(pos), 3);
        BlockEntity made = server.m_7702_(pos);
        // The client block entity loads the server's update tag directly, where the game carries
        // that tag to the client in a packet.
        if (made != null) client.m_7702_(pos).m_142466_(made.m_5995_());
    }

    public static void click(int slotId, int button, ClickType type) {
        player.f_36096_.m_150399_(slotId, button, type, player);
        player.f_36096_.m_38946_();
        syncInventory();
    }

    public static void close() {
        player.m_6915_();
        clientPlayer.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }

    // The player dies: the inventory is dropped through LivingDropsEvent, and a new player is cloned.
    public static void respawn() {
        BlockPos at = player.m_20183_();
        List<ItemEntity> drops = new ArrayList<>();
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8016_(i);
            if (!stack.m_41619_()) drops.add(new ItemEntity(server, at.m_123341_(), at.m_123342_(), at.m_123343_(), stack));
        }
        LivingDropsEvent event = new LivingDropsEvent(player, drops);
        MinecraftForge.EVENT_BUS.post(event);
        // Drops are spawned even if a listener cancels the event, unlike the game, which spawns
        // nothing for a cancelled LivingDropsEvent.
        event.getDrops().forEach(server::m_7967_);
        player.m_146870_();
        ServerPlayer original = player;
        player = new ServerPlayer(server);
        server.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, true));
        syncInventory();
    }

    private Game() {}
}
