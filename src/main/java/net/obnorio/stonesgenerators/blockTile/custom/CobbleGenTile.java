/*
 * Keeps a running item count that grows by the tier's configured amount each time a tick countdown
 * runs out, and tries to insert the whole count as one stack into the item handler of the block
 * entity above, keeping any remainder as the new count. The Ticker drives everything: the
 * countdown, the choice of item from the blocks below, the push and a periodic config.update().
 * updateCache and getCache share the cache field that push and the Ticker read. Count and timer
 * are saved and loaded; configTimer and the cache are not.
 */
package net.obnorio.stonesgenerators.blockTile.custom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.obnorio.stonesgenerators.blockTile.ModBlockTiles;
import net.obnorio.stonesgenerators.utils.ConfigCache;
import net.obnorio.stonesgenerators.utils.ModConfig;

public class CobbleGenTile extends BlockEntity {
    private final ConfigCache config;
    /**
     * This is an empty optional, and getCapability hands it out for item handler requests, so a
     * neighbour asking this tile for items gets no handler.
     */
    private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();

    /**
     * Null means the block above has not been looked up yet, and getCache fills it on first use.
     * After that it is never null again, so later changes above are seen only through the listener
     * or an outside updateCache call.
     */
    private LazyOptional<IItemHandler> cache = null;
    private int count = 0;
    /**
     * Ticks left until the next count increase. The constructor replaces this 20 with the tier's
     * interval.
     */
    private int timer = 20;
    private int configTimer = 200;

