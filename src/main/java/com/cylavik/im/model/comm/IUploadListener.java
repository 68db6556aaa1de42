/*
 * Callback contract for an upload: start, success, or failure with an integer code and a message.
 */
package com.cylavik.im.model.comm;

public interface IUploadListener {
    void onStart();

    void onUploadSuccess();

    void onUploadFail(int code, String m);
}
