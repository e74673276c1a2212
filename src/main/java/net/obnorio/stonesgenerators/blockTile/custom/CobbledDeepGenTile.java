/*
 * Block entity for a tiered generator that builds up a pending item count on a timer and hands it
 * to the item handler of a neighbouring block entity. The ticker counts timer down, adds the
 * tier's configured count when it expires, then pushes the pending count through push, which
 * inserts into the handler from getCache and keeps whatever was not accepted. Which item is pushed
 * depends on whether the block at blockPos.m_7495_() matches Blocks.f_50450_. count and timer are
 * saved and loaded, and the config cache is refreshed every 200 ticks.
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

public class CobbledDeepGenTile extends BlockEntity {

    /**
     * Per-tier settings read by the ticker (count and interval), refreshed in place by
     * config.update() every 200 ticks.
     */
    private final ConfigCache config;

    /**
     * Returned for item-handler capability requests and invalidated in m_7651_; it is created as
     * LazyOptional.empty().
     */
    private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();
    /**
     * null means the neighbour has not been looked up yet, and getCache resolves it on first use;
     * an empty optional means it was looked up and no handler was found.
     */
    private LazyOptional<IItemHandler> cache = null;
    /**
     * Items produced but not yet inserted; it is persisted, so leftovers carry over a reload.
     */
    private int count = 0;
    /**
     * Ticks left until the next production step; the constructor overwrites this default with the
     * tier's interval.
     */
    private int timer = 20;
    private int configTimer = 200;

    public CobbledDeepGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
        super(tileType, blockPos, blockState);
        this.config = new ConfigCache(tier);
        // Starting at the full interval means a new generator waits one whole interval before its
        // first production.
        this.timer = tier.interval.get();
    }

    /**
     * Builds a tile at once for tiers 1 to 5, pairing each tier's config with its registered type;
     * any other tier throws IllegalArgumentException.
     */
    public static CobbledDeepGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
        switch (tier) {
            case 1 -> {
                return new CobbledDeepGenTile(ModConfig.SERVER.tier1, ModBlockTiles.COBBLED_DEEP_GEN_1_TILE.get(), blockPos, blockState);
            }
            case 2 -> {
                return new CobbledDeepGenTile(ModConfig.SERVER.tier2, ModBlockTiles.COBBLED_DEEP_GEN_2_TILE.get(), blockPos, blockState);
            }
            case 3 -> {
                return new CobbledDeepGenTile(ModConfig.SERVER.tier3, ModBlockTiles.COBBLED_DEEP_GEN_3_TILE.get(), blockPos, blockState);
            }
            case 4 -> {
                return new CobbledDeepGenTile(ModConfig.SERVER.tier4, ModBlockTiles.COBBLED_DEEP_GEN_4_TILE.get(), blockPos, blockState);
            }
            case 5 -> {
                return new CobbledDeepGenTile(ModConfig.SERVER.tier5, ModBlockTiles.COBBLED_DEEP_GEN_5_TILE.get(), blockPos, blockState);
            }
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        }
    }

    /**
     * Unlike create, this picks the tier when it is called and returns a factory for later
     * construction, so an unknown tier throws here, not when the factory runs.
     */
    public static BlockEntityType.BlockEntitySupplier<CobbledDeepGenTile> createSupplier(int tier) {
        return switch (tier) {
            case 1 -> (blockPos, blockState) -> new CobbledDeepGenTile(ModConfig.SERVER.tier1, ModBlockTiles.COBBLED_DEEP_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> (blockPos, blockState) -> new CobbledDeepGenTile(ModConfig.SERVER.tier2, ModBlockTiles.COBBLED_DEEP_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> (blockPos, blockState) -> new CobbledDeepGenTile(ModConfig.SERVER.tier3, ModBlockTiles.COBBLED_DEEP_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> (blockPos, blockState) -> new CobbledDeepGenTile(ModConfig.SERVER.tier4, ModBlockTiles.COBBLED_DEEP_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> (blockPos, blockState) -> new CobbledDeepGenTile(ModConfig.SERVER.tier5, ModBlockTiles.COBBLED_DEEP_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Item-handler requests are answered from inventory only while this.f_58859_ is false; all
        // other cases go to the parent.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return this.inventory.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        // Invalidating first notifies any listeners holding this optional before the parent runs.
        this.inventory.invalidate();
        super.m_7651_();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
        // A missing key gives a timer of 0, so the first tick decrements it to -1 and produces at
        // once.
        this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("count", this.count);
        nbt.m_128405_("timer", this.timer);
    }

    public void updateCache() {
        // The neighbour is read only when the level is set and m_46749_ accepts the position, so
        // the lookup does nothing with an unset level.
        BlockEntity tileEntity = this.f_58857_ != null && this.f_58857_.m_46749_(this.f_58858_.m_7494_()) ? this.f_58857_.m_7702_(this.f_58858_.m_7494_()) : null;
        if (tileEntity != null) {
            LazyOptional<IItemHandler> lazyOptional = tileEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
            if (lazyOptional.isPresent()) {
                // The identity check keeps a listener from being added twice to the same optional,
                // which would run updateCache twice on one invalidation.
                if (this.cache != lazyOptional) {
                    this.cache = lazyOptional;
                    // Re-resolve the handler above once this one is invalidated
                    this.cache.addListener(invalidated -> this.updateCache());
                }
            } else {
                this.cache = LazyOptional.empty();
            }
        } else {
            this.cache = LazyOptional.empty();
        }
    }

    private LazyOptional<IItemHandler> getCache() {
        // The first lookup is deferred to the first use, so no neighbour is looked up until the
        // ticker or push needs one.
        if (this.cache == null) {
            this.updateCache();
        }
        return this.cache;
    }

    private void push(ItemStack stack) {
        ItemStack result = this.getCache()
                .map(handler -> ItemHandlerHelper.insertItemStacked(handler, stack, false))
                .orElse(stack);
        // The count tracks what the last insert left over. For example, with a count of 4 and
        // room for 1, the count becomes 3. With no handler, the whole stack comes back and the
        // count stays 4.
        if (result.m_41619_()) {
            this.count = 0;
            this.m_6596_();
        } else if (result.m_41613_() != this.count) {
            this.count = result.m_41613_();
            this.m_6596_();
        }
    }

    public static class Ticker implements BlockEntityTicker<CobbledDeepGenTile> {

        @Override
        public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, CobbledDeepGenTile cobbleDeepGen) {
            if (level.f_46443_) return;
            // Example: with a configured interval of 40 and count of 2, the timer runs from 40 to
            // 0, the pending count grows by 2, and the timer is reset to 40.
            if (--cobbleDeepGen.timer <= 0) {
                cobbleDeepGen.count += cobbleDeepGen.config.count;
                cobbleDeepGen.timer = cobbleDeepGen.config.interval;
                // A negative configured count can drive the total below zero; for example 1 plus
                // -3 gives -2, which is clamped to 0 so no push runs.
                if (cobbleDeepGen.count < 0) {
                    cobbleDeepGen.count = 0;
                }
                cobbleDeepGen.m_6596_();
            }

            // Either push inserts the accumulated count; only one of them runs in a tick.
            if (cobbleDeepGen.count > 0
                    && cobbleDeepGen.getCache().isPresent()
                    && cobbleDeepGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50450_)
            ) {
                // Both branches call getCache, so the first check on a fresh tile also resolves
                // the neighbour.
                cobbleDeepGen.push(new ItemStack(Items.f_151034_, cobbleDeepGen.count));
            } else if (cobbleDeepGen.count > 0
                    && cobbleDeepGen.getCache().isPresent()
            ) {
                cobbleDeepGen.push(new ItemStack(Items.f_151035_, cobbleDeepGen.count));
            }

            // Config changes reach the tile within 200 ticks of being made, not at once.
            if (--cobbleDeepGen.configTimer <= 0) {
                cobbleDeepGen.config.update();
                cobbleDeepGen.configTimer = 200;
            }
        }
    }
}
