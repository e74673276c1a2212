/*
 * Starts a Console with create, exdeorum and creategenerators loaded and checks the larger set of
 * generators they enable: registration, output per block below, facing, backlog delivery,
 * full-container handling and tooltips.
 */
package net.obnorio.stonesgenerators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Console;

/** Jobs 1, 5, 6, 7 and 10 with create, exdeorum and creategenerators loaded, and job 9 for every generator. */
class IntegrationTest {
    private final Console console = Console.start("create", "exdeorum", "creategenerators");

    /** Places a tier-1 generator at x on the given block with a chest above, and ticks one interval. */
    private String contentsAfterOneBatch(int x, String generator, String below) {
        if (below != null) {
            console.run("place " + x + " 0 0 " + below);
        }
        console.run("place " + x + " 1 0 morestonegenerators:" + generator + "_generator_1");
        console.run("place " + x + " 2 0 minecraft:chest");
        console.run("tick 40");
        return console.run("look " + x + " 2 0").split("\n")[2];
    }

    @Test
    void startWithAllModsRegistersFiftyPlaceableGenerators() {
        String[] tab = console.run("tab").split("\n");
        // The first tab line is a header and each line after it is one generator, so 51 lines
        // means 50 blocks; the header is shown if the count fails.
        assertEquals(51, tab.length, tab[0]);
        for (int i = 1; i < tab.length; i++) {
            String block = tab[i].trim();
            // Each block goes to its own x at height 10; placed without a direction it faces
            // south.
            assertEquals("placed " + block + "[facing=south] at " + i + " 10 0", console.run("place " + i + " 10 0 " + block));
            assertEquals(block + "[facing=south] at " + i + " 10 0, light 15, strength 1.2",
                    console.run("look " + i + " 10 0").split("\n")[0]);
        }
    }

    @Test
    void netherrackGeneratorPicksItsOutputFromTheBlockBelow() {
        assertEquals("contents 1 minecraft:netherrack", contentsAfterOneBatch(0, "netherrack", null));
        assertEquals("contents 1 minecraft:soul_sand", contentsAfterOneBatch(1, "netherrack", "minecraft:sand"));
        assertEquals("contents 1 minecraft:nether_brick", contentsAfterOneBatch(2, "netherrack", "minecraft:magma_block"));
    }

    @Test
    void limestoneAndScoriaGeneratorsMakeCreateStones() {
        assertEquals("contents 1 create:limestone", contentsAfterOneBatch(0, "limestone", null));
        assertEquals("contents 1 create:scoria", contentsAfterOneBatch(1, "scoria", null));
    }

    @Test
    void createGeneratorsStonesAreMadeAndFaceAwayFromThePlacer() {
        int x = 0;
        for (String stone : List.of("asurine", "crimsite", "ochrum", "veridium")) {
            assertEquals("contents 1 create:" + stone, contentsAfterOneBatch(x, stone, null));
            // The expected string reads x before the place call's x++ raises it, so both refer to
            // the same column.
            assertEquals("placed morestonegenerators:" + stone + "_generator_2[facing=east] at " + x + " 5 0",
                    console.run("place " + x++ + " 5 0 morestonegenerators:" + stone + "_generator_2 west"));
        }
    }

    @Test
    void aBacklogGoesOutWholeOnceAnInventoryIsAbove() {
        List<String> outputs = List.of("minecraft:cobblestone", "minecraft:cobbled_deepslate", "minecraft:blackstone",
                "minecraft:netherrack", "create:limestone", "create:scoria", "create:asurine", "create:crimsite",
                "create:ochrum", "create:veridium");
        for (int x = 0; x < outputs.size(); x++) {
            // The generator id comes from the part of each output name after the colon.
            console.run("place " + x + " 0 0 morestonegenerators:" + outputs.get(x).split(":")[1] + "_generator_1");
        }
        // 80 ticks with no container give two batches, so count reaches 2.
        console.run("tick 80");
        for (int x = 0; x < outputs.size(); x++) {
            console.run("place " + x + " 1 0 minecraft:chest");
        }
        // One tick with a chest above delivers the whole backlog of 2 at once as a single stack.
        console.run("tick 1");
        for (int x = 0; x < outputs.size(); x++) {
            assertEquals("contents 2 " + outputs.get(x), console.run("look " + x + " 1 0").split("\n")[2]);
        }
    }

    @Test
    void anOutputTheFullInventoryRefusesIsNotSwappedForAnother() {
        String[][] columns = {{"cobblestone", "magma_block", "stone"}, {"cobbled_deepslate", "magma_block", "deepslate"},
                {"blackstone", "soul_soil", "basalt"}, {"netherrack", "sand", "soul_sand"}};
        for (int x = 0; x < columns.length; x++) {
            console.run("place " + x + " 1 0 morestonegenerators:" + columns[x][0] + "_generator_5");
            console.run("place " + x + " 2 0 minecraft:chest");
        }
        // The first tier-5 batch of 4 is plain output, because the modifying block is not yet
        // below.
        console.run("tick 10");
        for (int x = 0; x < columns.length; x++) {
            console.run("place " + x + " 0 0 minecraft:" + columns[x][1]);
        }
        // 417 batches of 4 = 1668 modified items. The 26 free slots take 26×64 = 1664, so 4 are
        // refused. The first slot keeps its 4 plain items, even though it could take 60 more of
        // them.
        console.run("tick 4170");
        for (int x = 0; x < columns.length; x++) {
            String full = "64 minecraft:" + columns[x][2];
            assertEquals("contents 4 minecraft:" + columns[x][0] + ", " + (full + ", ").repeat(25) + full,
                    console.run("look " + x + " 2 0").split("\n")[2]);
        }
    }

    @Test
    void tooltipsListWhichBlocksBelowGiveWhichOutput() {
        assertEquals(String.join("\n", "1 Magma Block = Stone Generator", "2 Magma Block = Smooth Stone Generator",
                "1 Tuff = Tuff Generator", "1 Andesite = Andesite Generator", "1 Diorite = Diorite Generator",
                "1 Granite = Granite Generator", "1 Calcite = Calcite Generator"),
                console.run("tooltip morestonegenerators:cobblestone_generator_1"));
        assertEquals("1 Magma Block = Deepslate Generator", console.run("tooltip morestonegenerators:cobbled_deepslate_generator_3"));
        assertEquals("1 Soul Soil = Basalt Generator\n1 Soul Soil and 1 Magma Block = Smooth Basalt Generator",
                console.run("tooltip morestonegenerators:blackstone_generator_2"));
        assertEquals("1 Magma Block = Nether Brick Generator\n1 Sand = Soul Sand Generator",
                console.run("tooltip morestonegenerators:netherrack_generator_5"));
        // Generators with no block-below variants give no tooltip.
        assertEquals("no tooltip", console.run("tooltip morestonegenerators:limestone_generator_1"));
    }
}
