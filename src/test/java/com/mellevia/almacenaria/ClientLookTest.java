/*
 * Checks what the client draws for chests and backpacks by recording calls instead of drawing.
 * Frame acts as both the pose stack and the buffer source, so a renderer run against it records
 * each render type it asks for and each rotation it applies. Tests compare these with the tier's
 * texture, the facing and the lid angle, and check the backpack tint for each tier and for a dye.
 */
package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.*;

import com.mellevia.almacenaria.block.*;
import com.mellevia.almacenaria.client.render.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.math.Axis;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;
import standin.Game;

class ClientLookTest extends GameTest {

    // Records the render types asked for and the rotations applied: the facing, then the lid's and the bottom's.
    private static final class Frame extends PoseStack implements MultiBufferSource {
        final List<RenderType> asked = new ArrayList<>();
        final List<Quaternionf> turns = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            asked.add(type);
            // An empty consumer swallows the vertices, since only the requested render type is
            // checked.
            return new VertexConsumer() {};
        }

        @Override
        public void m_252781_(Quaternionf rotation) {
            // Each rotation is copied so later changes to the passed quaternion cannot alter what
            // was recorded.
            turns.add(new Quaternionf(rotation));
            super.m_252781_(rotation);
        }
    }

    private static Frame draw(TieredChestBlockEntity chest) {
        Frame frame = new Frame();
        // Renders at partial tick 1 with full light, 0xF000F0.
        Minecraft.m_91087_().m_167982_().renderer(chest).m_6922_(chest, 1F, frame, frame, 0xF000F0, 0);
        return frame;
    }

    private static void assertLid(float xRot, Frame frame) {
        // turns.get(1) is the lid's rotation, following the order in which Frame records them.
        assertTrue(new Quaternionf().rotationX(xRot).equals(frame.turns.get(1), 1e-4F), frame.turns.toString());
    }

    @Test
    void placedChestsDrawTheirTierTurnedToFacingWithAnEasedLid() {
        for (StorageTier tier : StorageTier.values()) {
            // Each tier gets its own spot two blocks apart and cycles through the four horizontal
            // facings, which are Direction values 2 to 5.
            BlockPos pos = new BlockPos(tier.ordinal() * 2, 0, 0);
            Game.player.facing = Direction.values()[2 + tier.ordinal() % 4];
            Game.place(chest(tier), pos);
            Frame frame = draw((TieredChestBlockEntity) Game.client.m_7702_(pos));
            assertEquals(List.of(RenderType.m_110452_(ChestModels.texture(tier))), frame.asked);
            float yRot = Game.player.facing.m_122424_().m_122435_();
            // The chest faces opposite the player, and the model is turned about Y by the negative
            // of that facing's angle.
            assertTrue(Axis.f_252436_.m_252977_(-yRot).equals(frame.turns.get(0), 1e-4F));
            assertLid(0F, frame);
        }
        BlockPos pos = new BlockPos(0, 0, 0);
        // A block event opens the first chest's lid on the client with no player. After 5 ticks
        // the raw openness is 0.5, which matches an eased 1 - (1 - 0.5)^3 = 0.875 of -90 degrees,
        // and after 10 ticks the lid is fully open.
        Game.server.m_7696_(pos, Game.server.m_8055_(pos).m_60734_(), 1, 1);
        TieredChestBlockEntity chest = (TieredChestBlockEntity) Game.client.m_7702_(pos);
        for (int i = 0; i < 5; i++) Game.tick();
        assertLid(0.875F * (float) -Math.PI / 2, draw(chest));
        for (int i = 0; i < 5; i++) Game.tick();
        assertLid((float) -Math.PI / 2, draw(chest));
    }

    @Test
    void chestItemsDrawTheirTierClosed() {
        // Every chest item shares one renderer from a single extensions instance, and each draws
        // closed with no facing turn.
        IClientItemExtensions extensions = IClientItemExtensions.of(ModRegistry.CHEST_ITEMS.get(StorageTier.SIMPLE).get());
        assertSame(ChestItemExtensions.INSTANCE, extensions);
        BlockEntityWithoutLevelRenderer renderer = extensions.getCustomRenderer();
        for (StorageTier tier : StorageTier.values()) {
            assertSame(renderer, IClientItemExtensions.of(chest(tier).m_41720_()).getCustomRenderer());
            Frame frame = new Frame();
            renderer.m_108829_(chest(tier), ItemDisplayContext.GUI, frame, frame, 0xF000F0, 0);
            assertEquals(List.of(RenderType.m_110452_(ChestModels.texture(tier))), frame.asked);
            assertTrue(new Quaternionf().equals(frame.turns.get(0), 1e-4F));
        }
        Frame frame = new Frame();
        // A stack that is not a chest falls back to the SIMPLE texture.
        renderer.m_108829_(stack("stone", 1), ItemDisplayContext.GUI, frame, frame, 0xF000F0, 0);
        assertEquals(List.of(RenderType.m_110452_(ChestModels.texture(StorageTier.SIMPLE))), frame.asked);
    }

    @Test
    void backpacksTintLayerZeroWithTheirDyeOrTierColour() {
        // Default tints per tier in StorageTier order; a dye colour under display/color replaces
        // layer 0's tint, while layer 1 stays untinted white.
        int[] defaults = {0x8B5A2B, 0xB4713D, 0x9AA0A6, 0xD9A441, 0xA166D6, 0x4FD2C2, 0x2F3542};
        Minecraft mc = Minecraft.m_91087_();
        for (StorageTier tier : StorageTier.values()) {
            ItemStack stack = backpack(tier);
            assertEquals(defaults[tier.ordinal()], mc.itemColor(stack, 0));
            CompoundTag display = new CompoundTag();
            display.m_128405_("color", 0x123456);
            stack.m_41784_().m_128365_("display", display);
            assertEquals(0x123456, mc.itemColor(stack, 0));
            assertEquals(0xFFFFFF, mc.itemColor(stack, 1));
        }
    }
}
