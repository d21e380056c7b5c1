/*
 * Declares every registry entry of the mod under the namespace almacenaria: for each StorageTier,
 * a backpack item, a chest block and a chest block item, plus one reinforced core item, one block
 * entity type, two menu types and one creative tab. The static initializer fills the tier maps and
 * wraps each object in a supplier. The suppliers only run later, when the DeferredRegisters
 * attached in register fire on the event bus. Several suppliers call get() on other
 * RegistryObjects, so those entries must already be registered when they run.
 */
package com.mellevia.almacenaria;

import com.mellevia.almacenaria.block.TieredChestBlock;
import com.mellevia.almacenaria.block.TieredChestBlockEntity;
import com.mellevia.almacenaria.block.TieredChestBlockItem;
import com.mellevia.almacenaria.item.BackpackItem;
import com.mellevia.almacenaria.menu.BackpackMenu;
import com.mellevia.almacenaria.menu.TieredChestMenu;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRegistry {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "almacenaria");
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "almacenaria");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "almacenaria");
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "almacenaria");
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "almacenaria");

    public static final RegistryObject<Item> REINFORCED_CORE = ITEMS.register("reinforced_core",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_()));

    /**
     * Each map is keyed by tier and filled once per tier in the loop below. EnumMap iterates in
     * declaration order, SIMPLE to SEPTUPLE, but the loops here iterate StorageTier.values()
     * directly.
     */
    public static final Map<StorageTier, RegistryObject<Item>> BACKPACKS =
            new EnumMap<>(StorageTier.class);
    public static final Map<StorageTier, RegistryObject<Block>> CHESTS =
            new EnumMap<>(StorageTier.class);
    public static final Map<StorageTier, RegistryObject<Item>> CHEST_ITEMS =
            new EnumMap<>(StorageTier.class);

    public static final RegistryObject<BlockEntityType<TieredChestBlockEntity>> CHEST_BLOCK_ENTITY;

    public static final RegistryObject<MenuType<BackpackMenu>> BACKPACK_MENU;

    public static final RegistryObject<MenuType<TieredChestMenu>> CHEST_MENU;

    public static final RegistryObject<CreativeModeTab> TAB;

    static {
        // Each pass registers three entries for one tier. The lambdas capture the loop variable,
        // which is a fresh effectively final variable per iteration, so each supplier builds its
        // own tier's object.
        for (StorageTier tier : StorageTier.values()) {
            BACKPACKS.put(tier, ITEMS.register(tier.backpackId(),
                    () -> new BackpackItem(tier, new Item.Properties().m_41487_(1).m_41486_())));

            // The block is kept in a local so the item supplier below can resolve it lazily. Block
            // and item share the id chestId(), so DOUBLE gives storage_chest_double in both. That
            // is allowed because items and blocks live in separate registries.
            RegistryObject<Block> chest = BLOCKS.register(tier.chestId(),
                    () -> new TieredChestBlock(tier, BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(2.5F)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()));
            CHESTS.put(tier, chest);
            // chest.get() runs only when this supplier is invoked, so the block must be registered
            // by then.
            CHEST_ITEMS.put(tier, ITEMS.register(tier.chestId(),
                    () -> new TieredChestBlockItem(chest.get(), new Item.Properties().m_41486_())));
        }

        // One block entity type serves every tier's chest block. chestBlocks() is called inside
        // the supplier, so CHESTS is read only when the supplier runs, not during class
        // initialization.
        CHEST_BLOCK_ENTITY = BLOCK_ENTITIES.register("storage_chest", () -> BlockEntityType.Builder
                .m_155273_(TieredChestBlockEntity::new, chestBlocks()).m_58966_(null));

        // IForgeMenuType.create takes a constructor reference, so the client builds each menu from
        // the extra data the server sends when the screen opens.
        BACKPACK_MENU = MENUS.register("backpack", () -> IForgeMenuType.create(BackpackMenu::new));

        CHEST_MENU = MENUS.register("storage_chest", () -> IForgeMenuType.create(TieredChestMenu::new));

        // The tab's icon is the TRIPLE backpack. Its contents list every backpack, then every
        // chest item, then the reinforced core, with both groups in tier order.
        TAB = TABS.register("almacenaria",
                () -> CreativeModeTab.builder()
                        .m_257941_(Component.m_237115_("itemGroup.almacenaria"))
                        .m_257737_(() -> new ItemStack(BACKPACKS.get(StorageTier.TRIPLE).get()))
                        .m_257501_((params, output) -> {
                            for (StorageTier tier : StorageTier.values()) {
                                output.m_246326_(BACKPACKS.get(tier).get());
                            }
                            for (StorageTier tier : StorageTier.values()) {
                                output.m_246326_(CHEST_ITEMS.get(tier).get());
                            }
                            output.m_246326_(REINFORCED_CORE.get());
                        })
                        .m_257652_());
    }

    /**
     * Resolves each tier's chest block, in tier order, into the array the block entity type
     * builder needs. Calling it before the blocks are registered fails at get().
     */
    private static Block[] chestBlocks() {
        List<Block> blocks = new ArrayList<>();
        for (StorageTier tier : StorageTier.values()) {
            blocks.add(CHESTS.get(tier).get());
        }
        return blocks.toArray(new Block[0]);
    }

    /**
     * Attaches every DeferredRegister to the given bus. It must run before the registry events
     * fire, otherwise none of the entries above gets registered.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        BLOCKS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        TABS.register(bus);
    }

    private ModRegistry() {}
}
