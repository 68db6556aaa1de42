/*
 * Receives a request's decoded data, or an error code and message.
 */
package com.cylavik.im.httplib.callback;

public abstract class RemoteApiCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int errorCode, String message);

}
