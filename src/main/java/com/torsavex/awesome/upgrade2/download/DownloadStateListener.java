/*
 * Callbacks for a download's lifecycle: progress is a percent from 0 to 100, and getFileSize
 * supplies the expected byte count used to compute it.
 */
package com.torsavex.awesome.upgrade2.download;

/**
 * 下载状态监听器
 */
public interface DownloadStateListener {
    public void onStart();

    public void onProgress(int progress);

    public void onFinish(String filePath);

    public void onCancel();

    public void onFailure(int errorCode, Object msg);

    /**
     * 设置文件大小
     */
    public void setFileSize(long size);

    /**
     * 获取文件大小
     */
    public long getFileSize();
}
