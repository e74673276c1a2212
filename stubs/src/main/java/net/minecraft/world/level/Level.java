// Stand-in for Minecraft 1.20.1's Level (not the real class): a server-side level that holds block
// states and block entities by position, and does what the host does to it: place, break, tick and
// save and load its block entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 319;

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.getY() >= MIN_BUILD_HEIGHT && pos.getY() <= MAX_BUILD_HEIGHT;
    }

    /** A player looking along facing places block at pos; answers the state placed, or null. */
    @Nullable
    public BlockState place(BlockPos pos, Block block, Direction facing) {
        BlockState state = block.m_5573_(new BlockPlaceContext(facing));
        if (state == null) {
            return null;
        }
        removeBlockEntity(pos);
        blocks.put(pos, state);
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        updateNeighbours(pos, block);
        return state;
    }

    /** Breaks the block at pos; answers the state that was there. */
    public BlockState destroy(BlockPos pos) {
        BlockState old = m_8055_(pos);
        removeBlockEntity(pos);
        blocks.remove(pos);
        updateNeighbours(pos, old.getBlock());
        return old;
    }

    private void removeBlockEntity(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) {
            old.m_7651_();
        }
    }

    private void updateNeighbours(BlockPos pos, Block changed) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = m_8055_(neighbour);
            state.getBlock().m_6861_(state, this, neighbour, changed, pos, false);
        }
    }

    /** One game tick: each block entity runs the ticker its block gives for its type. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state,
                        (BlockEntityType<BlockEntity>) blockEntity.m_58903_());
                if (ticker != null) {
                    ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
    }

    /** Saves every block entity and builds it again from that NBT, as a world save and load does. */
    public int reload() {
        List<BlockEntity> saved = new ArrayList<>(blockEntities.values());
        blockEntities.clear();
        for (BlockEntity old : saved) {
            BlockPos pos = old.m_58899_();
            BlockEntity loaded = BlockEntity.loadStatic(pos, m_8055_(pos), old.saveWithId());
            if (loaded != null) {
                loaded.m_142339_(this);
                blockEntities.put(pos, loaded);
            }
        }
        return blockEntities.size();
    }
}
