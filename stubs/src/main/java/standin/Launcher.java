// Stand-in host: loads the mod as Forge does (steps 1 to 6 of shared/standin.md) and prints what loaded.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.network.simple.*;
import net.minecraftforge.registries.*;

public final class Launcher {
    public static final String MOD_CLASS = "com.mellevia.almacenaria.Almacenaria";
    public static final ForgeRegistry<CreativeModeTab> TABS = new ForgeRegistry<>(Registries.f_279569_);
    private static final List<ForgeRegistry<?>> REGISTRIES = List.of((ForgeRegistry<?>) ForgeRegistries.BLOCKS,
            (ForgeRegistry<?>) ForgeRegistries.ITEMS, (ForgeRegistry<?>) ForgeRegistries.BLOCK_ENTITY_TYPES,
            (ForgeRegistry<?>) ForgeRegistries.MENU_TYPES, TABS);
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        print(System.out);
    }

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        registerVanilla();

        Class<?> modClass = Class.forName(MOD_CLASS);
        ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();

        for (ForgeRegistry<?> registry : REGISTRIES) {
            bus.post(new RegisterEvent(registry.getRegistryKey(), registry));
        }
        loadConfigs(Path.of("config"));

        post(bus, new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Client.setup(bus);
            post(bus, new FMLClientSetupEvent());
        }
        Game.start();
    }

    private static void post(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runWork();
    }

    public static void loadConfigs(Path dir) throws Exception {
        Files.createDirectories(dir);
        for (ModConfig config : ModLoadingContext.get().configs) {
            ((ForgeConfigSpec) config.spec()).load(dir.resolve(config.getFileName()));
        }
    }

    /** A few plain vanilla things, so a run has something to store, water and a solid block. */
    @SuppressWarnings("unchecked")
    private static void registerVanilla() {
        ForgeRegistry<Block> blocks = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS;
        blocks.register(Block.AIR, new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                return VoxelShape.EMPTY;
            }
        });
        blocks.register(new ResourceLocation("minecraft", "water"), new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                return VoxelShape.EMPTY;
            }

            @Override
            public FluidState m_5888_(BlockState state) {
                return Fluids.f_76193_.m_76068_(false);
            }
        });
        blocks.register(new ResourceLocation("minecraft", "stone"), new Block(BlockBehaviour.Properties.m_284310_()));
        ForgeRegistry<Item> items = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
        for (String id : List.of("stone", "dirt", "diamond")) {
            items.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties()));
        }
        items.register(new ResourceLocation("minecraft", "ender_pearl"), new Item(new Item.Properties().m_41487_(16)));
        items.register(new ResourceLocation("minecraft", "iron_sword"), new Item(new Item.Properties().m_41487_(1)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void print(PrintStream out) throws Exception {
        out.println("Loaded mod " + ModLoadingContext.get().activeModId + " (" + MOD_CLASS + ")");
        for (ForgeRegistry registry : REGISTRIES) {
            out.println("Registry " + registry.getRegistryKey().location() + ":");
            for (Object value : registry.getValues()) {
                ResourceLocation id = registry.getKey(value);
                if (!id.m_135827_().equals("minecraft")) out.println("  " + id);
            }
        }
        for (CreativeModeTab tab : TABS.getValues()) {
            out.println("Creative tab " + TABS.getKey(tab) + " (" + tab.title + "):");
            tab.displayItems().forEach(stack -> out.println("  " + stack));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            out.println("Config config/" + config.getFileName() + ":");
            ((ForgeConfigSpec) config.spec()).print(out);
        }
        Client.print(out);
        SimpleChannel channel = (SimpleChannel) Class.forName("com.mellevia.almacenaria.network.ModNetwork")
                .getField("CHANNEL").get(null);
        out.println("Network channel " + channel.name + ":");
        for (IndexedMessageCodec.MessageHandler<?> message : channel.messages) {
            out.println("  " + message.index() + " " + message.type().getSimpleName());
        }
    }

    private Launcher() {}
}
