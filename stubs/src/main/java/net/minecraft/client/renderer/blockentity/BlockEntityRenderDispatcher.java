// Stand-in for Minecraft's BlockEntityRenderDispatcher: the renderer of each block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    // Host: filled from RegisterRenderers.
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();

    // Host: the renderer for this block entity's type, or null.
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> renderer(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }
}