    public CobbleGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
        super(tileType, blockPos, blockState);
        this.config = new ConfigCache(tier);
        this.timer = tier.interval.get();
    }

    public static CobbleGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
        switch (tier) {
            case 1:
                return new CobbleGenTile(ModConfig.SERVER.tier1, ModBlockTiles.COBBLE_GEN_1_TILE.get(), blockPos, blockState);
            case 2:
                return new CobbleGenTile(ModConfig.SERVER.tier2, ModBlockTiles.COBBLE_GEN_2_TILE.get(), blockPos, blockState);
            case 3:
                return new CobbleGenTile(ModConfig.SERVER.tier3, ModBlockTiles.COBBLE_GEN_3_TILE.get(), blockPos, blockState);
            case 4:
                return new CobbleGenTile(ModConfig.SERVER.tier4, ModBlockTiles.COBBLE_GEN_4_TILE.get(), blockPos, blockState);
            case 5:
                return new CobbleGenTile(ModConfig.SERVER.tier5, ModBlockTiles.COBBLE_GEN_5_TILE.get(), blockPos, blockState);
            default:
                throw new IllegalArgumentException("Unknown Tier: " + tier);
        }
    }

    /**
     * Uses the same tier mapping as create, but returns a factory. The config tier and the tile
     * type's get() are read only when the factory runs, while an unknown tier throws at once,
     * because the switch runs now.
     */
    public static BlockEntityType.BlockEntitySupplier<CobbleGenTile> createSupplier(final int tier) {
        return switch (tier) {
            case 1 -> (blockPos, blockState) -> new CobbleGenTile(ModConfig.SERVER.tier1, ModBlockTiles.COBBLE_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> (blockPos, blockState) -> new CobbleGenTile(ModConfig.SERVER.tier2, ModBlockTiles.COBBLE_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> (blockPos, blockState) -> new CobbleGenTile(ModConfig.SERVER.tier3, ModBlockTiles.COBBLE_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> (blockPos, blockState) -> new CobbleGenTile(ModConfig.SERVER.tier4, ModBlockTiles.COBBLE_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> (blockPos, blockState) -> new CobbleGenTile(ModConfig.SERVER.tier5, ModBlockTiles.COBBLE_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    // Capability

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // While f_58859_ is false, item handler requests get the empty inventory. Otherwise, and
        // for every other capability, the call falls through to the parent.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return inventory.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        inventory.invalidate();
        super.m_7651_();
    }

    // NBT

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A missing key loads as 0. A timer of 0 runs out on the very next tick, since --timer
        // makes it -1.
        this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
        this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only count and timer persist. The config cache is rebuilt in the constructor and
        // configTimer restarts at 200.
        tag.m_128405_("count", count);
        tag.m_128405_("timer", timer);
    }

    // Looks up the item handler of the block entity above and refreshes when it is invalidated
    public void updateCache() {
        // Only the position above is inspected, and only when the level is set and m_46749_ passes
        // for it. Otherwise the cache becomes empty.
        BlockEntity tileEntity = f_58857_ != null && f_58857_.m_46749_(this.f_58858_.m_7494_())
                ? this.f_58857_.m_7702_(this.f_58858_.m_7494_())
                : null;

        if (tileEntity != null) {
            // It asks from the DOWN side, which is the face of the upper block that touches this
            // one.
            LazyOptional<IItemHandler> lazyOptional = tileEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
            if (lazyOptional.isPresent()) {
                // The comparison is by identity, so the same optional never gets a second
                // listener. When it is invalidated, the listener reruns this method to find its
                // replacement.
                if (cache != lazyOptional) {
                    this.cache = lazyOptional;
                    this.cache.addListener(listener -> updateCache());
                }
            } else {
                this.cache = LazyOptional.empty();
            }
        } else {
            this.cache = LazyOptional.empty();
        }
    }

    private LazyOptional<IItemHandler> getCache() {
        if (this.cache == null) {
            updateCache();
        }
        return this.cache;
    }


    private void push(ItemStack stack) {
        // insertItemStacked with simulate false really inserts and returns what did not fit. With
        // no handler the stack itself comes back, so count stays as it is.
        ItemStack result = getCache().map(handler -> ItemHandlerHelper.insertItemStacked(handler, stack, false)).orElse(stack);
        if (result.m_41619_()) {
            this.count = 0;
            this.m_6596_();
        } else if (result.m_41613_() != this.count) {
            this.count = result.m_41613_();
            this.m_6596_();
        }
    }

    public static class Ticker implements BlockEntityTicker<CobbleGenTile> {
        @Override
        public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, CobbleGenTile cobbleGen) {
            if(level.f_46443_) {
                return;
            }
            // This is a pre-decrement, so with an interval of 20 the count grows on every 20th
            // tick. The interval is read from config only at this reset, so a changed interval
            // applies after the current countdown.
            if (--cobbleGen.timer <= 0) {
                cobbleGen.count += cobbleGen.config.count;
                cobbleGen.timer = cobbleGen.config.interval;
                // A negative sum, from a negative configured count or from int overflow, is
                // clamped to 0.
                if (cobbleGen.count < 0) {
                    cobbleGen.count = 0;
                }
                cobbleGen.m_6596_();
            }

            // Output depends on the blocks below the generator: two magma blocks come before one,
            // and a stone below counts only where its tier's flag is on.
            if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50450_) &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_6625_(2)).m_60713_(Blocks.f_50450_)) {
                // The branches are tried top to bottom and the first match pushes, so at most one
                // push happens per tick. Each branch repeats the count and handler checks, and the
                // last branch catches any block below.
                cobbleGen.push(new ItemStack(Items.f_41994_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50450_)) {
                cobbleGen.push(new ItemStack(Items.f_41905_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.config.tuff &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_152496_)) {
                cobbleGen.push(new ItemStack(Items.f_151048_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.config.andesite &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50334_)) {
                cobbleGen.push(new ItemStack(Items.f_42170_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.config.diorite &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50228_)) {
                cobbleGen.push(new ItemStack(Items.f_42064_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.config.granite &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50122_)) {
                cobbleGen.push(new ItemStack(Items.f_41958_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent() &&
                    cobbleGen.config.calcite &&
                    cobbleGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_152497_)) {
                cobbleGen.push(new ItemStack(Items.f_151047_, cobbleGen.count));
            } else if (cobbleGen.count > 0 &&
                    cobbleGen.getCache().isPresent()) {
                cobbleGen.push(new ItemStack(Items.f_42594_, cobbleGen.count));
            }

            // This runs every 200 ticks whether or not anything was pushed. The tuff, andesite and
            // other flags are read from config at use, so whatever update() sets is seen from the
            // next check.
            if (--cobbleGen.configTimer <= 0) {
                cobbleGen.config.update();
                cobbleGen.configTimer = 200;
            }
        }
    }
}
