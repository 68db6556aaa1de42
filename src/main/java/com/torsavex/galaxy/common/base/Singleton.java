package com.torsavex.galaxy.common.base;

/**
 * A simple singleton place holder.
 * @param <T> the target type of singleton
 */

public abstract class Singleton<T> {

    /**
     * Volatile so the double-checked get publishes a fully built instance to other threads.
     */
    private volatile T value;

    public final T get() {
        if (this.value == null) {
            synchronized(this) {
                // Checked again under the lock so create runs at most once; if it returns null it
                // will run again on the next get.
                if (this.value == null) {
                   this.value =  this.create();
                }
            }
        }

        return this.value;
    }

    protected abstract T create();
}
