package V3;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * R8's name for Guava's RegularImmutableMap: an unmodifiable map over the first size key/value
 * pairs of alternatingKeysAndValues (the hash table built by the caller only proves the keys
 * distinct).
 */
public final class i_2<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    @SuppressWarnings("unchecked")
    public i_2(Object hashTable, Object[] alternatingKeysAndValues, int size) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            map.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        this.entries = Collections.unmodifiableMap(map);
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
