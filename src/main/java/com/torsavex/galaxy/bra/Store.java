package com.torsavex.galaxy.bra;

/**
 * Key-value persistence where an entry can be marked used. put and markUsed return row counts or
 * ids rather than booleans.
 */
public interface Store<T> {

    /**
     * store with key & value.
     *
     * @param key   key
     * @param value value
     * @return successful or not.
     */
    public long put(String key, T value);

    /**
     * find entity with key
     *
     * @param key key
     * @return Entity
     */
    public T get(String key);

    /**
     * mark key finished.
     *
     * @param key key
     */
    public long markUsed(String key);

    /**
     * Return whether database already contains a key.
     *
     * @param key key
     */
    public boolean contains(String key);

}
