/*
 * Draws a placed chest from the lid and bottom parts of the chest model layer, turned to the
 * block's facing and textured by its tier. On each frame, the block entity's openness for the
 * partial tick is eased and turned into a lid angle. Then both parts go into one buffer.
 */
package com.mellevia.almacenaria.client.render;

import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.block.TieredChestBlock;
import com.mellevia.almacenaria.block.TieredChestBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders placed chests in their tier's texture as lid/bottom parts.
 */
public class TieredChestRenderer implements BlockEntityRenderer<TieredChestBlockEntity> {

    private final ModelPart lid;
    private final ModelPart bottom;

    public TieredChestRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart root = context.m_173582_(ChestModels.CHEST_LAYER);
        this.bottom = root.m_171324_("bottom");
        this.lid = root.m_171324_("lid");
    }

    @Override
    public void m_6922_(TieredChestBlockEntity chest, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = chest.m_58900_();
        StorageTier tier = chest.getTier();
        // Block states without FACING fall back to north.
        Direction facing = state.m_61138_(TieredChestBlock.FACING) ? state.m_61143_(TieredChestBlock.FACING) : Direction.NORTH;

        poseStack.m_85836_();
        // Translating to the centre and back makes the rotation turn the model in place rather
        // than about the block corner.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);

        float openness = chest.m_6683_(partialTick);
        openness = 1.0F - openness;
        // Eases the value as 1 - (1 - t)^3. For t = 0.5 this gives 1 - 0.125 = 0.875, so the lid
        // moves fast at first and slows near the end.
        openness = 1.0F - openness * openness * openness;

        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110452_(ChestModels.texture(tier)));
        // An eased value of 1 gives -π/2, a quarter turn, and a value of 0 leaves the lid flat.
        lid.f_104203_ = -(openness * ((float) Math.PI / 2F));
        lid.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        bottom.m_104301_(poseStack, consumer, packedLight, packedOverlay);

        poseStack.m_85849_();
    }
}
