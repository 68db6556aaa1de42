/*
 * Declares a public interface with no methods, so implementing it requires no code.
 */
package com.torsavex.awesome.utils.listener;

public interface OnCompleteListener {}
