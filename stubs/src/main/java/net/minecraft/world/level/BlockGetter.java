// Stand-in for Minecraft 1.20.1's BlockGetter (not the real interface): what a level is to a tooltip.
package net.minecraft.world.level;

public interface BlockGetter {
}
