/*
 * Builds the mod at load time: it registers a server-side config spec, then passes one mod event
 * bus to the base block, item, block entity and creative tab registers. It also passes that bus to
 * each integration's block and tile registers when the integration's mod id is loaded. Each
 * integration registers its blocks and its tiles inside the same check, so neither is registered
 * without the other.
 */
package net.obnorio.stonesgenerators;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.block.integrations.create.CreateGenBlocks;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.CreateGeneratorsGenBlocks;
import net.obnorio.stonesgenerators.block.integrations.ex_deorum.ExDeorumGenBlocks;
import net.obnorio.stonesgenerators.blockTile.ModBlockTiles;
import net.obnorio.stonesgenerators.blockTile.integrations.create.CreateGenTiles;
import net.obnorio.stonesgenerators.blockTile.integrations.createGenerators.CreateGeneratorsGenTiles;
import net.obnorio.stonesgenerators.blockTile.integrations.ex_deorum.ExDeorumGenTiles;
import net.obnorio.stonesgenerators.item.ModCreativeTabs;
import net.obnorio.stonesgenerators.item.ModItems;
import net.obnorio.stonesgenerators.utils.ModConfig;

/**
 * The mod's start class. Every register is handed the mod event bus here, and the integration
 * classes are loaded only when their mod is, before the registry events fire.
 */
@Mod("morestonegenerators")
public class StonesGenerators {

    public StonesGenerators() {
        // The same bus instance goes to every register below, so all of them receive the same
        // registry events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The fully qualified name is needed because ModConfig in this class refers to the mod's
        // own config class. As a SERVER config, the values in SERVER_SPEC are handled by Forge as
        // server-side settings.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, ModConfig.SERVER_SPEC);

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockTiles.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        if (ModList.get().isLoaded("create")) {
            CreateGenBlocks.register(modEventBus);
            CreateGenTiles.register(modEventBus);
        }
        if (ModList.get().isLoaded("exdeorum")) {
            ExDeorumGenBlocks.register(modEventBus);
            ExDeorumGenTiles.register(modEventBus);
        }
        if (ModList.get().isLoaded("creategenerators")) {
            CreateGeneratorsGenBlocks.register(modEventBus);
            CreateGeneratorsGenTiles.register(modEventBus);
        }
    }
}
