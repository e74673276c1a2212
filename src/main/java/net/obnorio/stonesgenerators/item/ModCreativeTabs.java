/*
 * Registers one creative-mode tab under the "morestonegenerators" namespace through a
 * DeferredRegister, which holds the entry until register is given an event bus. The tab is built
 * inside a supplier, so the builder and its block lookups run only when the registry asks for the
 * tab, not when this class loads. The lambda passed to m_257501_ always adds fifteen base
 * generator blocks: cobblestone, cobbled deepslate and blackstone, tiers 1 to 5 of each. It then
 * adds integration blocks for each mod id that ModList reports as loaded, so the tab's contents
 * depend on the installed mods.
 */
package net.obnorio.stonesgenerators.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.obnorio.stonesgenerators.block.ModBlocks;
import net.obnorio.stonesgenerators.block.integrations.create.CreateGenBlocks;
import net.obnorio.stonesgenerators.block.integrations.createGenerators.CreateGeneratorsGenBlocks;
import net.obnorio.stonesgenerators.block.integrations.ex_deorum.ExDeorumGenBlocks;

public class ModCreativeTabs {
    /**
     * Entries added to this register are only queued until register(eventBus) below attaches it,
     * so the tab field must be declared before that call runs.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.f_279569_,"morestonegenerators");

    /**
     * The RegistryObject resolves only after registration has happened, so callers must not read
     * it during class loading.
     */
    public static final RegistryObject<CreativeModeTab> MORE_STONE_GENERATORS_MOD_TAB =
            CREATIVE_MODE_TAB.register("more_stone_generators_mod_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("More Stone Generators"))
                    .m_257737_(() -> new ItemStack(ModBlocks.COBBLE_GEN_1.get()))
                    .m_257501_((pParameters, pOutput) -> {
                        pOutput.m_246326_(ModBlocks.COBBLE_GEN_1.get());
                        pOutput.m_246326_(ModBlocks.COBBLE_GEN_2.get());
                        pOutput.m_246326_(ModBlocks.COBBLE_GEN_3.get());
                        pOutput.m_246326_(ModBlocks.COBBLE_GEN_4.get());
                        pOutput.m_246326_(ModBlocks.COBBLE_GEN_5.get());
                        
                        pOutput.m_246326_(ModBlocks.COBBLED_DEEP_GEN_1.get());
                        pOutput.m_246326_(ModBlocks.COBBLED_DEEP_GEN_2.get());
                        pOutput.m_246326_(ModBlocks.COBBLED_DEEP_GEN_3.get());
                        pOutput.m_246326_(ModBlocks.COBBLED_DEEP_GEN_4.get());
                        pOutput.m_246326_(ModBlocks.COBBLED_DEEP_GEN_5.get());

                        pOutput.m_246326_(ModBlocks.BLACKSTONE_GEN_1.get());
                        pOutput.m_246326_(ModBlocks.BLACKSTONE_GEN_2.get());
                        pOutput.m_246326_(ModBlocks.BLACKSTONE_GEN_3.get());
                        pOutput.m_246326_(ModBlocks.BLACKSTONE_GEN_4.get());
                        pOutput.m_246326_(ModBlocks.BLACKSTONE_GEN_5.get());

                        // Each integration group is read only when its mod id is loaded. For
                        // example, with "create" and "creategenerators" present but not
                        // "exdeorum", the tab gets 15 + 10 + 20 = 45 entries.
                        if (ModList.get().isLoaded("create")) {
                            pOutput.m_246326_(CreateGenBlocks.LIMESTONE_GEN_1.get());
                            pOutput.m_246326_(CreateGenBlocks.LIMESTONE_GEN_2.get());
                            pOutput.m_246326_(CreateGenBlocks.LIMESTONE_GEN_3.get());
                            pOutput.m_246326_(CreateGenBlocks.LIMESTONE_GEN_4.get());
                            pOutput.m_246326_(CreateGenBlocks.LIMESTONE_GEN_5.get());

                            pOutput.m_246326_(CreateGenBlocks.SCORIA_GEN_1.get());
                            pOutput.m_246326_(CreateGenBlocks.SCORIA_GEN_2.get());
                            pOutput.m_246326_(CreateGenBlocks.SCORIA_GEN_3.get());
                            pOutput.m_246326_(CreateGenBlocks.SCORIA_GEN_4.get());
                            pOutput.m_246326_(CreateGenBlocks.SCORIA_GEN_5.get());
                        }

                        // Adds five netherrack tiers only when the "exdeorum" mod id is loaded.
                        if (ModList.get().isLoaded("exdeorum")) {
                            pOutput.m_246326_(ExDeorumGenBlocks.NETHERRACK_GEN_1.get());
                            pOutput.m_246326_(ExDeorumGenBlocks.NETHERRACK_GEN_2.get());
                            pOutput.m_246326_(ExDeorumGenBlocks.NETHERRACK_GEN_3.get());
                            pOutput.m_246326_(ExDeorumGenBlocks.NETHERRACK_GEN_4.get());
                            pOutput.m_246326_(ExDeorumGenBlocks.NETHERRACK_GEN_5.get());
                        }

                        // Adds twenty blocks, five tiers each of asurine, crimsite, ochrum and
                        // veridium, only when "creategenerators" is loaded; this check is separate
                        // from the "create" check above.
                        if (ModList.get().isLoaded("creategenerators")) {
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.ASURINE_GEN_1.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.ASURINE_GEN_2.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.ASURINE_GEN_3.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.ASURINE_GEN_4.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.ASURINE_GEN_5.get());

                            pOutput.m_246326_(CreateGeneratorsGenBlocks.CRIMSITE_GEN_1.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.CRIMSITE_GEN_2.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.CRIMSITE_GEN_3.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.CRIMSITE_GEN_4.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.CRIMSITE_GEN_5.get());

                            pOutput.m_246326_(CreateGeneratorsGenBlocks.OCHRUM_GEN_1.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.OCHRUM_GEN_2.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.OCHRUM_GEN_3.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.OCHRUM_GEN_4.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.OCHRUM_GEN_5.get());

                            pOutput.m_246326_(CreateGeneratorsGenBlocks.VERIDIUM_GEN_1.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.VERIDIUM_GEN_2.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.VERIDIUM_GEN_3.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.VERIDIUM_GEN_4.get());
                            pOutput.m_246326_(CreateGeneratorsGenBlocks.VERIDIUM_GEN_5.get());
                        }
                    })
                    .m_257652_());



    /**
     * Without this call the queued tab is never registered, and MORE_STONE_GENERATORS_MOD_TAB can
     * never be resolved.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
