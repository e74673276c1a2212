// Stand-in for Minecraft 1.20.1's TooltipFlag (not the real interface): the host asks for normal tooltips.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
