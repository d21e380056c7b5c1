/*
 * Kills a player carrying a filled DOUBLE backpack and some stone, then checks where each ends up
 * after respawn with the keep-backpacks setting on and off. Only the backpack's outcome changes: a
 * kept one returns to the new inventory with its contents, and otherwise it drops like any other
 * item.
 */
package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class DeathTest extends GameTest {

    private static void dieWithBackpackAndStone() {
        ItemStack pack = backpack(StorageTier.DOUBLE);
        handler(pack).insertItem(0, stack("diamond", 7), false);
        Game.player.m_150109_().m_6836_(4, pack);
        Game.player.m_150109_().m_6836_(5, stack("stone", 3));
        Game.respawn();
    }

    private static long dropped(String item) {
        return Game.server.entities.stream().filter(e -> e instanceof ItemEntity drop
                && drop.m_32055_().toString().endsWith(item)).count();
    }

    @Test
    void backpacksStayWithThePlayerWhenKept() {
        dieWithBackpackAndStone();
        assertEquals(1, dropped("minecraft:stone"));
        assertEquals(0, dropped("backpack_double"));
        // The kept pack returns in slot 0 with its 7 diamonds, and nothing else is given back.
        ItemStack kept = Game.player.m_150109_().m_8020_(0);
        assertSame(ModRegistry.BACKPACKS.get(StorageTier.DOUBLE).get(), kept.m_41720_());
        assertEquals(7, handler(kept).getStackInSlot(0).m_41613_());
        assertTrue(Game.player.m_150109_().m_8020_(1).m_41619_());
    }

    @Test
    void backpacksDropWhenNotKept() {
        // The setting is restored in finally so that later tests run with backpacks kept.
        Config.KEEP_BACKPACKS_ON_DEATH.set(false);
        try {
            dieWithBackpackAndStone();
        } finally {
            Config.KEEP_BACKPACKS_ON_DEATH.set(true);
        }
        assertEquals(1, dropped("minecraft:stone"));
        assertEquals(1, dropped("backpack_double"));
        assertTrue(Game.player.m_150109_().m_7983_());
    }
}
