package com.torsavex.awesome.file.upload2.callback;

/**
 * 上传同步回调
 */
public interface UploadSyncCallback {
}
