// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    // The menu open when no other is: the player's own inventory, with no slots here.
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu(null, 0) {
        @Override
        public boolean m_6875_(Player player) {
            return true;
        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
            return ItemStack.f_41583_;
        }
    };
    public AbstractContainerMenu f_36096_ = f_36095_;
    public final List<Stat<?>> stats = new ArrayList<>();
    public Component lastMessage;
    public boolean lastMessageOnActionBar;
    public boolean spectator;

    public Player(Level level) {
        super(level, 0.6, 1.8);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : inventory.m_8020_(40);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Stores the message instead of showing it or sending it to the client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        this.lastMessage = message;
        this.lastMessageOnActionBar = actionBar;
    }

    /**
     * Lists each award instead of raising a stat counter.
     */
    public void m_36246_(Stat<?> stat) {
        stats.add(stat);
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }
}
