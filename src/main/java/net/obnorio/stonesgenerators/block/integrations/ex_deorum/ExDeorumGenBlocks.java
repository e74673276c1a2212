/*
 * Declares five generator blocks, tiers 1 to 5, each registered through ModBlocks.registerBlock
 * under the id netherrack_generator_N. Each supplier builds a NetherrackGenBlock for that tier
 * with identical properties, so the tier number is the only difference between them.
 */
package net.obnorio.stonesgenerators.block.integrations.ex_deorum;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.block.integrations.ex_deorum.custom.NetherrackGenBlock;

public class ExDeorumGenBlocks {

    /**
     * The tier argument must match the digit in the id, because NetherrackGenBlock passes it on
     * when it creates its block entity. The m_60953_ lambda ignores the state and returns 15 for
     * every state.
     */
    public static final RegistryObject<Block> NETHERRACK_GEN_1 = ModBlocks.registerBlock("netherrack_generator_1",
            () -> new NetherrackGenBlock(1, BlockBehaviour.Properties
                    .m_284310_()
                    .m_60978_(1.2F).m_60953_(state -> 15)));
    public static final RegistryObject<Block> NETHERRACK_GEN_2 = ModBlocks.registerBlock("netherrack_generator_2",
            () -> new NetherrackGenBlock(2, BlockBehaviour.Properties
                    .m_284310_()
                    .m_60978_(1.2F).m_60953_(state -> 15)));
    public static final RegistryObject<Block> NETHERRACK_GEN_3 = ModBlocks.registerBlock("netherrack_generator_3",
            () -> new NetherrackGenBlock(3, BlockBehaviour.Properties
                    .m_284310_()
                    .m_60978_(1.2F).m_60953_(state -> 15)));
    public static final RegistryObject<Block> NETHERRACK_GEN_4 = ModBlocks.registerBlock("netherrack_generator_4",
            () -> new NetherrackGenBlock(4, BlockBehaviour.Properties
                    .m_284310_()
                    .m_60978_(1.2F).m_60953_(state -> 15)));
    public static final RegistryObject<Block> NETHERRACK_GEN_5 = ModBlocks.registerBlock("netherrack_generator_5",
            () -> new NetherrackGenBlock(5, BlockBehaviour.Properties
                    .m_284310_()
                    .m_60978_(1.2F).m_60953_(state -> 15)));

    /**
     * The event bus is not used here. Calling this method only forces the class to initialize,
     * which runs the five registerBlock calls above.
     */
    public static void register(IEventBus eventBus) {

    }
}
