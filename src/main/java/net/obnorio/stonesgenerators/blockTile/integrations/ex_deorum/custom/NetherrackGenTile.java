/*
 * Block entity that adds a configured number of items to a running count at each configured
 * interval and offers that count to the item handler of the block entity at f_58858_.m_7494_().
 * The item offered is picked on every tick from the block state at blockPos.m_7495_().
 * Blocks.f_49992_ gives Items.f_42049_ and Blocks.f_50450_ gives Items.f_42691_. Tier factories,
 * NBT of count and timer, the listener-refreshed handler cache and a 200-tick config refresh
 * complete the cycle.
 */
package net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.custom;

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
import net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.ExDeorumGenTiles;
import net.obnorio.stonesgenerators.utils.ConfigCache;
import net.obnorio.stonesgenerators.utils.ModConfig;

public class NetherrackGenTile extends BlockEntity {
  /**
   * Tier settings snapshot that the Ticker reads and refreshes through update() every 200 ticks.
   */
  private final ConfigCache config;
  /**
   * Item-agnostic total: it is not tied to an item, so the same number is offered as whichever
   * item the block at m_7495_ selects at push time.
   */
  private int count = 0;
  private int timer = 20;
  private int configTimer = 200;

  /**
   * Starting timer at tier.interval means a fresh tile waits one full interval before its first
   * batch.
   */
  public NetherrackGenTile(ModConfig.Server.Tier tier, BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
    super(tileType, blockPos, blockState);
    config = new ConfigCache(tier);
    timer = tier.interval.get();
  }

  /**
   * Only tiers 1 to 5 are valid; others throw IllegalArgumentException, and the registered type is
   * read immediately.
   */
  public static NetherrackGenTile create(int tier, BlockPos blockPos, BlockState blockState) {
    return switch (tier) {
      case 1 -> new NetherrackGenTile(ModConfig.SERVER.tier1, ExDeorumGenTiles.NETHERRACK_GEN_1_TILE.get(), blockPos, blockState);
      case 2 -> new NetherrackGenTile(ModConfig.SERVER.tier2, ExDeorumGenTiles.NETHERRACK_GEN_2_TILE.get(), blockPos, blockState);
      case 3 -> new NetherrackGenTile(ModConfig.SERVER.tier3, ExDeorumGenTiles.NETHERRACK_GEN_3_TILE.get(), blockPos, blockState);
      case 4 -> new NetherrackGenTile(ModConfig.SERVER.tier4, ExDeorumGenTiles.NETHERRACK_GEN_4_TILE.get(), blockPos, blockState);
      case 5 -> new NetherrackGenTile(ModConfig.SERVER.tier5, ExDeorumGenTiles.NETHERRACK_GEN_5_TILE.get(), blockPos, blockState);
      default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
    };
  }

  /**
   * Defers the type's get() into the lambda, so ExDeorumGenTiles can build this supplier while
   * registering that very type.
   */
  public static BlockEntityType.BlockEntitySupplier<NetherrackGenTile> createSupplier(int tier) {
    return switch (tier) {
      case 1 -> (blockPos, blockState) -> new NetherrackGenTile(ModConfig.SERVER.tier1, ExDeorumGenTiles.NETHERRACK_GEN_1_TILE.get(), blockPos, blockState);
      case 2 -> (blockPos, blockState) -> new NetherrackGenTile(ModConfig.SERVER.tier2, ExDeorumGenTiles.NETHERRACK_GEN_2_TILE.get(), blockPos, blockState);
      case 3 -> (blockPos, blockState) -> new NetherrackGenTile(ModConfig.SERVER.tier3, ExDeorumGenTiles.NETHERRACK_GEN_3_TILE.get(), blockPos, blockState);
      case 4 -> (blockPos, blockState) -> new NetherrackGenTile(ModConfig.SERVER.tier4, ExDeorumGenTiles.NETHERRACK_GEN_4_TILE.get(), blockPos, blockState);
      case 5 -> (blockPos, blockState) -> new NetherrackGenTile(ModConfig.SERVER.tier5, ExDeorumGenTiles.NETHERRACK_GEN_5_TILE.get(), blockPos, blockState);
      default -> throw new IllegalArgumentException("Unknown Tier: " + tier);
    };
  }

  /**
   * Always empty, so item handler requests answered by this tile return no handler.
   */
  private final LazyOptional<IItemHandler> inventory = LazyOptional.empty();

