/*
 * Key-value store whose entries each carry one byte array payload.
 */
package com.torsavex.awesome.rncache.cache;

public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    class Entry {
        public byte[] data;
    }
}
