/*
 * Single-method contract that takes a raw data string and returns a boolean.
 */
package com.cylavik.android.network;

public interface Manually {
	boolean manually(String data);
}
