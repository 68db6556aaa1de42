/*
 * In-memory byte cache with a cap on total data size and least-recently-used eviction. The
 * LinkedHashMap runs in access order, so the least recently used entry comes first; put calls
 * trimToSize before storing, which removes entries from the head until the total plus the new size
 * falls under 90% of the cap. currentSize tracks the sum of stored array lengths, and put and get
 * are synchronized.
 */
package com.torsavex.awesome.wvcache.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于内存的缓存
 */
public final class MemBasedCache implements Cache {
    private final Map<String, CacheHeader> cacheHeaders;
    private final int maxSize;
    private long currentSize = 0;

    public MemBasedCache() {
        // 8192 * 1024 bytes is 8 MiB.
        this(8192 * 1024);
    }

    public MemBasedCache(int maxSizeInBytes) {
        this.maxSize = maxSizeInBytes;
        // The third argument true orders entries by access, so get and put move a key to the end.
        this.cacheHeaders = new LinkedHashMap<String, CacheHeader>(16, 0.75f, true);
    }

    private void trimToSize(int allocSize) {
        // Strict comparison: with cap 100, current 60 and a new 40 bytes, eviction starts.
        if (currentSize + allocSize < maxSize) {
            return;
        }

        Iterator<Map.Entry<String, CacheHeader>> it = cacheHeaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CacheHeader> entry = it.next();
            CacheHeader ct = entry.getValue();
            currentSize -= ct.data.length;
            it.remove();
            // Trims to 90% of the cap; with cap 100, current 95 and 10 new bytes, entries go until
            // current is below 80. If the map empties first, the new entry is stored anyway.
            if (currentSize + allocSize < maxSize * 0.9f) {
                break;
            }
        }
    }

    @Override
    public synchronized void put(String key, Cache.Entry entry) {
        trimToSize(entry.data.length);

        CacheHeader ct = new CacheHeader(key, entry);
        // Checked after trimming because the old value for this key may have just been evicted, in
        // which case its size was already subtracted.
        if (!cacheHeaders.containsKey(key)) {
            currentSize += ct.data.length;
        } else {
            CacheHeader old = cacheHeaders.get(key);
            currentSize += (ct.data.length - old.data.length);
        }
        cacheHeaders.put(key, ct);

    }

    @Override
    public synchronized Cache.Entry get(String key) {
        CacheHeader entry = cacheHeaders.get(key);
        if (entry == null) {
            return null;
        }
        Cache.Entry ret = new Cache.Entry();
        // The cached array itself is handed out, so changing it changes the cached bytes.
        ret.data = entry.data;
        return ret;

    }

    static class CacheHeader {
        public String key;
        public byte[] data;

        public CacheHeader(String key, Cache.Entry entry) {
            this.key = key;
            this.data = entry.data;
        }
    }
}
