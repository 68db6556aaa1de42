package com.cylavik.im.imhttplib.callback;

/**
 * Business-level result sink of the IM http client: one onSuccess or one onFailure per request
 * (as httplib's).
 */
public abstract class RemoteApiCallback<T> extends com.cylavik.im.httplib.callback.RemoteApiCallback<T> {
}
