/*
 * Produces Scoria on a per-tier schedule and hands it to the item handler of the block entity
 * directly above. On each server tick the Ticker counts timer down and adds config.count to count
 * when it runs out, then pushes all of count upward through push, which keeps whatever did not fit
 * as the new count. The handler above is found through getCache and updateCache, and it is kept
 * until its LazyOptional is invalidated. count and timer are saved to NBT and read back on load,
 * and the ConfigCache is refreshed every 200 ticks.
 */
package net.obnorio.stonesgenerators.blockTile.integrations.create.custom;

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
import net.obnorio.stonesgenerators.blockTile.integrations.create.CreateGenTiles;
import net.obnorio.stonesgenerators.utils.ConfigCache;
import net.obnorio.stonesgenerators.utils.ModConfig;

/**
 * Generator block entity that builds up a count on a timer set by its tier's config. It pushes
 * Scoria stacks into the item handler of the block entity directly above and holds no items
 * itself.
 */
public class ScoriaGenTile extends BlockEntity {
  /**
   * Tier values read by the ticker; they change only when update runs, so an edited config can
   * take up to 200 ticks to apply.
   */
  private final ConfigCache config;

  /**
   * Scoria produced but not yet taken by the handler above; saved as "count".
   */
  private int count = 0;
  /**
   * Ticks left until the next batch; the constructor replaces this starting 20 with the tier
   * interval, and the value is saved as "timer".
   */
  private int timer = 20;
  /**
   * Ticks until the next config refresh; it is not saved, so each loaded entity starts again at
   * 200.
   */
  private int configTimer = 200;

