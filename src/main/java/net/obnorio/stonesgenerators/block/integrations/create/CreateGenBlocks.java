/*
 * Declares ten generator blocks, limestone and scoria at tiers 1 to 5, as static RegistryObject
 * fields filled by ModBlocks.registerBlock while the class initialises. Each entry gives
 * registerBlock a name and a supplier that builds a LimestoneGenBlock or ScoriaGenBlock. The tier
 * passed to the constructor equals the number at the end of the name. The block later hands that
 * tier to its tile factory. The empty register method exists so that calling it forces these
 * static initialisers to run.
 */
package net.obnorio.stonesgenerators.block.integrations.create;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.block.integrations.create.custom.LimestoneGenBlock;
import net.obnorio.stonesgenerators.block.integrations.create.custom.ScoriaGenBlock;

public class CreateGenBlocks {

    /**
     * The lambda body does not run here, so no LimestoneGenBlock exists until whoever holds the
     * supplier invokes it, and each invocation builds a new block.
     */
    public static final RegistryObject<Block> LIMESTONE_GEN_1 =
            ModBlocks.registerBlock("limestone_generator_1",
                    () -> new LimestoneGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> LIMESTONE_GEN_2 =
            ModBlocks.registerBlock("limestone_generator_2",
                    () -> new LimestoneGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> LIMESTONE_GEN_3 =
            ModBlocks.registerBlock("limestone_generator_3",
                    () -> new LimestoneGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> LIMESTONE_GEN_4 =
            ModBlocks.registerBlock("limestone_generator_4",
                    () -> new LimestoneGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> LIMESTONE_GEN_5 =
            ModBlocks.registerBlock("limestone_generator_5",
                    () -> new LimestoneGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    /**
     * Scoria entries follow the same pattern, with tier again taken from the suffix; for example,
     * "scoria_generator_4" is built with tier 4.
     */
    public static final RegistryObject<Block> SCORIA_GEN_1 =
            ModBlocks.registerBlock("scoria_generator_1",
                    () -> new ScoriaGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> SCORIA_GEN_2 =
            ModBlocks.registerBlock("scoria_generator_2",
                    () -> new ScoriaGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> SCORIA_GEN_3 =
            ModBlocks.registerBlock("scoria_generator_3",
                    () -> new ScoriaGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> SCORIA_GEN_4 =
            ModBlocks.registerBlock("scoria_generator_4",
                    () -> new ScoriaGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> SCORIA_GEN_5 =
            ModBlocks.registerBlock("scoria_generator_5",
                    () -> new ScoriaGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    /**
     * The body is empty and eventBus is unused. Invoking this static method initialises the class,
     * which runs all ten registerBlock calls, so something must call it or otherwise touch the
     * class for the fields to be assigned.
     */
    public static void register(IEventBus eventBus) {
    }

}
