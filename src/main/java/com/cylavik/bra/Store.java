/*
 * Key-value store contract for putting, getting, checking and removing values by string key.
 */
package com.cylavik.bra;

public interface Store<T> {
    long remove(String key);

    long put(String key, T data);

    T get(String key);

    boolean contains(String key);
}
