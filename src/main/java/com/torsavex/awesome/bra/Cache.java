package com.torsavex.awesome.bra;

/**
 * String-keyed cache of values of type T.
 */
interface Cache<T> {

    T get(String key);

    void put(String key, T value);
}
