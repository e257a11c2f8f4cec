package cn.zensaro.support.cache;

/**
 * Objects kept by key.
 */
public interface Cache<K, V> {

    V get(K key);

    void put(K key, V value);

    void clear();
}
