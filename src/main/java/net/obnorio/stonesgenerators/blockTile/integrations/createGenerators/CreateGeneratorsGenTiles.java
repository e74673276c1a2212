/*
 * Registers twenty block entity types, one for each of four stone generators (asurine, crimsite,
 * ochrum, veridium) at tiers 1 to 5, in a deferred register under the "morestonegenerators"
 * namespace. Each entry's lambda builds its type from the tile class's createSupplier(tier)
 * factory and the matching block in CreateGeneratorsGenBlocks. The lambda runs only when the
 * register fires, so those blocks must be resolvable by then. register must be handed the mod
 * event bus during setup, and the RegistryObject fields resolve only after that.
 */
package net.obnorio.stonesgenerators.blockTile.integrations.createGenerators;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.CreateGeneratorsGenBlocks;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.custom.AsurineGenTile;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.custom.CrimsiteGenTile;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.custom.OchrumGenTile;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.custom.VeridiumGenTile;

/**
 * Holds only static registry handles. AsurineGenTile reads its handles back through get() inside
 * its own factories, so the type and the tile class refer to each other without either needing the
 * other during class initialisation.
 */
public class CreateGeneratorsGenTiles {
    /**
     * Every name registered below becomes an ID in this namespace; for example "asurine_gen_1"
     * becomes morestonegenerators:asurine_gen_1. Names must therefore stay unique within this
     * register.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "morestonegenerators");

    //Asurine
    public static final RegistryObject<BlockEntityType<AsurineGenTile>> ASURINE_GEN_1_TILE = TILES.register("asurine_gen_1",
            () -> BlockEntityType.Builder.m_155273_(AsurineGenTile.createSupplier(1), CreateGeneratorsGenBlocks.ASURINE_GEN_1.get()).m_58966_(null));

    /**
     * The number passed to createSupplier must equal the block's tier. The supplier uses that
     * number to pick both the tier config and the RegistryObject it reads its type from, so a
     * mismatch would give the tile a type from a different entry than this block's.
     */
    public static final RegistryObject<BlockEntityType<AsurineGenTile>> ASURINE_GEN_2_TILE = TILES.register("asurine_gen_2",
            () -> BlockEntityType.Builder.m_155273_(AsurineGenTile.createSupplier(2), CreateGeneratorsGenBlocks.ASURINE_GEN_2.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<AsurineGenTile>> ASURINE_GEN_3_TILE = TILES.register("asurine_gen_3",
            () -> BlockEntityType.Builder.m_155273_(AsurineGenTile.createSupplier(3), CreateGeneratorsGenBlocks.ASURINE_GEN_3.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<AsurineGenTile>> ASURINE_GEN_4_TILE = TILES.register("asurine_gen_4",
            () -> BlockEntityType.Builder.m_155273_(AsurineGenTile.createSupplier(4), CreateGeneratorsGenBlocks.ASURINE_GEN_4.get()).m_58966_(null));

    /**
     * Tier 5 is the highest number createSupplier accepts. Any other number throws
     * IllegalArgumentException when this lambda runs during registration.
     */
    public static final RegistryObject<BlockEntityType<AsurineGenTile>> ASURINE_GEN_5_TILE = TILES.register("asurine_gen_5",
            () -> BlockEntityType.Builder.m_155273_(AsurineGenTile.createSupplier(5), CreateGeneratorsGenBlocks.ASURINE_GEN_5.get()).m_58966_(null));

    //Crimsite
    public static final RegistryObject<BlockEntityType<CrimsiteGenTile>> CRIMSITE_GEN_1_TILE = TILES.register("crimsite_gen_1",
            () -> BlockEntityType.Builder.m_155273_(CrimsiteGenTile.createSupplier(1), CreateGeneratorsGenBlocks.CRIMSITE_GEN_1.get()).m_58966_(null));

    /**
     * Crimsite entries repeat the asurine layout with CrimsiteGenTile and the CRIMSITE blocks. The
     * ID string, the supplier tier and the block constant must agree on the tier number.
     */
    public static final RegistryObject<BlockEntityType<CrimsiteGenTile>> CRIMSITE_GEN_2_TILE = TILES.register("crimsite_gen_2",
            () -> BlockEntityType.Builder.m_155273_(CrimsiteGenTile.createSupplier(2), CreateGeneratorsGenBlocks.CRIMSITE_GEN_2.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CrimsiteGenTile>> CRIMSITE_GEN_3_TILE = TILES.register("crimsite_gen_3",
            () -> BlockEntityType.Builder.m_155273_(CrimsiteGenTile.createSupplier(3), CreateGeneratorsGenBlocks.CRIMSITE_GEN_3.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CrimsiteGenTile>> CRIMSITE_GEN_4_TILE = TILES.register("crimsite_gen_4",
            () -> BlockEntityType.Builder.m_155273_(CrimsiteGenTile.createSupplier(4), CreateGeneratorsGenBlocks.CRIMSITE_GEN_4.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CrimsiteGenTile>> CRIMSITE_GEN_5_TILE = TILES.register("crimsite_gen_5",
            () -> BlockEntityType.Builder.m_155273_(CrimsiteGenTile.createSupplier(5), CreateGeneratorsGenBlocks.CRIMSITE_GEN_5.get()).m_58966_(null));

    //Ochrum
    public static final RegistryObject<BlockEntityType<OchrumGenTile>> OCHRUM_GEN_1_TILE = TILES.register("ochrum_gen_1",
            () -> BlockEntityType.Builder.m_155273_(OchrumGenTile.createSupplier(1), CreateGeneratorsGenBlocks.OCHRUM_GEN_1.get()).m_58966_(null));

    /**
     * Ochrum entries follow the same tier-matching rule with OchrumGenTile and the OCHRUM blocks.
     */
    public static final RegistryObject<BlockEntityType<OchrumGenTile>> OCHRUM_GEN_2_TILE = TILES.register("ochrum_gen_2",
            () -> BlockEntityType.Builder.m_155273_(OchrumGenTile.createSupplier(2), CreateGeneratorsGenBlocks.OCHRUM_GEN_2.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OchrumGenTile>> OCHRUM_GEN_3_TILE = TILES.register("ochrum_gen_3",
            () -> BlockEntityType.Builder.m_155273_(OchrumGenTile.createSupplier(3), CreateGeneratorsGenBlocks.OCHRUM_GEN_3.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OchrumGenTile>> OCHRUM_GEN_4_TILE = TILES.register("ochrum_gen_4",
            () -> BlockEntityType.Builder.m_155273_(OchrumGenTile.createSupplier(4), CreateGeneratorsGenBlocks.OCHRUM_GEN_4.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OchrumGenTile>> OCHRUM_GEN_5_TILE = TILES.register("ochrum_gen_5",
            () -> BlockEntityType.Builder.m_155273_(OchrumGenTile.createSupplier(5), CreateGeneratorsGenBlocks.OCHRUM_GEN_5.get()).m_58966_(null));

    //Veridium
    public static final RegistryObject<BlockEntityType<VeridiumGenTile>> VERIDIUM_GEN_1_TILE = TILES.register("veridium_gen_1",
            () -> BlockEntityType.Builder.m_155273_(VeridiumGenTile.createSupplier(1), CreateGeneratorsGenBlocks.VERIDIUM_GEN_1.get()).m_58966_(null));

    /**
     * Veridium entries follow the same tier-matching rule with VeridiumGenTile and the VERIDIUM
     * blocks.
     */
    public static final RegistryObject<BlockEntityType<VeridiumGenTile>> VERIDIUM_GEN_2_TILE = TILES.register("veridium_gen_2",
            () -> BlockEntityType.Builder.m_155273_(VeridiumGenTile.createSupplier(2), CreateGeneratorsGenBlocks.VERIDIUM_GEN_2.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<VeridiumGenTile>> VERIDIUM_GEN_3_TILE = TILES.register("veridium_gen_3",
            () -> BlockEntityType.Builder.m_155273_(VeridiumGenTile.createSupplier(3), CreateGeneratorsGenBlocks.VERIDIUM_GEN_3.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<VeridiumGenTile>> VERIDIUM_GEN_4_TILE = TILES.register("veridium_gen_4",
            () -> BlockEntityType.Builder.m_155273_(VeridiumGenTile.createSupplier(4), CreateGeneratorsGenBlocks.VERIDIUM_GEN_4.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<VeridiumGenTile>> VERIDIUM_GEN_5_TILE = TILES.register("veridium_gen_5",
            () -> BlockEntityType.Builder.m_155273_(VeridiumGenTile.createSupplier(5), CreateGeneratorsGenBlocks.VERIDIUM_GEN_5.get()).m_58966_(null));

    /**
     * Call once with the mod event bus during mod construction. TILES then adds its entries when
     * the block entity registry fires, which is when the lambdas above run.
     */
    public static void register(IEventBus eventBus) {
        TILES.register(eventBus);
    }
}
