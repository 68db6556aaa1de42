package com.torsavex.awesome.bra;

import androidx.collection.LruCache;

/**
 * Cache kept in memory: the least recently used entries go first once capacity is reached.
 */
class BraCache<T> implements Cache<T> {

    final LruCache<String, T> lru;

    BraCache(int capacity) {
        lru = new LruCache<>(capacity);
    }

    @Override
    public T get(String key) {
        return lru.get(key);
    }

    @Override
    public void put(String key, T value) {
        lru.put(key, value);
    }
}
