// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;
import org.jetbrains.annotations.*;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Scheduled> scheduled = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    // The client level that block events are passed on to, for the server level.
    public Level client;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long gameTime;

    public record Scheduled(BlockPos pos, Object target, long due) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public void m_7967_(Entity entity) {
        entities.add(entity);
    }

    /**
     * Only records the sound in sounds; unlike Minecraft, nothing is played or sent to players.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        sounds.add(sound);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, ForgeRegistries.BLOCKS.getValue(Block.AIR).m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /**
     * Flags are ignored and true is always returned, while Minecraft returns false when the state
     * is unchanged; each stored neighbour is reshaped through m_7417_ whatever the flags.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.m_60734_() == state.m_60734_()) {
            blockEntity.m_155250_(state);
        } else {
            if (blockEntity != null) blockEntities.remove(pos).m_7651_();
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity made = entityBlock.m_142194_(pos, state);
                if (made != null) {
                    made.m_142339_(this);
                    blockEntities.put(pos, made);
                }
            }
        }
        for (Direction d : Direction.values()) {
            BlockPos near = pos.m_121945_(d);
            BlockState nearState = states.get(near);
            if (nearState != null) {
                states.put(near, nearState.m_60734_().m_7417_(nearState, d.m_122424_(), state, this, near, pos));
            }
        }
        return true;
    }

    /**
     * Runs the event at once and passes it straight to client, while Minecraft's server level
     * queues block events and sends them to clients later.
     */
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == block && block.m_8133_(state, this, pos, id, param) && client != null) {
            client.m_7696_(pos, block, id, param);
        }
    }

    @Override
    public void schedule(BlockPos pos, Object target, int delay) {
        scheduled.add(new Scheduled(pos, target, gameTime + delay));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (Scheduled s : List.copyOf(scheduled)) {
            if (s.due() > gameTime) continue;
            scheduled.remove(s);
            BlockState state = m_8055_(s.pos());
            if (this instanceof ServerLevel server && state.m_60734_() == s.target()) {
                state.m_60734_().m_213897_(state, server, s.pos(), f_46441_);
            }
        }
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = be.m_58900_();
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
        entities.forEach(Entity::m_8119_);
        entities.removeIf(e -> !e.m_6084_());
    }
}
