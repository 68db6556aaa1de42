/*
 * Receives an integer upload progress together with the request id it belongs to.
 */
package com.torsavex.awesome.file.upload2.callback;

public interface UploadProgressCallback {
    /**
     * 上传进度回调。
     */
    void onProgress(int progress, int requestId);
}
