// Stand-in for Minecraft 1.20.1's CompoundTag (not the real class): named int, string and compound
// values, printed sorted by key as Minecraft prints NBT.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;

public class CompoundTag {
    /**
     * A TreeMap keeps the keys sorted, so getAllKeys iterates in key order; Minecraft's
     * CompoundTag holds a HashMap, whose key order is not fixed.
     */
    private final Map<String, Object> tags = new TreeMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public String getString(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public void put(String key, CompoundTag value) {
        tags.put(key, value);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        tags.forEach((key, value) -> joiner.add(key + ":" + (value instanceof String ? "\"" + value + "\"" : value)));
        return joiner.toString();
    }
}
