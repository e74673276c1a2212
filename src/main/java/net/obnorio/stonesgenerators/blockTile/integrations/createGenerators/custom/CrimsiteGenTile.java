/*
 * Counts down a per-tier timer each tick, adds the tier's configured amount of Crimsite to a
 * buffered count whenever the timer runs out, and pushes that buffer into the item handler of the
 * block entity directly above. The nested Ticker drives everything: it updates count and timer,
 * calls push while items are waiting, and calls update on the ConfigCache every 200 ticks. The
 * handler above is looked up lazily through getCache and kept in cache, with a listener that
 * repeats the lookup when that handler is invalidated. count and timer are written to and read
 * back from the saved tag, so undelivered items and the countdown persist.
 */
package net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.custom;

import com.simibubi.create.content.decoration.palettes.AllPaletteStoneTypes;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.CreateGeneratorsGenTiles;
import net.obnorio.stonesgenerators.utils.ConfigCache;
import net.obnorio.stonesgenerators.utils.ModConfig;

/** Generates Crimsite at the tier's interval and pushes it into the inventory above.
 *
 */
public class CrimsiteGenTile extends BlockEntity {
    /**
     * Per-tier values the ticker reads: count is added per cycle and interval resets the timer;
     * the ticker calls update on it every 200 ticks.
     */
    private final ConfigCache config;
    private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();
    /**
     * A null value means the handler above has never been looked up, and an empty optional means
     * the last lookup found none.
     */
    private LazyOptional<IItemHandler> cache = null;
    /**
     * Items generated but not yet delivered; push lowers it to whatever the handler above did not
     * accept.
     */
    private int count = 0;
    private int timer = 20;
    /**
     * Ticks left until the next config.update() call; the ticker resets it to 200 each time it
     * runs out.
     */
    private int configTimer = 200;

