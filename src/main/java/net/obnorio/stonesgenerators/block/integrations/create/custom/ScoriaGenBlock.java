/*
 * Defines a scoria generator block that records a tier at construction and builds its
 * ScoriaGenTile through ScoriaGenTile.create with that tier. A FACING value is chosen when the
 * block is placed. Ticking is offered only when the requested type is one of the five scoria tile
 * types from CreateGenTiles. A neighbour update from the position above triggers the tile's cache
 * refresh.
 */
package net.obnorio.stonesgenerators.block.integrations.create.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.obnorio.stonesgenerators.blockTile.integrations.create.CreateGenTiles;
import net.obnorio.stonesgenerators.blockTile.integrations.create.custom.ScoriaGenTile;

public class ScoriaGenBlock extends Block implements EntityBlock {

    /**
     * This reuses the property instance held by HorizontalDirectionalBlock.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Fixed per block instance, so a scoria_generator_3 block always creates tier-3 tiles.
     */
    private final int tier;

    public ScoriaGenBlock(int tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Nullable
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        Direction direction = context.m_8125_();
        // m_122424_ is applied to the placer-derived direction before it is stored in FACING on
        // the default state.
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only FACING is registered, which is the property m_5573_ writes.
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return ScoriaGenTile.create(tier, blockPos, blockState);
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState,
                                                                  BlockEntityType<T> blockEntityType) {
        // Reference equality is checked against the five scoria tile types. A non-matching type,
        // such as a limestone tile type, receives null, and a match receives a newly built Ticker
        // each time.
        return blockEntityType == CreateGenTiles.SCORIA_GEN_1_TILE.get() ||
                blockEntityType == CreateGenTiles.SCORIA_GEN_2_TILE.get() ||
                blockEntityType == CreateGenTiles.SCORIA_GEN_3_TILE.get() ||
                blockEntityType == CreateGenTiles.SCORIA_GEN_4_TILE.get() ||
                blockEntityType == CreateGenTiles.SCORIA_GEN_5_TILE.get() ?
                (BlockEntityTicker<T>) new ScoriaGenTile.Ticker() : null;
    }

    // Refresh the tile's cached state when the block above changes
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block,
                        BlockPos fromPos, boolean isMoving) {
        // Updates from other neighbours skip updateCache entirely.
        if (pos.m_7494_().equals(fromPos)) {
            ((ScoriaGenTile) level.m_7702_(pos)).updateCache();
        }
    }

    public RenderShape m_7514_(BlockState pState) {
        // Every state uses RenderShape.MODEL.
        return RenderShape.MODEL;
    }
}
