/*
 * Adapts an Android support LruCache, which counts entries by default, to the Cache interface;
 * clear evicts every entry by trimming to size zero.
 */
package com.cylavik.bra;

import android.support.v4.util.LruCache;

class BraCache<T> implements Cache<T> {
  final LruCache<String, T> cache;

  BraCache(int size) {
    this.cache = new LruCache<>(size);
  }

  @Override public T get(String key) {
    return cache.get(key);
  }

  @Override public void remove(String key) {
    cache.remove(key);
  }

  @Override public void put(String key, T value) {
    cache.put(key, value);
  }

  @Override public void clear() {
    cache.trimToSize(0);
  }
}
