/*
 * Result callback carrying an untyped success payload, or a bare failure.
 */
package com.cylavik.im.imsdk.group;

public interface OnGetInfoResultListener {
    void onSuccess(Object obj);

    void onFail();
}
