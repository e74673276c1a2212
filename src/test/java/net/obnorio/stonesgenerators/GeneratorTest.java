/*
 * Places blocks, ticks a Console and reads back container contents and generator nbt, to check
 * each generator's output choice, facing, batch timing, backlog and reload. Generators push only
 * into a container directly above, so every column ends with a chest on top.
 */
package net.obnorio.stonesgenerators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import standin.Console;

/** Jobs 2, 3, 4, 8, 9 and 13, and the timing and tier rules they rest on. */
class GeneratorTest {
    private final Console console = Console.start();

    /** Places the blocks listed bottom-up at x, a chest on top, ticks and answers the chest's contents. */
    private String contents(int x, int ticks, String... column) {
        for (int y = 0; y < column.length; y++) {
            console.run("place " + x + " " + y + " 0 " + column[y]);
        }
        console.run("place " + x + " " + column.length + " 0 minecraft:chest");
        console.run("tick " + ticks);
        return console.run("look " + x + " " + column.length + " 0").split("\n")[2];
    }

    private String nbt(int x, int y) {
        // The second line of the look reply is the block's nbt, holding count and timer.
        return console.run("look " + x + " " + y + " 0").split("\n")[1];
    }

    @Test
    void cobblestoneGeneratorPicksItsOutputFromTheBlocksBelow() {
        String generator = "morestonegenerators:cobblestone_generator_1";
        // 40 ticks is exactly one tier-1 interval, so each case expects one batch of 1.
        assertEquals("contents 1 minecraft:cobblestone", contents(0, 40, generator));
        assertEquals("contents 1 minecraft:stone", contents(10, 40, "minecraft:magma_block", generator));
        assertEquals("contents 1 minecraft:smooth_stone", contents(20, 40, "minecraft:magma_block", "minecraft:magma_block", generator));
        int x = 30;
        // Each stone gets its own column, because x++ moves one step right per stone.
        for (String stone : new String[] {"tuff", "andesite", "diorite", "granite", "calcite"}) {
            assertEquals("contents 1 minecraft:" + stone, contents(x++, 40, "minecraft:" + stone, generator));
        }
    }

    @Test
    void cobbledDeepslateGeneratorMakesDeepslateOnMagma() {
        String generator = "morestonegenerators:cobbled_deepslate_generator_1";
        assertEquals("contents 1 minecraft:cobbled_deepslate", contents(0, 40, generator));
        assertEquals("contents 1 minecraft:deepslate", contents(1, 40, "minecraft:magma_block", generator));
    }

    @Test
    void blackstoneGeneratorMakesBasaltOnSoulSoil() {
        String generator = "morestonegenerators:blackstone_generator_1";
        assertEquals("contents 1 minecraft:blackstone", contents(0, 40, generator));
        assertEquals("contents 1 minecraft:basalt", contents(1, 40, "minecraft:soul_soil", generator));
        assertEquals("contents 1 minecraft:smooth_basalt", contents(2, 40, "minecraft:magma_block", "minecraft:soul_soil", generator));
        assertEquals("contents 1 minecraft:blackstone", contents(3, 40, "minecraft:soul_soil", "minecraft:magma_block", generator));
    }

    @Test
    void generatorFacesAwayFromThePlacer() {
        // The facing stored is the opposite of the direction passed: east gives west, south gives
        // north.
        assertEquals("placed morestonegenerators:cobblestone_generator_1[facing=west] at 0 0 0",
                console.run("place 0 0 0 morestonegenerators:cobblestone_generator_1 east"));
        assertEquals("placed morestonegenerators:blackstone_generator_4[facing=north] at 1 0 0",
                console.run("place 1 0 0 morestonegenerators:blackstone_generator_4 south"));
    }

