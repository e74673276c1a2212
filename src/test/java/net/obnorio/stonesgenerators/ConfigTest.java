/*
 * Drives a Console to check that server config changes reach placed generators, both the batch
 * size and the per-stone toggles.
 */
package net.obnorio.stonesgenerators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import standin.Console;

/** Job 12: the per-tier server config. */
class ConfigTest {
    private final Console console = Console.start();

    private String contents() {
        // The third line of the look reply holds the container's contents.
        return console.run("look 0 1 0").split("\n")[2];
    }

    @Test
    void runningGeneratorPicksUpAChangedCountAtItsNextConfigRefresh() {
        console.run("place 0 0 0 morestonegenerators:cobblestone_generator_1");
        console.run("place 0 1 0 minecraft:chest");
        // Five batches of 1 land at ticks 40 through 200, because the new count applies only from
        // the refresh at tick 200, after that tick's batch. The next 40 ticks add one batch of 3,
        // giving 8.
        assertEquals("tier1.count = 3", console.run("config tier1.count 3"));
        console.run("tick 200");
        assertEquals("contents 5 minecraft:cobblestone", contents());
        console.run("tick 40");
        assertEquals("contents 8 minecraft:cobblestone", contents());
    }

    @Test
    void stoneToggleOffMakesCobblestoneOnThatStone() {
        assertEquals("tier2.tuff = false", console.run("config tier2.tuff false"));
        console.run("place 0 -1 0 minecraft:tuff");
        console.run("place 0 0 0 morestonegenerators:cobblestone_generator_2");
        console.run("place 0 1 0 minecraft:chest");
        console.run("tick 20");
        // Tier 2 makes one batch of 1 in 20 ticks, and with tuff switched off it is cobblestone,
        // not tuff.
        assertEquals("contents 1 minecraft:cobblestone", contents());
    }
}
