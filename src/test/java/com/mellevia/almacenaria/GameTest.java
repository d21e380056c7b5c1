/*
 * Shared base for the game tests: it loads the mod once per class, starts a fresh world before
 * each test, and offers helpers that build stacks from registry ids or tiers, read a stack's item
 * handler, gather tooltip lines and use an item from the selected hotbar slot.
 */
package com.mellevia.almacenaria;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.*;

// Loads the mod through the launcher once, and starts each test in a new world.
abstract class GameTest {

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    @BeforeEach
    void start() {
        Game.start();
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    static ItemStack backpack(StorageTier tier) {
        return new ItemStack(ModRegistry.BACKPACKS.get(tier).get());
    }

    static ItemStack chest(StorageTier tier) {
        return new ItemStack(ModRegistry.CHEST_ITEMS.get(tier).get());
    }

    static Inventory inventory() {
        return Game.player.m_150109_();
    }

    static IItemHandler handler(ItemStack stack) {
        // Gives null when the stack offers no item handler, so callers pass backpacks or other
        // stacks that have one.
        return stack.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
    }

    static List<MutableComponent> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Runs with no level and a null flag; casting each line to MutableComponent lets tests
        // read its translation key and args.
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(MutableComponent.class::cast).toList();
    }

    // Puts the stack in the server player's selected hotbar slot and uses it.
    static void holdAndUse(ItemStack stack) {
        inventory().m_6836_(inventory().f_35977_, stack);
        // Syncs the change to the client before using the item, so both sides hold the same stack
        // when the menu opens.
        Game.syncInventory();
        Game.useItem(Game.player, InteractionHand.MAIN_HAND);
    }
}
