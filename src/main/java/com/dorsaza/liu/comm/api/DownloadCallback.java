/*
 * Callbacks for a download: progress as current out of total, completion, or failure with an
 * integer error code.
 */
package com.dorsaza.liu.comm.api;

public interface DownloadCallback {
    void onComplete();

    void onError(int errorCode);

    void onProgress(int current, int total);
}
