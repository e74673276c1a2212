/*
 * Registers twenty generator blocks in four families (asurine, crimsite, ochrum and veridium),
 * each at tiers 1 to 5, as static RegistryObject fields. Every field calls ModBlocks.registerBlock
 * with a lowercase name ending in the tier and a supplier for the family's block class. The
 * supplier receives that tier and one shared property chain. Loading the class runs all twenty
 * registrations, and calling the empty register method is the hook that triggers this load.
 */
package net.obnorio.stonesgenerators.block.integrations.createGenerators;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.custom.AsurineGenBlock;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.custom.CrimsiteGenBlock;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.custom.OchrumGenBlock;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.custom.VeridiumGenBlock;

public class CreateGeneratorsGenBlocks {

    /**
     * Static initialisers run in textual order, so this registerBlock call is the first of the
     * twenty and VERIDIUM_GEN_5's is the last. The asurine blocks are built only when the supplier
     * is invoked, not here.
     */
    public static final RegistryObject<Block> ASURINE_GEN_1 =
            ModBlocks.registerBlock("asurine_generator_1",
                    () -> new AsurineGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> ASURINE_GEN_2 =
            ModBlocks.registerBlock("asurine_generator_2",
                    () -> new AsurineGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> ASURINE_GEN_3 =
            ModBlocks.registerBlock("asurine_generator_3",
                    () -> new AsurineGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> ASURINE_GEN_4 =
            ModBlocks.registerBlock("asurine_generator_4",
                    () -> new AsurineGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> ASURINE_GEN_5 =
            ModBlocks.registerBlock("asurine_generator_5",
                    () -> new AsurineGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    /**
     * The crimsite names run from "crimsite_generator_1" to "crimsite_generator_5". All twenty
     * names in this class are distinct, so no two fields share a registry name.
     */
    public static final RegistryObject<Block> CRIMSITE_GEN_1 =
            ModBlocks.registerBlock("crimsite_generator_1",
                    () -> new CrimsiteGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> CRIMSITE_GEN_2 =
            ModBlocks.registerBlock("crimsite_generator_2",
                    () -> new CrimsiteGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> CRIMSITE_GEN_3 =
            ModBlocks.registerBlock("crimsite_generator_3",
                    () -> new CrimsiteGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> CRIMSITE_GEN_4 =
            ModBlocks.registerBlock("crimsite_generator_4",
                    () -> new CrimsiteGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> CRIMSITE_GEN_5 =
            ModBlocks.registerBlock("crimsite_generator_5",
                    () -> new CrimsiteGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    /**
     * Ochrum tiers are passed to OchrumGenBlock unchanged, with no range check. For example,
     * "ochrum_generator_2" yields new OchrumGenBlock(2, ...).
     */
    public static final RegistryObject<Block> OCHRUM_GEN_1 =
            ModBlocks.registerBlock("ochrum_generator_1",
                    () -> new OchrumGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> OCHRUM_GEN_2 =
            ModBlocks.registerBlock("ochrum_generator_2",
                    () -> new OchrumGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> OCHRUM_GEN_3 =
            ModBlocks.registerBlock("ochrum_generator_3",
                    () -> new OchrumGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> OCHRUM_GEN_4 =
            ModBlocks.registerBlock("ochrum_generator_4",
                    () -> new OchrumGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> OCHRUM_GEN_5 =
            ModBlocks.registerBlock("ochrum_generator_5",
                    () -> new OchrumGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    /**
     * Veridium closes the list. Adding a sixth tier to any family would mean another field of this
     * form with the next suffix and int.
     */
    public static final RegistryObject<Block> VERIDIUM_GEN_1 =
            ModBlocks.registerBlock("veridium_generator_1",
                    () -> new VeridiumGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> VERIDIUM_GEN_2 =
            ModBlocks.registerBlock("veridium_generator_2",
                    () -> new VeridiumGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> VERIDIUM_GEN_3 =
            ModBlocks.registerBlock("veridium_generator_3",
                    () -> new VeridiumGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> VERIDIUM_GEN_4 =
            ModBlocks.registerBlock("veridium_generator_4",
                    () -> new VeridiumGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    public static final RegistryObject<Block> VERIDIUM_GEN_5 =
            ModBlocks.registerBlock("veridium_generator_5",
                    () -> new VeridiumGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f)
                            .m_60953_(state -> 15)));

    /**
     * Nothing is done with eventBus. The method's effect comes from Java class initialisation,
     * which assigns all twenty fields above the first time this is invoked, so call it before
     * reading any of them.
     */
    public static void register(IEventBus eventBus) {
    }
}
