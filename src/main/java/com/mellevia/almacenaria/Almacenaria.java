/*
 * Wires the mod into Forge at construction and keeps backpacks across a player's death. The
 * constructor registers the common config, the registries, the network channel, client hooks when
 * running on a client, and two listeners on the game bus. When a player dies, keepBackpacks moves
 * every backpack drop into a list stored under the player's UUID. When the respawned player is
 * cloned, restoreBackpacks takes that list out again and adds each stack to the new inventory, so
 * the two listeners share KEPT_BACKPACKS and must run in that order.
 */
package com.mellevia.almacenaria;

import com.mellevia.almacenaria.client.ClientSetup;
import com.mellevia.almacenaria.item.BackpackItem;
import com.mellevia.almacenaria.network.ModNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** Entry point: registers the config, the registries, the network channel and the client hooks. */
@Mod(Almacenaria.MOD_ID)
public class Almacenaria {

    public static final String MOD_ID = "almacenaria";

    /** Backpacks kept out of a dead player's drops, by player, until the respawned player gets them. */
    private static final Map<UUID, List<ItemStack>> KEPT_BACKPACKS = new HashMap<>();

    public Almacenaria() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModRegistry.register(modBus);
        ModNetwork.register();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(modBus);
        }
        // Both listeners go on the game event bus rather than the mod bus, because drops and
        // player clones are fired there.
        MinecraftForge.EVENT_BUS.addListener(Almacenaria::keepBackpacks);
        MinecraftForge.EVENT_BUS.addListener(Almacenaria::restoreBackpacks);
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    private static void keepBackpacks(LivingDropsEvent event) {
        // Nothing is kept when the setting is off or the dying entity is not a player, so the
        // drops stay untouched.
        if (!Config.KEEP_BACKPACKS_ON_DEATH.get() || !(event.getEntity() instanceof Player player)) return;
        List<ItemStack> kept = new ArrayList<>();
        // removeIf drops an entry only when the predicate is true, and ArrayList.add always
        // returns true, so each backpack drop is both recorded and removed while every other drop
        // stays. A player with no backpacks still gets an empty list stored.
        event.getDrops().removeIf(drop -> drop.m_32055_().m_41720_() instanceof BackpackItem && kept.add(drop.m_32055_()));
        KEPT_BACKPACKS.put(player.m_20148_(), kept);
    }

    private static void restoreBackpacks(PlayerEvent.Clone event) {
        // The entry is removed even when this clone is not from a death, so a stored list is
        // discarded rather than applied to a later clone.
        List<ItemStack> kept = KEPT_BACKPACKS.remove(event.getOriginal().m_20148_());
        if (event.isWasDeath() && kept != null) {
            kept.forEach(event.getEntity().m_150109_()::m_36054_);
        }
    }
}