    @Test
    void batchesComeEveryIntervalAndHigherTiersMakeMore() {
        // A new generator waits one full interval, so 39 ticks give nothing and the 40th gives the
        // first item.
        assertEquals("contents empty", contents(0, 39, "morestonegenerators:cobblestone_generator_1"));
        console.run("tick 1");
        assertEquals("contents 1 minecraft:cobblestone", console.run("look 0 1 0").split("\n")[2]);
        // Per 40 ticks: tier 1 makes 40/40×1 = 1, tier 2 40/20×1 = 2, tier 3 40/20×2 = 4, tier 4
        // 40/10×2 = 8, tier 5 40/10×4 = 16.
        int[] made = {1, 2, 4, 8, 16};
        for (int tier = 1; tier <= 5; tier++) {
            console.run("place " + tier + " 0 0 morestonegenerators:cobbled_deepslate_generator_" + tier);
            console.run("place " + tier + " 1 0 minecraft:chest");
        }
        console.run("tick 40");
        for (int tier = 1; tier <= 5; tier++) {
            assertEquals("contents " + made[tier - 1] + " minecraft:cobbled_deepslate", console.run("look " + tier + " 1 0").split("\n")[2]);
        }
    }

    @Test
    void generatorFollowsTheInventoryAbove() {
        String generator = "morestonegenerators:cobblestone_generator_1";
        console.run("place 0 0 0 " + generator);
        // A chest beside the generator gets nothing; the batch stays in count, and the timer is
        // back at the 40-tick interval.
        console.run("place 1 0 0 minecraft:chest");
        console.run("tick 40");
        assertEquals("nbt {count:1,timer:40}", nbt(0, 0));
        assertEquals("contents empty", console.run("look 1 0 0").split("\n")[2]);

        console.run("place 0 1 0 minecraft:chest");
        // On the first tick with a chest above, the backlog goes out: count drops to 0 and the
        // timer runs from 40 to 39.
        console.run("tick 1");
        assertEquals("contents 1 minecraft:cobblestone", console.run("look 0 1 0").split("\n")[2]);
        assertEquals("nbt {count:0,timer:39}", nbt(0, 0));

        console.run("break 0 1 0");
        // With no chest, the batch at tick 39 stays as count 1 and the timer resets to 40.
        console.run("tick 39");
        assertEquals("nbt {count:1,timer:40}", nbt(0, 0));
        console.run("place 0 1 0 minecraft:chest");
        console.run("tick 1");
        assertEquals("contents 1 minecraft:cobblestone", console.run("look 0 1 0").split("\n")[2]);

        console.run("place 0 1 0 minecraft:magma_block");
        console.run("tick 40");
        // A magma block is no container, so the timer runs 39 down to 0, resets to 40 and ticks
        // once more to 39, while count stays at 1.
        assertEquals("nbt {count:1,timer:39}", nbt(0, 0));
    }

    @Test
    void whatAFullInventoryRefusesStaysInTheCount() {
        // Tier 5 runs 4330/10 = 433 batches of 4 = 1732 items. The chest holds 27×64 = 1728, so 4
        // are refused and remain in count.
        String full = contents(0, 4330, "morestonegenerators:cobblestone_generator_5");
        assertEquals("contents " + "64 minecraft:cobblestone, ".repeat(26) + "64 minecraft:cobblestone", full);
        assertEquals("nbt {count:4,timer:10}", nbt(0, 0));
    }

    @Test
    void reloadKeepsCountAndTimerAndTheTier() {
        console.run("place 0 0 0 morestonegenerators:blackstone_generator_3");
        console.run("tick 30");
        // The batch at tick 20 gives count 2 (tier 3 makes 2), and the timer has 10 ticks left
        // with no chest to empty it.
        assertEquals("nbt {count:2,timer:10}", nbt(0, 0));
        assertEquals("reloaded 1 block entities", console.run("reload"));
        // Reload keeps the saved timer of 10; it does not restart from the interval.
        assertEquals("nbt {count:2,timer:10}", nbt(0, 0));
        console.run("tick 10");
        // 10 more ticks finish the interval: count 2 + 2 = 4, and the timer resets to 20.
        assertEquals("nbt {count:4,timer:20}", nbt(0, 0));
    }
}
