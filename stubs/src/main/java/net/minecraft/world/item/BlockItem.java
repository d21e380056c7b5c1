// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import org.jetbrains.annotations.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() {
        return block;
    }

    @Nullable
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41737_("BlockEntityTag");
    }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        level.m_7731_(pos, state, 3);
        BlockEntity blockEntity = level.m_7702_(pos);
        CompoundTag data = m_186336_(context.stack());
        if (blockEntity != null && data != null) blockEntity.m_142466_(data);
        block.m_6402_(level, pos, state, context.player(), context.stack());
        // Minecraft's room check and place sound are skipped here, and the stack always shrinks,
        // though Minecraft keeps it whole in creative.
        context.stack().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
