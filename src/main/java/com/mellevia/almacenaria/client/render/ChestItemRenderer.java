/*
 * Draws a chest item from the lid and bottom parts of the chest model layer, textured by the
 * stack's tier. The parts are fetched on the first render call and reused after that. Each render
 * mirrors the model about the block centre, keeps the lid shut and draws the lid and then the
 * bottom into one buffer.
 */
package com.mellevia.almacenaria.client.render;

import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.block.TieredChestBlockItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders chest items with their tier's texture (items that are not tiered chests use the simple tier). The placed
 * block uses {@link TieredChestRenderer} instead.
 */
public class ChestItemRenderer extends BlockEntityWithoutLevelRenderer {

    private ModelPart lid;
    private ModelPart bottom;

    public ChestItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    private void ensureModel() {
        // The lid is assigned after the bottom, so a non-null lid means both parts are ready.
        if (lid != null) {
            return;
        }
        ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(ChestModels.CHEST_LAYER);
        this.bottom = root.m_171324_("bottom");
        this.lid = root.m_171324_("lid");
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ensureModel();

        StorageTier tier = stack.m_41720_() instanceof TieredChestBlockItem chestItem ? chestItem.getTier() : StorageTier.SIMPLE;

        // Flip the model to render upright in hand / in the GUI / as an item entity.
        poseStack.m_85836_();
        // Mirrors Y and Z around the block centre: a point (x, y, z) ends at (x, 1 - y, 1 - z), so
        // the corner (0, 0, 0) lands on (0, 1, 1).
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        poseStack.m_85841_(1.0F, -1.0F, -1.0F);
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);

        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110452_(ChestModels.texture(tier)));
        // The lid angle is stored on the part and kept between calls, so it is reset here to draw
        // the item closed.
        lid.f_104203_ = 0.0F;
        lid.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        bottom.m_104301_(poseStack, consumer, packedLight, packedOverlay);

        poseStack.m_85849_();
    }
}
