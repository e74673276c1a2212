package net.obnorio.stonesgenerators.block.integrations.createGenerators.custom;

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
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.CreateGeneratorsGenTiles;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.custom.CrimsiteGenTile;

/**
 * Horizontally facing generator block that carries a CrimsiteGenTile. The tier fixed at
 * construction, 1 to 5 as registered, is the only thing that differs between its instances.
 */
public class CrimsiteGenBlock extends Block implements EntityBlock {

    /**
     * This reuses the property object from HorizontalDirectionalBlock, but it still has to be
     * added in m_7926_ before states of this block can hold it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    private final int tier;

    public CrimsiteGenBlock(int tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Nullable
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        Direction direction = context.m_8125_();
        // FACING comes from the context direction passed through m_122424_, not from the raw
        // direction.
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // The tile is built from this block's tier, so each registered tier yields its own tile.
        return CrimsiteGenTile.create(tier, blockPos, blockState);
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState,
                                                                  BlockEntityType<T> blockEntityType) {
        // Only the five crimsite tile types get a ticker. They are compared by identity with
        // their registered instances, and any other type gets null, so it never ticks.
        return blockEntityType == CreateGeneratorsGenTiles.CRIMSITE_GEN_1_TILE.get() ||
                blockEntityType == CreateGeneratorsGenTiles.CRIMSITE_GEN_2_TILE.get() ||
                blockEntityType == CreateGeneratorsGenTiles.CRIMSITE_GEN_3_TILE.get() ||
                blockEntityType == CreateGeneratorsGenTiles.CRIMSITE_GEN_4_TILE.get() ||
                blockEntityType == CreateGeneratorsGenTiles.CRIMSITE_GEN_5_TILE.get() ?
                (BlockEntityTicker<T>) new CrimsiteGenTile.Ticker() : null;
    }

    // Refresh the tile's cached state when the block above changes
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block,
            BlockPos fromPos, boolean isMoving) {
        // This assumes the block entity at pos is a CrimsiteGenTile, which m_142194_ creates for
        // this block. A missing or different entity would fail here.
        if (pos.m_7494_().equals(fromPos)) {
            ((CrimsiteGenTile) level.m_7702_(pos)).updateCache();
        }
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }
}
