/*
 * Callback that receives one result value, such as granted permissions.
 */
package com.torsavex.awesome.permission;

public interface Action<T> {
    void call(T data);
}
