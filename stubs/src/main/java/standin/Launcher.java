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
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.network.*;
import net.minecraftforge.registries.*;

public final class Launcher {
    public static final ForgeRegistry<CreativeModeTab> TABS = new ForgeRegistry<>(Registries.f_279569_);
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, TABS);
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        print(System.out);
    }

    // The dist stays CLIENT: one process holds the server side and the client side.
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        registerVanilla();
        // Only this one named class is constructed; Forge finds mod classes by scanning for the
        // @Mod annotation.
        Class<?> modClass = Class.forName("com.mellevia.almacenaria.Almacenaria");
        ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        // RegisterEvent goes out only for these five registries, in list order, while Forge posts
        // one for every registry in the game.
        for (IForgeRegistry<?> registry : REGISTRIES) {
            bus.post(new RegisterEvent(registry.getRegistryKey(), (ForgeRegistry<?>) registry));
        }
        // Every config the mod registered is read from this single folder whatever its type, while
        // Forge reads SERVER configs per world when that world loads.
        loadConfigs(Path.of("config"));
        post(bus, new FMLCommonSetupEvent());
        Client.setup(bus);
        post(bus, new FMLClientSetupEvent());
        Game.start();
    }

    /**
     * Listeners run on this thread and the queued work runs right after them; Forge runs these
     * listeners in parallel across mods before it runs the queued work.
     */
    private static void post(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runWork();
    }

    public static void loadConfigs(Path dir) throws IOException {
        Files.createDirectories(dir);
        for (ModConfig config : ModLoadingContext.get().configs) {
            ((ForgeConfigSpec) config.spec()).load(dir.resolve(config.getFileName()));
        }
    }

    // Air, water, stone and a few items to store.
    @SuppressWarnings("unchecked")
    private static void registerVanilla() {
        ForgeRegistry<Block> blocks = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS;
        blocks.register(Block.AIR, block(VoxelShape.EMPTY, new FluidState(Fluids.f_76191_)));
        blocks.register(new ResourceLocation("water"), block(VoxelShape.EMPTY, Fluids.f_76193_.m_76068_(false)));
        blocks.register(new ResourceLocation("stone"), block(VoxelShape.FULL, new FluidState(Fluids.f_76191_)));
        Map<String, Integer> items = Map.of("stone", 64, "dirt", 64, "diamond", 64, "ender_pearl", 16, "iron_sword", 1);
        items.forEach((id, max) -> ((ForgeRegistry<Item>) ForgeRegistries.ITEMS)
                .register(new ResourceLocation(id), new Item(new Item.Properties().m_41487_(max))));
    }

    private static Block block(VoxelShape shape, FluidState fluid) {
        return new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                return shape;
            }

            @Override
            public FluidState m_5888_(BlockState state) {
                return fluid;
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void print(PrintStream out) {
        out.println("Loaded mod " + ModLoadingContext.get().activeModId);
        for (IForgeRegistry registry : REGISTRIES) {
            out.println("Registry " + registry.getRegistryKey().location() + ":");
            registry.getValues().forEach(v -> out.println("  " + registry.getKey(v)));
        }
        for (CreativeModeTab tab : TABS.getValues()) {
            out.println("Creative tab " + TABS.getKey(tab) + ": " + tab.displayItems());
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            out.println("Config config/" + config.getFileName() + ":");
            ((ForgeConfigSpec) config.spec()).print(out);
        }
        Client.print(out);
        NetworkRegistry.CHANNELS.forEach(c -> c.messages.forEach(m -> out.println("message " + c.name + " " + m.index()
                + " " + m.type().getSimpleName())));
    }

    private Launcher() {}
}
