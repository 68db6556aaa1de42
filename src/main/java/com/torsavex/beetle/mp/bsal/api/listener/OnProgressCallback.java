/*
 * Callback contract, generic over a result type, that declares no methods.
 */
package com.torsavex.beetle.mp.bsal.api.listener;

public interface OnProgressCallback<T> {
}
