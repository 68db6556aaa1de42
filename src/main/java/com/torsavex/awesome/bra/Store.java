package com.torsavex.awesome.bra;

/**
 * String-keyed persistent store; implementations may report failure through return values rather
 * than exceptions.
 */
public interface Store<T> {

    /**
     * @param key
     * @param value
     * @return returns the row ID of the newly inserted row, or -1 if an error occurred
     */
    long put(String key, T value);

    boolean contains(String key);

    T get(String key);

    /**
     * @param key
     * @return returns the number of rows updated, returns 0 if each simlar key not found.
     */
    long remove(String key);
}
