// Stand-in for Minecraft 1.20.1's registries (not the real class): entries by "namespace:path" key,
// each key once. It also stands where Forge names a registry (ForgeRegistries, Registries).
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private final String name;
    private final Map<String, T> byKey = new LinkedHashMap<>();
    private final Map<T, String> keys = new IdentityHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    public <V extends T> V register(String key, V value) {
        if (byKey.containsKey(key)) {
            throw new IllegalStateException("Duplicate key " + key + " in registry " + name);
        }
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    public T get(String key) {
        return byKey.get(key);
    }

    public String getKey(T value) {
        return keys.get(value);
    }

    public Map<String, T> entries() {
        return Collections.unmodifiableMap(byKey);
    }
}
