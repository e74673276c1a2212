/*
 * Registers five block entity types under the id morestonegenerators, each built from
 * NetherrackGenTile.createSupplier for its tier and bound to the matching ExDeorumGenBlocks block.
 * register must attach TILES to the event bus before any RegistryObject here is read, because
 * NetherrackGenTile calls get() on them.
 */
package net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.integrations.ex_deorum.ExDeorumGenBlocks;
import net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.custom.NetherrackGenTile;

public class ExDeorumGenTiles {
  public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "morestonegenerators");

  /**
   * The builder runs lazily at registration; the tier passed to createSupplier has to match the
   * block and name, because the tier n supplier builds tiles typed NETHERRACK_GEN_n_TILE with
   * ModConfig tier n.
   */
  public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_1_TILE = TILES.register("netherrack_gen_1",
    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(1), ExDeorumGenBlocks.NETHERRACK_GEN_1.get()).m_58966_(null));

  public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_2_TILE = TILES.register("netherrack_gen_2",
    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(2), ExDeorumGenBlocks.NETHERRACK_GEN_2.get()).m_58966_(null));

  public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_3_TILE = TILES.register("netherrack_gen_3",
    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(3), ExDeorumGenBlocks.NETHERRACK_GEN_3.get()).m_58966_(null));

  public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_4_TILE = TILES.register("netherrack_gen_4",
    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(4), ExDeorumGenBlocks.NETHERRACK_GEN_4.get()).m_58966_(null));

  public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_5_TILE = TILES.register("netherrack_gen_5",
    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(5), ExDeorumGenBlocks.NETHERRACK_GEN_5.get()).m_58966_(null));

  public static void register(IEventBus eventBus) { TILES.register(eventBus); }
}
