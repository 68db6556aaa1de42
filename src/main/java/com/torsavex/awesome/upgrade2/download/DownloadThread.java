/*
 * Thread that keeps its DownloadRunnable, so the controller can reach the task's cancel flag.
 */
package com.torsavex.awesome.upgrade2.download;

/**
 * 下载线程
 */
public class DownloadThread extends Thread {
    private DownloadRunnable task;

    public DownloadThread(DownloadRunnable task, String tread_name) {
        super(task, tread_name);
        this.task = task;
    }

    public DownloadRunnable getTask() {
        return task;
    }
}
