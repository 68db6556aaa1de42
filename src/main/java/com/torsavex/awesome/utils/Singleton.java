package com.torsavex.awesome.utils;

/**
 * Lazily created singleton holder: create runs on the first get, under a lock.
 *
 * @param <T> the type of the held instance
 */
public abstract class Singleton<T> {

    private volatile T instance;

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }

    protected abstract T create();
}
