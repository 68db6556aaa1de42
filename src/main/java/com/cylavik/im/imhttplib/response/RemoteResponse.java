package com.cylavik.im.imhttplib.response;

/**
 * Reply envelope of the IM http client; the same {"code", "message", "data"} shape as httplib's.
 */
public class RemoteResponse<T> extends com.cylavik.im.httplib.response.RemoteResponse<T> {
}
