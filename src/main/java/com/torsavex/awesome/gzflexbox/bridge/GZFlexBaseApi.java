/*
 * Pairs a string key with an object that the bridge exposes under that key.
 */
package com.torsavex.awesome.gzflexbox.bridge;

public interface GZFlexBaseApi {

    String getApiKey();

    Object getApiObject();

}
