/*
 * Defines a generator block with a horizontal facing that owns a BlackstoneGenTile of the tier it
 * was built with. Placement stores a direction under FACING, and m_142194_ creates the tile for
 * that tier. m_142354_ hands back a BlackstoneGenTile.Ticker only for the five blackstone tile
 * types. A neighbour change reported from pos.m_7494_() makes the tile refresh its cache, and the
 * item tooltip adds two fixed recipe lines.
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
import net.obnorio.stonesgenerators.blockTile.custom.BlackstoneGenTile;

public class BlackstoneGenBlock extends Block implements EntityBlock {
    /**
     * Assigned in the static block at the end. m_7926_ must add it to the state definition, or the
     * m_61124_ call in m_5573_ has no such property to set.
     */
    public static final DirectionProperty FACING;

    /**
     * Set from ModBlocks as 1 to 5, and read only when creating the tile in m_142194_.
     */
    private final int tier;

    public BlackstoneGenBlock(int tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // The stored facing is not this direction itself but the value m_122424_ derives from it.
        Direction direction = context.m_8125_();
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each placed block gets a tile of its own tier, so behaviour that differs by tier lives
        // in BlackstoneGenTile.
        return BlackstoneGenTile.create(tier, blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // Returns null for any type other than the five blackstone tile types, so only those tiles
        // tick. Each call builds a new Ticker, and the unchecked cast relies on this type check.
        return blockEntityType != ModBlockTiles.BLACKSTONE_GEN_1_TILE.get()
                && blockEntityType != ModBlockTiles.BLACKSTONE_GEN_2_TILE.get()
                && blockEntityType != ModBlockTiles.BLACKSTONE_GEN_3_TILE.get()
                && blockEntityType != ModBlockTiles.BLACKSTONE_GEN_4_TILE.get()
                && blockEntityType != ModBlockTiles.BLACKSTONE_GEN_5_TILE.get()
                ? null : (BlockEntityTicker<T>) new BlackstoneGenTile.Ticker();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Only a change reported from the neighbour at pos.m_7494_() triggers updateCache. Updates
        // from other positions are ignored.
        if (pos.m_7494_().equals(fromPos)) {
            ((BlackstoneGenTile) level.m_7702_(pos)).updateCache();
        }
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // Fixed English text, the same for every tier and not looked up from the level.
        pTooltip.add(Component.m_237113_("1 Soul Soil = Basalt Generator"));
        pTooltip.add(Component.m_237113_("1 Soul Soil and 1 Magma Block = Smooth Basalt Generator"));
    }

    static {
        FACING = HorizontalDirectionalBlock.f_54117_;
    }
}
