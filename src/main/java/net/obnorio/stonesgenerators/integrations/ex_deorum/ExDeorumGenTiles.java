/*
 * Registers five block entity types through a Forge deferred register, one per netherrack
 * generator tier, each pairing a tile factory built from the tier number with the block of the
 * same tier. The entries stay lazy until register hooks the deferred register onto an event bus,
 * after which Forge runs each supplier during registration.
 */
package net.obnorio.stonesgenerators.integrations.ex_deorum;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.custom.NetherrackGenTile;

public class ExDeorumGenTiles {
    /**
     * Entries land under the "morestonegenerators" namespace, so their ids read as
     * morestonegenerators:netherrack_gen_1 and so on.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "morestonegenerators");

    /**
     * The block's get() sits inside the lambda so it is only resolved during registration, once
     * the generator blocks already exist; the tier passed to createSupplier matches the block's
     * number.
     */
    public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_1_TILE =
            TILES.register("netherrack_gen_1",
                    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(1),
                            ExDeorumGenBlocks.NETHERRACK_GEN_1.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_2_TILE =
            TILES.register("netherrack_gen_2",
                    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(2),
                            ExDeorumGenBlocks.NETHERRACK_GEN_2.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_3_TILE =
            TILES.register("netherrack_gen_3",
                    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(3),
                            ExDeorumGenBlocks.NETHERRACK_GEN_3.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_4_TILE =
            TILES.register("netherrack_gen_4",
                    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(4),
                            ExDeorumGenBlocks.NETHERRACK_GEN_4.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<NetherrackGenTile>> NETHERRACK_GEN_5_TILE =
            TILES.register("netherrack_gen_5",
                    () -> BlockEntityType.Builder.m_155273_(NetherrackGenTile.createSupplier(5),
                            ExDeorumGenBlocks.NETHERRACK_GEN_5.get()).m_58966_(null));


    /**
     * Without this call none of the five types are registered.
     */
    public static void register(IEventBus eventBus) {
        TILES.register(eventBus);
    }
}
