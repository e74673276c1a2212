// Stand-in for Minecraft 1.20.1's RenderShape (not the real enum): nothing is drawn here.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
