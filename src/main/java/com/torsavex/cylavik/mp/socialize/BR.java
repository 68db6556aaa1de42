/*
 * Holds one binding id constant, set to 3 in a static initializer.
 */
package com.torsavex.cylavik.mp.socialize;

public class BR {
    public static final int bindingId;

    static {
        bindingId = 3;
    }
}
