/*
 * Callbacks for an upload: start, success, and failure with code and message.
 */
package com.cylavik.im.imsdk.utils;

public interface IUploadListener {

    void onStart();

    void onUploadSuccess();

    void onUploadFail(int code, String msg);
}
