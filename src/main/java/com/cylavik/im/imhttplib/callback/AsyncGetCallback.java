package com.cylavik.im.imhttplib.callback;

/**
 * Result of a plain GET of the IM http client (as httplib's).
 */
public interface AsyncGetCallback extends com.cylavik.im.httplib.callback.AsyncGetCallback {
}
