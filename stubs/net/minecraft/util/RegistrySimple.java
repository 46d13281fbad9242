// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistrySimple<K, V> {

    /**
     * Keeps insertion order; the game's registry map has no order.
     */
    private final Map<K, V> registry = new LinkedHashMap<K, V>();

    public void func_82595_a(K key, V value) {
        registry.put(key, value);
    }

    public V func_82594_a(Object key) {
        return registry.get(key);
    }

    public Set<K> func_148742_b() {
        return registry.keySet();
    }
}
