/*
 * Declares and registers fifteen generator blocks, each paired with a block item of the same name.
 * Every constant calls registerBlock. That method queues the block supplier on BLOCKS, then queues
 * a BlockItem on ModItems.ITEMS whose supplier reads the block back through its RegistryObject. No
 * block is built when these fields initialise. The block suppliers run only after register has
 * attached BLOCKS to the event bus and the registry fires.
 */
package net.obnorio.stonesgenerators.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.custom.BlackstoneGenBlock;
import net.obnorio.stonesgenerators.block.custom.CobbleGenBlock;
import net.obnorio.stonesgenerators.block.custom.CobbledDeepGenBlock;
import net.obnorio.stonesgenerators.item.ModItems;

public class ModBlocks {
    /**
     * Block register for the "morestonegenerators" namespace. Each name passed to registerBlock is
     * reused as the item id, so a repeated name would clash in both registers.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "morestonegenerators");

    /**
     * Cobblestone family. Tiers 1 to 5 differ only in the int handed to CobbleGenBlock, which
     * forwards it to CobbleGenTile.create. The properties chain (1.2f, and 15 returned for every
     * state) is identical across all fifteen blocks in this class.
     */
    public static final RegistryObject<Block> COBBLE_GEN_1 = registerBlock("cobblestone_generator_1",
            () -> new CobbleGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLE_GEN_2 = registerBlock("cobblestone_generator_2",
            () -> new CobbleGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLE_GEN_3 = registerBlock("cobblestone_generator_3",
            () -> new CobbleGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLE_GEN_4 = registerBlock("cobblestone_generator_4",
            () -> new CobbleGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLE_GEN_5 = registerBlock("cobblestone_generator_5",
            () -> new CobbleGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));

    /**
     * Deepslate family, same pattern: the tier is the only difference, and it reaches
     * CobbledDeepGenTile.create.
     */
    public static final RegistryObject<Block> COBBLED_DEEP_GEN_1 = registerBlock("cobbled_deepslate_generator_1",
            () -> new CobbledDeepGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLED_DEEP_GEN_2 = registerBlock("cobbled_deepslate_generator_2",
            () -> new CobbledDeepGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLED_DEEP_GEN_3 = registerBlock("cobbled_deepslate_generator_3",
            () -> new CobbledDeepGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLED_DEEP_GEN_4 = registerBlock("cobbled_deepslate_generator_4",
            () -> new CobbledDeepGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> COBBLED_DEEP_GEN_5 = registerBlock("cobbled_deepslate_generator_5",
            () -> new CobbledDeepGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));

    /**
     * Blackstone family: tiers 1 to 5 reach BlackstoneGenTile.create through BlackstoneGenBlock.
     */
    public static final RegistryObject<Block> BLACKSTONE_GEN_1 = registerBlock("blackstone_generator_1",
            () -> new BlackstoneGenBlock(1, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> BLACKSTONE_GEN_2 = registerBlock("blackstone_generator_2",
            () -> new BlackstoneGenBlock(2, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> BLACKSTONE_GEN_3 = registerBlock("blackstone_generator_3",
            () -> new BlackstoneGenBlock(3, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> BLACKSTONE_GEN_4 = registerBlock("blackstone_generator_4",
            () -> new BlackstoneGenBlock(4, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));
    public static final RegistryObject<Block> BLACKSTONE_GEN_5 = registerBlock("blackstone_generator_5",
            () -> new BlackstoneGenBlock(5, BlockBehaviour.Properties.m_284310_().m_60978_(1.2f).m_60953_(state-> 15)));

    /**
     * Registers the block first and then its item, and returns the block's RegistryObject for
     * callers to keep. The supplier is stored rather than called, so the block instance is created
     * only when the registry asks for it.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() runs inside the item supplier, not here, because the RegistryObject is
        // unresolved until the block registry has run. Calling it at this point would fail.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Without this call none of the blocks above are registered, and every get() on their
     * RegistryObjects fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
