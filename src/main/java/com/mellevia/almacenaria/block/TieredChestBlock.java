/*
 * Implements the tiered storage chest block: one instance per StorageTier, each creating a
 * TieredChestBlockEntity, with FACING and WATERLOGGED state properties. Placement takes the facing
 * from the placement context and sets WATERLOGGED when the spot holds water. The fluid state and
 * neighbour updates then keep that water active. Using the block opens the block entity's screen
 * through NetworkHooks unless isBlocked reports the block above. Block events, the comparator
 * value, scheduled ticks and the ticker are all handed to the block entity.
 */
package com.mellevia.almacenaria.block;

import com.mellevia.almacenaria.ModRegistry;
import com.mellevia.almacenaria.StorageTier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/** Cofre escalable. Una instancia por rango, todas con la misma BlockEntity. */
public class TieredChestBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The box spans 1 to 15 on both horizontal axes and 0 to 14 vertically. m_5940_ returns it for
     * every state and facing.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);

    private final StorageTier tier;

    public TieredChestBlock(StorageTier tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
        // The two properties set in the default state are the ones declared in m_7926_: facing
        // NORTH, not waterlogged.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));
    }

    public StorageTier getTier() {
        return tier;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED leaves drawing to a block entity renderer instead of a static
        // model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED is true only when the fluid type at the placement position equals
        // Fluids.f_76193_. The facing is the context direction transformed by m_122424_.
        boolean water = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, water);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged chest reports that fluid's state built with false. Otherwise it reports
        // the inherited fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour,
            LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // On every neighbour change, a waterlogged chest schedules a fluid tick at its own
            // position, with the delay taken from the fluid. This keeps the contained water
            // updating.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring converts the current facing into a Rotation through m_54846_ and applies it to
        // the whole state. m_6843_ instead rotates only FACING.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TieredChestBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> m_142354_(
            Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is built only when level.f_46443_ is true, the same flag under which m_6227_
        // returns SUCCESS without opening anything. Otherwise null means the chest gets no ticker.
        if (!level.f_46443_) {
            return null;
        }
        return m_152132_(type, ModRegistry.CHEST_BLOCK_ENTITY.get(),
                TieredChestBlockEntity::lidAnimateTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // With f_46443_ set, the method stops here. Only the other branch checks the block above
        // and opens the screen.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (isBlocked(level, pos)) {
            // A blocked chest still returns CONSUME, so the use counts as handled although nothing
            // opens.
            return InteractionResult.CONSUME;
        }
        if (level.m_7702_(pos) instanceof TieredChestBlockEntity chest && player instanceof ServerPlayer serverPlayer) {
            // Passing pos makes NetworkHooks write it as extra data for the menu factory. The stat
            // is awarded only when both instanceof checks pass and the screen is opened.
            NetworkHooks.openScreen(serverPlayer, chest, pos);
            player.m_36246_(Stats.f_12988_.m_12902_(Stats.f_12968_));
        }
        return InteractionResult.CONSUME;
    }

    /** Un bloque sólido sobre el cofre impide abrirlo, como el cofre vanilla. */
    private static boolean isBlocked(Level level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        // Checks the state directly above with m_60796_ against the level and that position, e.g.
        // a chest at y 64 tests the block at y 65.
        return level.m_8055_(above).m_60796_(level, above);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
            @Nullable LivingEntity placer, ItemStack stack) {
        // Copies a custom name from the placed stack to the block entity. Without one, the
        // entity's name is left as it is.
        if (stack.m_41788_() && level.m_7702_(pos) instanceof TieredChestBlockEntity chest) {
            chest.setCustomName(stack.m_41786_());
        }
    }

    /** Reenvía los eventos de bloque a la BlockEntity. */
    @Override
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
        // The inherited result is discarded. The return value comes only from the block entity,
        // and is false when none exists at pos.
        super.m_8133_(state, level, pos, id, param);
        BlockEntity blockEntity = level.m_7702_(pos);
        return blockEntity != null && blockEntity.m_7531_(id, param);
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // The analog value comes from getComparatorOutput, or 0 when pos holds no
        // TieredChestBlockEntity.
        return level.m_7702_(pos) instanceof TieredChestBlockEntity chest
                ? chest.getComparatorOutput() : 0;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A scheduled tick is forwarded to recheckOpen. Nothing happens if the block entity is
        // missing.
        if (level.m_7702_(pos) instanceof TieredChestBlockEntity chest) {
            chest.recheckOpen();
        }
    }
}
