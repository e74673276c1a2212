/*
 * Defines a cobblestone generator block with a horizontal facing, backed by a CobbleGenTile of the
 * tier supplied at construction. m_5573_ picks a facing on placement, and m_142194_ builds the
 * tier's tile. m_142354_ supplies a CobbleGenTile.Ticker for the five cobble tile types and null
 * for any other type. When the neighbour at pos.m_7494_() changes, the tile's updateCache runs.
 * The tooltip lists seven fixed lines of input blocks and the generators they give.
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
import net.obnorio.stonesgenerators.blockTile.custom.CobbleGenTile;

public class CobbleGenBlock extends Block implements EntityBlock {
    /**
     * Alias of HorizontalDirectionalBlock.f_54117_, assigned in the static block. It is registered
     * by m_7926_ and written by m_5573_.
     */
    public static final DirectionProperty FACING;

    /**
     * 1 to 5 as registered in ModBlocks, passed unchanged to CobbleGenTile.create.
     */
    private final int tier;

    public CobbleGenBlock(int tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing saved on the state is derived from this direction by m_122424_, not copied as
        // is.
        Direction direction = context.m_8125_();
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this line the block's states would have no FACING, and m_5573_ would fail when
        // setting it.
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // The tile is tied to this block's tier, so all five cobble tiers share this class and
        // differ only through their tile.
        return CobbleGenTile.create(tier, blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // Matches against all five cobble tile types, so a tier added in ModBlockTiles must also
        // be added here or it never ticks. Every match returns a fresh Ticker.
        return blockEntityType != ModBlockTiles.COBBLE_GEN_1_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLE_GEN_2_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLE_GEN_3_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLE_GEN_4_TILE.get()
                && blockEntityType != ModBlockTiles.COBBLE_GEN_5_TILE.get()
                ? null : (BlockEntityTicker<T>) new CobbleGenTile.Ticker();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Reacts only to the neighbour at pos.m_7494_(); changes from other positions leave the
        // cached data untouched.
        if (pos.m_7494_().equals(fromPos)) {
            ((CobbleGenTile) level.m_7702_(pos)).updateCache();
        }
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // Seven fixed lines, shown for every tier; they are not read from the level or from the
        // tile.
        pTooltip.add(Component.m_237113_("1 Magma Block = Stone Generator"));
        pTooltip.add(Component.m_237113_("2 Magma Block = Smooth Stone Generator"));
        pTooltip.add(Component.m_237113_("1 Tuff = Tuff Generator"));
        pTooltip.add(Component.m_237113_("1 Andesite = Andesite Generator"));
        pTooltip.add(Component.m_237113_("1 Diorite = Diorite Generator"));
        pTooltip.add(Component.m_237113_("1 Granite = Granite Generator"));
        pTooltip.add(Component.m_237113_("1 Calcite = Calcite Generator"));
    }

    static {
        FACING = HorizontalDirectionalBlock.f_54117_;
    }
}
