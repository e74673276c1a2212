/*
 * Starts a Console with no other mod and checks that only the 15 base generators register, each
 * with fresh nbt and the expected facing, that the config can be set, and that the creative tab
 * lists just those 15.
 */
package net.obnorio.stonesgenerators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Console;

/** Jobs 1 and 11 with no other mod loaded. */
class StartTest {
    private final Console console = Console.start();

    private static final List<String> BASE = List.of("cobblestone", "cobbled_deepslate", "blackstone");

    @Test
    void startRegistersTheFifteenBaseGeneratorsAndTheConfig() {
        int x = 0;
        for (String stone : BASE) {
            // Three stones times five tiers, placed along x from 0 to 14.
            for (int tier = 1; tier <= 5; tier++, x++) {
                String block = "morestonegenerators:" + stone + "_generator_" + tier;
                assertEquals("placed " + block + "[facing=south] at " + x + " 0 0", console.run("place " + x + " 0 0 " + block));
                // A fresh generator has count 0 and a timer equal to its tier's default interval:
                // 40, 20, 20, 10 and 10.
                assertEquals(block + "[facing=south] at " + x + " 0 0, light 15, strength 1.2\nnbt {count:0,timer:"
                        + new int[] {40, 20, 20, 10, 10}[tier - 1] + "}", console.run("look " + x + " 0 0"));
            }
        }
        for (String stone : List.of("limestone", "scoria", "netherrack", "asurine", "crimsite", "ochrum", "veridium")) {
            // Without those mods, the integration generators are not registered at all.
            assertEquals("unknown block: morestonegenerators:" + stone + "_generator_1",
                    console.run("place 0 5 0 morestonegenerators:" + stone + "_generator_1"));
        }
        assertEquals("tier3.interval = 30", console.run("config tier3.interval 30"));
    }

    @Test
    void creativeTabShowsOnlyTheBaseGenerators() {
        String[] tab = console.run("tab").split("\n");
        assertEquals("tab morestonegenerators:more_stone_generators_mod_tab \"More Stone Generators\", "
                + "icon 1 morestonegenerators:cobblestone_generator_1, 15 items", tab[0]);
        // One header line plus 15 items.
        assertEquals(16, tab.length);
        // The header passes this check too, since its icon is cobblestone_generator_1.
        for (String line : tab) {
            assertTrue(line.contains("cobblestone_generator") || line.contains("cobbled_deepslate_generator")
                    || line.contains("blackstone_generator"), line);
        }
    }
}
