/*
 * Callbacks for the start, success and failure (with a code and message) of an upload.
 */
package com.cylavik.im.livechat.utils;

public interface IUploadListener {
    void onStart();
    void onUploadSuccess();
    void onUploadFail(int code , String message);
}
