// Stand-in for Forge 47's ModConfig (not the real class): the kind of a config.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        SERVER
    }
}
