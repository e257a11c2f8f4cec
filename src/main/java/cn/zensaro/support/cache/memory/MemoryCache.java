/*
 * A HashMap guarded by the instance lock: every method is synchronized, so calls run one at a
 * time, and null keys and values are stored as HashMap allows.
 */
package cn.zensaro.support.cache.memory;

import cn.zensaro.support.cache.Cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache in memory, safe between threads.
 */
public class MemoryCache<K, V> implements Cache<K, V> {

    private final Map<K, V> map = new HashMap<>();

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
