// Stand-in for Minecraft 1.20.1's Items (not the real class): the vanilla items the mod names,
// registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42594_ = register("cobblestone");
    public static final Item f_41905_ = register("stone");
    public static final Item f_41994_ = register("smooth_stone");
    public static final Item f_151048_ = register("tuff");
    public static final Item f_42170_ = register("andesite");
    public static final Item f_42064_ = register("diorite");
    public static final Item f_41958_ = register("granite");
    public static final Item f_151047_ = register("calcite");
    public static final Item f_151035_ = register("cobbled_deepslate");
    public static final Item f_151034_ = register("deepslate");
    public static final Item f_42755_ = register("blackstone");
    public static final Item f_42051_ = register("basalt");
    public static final Item f_151026_ = register("smooth_basalt");
    public static final Item f_42048_ = register("netherrack");
    public static final Item f_42049_ = register("soul_sand");
    public static final Item f_42691_ = register("nether_brick");

    private Items() {
    }

    /**
     * Each item here is a plain Item, not a BlockItem, so none is what a Block's asItem answers,
     * unlike Minecraft's items of these blocks.
     */
    private static Item register(String name) {
        return ForgeRegistries.ITEMS.register("minecraft:" + name, new Item(new Item.Properties()));
    }
}
