/*
 * Two-value callback; onDenied passes the non-denied permissions first, denied second.
 */
package com.torsavex.awesome.permission;

public interface Action2<T> {
    void call(T invalid, T denied);
}
