/*
 * Receives upload progress as the amount uploaded so far against the total, both as longs.
 */
package com.torsavex.awesome.file.upload2.callback;

public interface UploadVideoProgressCallback {
    /**
     * 上传进度回调
     */
    void onProgress(long uploaded, long total);
}
