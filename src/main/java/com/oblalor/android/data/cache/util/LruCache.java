/*
 * A size-bounded map that evicts the least recently accessed entries first. Public operations are
 * synchronized; evictAll goes through the synchronized trimToSize. sizeOf counts each value as 1,
 * so size counts entries. Subclasses may override sizeOf and entryRemoved to weigh values and
 * react to removals.
 */
package com.oblalor.android.data.cache.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> {
    private final Map<K, V> map;

    private int size;
    private final int maxSize;
    private int limit;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        limit = this.maxSize;
        // The true argument selects access order, so get and put move an entry to the end, and the
        // first entry in iteration is the least recently used.
        this.map = new LinkedHashMap<K, V>(maxSize, 0.75f, true);
    }

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        int itemSize = sizeOf(value);
        // A value whose size reaches the limit is reported to entryRemoved and not stored; any
        // entry already under the key stays.
        if (itemSize >= limit) {
            entryRemoved(key, value);
            return null;
        }
        if (null != value) {
            size += itemSize;
        }

        V previous = map.put(key, value);
        // The replaced value's size is taken back out, and entryRemoved fires only if the old
        // value differs by equals.
        if (previous != null) {
            size -= sizeOf(previous);
            if (!previous.equals(value)) {
                entryRemoved(key, previous);
            }
        }
        trimToLimit();
        return previous;
    }

    public void evictAll() {
        trimToSize(0);
    }

    protected synchronized void trimToSize(long maxSize) {
        while (size > maxSize) {
            // The head of the access-ordered iteration is the least recently used entry.
            Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
            V toEvictValue = toEvict.getValue();
            size -= sizeOf(toEvictValue);
            K toEvictKey = toEvict.getKey();
            // A fresh iterator removes that same head entry through the map's own removal.
            Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
            iterator.next();
            iterator.remove();
            entryRemoved(toEvictKey, toEvictValue);
        }
    }

    private void trimToLimit() {
        trimToSize(limit);
    }

    protected int sizeOf(V value) {
        return 1;
    }

    protected void entryRemoved(K key, V oldValue) {
    }
}
