/*
 * Records one retry step for one package download: the package to retry, its delay, and whether
 * the step was sent without delay.
 */
package com.torsavex.awesome.wvcache.retry;

import com.torsavex.awesome.wvcache.remote.model.Package;

/**
 * 单个离线包重试数据的保存类
 *
 */
public class PackageDownloadRetryWork {
    /**
     * 离线包内容
     */
    public final Package packageBean;

    /**
     * 延迟后重试，单位秒
     */
    public long retryDelayMills;

    /**
     * 是否已经在重试中
     */
    public boolean executeAtOnce = false;

    /**
     * Keeps the reference as given; RetryWorkMonitor posts that same object as the message
     * payload.
     */
    public PackageDownloadRetryWork(Package packageBean) {
        this.packageBean = packageBean;
    }

    @Override
    public String toString() {
        return "PackageDownloadRetryWork{" +
                "packageBean=" + packageBean +
                ", retryDelayMills=" + retryDelayMills +
                ", executeAtOnce=" + executeAtOnce +
                '}';
    }
}
