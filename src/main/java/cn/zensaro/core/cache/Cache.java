package cn.zensaro.core.cache;

import java.util.Collection;

/**
 * Objects kept in memory by key.
 */
public interface Cache<K, V> {

    V get(K key);

    void put(K key, V value);

    Collection<V> values();

    void clear();
}