  public ScoriaGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
    super(tileType, blockPos, blockState);
    config = new ConfigCache(tier);
    timer = tier.interval.get();
  }

  /**
   * Tiers 1 to 5 pick the matching config section and block entity type, and any other value
   * throws. The type's get runs here, so the type must already be registered.
   */
  public static ScoriaGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
    return switch (tier) {
      case 1 -> new ScoriaGenTile(ModConfig.SERVER.tier1, CreateGenTiles.SCORIA_GEN_1_TILE.get(), blockPos, blockState);
      case 2 -> new ScoriaGenTile(ModConfig.SERVER.tier2, CreateGenTiles.SCORIA_GEN_2_TILE.get(), blockPos, blockState);
      case 3 -> new ScoriaGenTile(ModConfig.SERVER.tier3, CreateGenTiles.SCORIA_GEN_3_TILE.get(), blockPos, blockState);
      case 4 -> new ScoriaGenTile(ModConfig.SERVER.tier4, CreateGenTiles.SCORIA_GEN_4_TILE.get(), blockPos, blockState);
      case 5 -> new ScoriaGenTile(ModConfig.SERVER.tier5, CreateGenTiles.SCORIA_GEN_5_TILE.get(), blockPos, blockState);
      default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
    };
  }

  /**
   * Uses the same mapping as create, but get on the type runs only when the supplier builds an
   * entity, while an unknown tier throws as soon as this method is called.
   */
  public static BlockEntityType.BlockEntitySupplier<ScoriaGenTile> createSupplier(int tier) {
    return switch (tier) {
      case 1 -> (blockPos, blockState) -> new ScoriaGenTile(ModConfig.SERVER.tier1, CreateGenTiles.SCORIA_GEN_1_TILE.get(), blockPos, blockState);
      case 2 -> (blockPos, blockState) -> new ScoriaGenTile(ModConfig.SERVER.tier2, CreateGenTiles.SCORIA_GEN_2_TILE.get(), blockPos, blockState);
      case 3 -> (blockPos, blockState) -> new ScoriaGenTile(ModConfig.SERVER.tier3, CreateGenTiles.SCORIA_GEN_3_TILE.get(), blockPos, blockState);
      case 4 -> (blockPos, blockState) -> new ScoriaGenTile(ModConfig.SERVER.tier4, CreateGenTiles.SCORIA_GEN_4_TILE.get(), blockPos, blockState);
      case 5 -> (blockPos, blockState) -> new ScoriaGenTile(ModConfig.SERVER.tier5, CreateGenTiles.SCORIA_GEN_5_TILE.get(), blockPos, blockState);
      default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
    };
  }

  /**
   * Never filled, so the item handler capability answered below holds no handler.
   */
  private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();

  @Override
  @Nonnull
  public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
    // While f_58859_ is false, item handler requests get the always-empty inventory instead of the
    // superclass answer; other capabilities go to super.
    if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
      return this.inventory.cast();
    }
    return super.getCapability(cap, side);
  }

  @Override
  public void m_7651_() {
    // Invalidating tells any holder of inventory to drop it before the superclass teardown runs.
    this.inventory.invalidate();
    super.m_7651_();
  }

  @Override
  public void m_142466_(CompoundTag nbt) {
    super.m_142466_(nbt);
    // A missing key reads as 0, and a timer of 0 makes the first tick after loading produce a
    // batch at once.
    this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
    this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
  }

  @Override
  public void m_183515_(CompoundTag nbt) {
    super.m_183515_(nbt);
    nbt.m_128405_("count", this.count);
    nbt.m_128405_("timer", this.timer);
  }

  // Item handler of the block entity directly above, refreshed when it is invalidated
  private LazyOptional<IItemHandler> cache = null;

  public void updateCache() {
    // Asks the block entity at f_58858_.m_7494_ for its handler, but only when f_58857_ is
    // non-null and its m_46749_ accepts that position; every other outcome stores an empty
    // optional, never null.
    final BlockEntity tileEntity = this.f_58857_ != null && this.f_58857_.m_46749_(this.f_58858_.m_7494_()) ? this.f_58857_.m_7702_(this.f_58858_.m_7494_()) : null;
    if (tileEntity != null) {
      final LazyOptional<IItemHandler> lazyOptional = tileEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
      if (lazyOptional.isPresent()) {
        // The identity check keeps one listener per LazyOptional; when that handler is
        // invalidated, the listener runs this method again to find a replacement or fall back to
        // empty.
        if (this.cache != lazyOptional) {
          this.cache = lazyOptional;
          this.cache.addListener(listener -> this.updateCache());
        }
      } else {
        this.cache = LazyOptional.empty();
      }
    } else {
      this.cache = LazyOptional.empty();
    }
  }

  private LazyOptional<IItemHandler> getCache() {
    // updateCache runs here only on the first call; after that cache is never null, so a handler
    // that appears above later is seen only when updateCache is called again.
    if (this.cache == null) {
      updateCache();
    }
    return this.cache;
  }

  private void push(ItemStack stack) {
    // With no handler, orElse hands back the stack itself, so count stays as it was.
    final ItemStack result = getCache().map(handler -> {
      return ItemHandlerHelper.insertItemStacked(handler, stack, false);
    }).orElse(stack);
    // The leftover becomes the new count: with count 10 and room for 6 above, 4 remain. m_6596_ is
    // called only when the number actually changes.
    if (result.m_41619_()) {
      this.count = 0;
      this.m_6596_();
    } else if (result.m_41613_() != this.count) {
      this.count = result.m_41613_();
      this.m_6596_();
    }
  }

  public static class Ticker implements BlockEntityTicker<ScoriaGenTile> {
    @Override
    public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, ScoriaGenTile scoriaGen) {
      // Client-side levels (f_46443_) skip all work.
      if (level.f_46443_) return;
      // With config.interval 20 and config.count 3, every 20th tick adds 3. A negative
      // config.count can lower count, and the clamp keeps it from going below 0.
      if (--scoriaGen.timer <= 0) {
        scoriaGen.count += scoriaGen.config.count;
        scoriaGen.timer = scoriaGen.config.interval;
        if (scoriaGen.count < 0) scoriaGen.count = 0;
        scoriaGen.m_6596_();
      }
      // At most one stack of the whole count goes out per tick, and only while count is
      // positive and a handler above exists.
      if (scoriaGen.count > 0 && scoriaGen.getCache().isPresent()) {
        scoriaGen.push(new ItemStack(AllPaletteStoneTypes.SCORIA.baseBlock.get(), scoriaGen.count));
      }

      // Calls config.update once every 200 ticks instead of on every tick.
      if (--scoriaGen.configTimer <= 0) {
        scoriaGen.config.update();
        scoriaGen.configTimer = 200;
      }
    }
  }
}
