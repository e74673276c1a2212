// Stand-in for Forge 47's Capability (not the real class): a kind of service a block entity offers.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
