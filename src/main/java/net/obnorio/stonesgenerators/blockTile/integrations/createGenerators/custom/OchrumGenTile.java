/*
 * Counts down a per-tier timer each tick, adds the tier's configured amount of Ochrum to a
 * buffered count whenever the timer expires, and moves that buffer into the item handler of the
 * block entity directly above. The nested Ticker does all the work: it advances count and timer,
 * calls push while items remain, and calls update on the ConfigCache every 200 ticks. getCache
 * looks up the handler above on first use and stores it in cache, with a listener that repeats the
 * lookup when that handler is invalidated. count and timer are saved to and loaded from the tag,
 * so undelivered items and the countdown survive.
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

/** Generates Ochrum at the tier's interval and pushes it into the inventory above.
 *
 */
public class OchrumGenTile extends BlockEntity {
    /**
     * Per-tier values read by the ticker: count is added each cycle and interval resets the timer;
     * the ticker calls update on it every 200 ticks.
     */
    private final ConfigCache config;
    private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();
    /**
     * A null value means no lookup has happened yet, and an empty optional means the last lookup
     * found no handler.
     */
    private LazyOptional<IItemHandler> cache = null;
    /**
     * Generated items still waiting for delivery; push sets it to the part the handler above
     * refused.
     */
    private int count = 0;
    private int timer = 20;
    /**
     * Ticks until the next config.update() call; the ticker resets it to 200 after each call.
     */
    private int configTimer = 200;

    public OchrumGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
        super(tileType, blockPos, blockState);
        this.config = new ConfigCache(tier);
        // The first cycle uses the tier's interval rather than the field's initial 20; a saved
        // timer overrides this on load.
        this.timer = tier.interval.get();
    }

    /**
     * Tiers 1 to 5 select that tier's config and block entity type; any other number throws
     * IllegalArgumentException.
     */
    public static OchrumGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
        return switch (tier) {
            case 1 -> new OchrumGenTile(ModConfig.SERVER.tier1, CreateGeneratorsGenTiles.OCHRUM_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> new OchrumGenTile(ModConfig.SERVER.tier2, CreateGeneratorsGenTiles.OCHRUM_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> new OchrumGenTile(ModConfig.SERVER.tier3, CreateGeneratorsGenTiles.OCHRUM_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> new OchrumGenTile(ModConfig.SERVER.tier4, CreateGeneratorsGenTiles.OCHRUM_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> new OchrumGenTile(ModConfig.SERVER.tier5, CreateGeneratorsGenTiles.OCHRUM_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    /**
     * The mapping matches create, but the tier check happens here, while the type's get() and
     * construction run on every call of the returned supplier.
     */
    public static BlockEntityType.BlockEntitySupplier<OchrumGenTile> createSupplier(int tier) {
        return switch (tier) {
            case 1 -> (blockPos, blockState) -> new OchrumGenTile(ModConfig.SERVER.tier1, CreateGeneratorsGenTiles.OCHRUM_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> (blockPos, blockState) -> new OchrumGenTile(ModConfig.SERVER.tier2, CreateGeneratorsGenTiles.OCHRUM_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> (blockPos, blockState) -> new OchrumGenTile(ModConfig.SERVER.tier3, CreateGeneratorsGenTiles.OCHRUM_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> (blockPos, blockState) -> new OchrumGenTile(ModConfig.SERVER.tier4, CreateGeneratorsGenTiles.OCHRUM_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> (blockPos, blockState) -> new OchrumGenTile(ModConfig.SERVER.tier5, CreateGeneratorsGenTiles.OCHRUM_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // While f_58859_ is false, item handler requests get the inventory field; all other cases
        // go to the superclass.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return this.inventory.cast();
        } else {
            return super.getCapability(cap, side);
        }
    }

    @Override
    public void m_7651_() {
        // Invalidating first, before the superclass call, notifies listeners registered on this
        // optional.
        this.inventory.invalidate();
        super.m_7651_();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Each field becomes 0 when the m_128441_ check fails; a timer of 0 reaches -1 on the next
        // tick, so a batch is produced immediately.
        this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
        this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Stores the same two keys that load reads back.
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
                // A listener is added only when the optional is new, so repeated lookups of the
                // same handler add no extra listeners; invalidating that handler makes the
                // listener call this method again.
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
        // A lookup happens here only while cache is null; an empty result stays until updateCache
        // runs again, such as from the listener.
        if (this.cache == null) {
            this.updateCache();
        }
        return this.cache;
    }

    private void push(ItemStack stack) {
        // insertItemStacked hands back what did not fit, and without a handler the full stack is
        // returned. For example, with a count of 8 and room for 5, 3 are left.
        ItemStack result = this.getCache()
                .map(handler -> ItemHandlerHelper.insertItemStacked(handler, stack, false))
                .orElse(stack);
        // If nothing fit, the leftover size equals count, so no branch runs and m_6596_ is
        // skipped.
        if (result.m_41619_()) {
            this.count = 0;
            this.m_6596_();
        } else if (result.m_41613_() != this.count) {
            this.count = result.m_41613_();
            this.m_6596_();
        }
    }

    /**
     * Per-tick logic for each generator: generate when the timer expires, attempt delivery, then
     * count down the config update.
     */
    public static class Ticker implements BlockEntityTicker<OchrumGenTile> {
        @Override
        public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, OchrumGenTile ochrumGen) {
            // Everything below runs only when f_46443_ is false.
            if (level.f_46443_) return;

            // Example: with interval 10 and config.count 2, every 10th tick adds 2; with 3 left
            // over, count becomes 5.
            if (--ochrumGen.timer <= 0) {
                ochrumGen.count += ochrumGen.config.count;
                ochrumGen.timer = ochrumGen.config.interval;
                // A negative total, such as one from a negative config.count, is clamped to 0.
                if (ochrumGen.count < 0) {
                    ochrumGen.count = 0;
                }
                ochrumGen.m_6596_();
            }

            // A push is attempted every tick while items are buffered and a handler exists, so
            // leftovers are retried before the next cycle.
            if (ochrumGen.count > 0 && ochrumGen.getCache().isPresent()) {
                ochrumGen.push(new ItemStack(AllPaletteStoneTypes.OCHRUM.baseBlock.get(), ochrumGen.count));
            }

            // This countdown runs separately from the generation timer, so config updates happen
            // every 200 ticks regardless of interval.
            if (--ochrumGen.configTimer <= 0) {
                ochrumGen.config.update();
                ochrumGen.configTimer = 200;
            }
        }
    }
}
