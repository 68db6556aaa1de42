/*
 * A value with a version number and an expiry time in epoch milliseconds; an expiry of -1 means
 * isExpired is always false.
 */
package com.cylavik.bra;

public class Entity<T> {
    public final T value;
    public long version;
    public long expiry = -1L;

    public Entity(T value) {
        this.value = value;
    }

    public boolean isExpired() {
        long expiry = this.expiry;
        return expiry != -1 && expiry < System.currentTimeMillis();
    }
}