    public CrimsiteGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
        super(tileType, blockPos, blockState);
        this.config = new ConfigCache(tier);
        // Starts the first cycle with the tier's interval in place of the field's initial 20; a
        // saved timer replaces it again on load.
        this.timer = tier.interval.get();
    }

    /**
     * Maps tiers 1 to 5 to that tier's config and block entity type; any other number throws
     * IllegalArgumentException.
     */
    public static CrimsiteGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
        return switch (tier) {
            case 1 -> new CrimsiteGenTile(ModConfig.SERVER.tier1, CreateGeneratorsGenTiles.CRIMSITE_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> new CrimsiteGenTile(ModConfig.SERVER.tier2, CreateGeneratorsGenTiles.CRIMSITE_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> new CrimsiteGenTile(ModConfig.SERVER.tier3, CreateGeneratorsGenTiles.CRIMSITE_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> new CrimsiteGenTile(ModConfig.SERVER.tier4, CreateGeneratorsGenTiles.CRIMSITE_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> new CrimsiteGenTile(ModConfig.SERVER.tier5, CreateGeneratorsGenTiles.CRIMSITE_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    /**
     * Uses the same mapping as create, but the tier is checked here, while the type's get() and
     * construction run each time the returned supplier is called.
     */
    public static BlockEntityType.BlockEntitySupplier<CrimsiteGenTile> createSupplier(int tier) {
        return switch (tier) {
            case 1 -> (blockPos, blockState) -> new CrimsiteGenTile(ModConfig.SERVER.tier1, CreateGeneratorsGenTiles.CRIMSITE_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> (blockPos, blockState) -> new CrimsiteGenTile(ModConfig.SERVER.tier2, CreateGeneratorsGenTiles.CRIMSITE_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> (blockPos, blockState) -> new CrimsiteGenTile(ModConfig.SERVER.tier3, CreateGeneratorsGenTiles.CRIMSITE_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> (blockPos, blockState) -> new CrimsiteGenTile(ModConfig.SERVER.tier4, CreateGeneratorsGenTiles.CRIMSITE_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> (blockPos, blockState) -> new CrimsiteGenTile(ModConfig.SERVER.tier5, CreateGeneratorsGenTiles.CRIMSITE_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Item handler requests are answered with the inventory field while f_58859_ is false;
        // every other case goes to the superclass.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return this.inventory.cast();
        } else {
            return super.getCapability(cap, side);
        }
    }

    @Override
    public void m_7651_() {
        // Invalidating before the superclass call notifies any listeners registered on this
        // optional.
        this.inventory.invalidate();
        super.m_7651_();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A failed m_128441_ check gives 0; a timer of 0 drops to -1 on the next tick, so a batch
        // is generated at once.
        this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
        this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Writes the same two keys that are read on load.
        nbt.m_128405_("count", this.count);
        nbt.m_128405_("timer", this.timer);
    }

    // Resolves the item handler of the block entity above; re-resolves when that handler is invalidated.
    public void updateCache() {
        // No block entity is used when the level is null or the m_46749_ check fails for the
        // position above.
        BlockEntity tileEntity = this.f_58857_ != null && this.f_58857_.m_46749_(this.f_58858_.m_7494_())
                ? this.f_58857_.m_7702_(this.f_58858_.m_7494_())
                : null;
        if (tileEntity != null) {
            LazyOptional<IItemHandler> lazyOptional = tileEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
            if (lazyOptional.isPresent()) {
                // The listener is added only for a new optional, so repeated calls for the same
                // handler do not stack listeners; when that handler is invalidated, the listener
                // runs this method again.
                if (this.cache != lazyOptional) {
                    this.cache = lazyOptional;
                    this.cache.addListener(ignored -> this.updateCache());
                }
            } else {
                this.cache = LazyOptional.empty();
            }
        } else {
            this.cache = LazyOptional.empty();
        }
    }

    private LazyOptional<IItemHandler> getCache() {
        // Only a null cache triggers a lookup here; an empty result is kept until updateCache is
        // called again, for example by the listener.
        if (this.cache == null) {
            this.updateCache();
        }
        return this.cache;
    }

    private void push(ItemStack stack) {
        // insertItemStacked returns whatever did not fit, and with no handler the whole stack
        // comes back. For example, with a count of 8 and 5 accepted, 3 remain.
        ItemStack result = this.getCache()
                .map(handler -> ItemHandlerHelper.insertItemStacked(handler, stack, false))
                .orElse(stack);
        // When nothing is accepted the leftover size equals count, so neither branch runs and
        // m_6596_ is not called.
        if (result.m_41619_()) {
            this.count = 0;
            this.m_6596_();
        } else if (result.m_41613_() != this.count) {
            this.count = result.m_41613_();
            this.m_6596_();
        }
    }

    /**
     * Runs once per tick for each generator: generate on timer expiry, try delivery, then count
     * down the config refresh.
     */
    public static class Ticker implements BlockEntityTicker<CrimsiteGenTile> {
        @Override
        public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, CrimsiteGenTile crimsiteGen) {
            // The rest of the tick runs only when f_46443_ is false.
            if (level.f_46443_) return;

            // Example: with interval 20 and config.count 4, every 20th tick adds 4; if 1 was left
            // from the last push, count becomes 5.
            if (--crimsiteGen.timer <= 0) {
                crimsiteGen.count += crimsiteGen.config.count;
                crimsiteGen.timer = crimsiteGen.config.interval;
                // A negative total, for example from a negative config.count, is clamped to 0.
                if (crimsiteGen.count < 0) {
                    crimsiteGen.count = 0;
                }
                crimsiteGen.m_6596_();
            }

            // Delivery is attempted on every tick while items are buffered and a handler is
            // present, so leftovers are retried without waiting for the next cycle.
            if (crimsiteGen.count > 0 && crimsiteGen.getCache().isPresent()) {
                crimsiteGen.push(new ItemStack(AllPaletteStoneTypes.CRIMSITE.baseBlock.get(), crimsiteGen.count));
            }

            // This countdown is separate from the generation timer, so config updates happen every
            // 200 ticks whatever the interval.
            if (--crimsiteGen.configTimer <= 0) {
                crimsiteGen.config.update();
                crimsiteGen.configTimer = 200;
            }
        }
    }
}
