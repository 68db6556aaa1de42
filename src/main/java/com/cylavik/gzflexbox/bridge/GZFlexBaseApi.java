/*
 * Pairs a string key with the object a bridge exposes under that key.
 */
package com.cylavik.gzflexbox.bridge;

public interface GZFlexBaseApi {
    String getApiKey();
    Object getApiObject();
}
