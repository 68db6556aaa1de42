/*
 * Contract that takes a raw string and returns a boolean; ModelString bounds its type parameter by
 * it.
 */
package com.torsavex.galaxy.network;

public interface Manually {

    boolean manually(String data);
}
