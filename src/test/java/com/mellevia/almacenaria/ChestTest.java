/*
 * Exercises the tiered chest block and its block entity in the game world: placement facing,
 * naming and waterlogging, opening with a distance limit and a block-above check, lid motion with
 * open and close sounds, item-handler and container views of one storage, saving, and chest items
 * that carry contents. place() puts an item down through the game and returns the server's block
 * entity; the client's copy is read separately to check syncing.
 */
package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mellevia.almacenaria.block.*;
import com.mellevia.almacenaria.menu.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.*;

class ChestTest extends GameTest {

    private static final BlockPos POS = new BlockPos(1, 0, 1);

    private static TieredChestBlockEntity place(ItemStack item, BlockPos pos) {
        Game.place(item, pos);
        return (TieredChestBlockEntity) Game.server.m_7702_(pos);
    }

    private static ItemStack named(ItemStack item) {
        CompoundTag display = new CompoundTag();
        // Stores a custom name as serialized JSON under display/Name, so the stack counts as
        // renamed.
        display.m_128359_("Name", Component.Serializer.m_130703_(Component.m_237113_("Loot")));
        item.m_41784_().m_128365_("display", display);
        return item;
    }

    private static void setBlock(BlockPos pos, String id) {
        Game.server.m_7731_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_(), 3);
    }

    private static long played(SoundEvent sound) {
        return Game.server.sounds.stream().filter(sound::equals).count();
    }

    @Test
    void placingFacesThePlayerAndNamesTheChest() {
        Game.player.facing = Direction.EAST;
        ItemStack item = named(chest(StorageTier.TRIPLE));
        TieredChestBlockEntity chest = place(item, POS);
        BlockState state = Game.server.m_8055_(POS);
        // Placing while facing east turns the chest west, toward the player.
        assertEquals(Direction.WEST, state.m_61143_(TieredChestBlock.FACING));
        assertFalse(state.m_61143_(TieredChestBlock.WATERLOGGED));
        // TRIPLE holds 81 slots, nine rows of nine.
        assertEquals(81, chest.m_6643_());
        assertEquals("Loot", chest.m_5446_().m_6111_());
        assertTrue(item.m_41619_());
        TieredChestBlockEntity mirror = (TieredChestBlockEntity) Game.client.m_7702_(POS);
        // The client level has its own block entity, which received the custom name through
        // syncing.
        assertNotSame(chest, mirror);
        assertEquals("Loot", mirror.m_5446_().m_6111_());

        BlockPos wet = new BlockPos(6, 0, 0);
        // A chest placed into water becomes waterlogged and keeps the water fluid, and an unnamed
        // chest falls back to its translation key.
        setBlock(wet, "water");
        TieredChestBlockEntity soaked = place(chest(StorageTier.SIMPLE), wet);
        assertTrue(Game.server.m_8055_(wet).m_61143_(TieredChestBlock.WATERLOGGED));
        assertSame(Fluids.f_76193_, Game.server.m_6425_(wet).m_76152_());
        assertEquals("block.almacenaria.storage_chest", soaked.m_5446_().m_6111_());
        // After a block is changed above each chest, only the waterlogged chest schedules a water
        // tick, at its own position.
        setBlock(wet.m_7494_(), "stone");
        setBlock(POS.m_7494_(), "stone");
        assertEquals(List.of(wet), Game.server.scheduled.stream().filter(s -> s.target() == Fluids.f_76193_)
                .map(s -> s.pos()).toList());
    }

    @Test
    void usingTheChestOpensItsMenuUnlessBlocked() {
        TieredChestBlockEntity chest = place(chest(StorageTier.QUADRUPLE), POS);
        Game.useBlock(Game.player, POS);
        TieredChestMenu menu = (TieredChestMenu) Game.player.f_36096_;
        TieredChestMenu client = (TieredChestMenu) Game.clientPlayer.f_36096_;
        assertSame(chest.getItemHandler(), menu.getStorage());
        assertSame(((TieredChestBlockEntity) Game.client.m_7702_(POS)).getItemHandler(), client.getStorage());
        assertEquals(12, client.getTotalRows());
        // Opening awards exactly one stat, the only entry in the list.
        assertEquals(List.of(Stats.f_12988_.m_12902_(Stats.f_12968_)), Game.player.stats);
        // With the chest at z 1, the menu stays valid at z 9, 8 blocks away, and becomes invalid
        // at z 10.
        Game.player.m_6034_(1, 0, 9);
        assertTrue(menu.m_6875_(Game.player));
        Game.player.m_6034_(1, 0, 10);
        assertFalse(menu.m_6875_(Game.player));

        // A client menu read from a buffer whose position holds no chest falls back to 3 rows and
        // is never valid; 9 is the window id.
        TieredChestMenu fallback = new TieredChestMenu(9, Game.clientPlayer.m_150109_(),
                new FriendlyByteBuf().m_130064_(new BlockPos(40, 0, 0)));
        assertEquals(3, fallback.getTotalRows());
        assertFalse(fallback.m_6875_(Game.clientPlayer));

        Game.close();
        // A solid block above stops the chest opening: the use is consumed, but the player keeps
        // their own menu and no stat is added.
        setBlock(POS.m_7494_(), "stone");
        assertEquals(InteractionResult.CONSUME, Game.useBlock(Game.player, POS));
        assertSame(Game.player.f_36095_, Game.player.f_36096_);
        assertEquals(1, Game.player.stats.size());
    }

    @Test
    void theLidAndSoundsFollowTheOpeners() {
        place(chest(StorageTier.SIMPLE), POS);
        TieredChestBlockEntity mirror = (TieredChestBlockEntity) Game.client.m_7702_(POS);
        Game.useBlock(Game.player, POS);
        // One open sound plays, then the lid rises 0.1 per tick until fully open after 10 ticks,
        // and after the close sound it falls at the same rate.
        assertEquals(1, played(SoundEvents.f_11749_));
        Game.tick();
        assertEquals(0.1F, mirror.m_6683_(1F), 1e-6);
        for (int i = 0; i < 9; i++) Game.tick();
        assertEquals(1F, mirror.m_6683_(1F), 1e-6);
        Game.close();
        assertEquals(1, played(SoundEvents.f_11747_));
        for (int i = 0; i < 10; i++) Game.tick();
        assertEquals(0F, mirror.m_6683_(1F), 1e-6);

        Game.useBlock(Game.player, POS);
        // The menu is swapped out without closing, and a periodic check of the openers drops the
        // player within 5 ticks and plays the close sound.
        Game.player.f_36096_ = Game.player.f_36095_;
        for (int i = 0; i < 5; i++) Game.tick();
        assertEquals(2, played(SoundEvents.f_11747_), "the recheck drops a player without the menu");
    }

    @Test
    void otherBlocksSeeTheSameStorage() {
        TieredChestBlockEntity chest = place(chest(StorageTier.SIMPLE), POS);
        // The capability from any side is the same handler object the chest exposes.
        assertSame(chest.getItemHandler(), chest.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).orElse(null));
        TieredChestBlock block = (TieredChestBlock) Game.server.m_8055_(POS).m_60734_();
        // Comparator output is 0 when empty, 1 with one full stack in 27 slots, and 15 when every
        // slot is full with 16 ender pearls each.
        assertEquals(0, block.m_6782_(null, Game.server, POS));
        chest.m_6836_(0, stack("stone", 64));
        assertEquals(1, block.m_6782_(null, Game.server, POS));
        // The container view edits the same storage: taking 10 of 64 leaves 54, and m_8016_ then
        // takes all of them, leaving the chest empty.
        assertEquals(10, chest.m_7407_(0, 10).m_41613_());
        assertEquals(54, chest.m_8016_(0).m_41613_());
        assertTrue(chest.m_7983_());
        for (int i = 0; i < 27; i++) chest.m_6836_(i, stack("ender_pearl", 16));
        assertEquals(15, chest.getComparatorOutput());
        chest.m_6211_();
        assertTrue(chest.m_8020_(5).m_41619_());
        // The container view refuses backpacks too.
        assertFalse(chest.m_7013_(0, backpack(StorageTier.SIMPLE)));

        // Replacing the block invalidates the capability; clearing the removal and reviving the
        // capabilities makes the same handler available again.
        Game.server.m_7731_(POS, Game.server.m_8055_(new BlockPos(0, 50, 0)), 3);
        assertNull(chest.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null));
        chest.m_6339_();
        chest.reviveCaps();
        assertSame(chest.getItemHandler(), chest.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null));
    }

    @Test
    void savingKeepsItemsAndName() {
        TieredChestBlockEntity chest = place(named(chest(StorageTier.SIMPLE)), POS);
        chest.m_6836_(3, stack("diamond", 5));
        // A fresh entity loaded from the saved tag gets back the items and the name, and the tag
        // from m_5995_ carries the name as JSON under CustomName.
        TieredChestBlockEntity loaded = new TieredChestBlockEntity(POS, chest.m_58900_());
        loaded.m_142466_(chest.m_187480_());
        assertEquals(5, loaded.m_8020_(3).m_41613_());
        assertEquals("Loot", loaded.m_5446_().m_6111_());
        assertEquals("Loot", Component.Serializer.m_130701_(chest.m_5995_().m_128461_("CustomName")).m_6111_());
    }

    @Test
    void aChestItemCarriesItsContents() {
        ItemStack item = chest(StorageTier.DOUBLE);
        // An empty DOUBLE chest item reports 0 of 54 slots used.
        assertArrayEquals(new Object[] {0, 54}, tooltip(item).get(1).args);
        ItemStackHandler contents = new ItemStackHandler(54);
        contents.setStackInSlot(7, stack("stone", 30));
        contents.setStackInSlot(9, stack("dirt", 2));
        // Contents sit under BlockEntityTag/Inventory in the item handler's own format; the
        // tooltip then reads tier 2 of 7 and 2 of 54 slots used, and placing the item restores the
        // 30 stone in slot 7.
        CompoundTag blockEntityTag = new CompoundTag();
        blockEntityTag.m_128365_("Inventory", contents.serializeNBT());
        item.m_41784_().m_128365_("BlockEntityTag", blockEntityTag);
        List<MutableComponent> lines = tooltip(item);
        assertArrayEquals(new Object[] {2, 7}, lines.get(0).args);
        assertArrayEquals(new Object[] {2, 54}, lines.get(1).args);
        assertEquals(30, place(item, POS).m_8020_(7).m_41613_());
    }
}
