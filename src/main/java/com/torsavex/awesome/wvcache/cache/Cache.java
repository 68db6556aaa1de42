/*
 * Key-to-bytes in-memory cache contract; each entry wraps one byte array.
 */
package com.torsavex.awesome.wvcache.cache;

/**
 * 内存缓存
 */
public interface Cache {
    void put(String key, Entry entry);

    Entry get(String key);

    class Entry {
        public byte[] data;
    }
}
