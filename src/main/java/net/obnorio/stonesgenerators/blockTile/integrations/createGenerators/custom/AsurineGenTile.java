/*
 * Generates Create's asurine stone and feeds it into a neighbouring inventory, with one block
 * entity per generator tier. On the server, the nested Ticker counts timer down each tick; when it
 * runs out, the tier's configured count is added to a pending count and the timer restarts from
 * the cached interval. While items are pending and the handler found by updateCache is present,
 * push inserts the whole pending amount as one stack and keeps the leftover for the next tick. The
 * pending count and the timer are saved to NBT, and config.update() is called every 200 ticks.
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

public class AsurineGenTile extends BlockEntity {
    /**
     * Holds the tier's count and interval for the Ticker to read. It changes only when update()
     * runs every 200 ticks, so config edits take effect within that window.
     */
    private final ConfigCache config;
    /**
     * Final and initialised empty, so it is always the empty optional that getCapability hands out
     * for item handler requests.
     */
    private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();
    /**
     * Holds the neighbour's item handler optional. Null means no scan has happened yet; an empty
     * optional means the last scan found no handler.
     */
    private LazyOptional<IItemHandler> cache = null;
    /**
     * Counts items generated but not yet inserted. The Ticker clamps it to zero after each batch.
     */
    private int count = 0;
    /**
     * Counts ticks left before the next batch. The constructor replaces this default of 20 with
     * the tier's interval.
     */
    private int timer = 20;
    private int configTimer = 200;

    /**
     * The first countdown reads the tier's interval directly, while later resets use the cached
     * config value.
     */
    public AsurineGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
        super(tileType, blockPos, blockState);
        this.config = new ConfigCache(tier);
        this.timer = tier.interval.get();
    }

    /**
     * Builds a tile immediately for tier numbers 1 to 5, pairing that tier's config with its
     * registered type. Because get() is called here, the type must already be registered; any
     * other tier number throws IllegalArgumentException.
     */
    public static AsurineGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
        return switch (tier) {
            case 1 -> new AsurineGenTile(ModConfig.SERVER.tier1, CreateGeneratorsGenTiles.ASURINE_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> new AsurineGenTile(ModConfig.SERVER.tier2, CreateGeneratorsGenTiles.ASURINE_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> new AsurineGenTile(ModConfig.SERVER.tier3, CreateGeneratorsGenTiles.ASURINE_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> new AsurineGenTile(ModConfig.SERVER.tier4, CreateGeneratorsGenTiles.ASURINE_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> new AsurineGenTile(ModConfig.SERVER.tier5, CreateGeneratorsGenTiles.ASURINE_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    /**
     * Uses the same mapping as create, but wraps it in a supplier. The tier is checked now, while
     * get() runs only when the supplier is invoked after registration. This lets
     * CreateGeneratorsGenTiles call this method while building the very type it returns.
     */
    public static BlockEntityType.BlockEntitySupplier<AsurineGenTile> createSupplier(int tier) {
        return switch (tier) {
            case 1 -> (blockPos, blockState) -> new AsurineGenTile(ModConfig.SERVER.tier1, CreateGeneratorsGenTiles.ASURINE_GEN_1_TILE.get(), blockPos, blockState);
            case 2 -> (blockPos, blockState) -> new AsurineGenTile(ModConfig.SERVER.tier2, CreateGeneratorsGenTiles.ASURINE_GEN_2_TILE.get(), blockPos, blockState);
            case 3 -> (blockPos, blockState) -> new AsurineGenTile(ModConfig.SERVER.tier3, CreateGeneratorsGenTiles.ASURINE_GEN_3_TILE.get(), blockPos, blockState);
            case 4 -> (blockPos, blockState) -> new AsurineGenTile(ModConfig.SERVER.tier4, CreateGeneratorsGenTiles.ASURINE_GEN_4_TILE.get(), blockPos, blockState);
            case 5 -> (blockPos, blockState) -> new AsurineGenTile(ModConfig.SERVER.tier5, CreateGeneratorsGenTiles.ASURINE_GEN_5_TILE.get(), blockPos, blockState);
            default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(final Capability<T> cap, @Nullable final Direction side) {
        // For item handler requests while f_58859_ is false, this answers with the empty inventory
        // field instead of the parent's lookup. Every other capability goes to the parent.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return this.inventory.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Invalidates the optional handed out by getCapability before the parent's cleanup, so any
     * listeners added to it run.
     */
    @Override
    public void m_7651_() {
        this.inventory.invalidate();
        super.m_7651_();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Missing keys fall back to 0. A timer of 0 is decremented to -1 on the next tick, which
        // produces a batch at once.
        this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
        this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // These keys must match the ones read on load.
        nbt.m_128405_("count", this.count);
        nbt.m_128405_("timer", this.timer);
    }

    public void updateCache() {
        // Fetches the block entity at f_58858_.m_7494_() only when the level is set and m_46749_
        // accepts that position; otherwise it is treated as absent.
        var tileEntity = this.f_58857_ != null && this.f_58857_.m_46749_(this.f_58858_.m_7494_()) ? this.f_58857_.m_7702_(this.f_58858_.m_7494_()) : null;
        if (tileEntity != null) {
            var lazyOptional = tileEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
            if (lazyOptional.isPresent()) {
                // Adding the listener only when the optional changes stops repeated scans from
                // stacking listeners on the same optional. When that optional is invalidated, the
                // listener rescans.
                if (this.cache != lazyOptional) {
                    this.cache = lazyOptional;
                    this.cache.addListener(optional -> this.updateCache());
                }
                return;
            }
        }

        // Every path without a present handler ends here and leaves a non-null empty optional;
        // getCache scans only while the field is null.
        this.cache = LazyOptional.empty();
    }

    private LazyOptional<IItemHandler> getCache() {
        if (this.cache == null) {
            this.updateCache();
        }
        return this.cache;
    }

    private void push(ItemStack stack) {
        // With false, insertItemStacked really inserts and returns the part that did not fit. With
        // no handler, the whole stack counts as left over.
        final var result = this.getCache()
                .map(handler -> ItemHandlerHelper.insertItemStacked(handler, stack, false))
                .orElse(stack);
        //If we managed to insert the item then we should update our count.
        if (result.m_41619_()) {
            this.count = 0;
            this.m_6596_();
        } else if (result.m_41613_() != this.count) {
            // Example: with 12 pending and room for 8, a leftover of 4 becomes count and is
            // retried next tick. If nothing fits, the leftover equals count and nothing changes.
            this.count = result.m_41613_();
            this.m_6596_();
        }
    }

    /**
     * Does all of its work on the server only; the client returns at once.
     */
    public static class Ticker implements BlockEntityTicker<AsurineGenTile> {

        @Override
        public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, AsurineGenTile asurineGen) {
            if (level.f_46443_) {
                return; //Only process this server side
            }
            //Update and check timer, if timer is 0 than it's time to add new items.
            if (--asurineGen.timer <= 0) {
                asurineGen.count += asurineGen.config.count; //Add new items to the queue.
                // Example: with a cached interval of 20, the reset value is decremented to 0 on
                // the twentieth following tick, so a batch arrives every 20 ticks.
                asurineGen.timer = asurineGen.config.interval; //Reset timer.
    
                // The clamp covers a negative configured count, which would otherwise pull the
                // pending count below zero.
                if (asurineGen.count < 0) {
                    asurineGen.count = 0;
                }
                // Calls m_6596_ after each batch, as push does whenever count changes.
                asurineGen.m_6596_();
            }
    
            //Check if there are items to be pushed and the item handler exists then push.
            if (asurineGen.count > 0 && asurineGen.getCache().isPresent()) {
                // Pushes the entire pending count as one stack of the asurine base block, and push
                // decides how much remains.
                asurineGen.push(new ItemStack(AllPaletteStoneTypes.ASURINE.baseBlock.get(), asurineGen.count));
            }
    
            //Update config value cache
            if (--asurineGen.configTimer <= 0) {
                asurineGen.config.update();
                // Config is refreshed every 200 ticks regardless of tier.
                asurineGen.configTimer = 200;
            }
        }
    }
}
