/*
 * Copies one config tier's values into plain public fields: the constructor keeps the tier and
 * calls update once, and callers must call update again to pick up later config changes.
 */
package net.obnorio.stonesgenerators.utils;

public class ConfigCache {
    private final ModConfig.Server.Tier tier;
    public int interval;
    public int count;

    public boolean tuff;
    public boolean andesite;
    public boolean diorite;
    public boolean granite;
    public boolean calcite;

    public ConfigCache(ModConfig.Server.Tier tier) {
        this.tier = tier;
        update();
    }

    public void update() {
        interval = tier.interval.get();
        count = tier.count.get();
        tuff = tier.tuff.get();
        andesite = tier.andesite.get();
        diorite = tier.diorite.get();
        granite = tier.granite.get();
        calcite = tier.calcite.get();
    }
}
