package com.torsavex.galaxy.bra;

/**
 * String-keyed cache of values of type T; callers sharing one instance across threads lock on it
 * themselves.
 */
public interface Cache<T> {

    /**
     * get
     *
     * @param key     key
     * @return value
     */
    public T get(String key);

    /**
     * clear
     */
    public void clear();

    /**
     * put
     *
     * @param key   key
     * @param value value
     */
    public void put(String key, T value);

    /**
     * remove
     *
     * @param key key
     */
    public void remove(String key);

}
