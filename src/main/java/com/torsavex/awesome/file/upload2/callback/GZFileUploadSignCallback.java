/*
 * Reports an upload signing result: UploadSignsV2 on success, otherwise an error code and a
 * message.
 */
package com.torsavex.awesome.file.upload2.callback;

import com.torsavex.awesome.file.upload2.model.UploadSignsV2;

public interface GZFileUploadSignCallback {
    void onSuccess(UploadSignsV2 uploadSignsV2);
    void onFailure(int errorCode, String message);
}
