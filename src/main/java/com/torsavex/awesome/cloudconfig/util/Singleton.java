/*
 * Lazily builds one instance per Singleton object, using double-checked locking on a volatile
 * field. A null result from createInstance is not cached, so createInstance runs again on the next
 * get.
 */
package com.torsavex.awesome.cloudconfig.util;

public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T createInstance();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = createInstance();
                }
            }
        }
        return instance;
    }

}
