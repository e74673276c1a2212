package net.obnorio.stonesgenerators.integrations.ex_deorum;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.block.integrations.ex_deorum.custom.NetherrackGenBlock;

/**
 * Five tiers share one strength and a light level of 15 in every state. Only the registry suffix
 * and the tier given to NetherrackGenBlock differ.
 */
public class ExDeorumGenBlocks {

    /**
     * Keep the tier argument equal to the name suffix, because ExDeorumGenTiles pairs each tier
     * number with the block of the same number.
     */
    public static final RegistryObject<Block> NETHERRACK_GEN_1 = ModBlocks.registerBlock("netherrack_generator_1",
            () -> new NetherrackGenBlock(1,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_) // Copies the base block's properties
                            .m_60978_(3.5f) // Strength
                            .m_60953_(state -> 15))); // Light level

    public static final RegistryObject<Block> NETHERRACK_GEN_2 = ModBlocks.registerBlock("netherrack_generator_2",
            () -> new NetherrackGenBlock(2,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_) // Copies the base block's properties
                            .m_60978_(3.5f) // Strength
                            .m_60953_(state -> 15))); // Light level

    public static final RegistryObject<Block> NETHERRACK_GEN_3 = ModBlocks.registerBlock("netherrack_generator_3",
            () -> new NetherrackGenBlock(3,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_) // Copies the base block's properties
                            .m_60978_(3.5f) // Strength
                            .m_60953_(state -> 15))); // Light level

    public static final RegistryObject<Block> NETHERRACK_GEN_4 = ModBlocks.registerBlock("netherrack_generator_4",
            () -> new NetherrackGenBlock(4,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_) // Copies the base block's properties
                            .m_60978_(3.5f) // Strength
                            .m_60953_(state -> 15))); // Light level

    public static final RegistryObject<Block> NETHERRACK_GEN_5 = ModBlocks.registerBlock("netherrack_generator_5",
            () -> new NetherrackGenBlock(5,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_) // Copies the base block's properties
                            .m_60978_(3.5f) // Strength
                            .m_60953_(state -> 15))); // Light level

    /**
     * Empty, but calling it still initialises this class, which runs the registerBlock calls
     * above. If nothing touches the class, those calls never happen.
     */
    public static void register(IEventBus eventBus) {
        // No-op: the blocks are registered through ModBlocks
    }
}
