/*
 * One block class serves every netherrack generator tier. Its state carries a facing direction,
 * and each placed block gets a NetherrackGenTile of the block's stored tier. A
 * NetherrackGenTile.Ticker is handed out only for the five netherrack tile types. A change at the
 * neighbor pos.m_7494_() makes the tile run updateCache.
 */
package net.obnorio.stonesgenerators.block.integrations.ex_deorum.custom;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.ExDeorumGenTiles;
import net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.custom.NetherrackGenTile;

public class NetherrackGenBlock extends Block implements EntityBlock {
    /**
     * Reuses the property object from HorizontalDirectionalBlock instead of defining a new one.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Set once by the constructor and read only when the block entity is created.
     */
    private final int tier;

    public NetherrackGenBlock(int tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placed state is the default state with FACING set to m_122424_ of the context's
        // direction. This works only because m_7926_ adds FACING to the state definition.
        Direction direction = context.m_8125_();
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Creates the tile for this block's tier, so a tier 3 block yields
        // NetherrackGenTile.create(3, pos, state).
        return NetherrackGenTile.create(this.tier, blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level,
                                                                  BlockState blockState, BlockEntityType<T> blockEntityType) {
        // A new Ticker is returned only when the requested type is one of the five netherrack tile
        // types from ExDeorumGenTiles. For any other type the result is null and nothing ticks,
        // and the unchecked cast relies on this check.
        return !(blockEntityType == ExDeorumGenTiles.NETHERRACK_GEN_1_TILE.get()
                || blockEntityType == ExDeorumGenTiles.NETHERRACK_GEN_2_TILE.get()
                || blockEntityType == ExDeorumGenTiles.NETHERRACK_GEN_3_TILE.get()
                || blockEntityType == ExDeorumGenTiles.NETHERRACK_GEN_4_TILE.get()
                || blockEntityType == ExDeorumGenTiles.NETHERRACK_GEN_5_TILE.get()) ? null : (BlockEntityTicker<T>) new NetherrackGenTile.Ticker();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {

        // Only a change at pos.m_7494_() matters; updates from other neighbors are ignored. The
        // block entity at pos is cast to NetherrackGenTile before updateCache is called.
        if (pos.m_7494_().equals(fromPos)) {
            ((NetherrackGenTile) level.m_7702_(pos)).updateCache();
        }
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // Every tier shows the same two lines, and the stack, level and flag are never read.
        tooltip.add(Component.m_237113_("1 Magma Block = Nether Brick Generator"));
        tooltip.add(Component.m_237113_("1 Sand = Soul Sand Generator"));
    }
}
