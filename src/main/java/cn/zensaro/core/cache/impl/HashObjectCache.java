/*
 * Wraps a ConcurrentHashMap, which rejects nulls: a null key reads as absent, and a put with a
 * null key or value is ignored.
 */
package cn.zensaro.core.cache.impl;

import cn.zensaro.core.cache.Cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cache in a hash map, safe between threads.
 */
public class HashObjectCache<K, V> implements Cache<K, V> {

    private final ConcurrentHashMap<K, V> map = new ConcurrentHashMap<>();

    @Override
    public V get(K key) {
        return key == null ? null : map.get(key);
    }

    @Override
    public void put(K key, V value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    @Override
    public Collection<V> values() {
        // Returns a snapshot list that later puts and clears don't change.
        return new ArrayList<>(map.values());
    }

    @Override
    public void clear() {
        map.clear();
    }
}
