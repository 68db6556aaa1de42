/*
 * Holds a value with its modification time and a ttl, an absolute millisecond expiry where -1
 * means never expires.
 */
package com.torsavex.awesome.bra;

public class Entity<T> {

    public final T data;
    public long lastModified;
    public long ttl = -1;

    public Entity(T data){
        this.data = data;
    }

    public boolean isExpired(){
        return ttl != -1 && ttl < System.currentTimeMillis();
    }


}
