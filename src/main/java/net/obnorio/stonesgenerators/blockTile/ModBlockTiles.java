/*
 * Registers the block entity types for the CobbleGenTile, CobbledDeepGenTile and BlackstoneGenTile
 * generators, five tiers each, fifteen in all. Each entry pairs a tile supplier for one tier with
 * the block of the same tier from ModBlocks. None of the entries is filled until register attaches
 * TILES to an event bus.
 */
package net.obnorio.stonesgenerators.blockTile;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.blockTile.custom.BlackstoneGenTile;
import net.obnorio.stonesgenerators.blockTile.custom.CobbleGenTile;
import net.obnorio.stonesgenerators.blockTile.custom.CobbledDeepGenTile;

public class ModBlockTiles {
    /**
     * All fifteen types go into the block entity type registry under the namespace
     * morestonegenerators, so an id such as cobble_gen_1 becomes morestonegenerators:cobble_gen_1.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "morestonegenerators");

    /**
     * Each supplier runs only when TILES fills its entries, so ModBlocks.COBBLE_GEN_1.get() is
     * looked up then, not when this class loads, and the block must be registered by that time.
     * The digit passed to createSupplier matches the digit in the id and in the block field:
     * cobble_gen_3 uses createSupplier(3) with COBBLE_GEN_3. Each type lists exactly one block,
     * and null is passed to m_58966_.
     */
    public static final RegistryObject<BlockEntityType<CobbleGenTile>> COBBLE_GEN_1_TILE =
            TILES.register("cobble_gen_1", () -> BlockEntityType.Builder.m_155273_(CobbleGenTile.createSupplier(1),
                    ModBlocks.COBBLE_GEN_1.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbleGenTile>> COBBLE_GEN_2_TILE =
            TILES.register("cobble_gen_2", () -> BlockEntityType.Builder.m_155273_(CobbleGenTile.createSupplier(2),
                    ModBlocks.COBBLE_GEN_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbleGenTile>> COBBLE_GEN_3_TILE =
            TILES.register("cobble_gen_3", () -> BlockEntityType.Builder.m_155273_(CobbleGenTile.createSupplier(3),
                    ModBlocks.COBBLE_GEN_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbleGenTile>> COBBLE_GEN_4_TILE =
            TILES.register("cobble_gen_4", () -> BlockEntityType.Builder.m_155273_(CobbleGenTile.createSupplier(4),
                    ModBlocks.COBBLE_GEN_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbleGenTile>> COBBLE_GEN_5_TILE =
            TILES.register("cobble_gen_5", () -> BlockEntityType.Builder.m_155273_(CobbleGenTile.createSupplier(5),
                    ModBlocks.COBBLE_GEN_5.get()).m_58966_(null));

    /**
     * Same pattern for CobbledDeepGenTile, tiers 1 to 5, each bound to the COBBLED_DEEP_GEN block
     * with the same digit.
     */
    public static final RegistryObject<BlockEntityType<CobbledDeepGenTile>> COBBLED_DEEP_GEN_1_TILE =
            TILES.register("cobbled_deep_gen_1", () -> BlockEntityType.Builder.m_155273_(CobbledDeepGenTile.createSupplier(1),
                    ModBlocks.COBBLED_DEEP_GEN_1.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbledDeepGenTile>> COBBLED_DEEP_GEN_2_TILE =
            TILES.register("cobbled_deep_gen_2", () -> BlockEntityType.Builder.m_155273_(CobbledDeepGenTile.createSupplier(2),
                    ModBlocks.COBBLED_DEEP_GEN_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbledDeepGenTile>> COBBLED_DEEP_GEN_3_TILE =
            TILES.register("cobbled_deep_gen_3", () -> BlockEntityType.Builder.m_155273_(CobbledDeepGenTile.createSupplier(3),
                    ModBlocks.COBBLED_DEEP_GEN_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbledDeepGenTile>> COBBLED_DEEP_GEN_4_TILE =
            TILES.register("cobbled_deep_gen_4", () -> BlockEntityType.Builder.m_155273_(CobbledDeepGenTile.createSupplier(4),
                    ModBlocks.COBBLED_DEEP_GEN_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CobbledDeepGenTile>> COBBLED_DEEP_GEN_5_TILE =
            TILES.register("cobbled_deep_gen_5", () -> BlockEntityType.Builder.m_155273_(CobbledDeepGenTile.createSupplier(5),
                    ModBlocks.COBBLED_DEEP_GEN_5.get()).m_58966_(null));

    /**
     * Same pattern for BlackstoneGenTile, tiers 1 to 5, each bound to the BLACKSTONE_GEN block
     * with the same digit.
     */
    public static final RegistryObject<BlockEntityType<BlackstoneGenTile>> BLACKSTONE_GEN_1_TILE =
            TILES.register("blackstone_gen_1", () -> BlockEntityType.Builder.m_155273_(BlackstoneGenTile.createSupplier(1),
                    ModBlocks.BLACKSTONE_GEN_1.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BlackstoneGenTile>> BLACKSTONE_GEN_2_TILE =
            TILES.register("blackstone_gen_2", () -> BlockEntityType.Builder.m_155273_(BlackstoneGenTile.createSupplier(2),
                    ModBlocks.BLACKSTONE_GEN_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BlackstoneGenTile>> BLACKSTONE_GEN_3_TILE =
            TILES.register("blackstone_gen_3", () -> BlockEntityType.Builder.m_155273_(BlackstoneGenTile.createSupplier(3),
                    ModBlocks.BLACKSTONE_GEN_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BlackstoneGenTile>> BLACKSTONE_GEN_4_TILE =
            TILES.register("blackstone_gen_4", () -> BlockEntityType.Builder.m_155273_(BlackstoneGenTile.createSupplier(4),
                    ModBlocks.BLACKSTONE_GEN_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BlackstoneGenTile>> BLACKSTONE_GEN_5_TILE =
            TILES.register("blackstone_gen_5", () -> BlockEntityType.Builder.m_155273_(BlackstoneGenTile.createSupplier(5),
                    ModBlocks.BLACKSTONE_GEN_5.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        // Must be called with the mod's event bus during setup. Until TILES is attached, none of
        // the RegistryObjects above holds a value, and calling get() on them fails, including the
        // get() calls that NetherrackGenBlock-style tickers and blocks rely on when they compare
        // types.
        TILES.register(eventBus);
    }
}
