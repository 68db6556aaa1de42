package com.torsavex.awesome.uc;

/**
 * Supplies a value when the user center asks for it, e.g. the device id or whether the app is in
 * the background.
 */
public interface Provider<T> {
    T get();
}
