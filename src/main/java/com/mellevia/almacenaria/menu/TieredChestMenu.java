/*
 * Builds a scrollable storage menu over a tiered chest, sizing its rows by the chest's tier. The
 * buffer constructor resolves the chest from a position and delegates to the main one. Without a
 * chest, the menu gets a new 27-slot handler, 3 rows and an m_6875_ that returns false. Calls to
 * m_5856_ and m_5785_ on the chest happen only where the level's f_46443_ flag is false.
 */
package com.mellevia.almacenaria.menu;

import com.mellevia.almacenaria.ModRegistry;
import com.mellevia.almacenaria.block.TieredChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Menú del Cofre Escalonado. El número de filas depende del tier del cofre;
 * sin entidad se usa un almacén vacío de 3 filas.
 */
public class TieredChestMenu extends ScrollableStorageMenu {

    /**
     * Null when the buffer's position held no TieredChestBlockEntity; every use below checks for
     * that.
     */
    @Nullable
    private final TieredChestBlockEntity chest;

    /** Cliente: resuelve la entidad vía el pos incluido en el buffer. */
    public TieredChestMenu(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        this(containerId, playerInv,
                resolve(playerInv.f_35978_.m_9236_(), buf.m_130135_()));
    }

    public TieredChestMenu(int containerId, Inventory playerInv,
                           @Nullable TieredChestBlockEntity chest) {
        super(ModRegistry.CHEST_MENU.get(), containerId, playerInv,
                handlerOf(chest), chest != null ? chest.getTier().rows() : 3);
        this.chest = chest;
        if (chest != null && !playerInv.f_35978_.m_9236_().f_46443_) {
            chest.m_5856_(playerInv.f_35978_);
        }
    }

    @Nullable
    private static TieredChestBlockEntity resolve(Level level, BlockPos pos) {
        // Any other block entity, or none at that position, yields null rather than an exception.
        return level.m_7702_(pos) instanceof TieredChestBlockEntity be ? be : null;
    }

    private static IItemHandler handlerOf(@Nullable TieredChestBlockEntity chest) {
        return chest != null ? chest.getItemHandler()
                : new ItemStackHandler(27);
    }

    @Override
    public boolean m_6875_(Player player) {
        if (chest == null) return false;
        if (chest.m_58901_()) return false;
        // Measured to the centre of the chest's position, each of the three coordinates offset by
        // 0.5, and compared with 64.0.
        return player.m_20275_(
                chest.m_58899_().m_123341_() + 0.5,
                chest.m_58899_().m_123342_() + 0.5,
                chest.m_58899_().m_123343_() + 0.5) <= 64.0D;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Mirrors the guarded m_5856_ call in the constructor, so open and close calls on the
        // chest come in pairs.
        if (chest != null && !player.m_9236_().f_46443_) {
            chest.m_5785_(player);
        }
    }
}
