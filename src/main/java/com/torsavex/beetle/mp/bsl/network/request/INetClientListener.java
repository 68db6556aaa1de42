/*
 * Declares an empty listener interface with no callback methods.
 */
package com.torsavex.beetle.mp.bsl.network.request;

public interface INetClientListener {
}
