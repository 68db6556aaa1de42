package com.torsavex.galaxy.common.base;

/**
 * A parsed model that can tell whether its content is usable; the network layer drops responses
 * whose data fails verify.
 */
public interface Verify {

    /**
     * True when the object is usable; every object passes unless it says otherwise.
     */
    default boolean verify() {
        return true;
    }
}
