// Stand-in for Minecraft's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.level.block.entity.*;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final EntityModelSet models;

        /**
         * The dispatcher is ignored; Minecraft's Context keeps it.
         */
        public Context(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {
            this.models = models;
        }

        public ModelPart m_173582_(ModelLayerLocation layer) {
            return models.m_171103_(layer);
        }
    }
}
