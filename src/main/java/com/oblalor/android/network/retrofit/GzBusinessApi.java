/*
 * Declares no methods; it is the type the GzBusinessApi factory hands out.
 */
package com.oblalor.android.network.retrofit;

public interface GzBusinessApi {
}
