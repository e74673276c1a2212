/*
 * Registers ten generator block entity types in one deferred register under the
 * "morestonegenerators" namespace, five tiers each for the limestone and scoria tiles. Each entry
 * is a lazy supplier that pairs the tile factory for a tier with the block of the same tier from
 * CreateGenBlocks, so the blocks must be registered before these suppliers run. Nothing is created
 * until register attaches the deferred register to the mod event bus.
 */
package net.obnorio.stonesgenerators.blockTile.integrations.create;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.integrations.create.CreateGenBlocks;
import net.obnorio.stonesgenerators.blockTile.integrations.create.custom.LimestoneGenTile;
import net.obnorio.stonesgenerators.blockTile.integrations.create.custom.ScoriaGenTile;

public class CreateGenTiles {

    /**
     * Every entry below is added to this register, so an entry left out of it never becomes a
     * registered type.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "morestonegenerators");

    /**
     * The factory tier and the block tier must match, because the type only accepts the listed
     * block; m_58966_ is called with null to finish the builder.
     */
    public static final RegistryObject<BlockEntityType<LimestoneGenTile>> LIMESTONE_GEN_1_TILE = TILES.register("limestone_gen_1", () -> BlockEntityType.Builder.m_155273_(LimestoneGenTile.createSupplier(1), CreateGenBlocks.LIMESTONE_GEN_1.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LimestoneGenTile>> LIMESTONE_GEN_2_TILE = TILES.register("limestone_gen_2", () -> BlockEntityType.Builder.m_155273_(LimestoneGenTile.createSupplier(2), CreateGenBlocks.LIMESTONE_GEN_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LimestoneGenTile>> LIMESTONE_GEN_3_TILE = TILES.register("limestone_gen_3", () -> BlockEntityType.Builder.m_155273_(LimestoneGenTile.createSupplier(3), CreateGenBlocks.LIMESTONE_GEN_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LimestoneGenTile>> LIMESTONE_GEN_4_TILE = TILES.register("limestone_gen_4", () -> BlockEntityType.Builder.m_155273_(LimestoneGenTile.createSupplier(4), CreateGenBlocks.LIMESTONE_GEN_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LimestoneGenTile>> LIMESTONE_GEN_5_TILE = TILES.register("limestone_gen_5", () -> BlockEntityType.Builder.m_155273_(LimestoneGenTile.createSupplier(5), CreateGenBlocks.LIMESTONE_GEN_5.get()).m_58966_(null));

    /**
     * Same pattern as the limestone entries, with scoria factories and blocks for tiers 1 to 5.
     */
    public static final RegistryObject<BlockEntityType<ScoriaGenTile>> SCORIA_GEN_1_TILE = TILES.register("scoria_gen_1", () -> BlockEntityType.Builder.m_155273_(ScoriaGenTile.createSupplier(1), CreateGenBlocks.SCORIA_GEN_1.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ScoriaGenTile>> SCORIA_GEN_2_TILE = TILES.register("scoria_gen_2", () -> BlockEntityType.Builder.m_155273_(ScoriaGenTile.createSupplier(2), CreateGenBlocks.SCORIA_GEN_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ScoriaGenTile>> SCORIA_GEN_3_TILE = TILES.register("scoria_gen_3", () -> BlockEntityType.Builder.m_155273_(ScoriaGenTile.createSupplier(3), CreateGenBlocks.SCORIA_GEN_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ScoriaGenTile>> SCORIA_GEN_4_TILE = TILES.register("scoria_gen_4", () -> BlockEntityType.Builder.m_155273_(ScoriaGenTile.createSupplier(4), CreateGenBlocks.SCORIA_GEN_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ScoriaGenTile>> SCORIA_GEN_5_TILE = TILES.register("scoria_gen_5", () -> BlockEntityType.Builder.m_155273_(ScoriaGenTile.createSupplier(5), CreateGenBlocks.SCORIA_GEN_5.get()).m_58966_(null));


    /**
     * Must be called once during mod setup with the mod event bus; without it none of the registry
     * objects resolve and their get calls fail.
     */
    public static void register(IEventBus modEventBus) {
        TILES.register(modEventBus);
    }
}
