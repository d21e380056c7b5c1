/*
 * Checks that each storage tier's backpack, chest block and chest item are registered with the
 * expected classes, that the chest block entity type and both menu types sit under their ids, and
 * that the creative tab lists this content in a fixed order. It then checks that loading configs
 * writes the defaults to the common TOML and puts back an edited radius on the next load.
 */
package com.mellevia.almacenaria;

import static com.mellevia.almacenaria.Almacenaria.id;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import com.mellevia.almacenaria.block.*;
import com.mellevia.almacenaria.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import standin.*;

class LoadTest extends GameTest {

    @Test
    void theLauncherRegistersTheModsContent() {
        // Expected tab order is all backpacks in tier order, then all chests, then
        // reinforced_core; two tiers A and B would give A backpack, B backpack, A chest, B chest,
        // reinforced_core.
        List<String> tab = new ArrayList<>();
        for (StorageTier tier : StorageTier.values()) {
            assertInstanceOf(BackpackItem.class, ForgeRegistries.ITEMS.getValue(id(tier.backpackId())));
            Block chest = ForgeRegistries.BLOCKS.getValue(id(tier.chestId()));
            assertInstanceOf(TieredChestBlock.class, chest);
            assertInstanceOf(TieredChestBlockItem.class, ForgeRegistries.ITEMS.getValue(id(tier.chestId())));
            // The single chest block entity type must accept every tier's default block state.
            assertTrue(ModRegistry.CHEST_BLOCK_ENTITY.get().m_155262_(chest.m_49966_()));
            tab.add(tier.backpackId());
        }
        for (StorageTier tier : StorageTier.values()) {
            tab.add(tier.chestId());
        }
        tab.add("reinforced_core");
        assertNotNull(ForgeRegistries.ITEMS.getValue(id("reinforced_core")));
        assertSame(ModRegistry.CHEST_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("storage_chest")));
        assertSame(ModRegistry.BACKPACK_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id("backpack")));
        assertSame(ModRegistry.CHEST_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id("storage_chest")));
        // Only id paths are compared, and they must match in order.
        assertEquals(tab, Launcher.TABS.getValue(id("almacenaria")).displayItems().stream()
                .map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
    }

    @Test
    void theConfigIsWrittenAndCorrected(@TempDir Path dir) throws Exception {
        Launcher.loadConfigs(dir);
        Path file = dir.resolve("almacenaria-common.toml");
        String written = Files.readString(file);
        for (String line : List.of("[general]", "keepBackpacksOnDeath = true", "autoPickupRadius = 5.0",
                "autoPickupIntervalTicks = 10", "allowBackpacksInsideBackpacks = false")) {
            assertTrue(written.contains(line), line);
        }
        // The next load must replace 40.0 with the default 5.0, both in memory and in the file.
        Files.writeString(file, written.replace("autoPickupRadius = 5.0", "autoPickupRadius = 40.0"));
        Launcher.loadConfigs(dir);
        assertEquals(5.0, Config.AUTO_PICKUP_RADIUS.get());
        assertTrue(Files.readString(file).contains("autoPickupRadius = 5.0"));
    }
}
