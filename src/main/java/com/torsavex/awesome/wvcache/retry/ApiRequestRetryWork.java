/*
 * Holds one API retry step: the delay RetryWorkMonitor schedules, and whether it was sent at once
 * because an earlier retry was still queued.
 */
package com.torsavex.awesome.wvcache.retry;

/**
 * 接口调用重试数据的保存类
 *
 */
public class ApiRequestRetryWork {
    /**
     * 延迟后重试，单位秒
     */
    public long retryDelaySeconds;

    /**
     * 是否已经在重试中
     */
    public boolean executeAtOnce = false;

    @Override
    public String toString() {
        return "ApiRequestRetryWork{" +
                "retryDelaySeconds=" + retryDelaySeconds +
                ", executeAtOnce=" + executeAtOnce +
                '}';
    }
}
