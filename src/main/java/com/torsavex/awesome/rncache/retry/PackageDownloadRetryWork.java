/*
 * One scheduled retry of a package download. The package is fixed at construction.
 * RetryWorkMonitor fills in the delay, doubled from the previous attempt, or sets executeAtOnce so
 * the retry is sent with no delay.
 */
package com.torsavex.awesome.rncache.retry;

import com.torsavex.awesome.rncache.remote.model.Package;

/**
 * 包下载的重试任务
 */
public class PackageDownloadRetryWork {

    // 需要重试下载的包
    public final Package packageBean;
    /**
     * Seconds; multiplied by 1000 when posted to the handler.
     */
    public long retryDelaySeconds;
    public boolean executeAtOnce = false;

    public PackageDownloadRetryWork(Package packageBean) {
        this.packageBean = packageBean;
    }

    @Override
    public String toString() {
        return "PackageDownloadRetryWork{" +
                "packageBean=" + packageBean +
                ", retryDelayMills=" + retryDelaySeconds +
                ", executeAtOnce=" + executeAtOnce +
                '}';
    }
}