  @Override
  @Nonnull
  public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
    // Only while f_58859_ is false is the item handler request answered here; all other requests
    // go to the superclass.
    if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
      return this.inventory.cast();
    }
    return super.getCapability(cap, side);
  }

  @Override
  public void m_7651_() {
    this.inventory.invalidate();
    super.m_7651_();
  }

  @Override
  public void m_142466_(CompoundTag nbt) {
    super.m_142466_(nbt);
    // Missing keys default to 0, so a tile without a saved timer produces on its first tick.
    this.count = nbt.m_128441_("count") ? nbt.m_128451_("count") : 0;
    this.timer = nbt.m_128441_("timer") ? nbt.m_128451_("timer") : 0;
  }

  @Override
  public void m_183515_(CompoundTag nbt) {
    // configTimer and the handler cache are not stored; both restart after a reload.
    super.m_183515_(nbt);
    nbt.m_128405_("count", this.count);
    nbt.m_128405_("timer", this.timer);
  }

  // Item handler of the block entity directly above, refreshed when it is invalidated
  private LazyOptional<IItemHandler> cache = null;

  /**
   * Stores an empty optional when the level is null, m_46749_ fails, or there is no entity or
   * handler; a present handler is stored once and gets a listener.
   */
  public void updateCache() {
    final BlockEntity tileEntity = this.f_58857_ != null && this.f_58857_.m_46749_(this.f_58858_.m_7494_()) ? this.f_58857_.m_7702_(this.f_58858_.m_7494_()) : null;
    if (tileEntity != null) {
      final LazyOptional<IItemHandler> lazyOptional = tileEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
      if (lazyOptional.isPresent()) {
        // Comparing by identity keeps one listener per optional; its invalidation reruns this
        // method.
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

  /**
   * After the first lookup, even an empty result is kept until updateCache is called again.
   */
  private LazyOptional<IItemHandler> getCache() {
    if (this.cache == null) {
      updateCache();
    }
    return this.cache;
  }

  /**
   * The leftover count after insertItemStacked replaces count, e.g. offering 12 with 5 accepted
   * sets count to 7; with no handler the stack comes back whole.
   */
  private void push(ItemStack stack) {
    final ItemStack result = getCache().map(handler -> {
      return ItemHandlerHelper.insertItemStacked(handler, stack, false);
    }).orElse(stack);
    if (result.m_41619_()) {
      this.count = 0;
      this.m_6596_();
    } else if (result.m_41613_() != this.count) {
      this.count = result.m_41613_();
      this.m_6596_();
    }
  }

  public static class Ticker implements BlockEntityTicker<NetherrackGenTile> {
    @Override
    public void m_155252_(Level level, BlockPos blockPos, BlockState blockState, NetherrackGenTile netherrackGen) {
      // Nothing runs while level.f_46443_ is set, including the config refresh.
      if (level.f_46443_) return;
      if (--netherrackGen.timer <= 0) {
        netherrackGen.count += netherrackGen.config.count;
        netherrackGen.timer = netherrackGen.config.interval;
        // Negative config.count could drive count below zero, so it is clamped.
        if (netherrackGen.count < 0) netherrackGen.count = 0;
        netherrackGen.m_6596_();
      }
      // All three branches repeat the count and handler tests, so only the block check differs and
      // the first match wins.
      if (netherrackGen.count > 0 && netherrackGen.getCache().isPresent()
        && netherrackGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_49992_)) {
        netherrackGen.push(new ItemStack(Items.f_42049_, netherrackGen.count));
      }
      else if (netherrackGen.count > 0 && netherrackGen.getCache().isPresent()
        && netherrackGen.f_58857_.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50450_)) {
        // Runs only when the first branch failed on its block test.
        netherrackGen.push(new ItemStack(Items.f_42691_, netherrackGen.count));
      }
      // Items.f_42048_ is offered when neither of those is below. Each push offers the whole count
      // and replaces it with its own leftover, and at most one push runs in a tick.
      else if (netherrackGen.count > 0 && netherrackGen.getCache().isPresent()) {
        netherrackGen.push(new ItemStack(Items.f_42048_, netherrackGen.count));
      }

      // A new interval takes effect at the next timer reset, not mid-countdown.
      if (--netherrackGen.configTimer <= 0) {
        netherrackGen.config.update();
        netherrackGen.configTimer = 200;
      }
    }
  }
}
