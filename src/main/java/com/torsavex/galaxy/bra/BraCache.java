package com.torsavex.galaxy.bra;

import androidx.collection.LruCache;

/**
 * Adapts an androidx LruCache to the Cache interface, holding 16 entries by default and evicting
 * the least recently used entry.
 */
class BraCache<T> implements Cache<T> {
    final LruCache<String, T> lru;

    BraCache() {
        this(16);
    }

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

    @Override
    public void remove(String key) {
        lru.remove(key);
    }

    @Override
    public void clear() {
        // Trimming to size 0 evicts every entry.
        lru.trimToSize(0);
    }
}
