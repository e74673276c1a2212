/*
 * Defines the Forge server config spec as one section per generator tier, each with a batch
 * interval in ticks, a batch size and five stone toggles. Each tier defines its values on the one
 * shared builder, and the spec is built only after all five tiers exist.
 */
package net.obnorio.stonesgenerators.utils;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The server config: one section per generator tier. Each tier makes more than the one below it.
 */
public class ModConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final Server SERVER = new Server(BUILDER);
    /**
     * Static fields initialize in source order, so SERVER has already defined every tier's values
     * on BUILDER when build() runs; building first would leave them out of the spec.
     */
    public static final ForgeConfigSpec SERVER_SPEC = BUILDER.build();

    public static class Server {
        public final Tier tier1;
        public final Tier tier2;
        public final Tier tier3;
        public final Tier tier4;
        public final Tier tier5;

        Server(ForgeConfigSpec.Builder builder) {
            // The defaults give 1, 2, 4, 8 and 16 items per 40 ticks for tiers 1 to 5; tier 3, for
            // example, runs 40/20 = 2 batches of 2 = 4.
            tier1 = new Tier(builder, "tier1", 40, 1);
            tier2 = new Tier(builder, "tier2", 20, 1);
            tier3 = new Tier(builder, "tier3", 20, 2);
            tier4 = new Tier(builder, "tier4", 10, 2);
            tier5 = new Tier(builder, "tier5", 10, 4);
        }

        public static class Tier {
            /** Ticks between two batches. */
            public final ForgeConfigSpec.IntValue interval;
            /** Items made in each batch. */
            public final ForgeConfigSpec.IntValue count;

            public final ForgeConfigSpec.BooleanValue tuff;
            public final ForgeConfigSpec.BooleanValue andesite;
            public final ForgeConfigSpec.BooleanValue diorite;
            public final ForgeConfigSpec.BooleanValue granite;
            public final ForgeConfigSpec.BooleanValue calcite;

            Tier(ForgeConfigSpec.Builder builder, String name, int interval, int count) {
                // push nests the following keys under the tier name, giving paths such as
                // tier3.interval; pop must follow, or the next tier would nest inside this one.
                builder.push(name);
                // Values are held in range: interval 1 to 72000 ticks (one hour at 20 ticks per
                // second), count 1 to 64, one full stack.
                this.interval = builder.defineInRange("interval", interval, 1, 72000);
                this.count = builder.defineInRange("count", count, 1, 64);
                // Tests expect a generator standing on a stone whose toggle is off to make
                // cobblestone instead.
                this.tuff = builder.define("tuff", true);
                this.andesite = builder.define("andesite", true);
                this.diorite = builder.define("diorite", true);
                this.granite = builder.define("granite", true);
                this.calcite = builder.define("calcite", true);
                builder.pop();
            }
        }
    }
}
