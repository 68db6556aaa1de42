/*
 * Keeps byte arrays in memory under a byte budget and evicts the least recently used entries
 * first. The map runs in access order, so get and put move a key to the tail, and trimToFit
 * removes entries from the head. currentSize tracks the sum of the stored data lengths, and both
 * public methods lock the instance.
 */
package com.torsavex.awesome.rncache.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于内存的缓存
 */
public final class MemBasedCache implements Cache{

    private final int maxSize;

    private long currentSize = 0;

    private final Map<String, CacheHeader> entries;

    public MemBasedCache() {
        this(8388608);
    }

    public MemBasedCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<>(16, .75f, true);
    }

    /**
     * Trims only once currentSize plus space reaches maxSize, then evicts until the total falls
     * below 90 percent of it. For example, with maxSize 100, currentSize 95 and space 10 the sum
     * is 105, so entries go until currentSize plus 10 is under 90, that is until currentSize is
     * below 80.
     */
    private void trimToFit(int space) {
        long requiredSize = currentSize + space;
        if (requiredSize < maxSize) {
            return;
        }

        Iterator<Map.Entry<String, CacheHeader>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            CacheHeader oldValue = iterator.next().getValue();
            currentSize -= oldValue.data.length;
            iterator.remove();

            if (currentSize + space < maxSize * 0.9f) {
                break;
            }
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        trimToFit(entry.data.length);

        CacheHeader e = new CacheHeader(key, entry);

        // If trimToFit evicted this key, it counts as new here and its full length is added.
        if (!entries.containsKey(key)) {
            currentSize += e.data.length;
        } else {
            CacheHeader preData = entries.get(key);
            currentSize += e.data.length - preData.data.length;
        }

        entries.put(key, e);
    }

    @Override
    public synchronized Entry get(String key) {
        CacheHeader cacheHeader = entries.get(key);
        if (cacheHeader == null) {
            return null;
        }

        Entry entry = new Entry();
        entry.data = cacheHeader.data;
        return entry;
    }

    static class CacheHeader {

        public String key;

        public byte[] data;

        public CacheHeader(String key, Entry entry) {
            this.key = key;
            this.data = entry.data;
        }
    }
}
