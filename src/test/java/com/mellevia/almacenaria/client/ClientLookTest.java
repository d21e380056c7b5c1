package com.mellevia.almacenaria.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mellevia.almacenaria.ModRegistry;
import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.block.TieredChestBlock;
import com.mellevia.almacenaria.block.TieredChestBlockEntity;
import com.mellevia.almacenaria.client.render.ChestItemExtensions;
import com.mellevia.almacenaria.client.render.ChestModels;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Quaternionf;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.Launcher;

class ClientLookTest {
    private static final float OPEN = (float) -Math.PI / 2;

    // Records the render types asked for and the rotations applied: the renderer's, then lid's and bottom's.
    private static final class Frame extends PoseStack implements MultiBufferSource {
        final List<RenderType> asked = new ArrayList<>();
        final List<Quaternionf> turns = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            asked.add(type);
            return new VertexConsumer() {};
        }

        @Override
        public void m_252781_(Quaternionf rotation) {
            turns.add(new Quaternionf(rotation));
            super.m_252781_(rotation);
        }
    }

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    @BeforeEach
    void start() {
        Game.start();
    }

    private static void assertTurn(Quaternionf expected, Quaternionf actual) {
        // The angle between the two rotations.
        double apart = 2 * Math.acos(Math.min(1, Math.abs(expected.dot(actual))));
        assertEquals(0, apart, 1e-3, "expected " + expected + " got " + actual);
    }

    private static Frame draw(TieredChestBlockEntity chest) {
        Frame frame = new Frame();
        Minecraft.m_91087_().m_167982_().renderer(chest).m_6922_(chest, 1F, frame, frame, 0xF000F0, 0);
        return frame;
    }

    @Test
    void placedChestsDrawTheirTierTurnedToFacingWithAnEasedLid() {
        Direction[] facings = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        for (StorageTier tier : StorageTier.values()) {
            BlockPos pos = new BlockPos(tier.ordinal() * 2, 64, 0);
            Game.player.facing = facings[tier.ordinal() % 4];
            Game.place(new ItemStack(ModRegistry.CHEST_ITEMS.get(tier).get()), pos);
            TieredChestBlockEntity chest = (TieredChestBlockEntity) Game.client.m_7702_(pos);
            Frame frame = draw(chest);
            assertEquals(List.of(RenderType.m_110452_(ChestModels.texture(tier))), frame.asked);
            Direction facing = chest.m_58900_().m_61143_(TieredChestBlock.FACING);
            assertTurn(Axis.f_252436_.m_252977_(-facing.m_122435_()), frame.turns.get(0));
            assertTurn(new Quaternionf(), frame.turns.get(1));
        }

        BlockPos pos = new BlockPos(0, 64, 0);
        Game.server.m_7696_(pos, Game.server.m_8055_(pos).m_60734_(), 1, 1);
        TieredChestBlockEntity chest = (TieredChestBlockEntity) Game.client.m_7702_(pos);
        for (int i = 0; i < 5; i++) {
            Game.tick();
        }
        // Half open eases to 1 - 0.5^3 of the way.
        assertTurn(new Quaternionf().rotationX(0.875F * OPEN), draw(chest).turns.get(1));
        for (int i = 0; i < 5; i++) {
            Game.tick();
        }
        assertTurn(new Quaternionf().rotationX(OPEN), draw(chest).turns.get(1));
    }

    @Test
    void chestItemsDrawTheirTierClosed() {
        IClientItemExtensions extensions = IClientItemExtensions.of(ModRegistry.CHEST_ITEMS.get(StorageTier.SIMPLE).get());
        assertSame(ChestItemExtensions.INSTANCE, extensions);
        BlockEntityWithoutLevelRenderer renderer = extensions.getCustomRenderer();
        for (StorageTier tier : StorageTier.values()) {
            Item item = ModRegistry.CHEST_ITEMS.get(tier).get();
            assertSame(renderer, IClientItemExtensions.of(item).getCustomRenderer());
            Frame frame = new Frame();
            renderer.m_108829_(new ItemStack(item), ItemDisplayContext.GUI, frame, frame, 0xF000F0, 0);
            assertEquals(List.of(RenderType.m_110452_(ChestModels.texture(tier))), frame.asked);
            assertTurn(new Quaternionf(), frame.turns.get(0));
        }
        Frame frame = new Frame();
        Item stone = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "stone"));
        renderer.m_108829_(new ItemStack(stone), ItemDisplayContext.GUI, frame, frame, 0xF000F0, 0);
        assertEquals(List.of(RenderType.m_110452_(ChestModels.texture(StorageTier.SIMPLE))), frame.asked);
    }

    @Test
    void backpacksTintLayerZeroWithTheirDyeOrTierColour() {
        int[] defaults = {0x8B5A2B, 0xB4713D, 0x9AA0A6, 0xD9A441, 0xA166D6, 0x4FD2C2, 0x2F3542};
        Minecraft mc = Minecraft.m_91087_();
        for (StorageTier tier : StorageTier.values()) {
            ItemStack stack = new ItemStack(ModRegistry.BACKPACKS.get(tier).get());
            assertEquals(defaults[tier.ordinal()], mc.itemColor(stack, 0));
            CompoundTag display = new CompoundTag();
            display.m_128405_("color", 0x123456);
            stack.m_41784_().m_128365_("display", display);
            assertEquals(0x123456, mc.itemColor(stack, 0));
            assertEquals(0xFFFFFF, mc.itemColor(stack, 1));
        }
    }
}
