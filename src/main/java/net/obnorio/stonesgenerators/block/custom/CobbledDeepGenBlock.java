/*
 * Defines a deepslate generator block with a horizontal facing, backed by a CobbledDeepGenTile
 * chosen by the tier given at construction. Placement sets FACING from the context, and m_142194_
 * creates the tier's tile. m_142354_ returns a CobbledDeepGenTile.Ticker for the five deepslate
 * tile types and null otherwise. A neighbour change from pos.m_7494_() refreshes the tile's cache,
 * and the tooltip adds one fixed line.
 */
package net.obnorio.stonesgenerators.block.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.obnorio.stonesgenerators.blockTile.ModBlockTiles;
import net.obnorio.stonesgenerators.blockTile.custom.CobbledDeepGenTile;

public class CobbledDeepGenBlock extends Block implements EntityBlock {
    /**
     * Assigned in the static block below and added to the state definition by m_7926_, which
     * m_5573_ depends on.
     */
    public static final DirectionProperty FACING;

    /**
     * Tier 1 to 5 from ModBlocks, used only to create the matching tile.
     */
    private final int tier;

    public CobbledDeepGenBlock(int tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction direction = context.m_8125_();
        // Stores the value m_122424_ derives from the context direction, not that direction
        // itself.
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // One class serves all five deepslate tiers; the tier reaches the tile only through this
        // call.
        return CobbledDeepGenTile.create(tier, blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // Null unless the type is one of the five deepslate tile types; the unchecked cast to the
        // caller's type rests on that check.
        return blockEntityType != ModBlockTiles.COBBLED_DEEP_GEN_1_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLED_DEEP_GEN_2_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLED_DEEP_GEN_3_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLED_DEEP_GEN_4_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLED_DEEP_GEN_5_TILE.get()
                ? null : (BlockEntityTicker<T>) new CobbledDeepGenTile.Ticker();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Only the neighbour at pos.m_7494_() prompts updateCache, so changes on other sides are
        // not seen by the tile here.
        if (pos.m_7494_().equals(fromPos)) {
            ((CobbledDeepGenTile) level.m_7702_(pos)).updateCache();
        }
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // A single fixed line, identical for all five tiers.
        pTooltip.add(Component.m_237113_("1 Magma Block = Deepslate Generator"));
    }

    static {
        FACING = HorizontalDirectionalBlock.f_54117_;
    }
}
