package com.mellevia.almacenaria;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import standin.Game;
import standin.Launcher;

/** Loads the mod through the launcher once, and starts each test in a new world. */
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

    static IItemHandler handler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
    }

    /** Puts the stack in the server player's selected hotbar slot and uses it. */
    static void holdAndUse(ItemStack stack) {
        Game.player.m_150109_().m_6836_(Game.player.m_150109_().f_35977_, stack);
        Game.syncInventory();
        Game.useItem(Game.player, InteractionHand.MAIN_HAND);
    }
}
