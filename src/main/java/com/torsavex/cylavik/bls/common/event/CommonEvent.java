/*
 * Generic event object keyed by a string, with an optional payload of any type T.
 */
package com.torsavex.cylavik.bls.common.event;

public class CommonEvent<T> {
    public String key;
    public T content;

    /**
     * This form leaves content null, for events that need only the key.
     */
    public CommonEvent(String key) {
        this.key = key;
    }

    public CommonEvent(String key, T content) {
        this.key = key;
        this.content = content;
    }
}
