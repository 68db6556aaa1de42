/*
 * Boxes one value in field w, so strings, numbers and booleans are stored and read back as one
 * object type.
 */
package com.torsavex.galaxy.bra;

class BasicTypeWrapper<T> {
    final T w;

    BasicTypeWrapper(T w) {
        this.w = w;
    }
}
