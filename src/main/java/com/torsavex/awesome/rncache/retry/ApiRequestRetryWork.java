/*
 * One scheduled retry of the API request; RetryWorkMonitor sets its delay, or marks it to run at
 * once when a loop message is already pending.
 */
package com.torsavex.awesome.rncache.retry;

/**
 * api 请求的重试任务
 */
public class ApiRequestRetryWork {
    public long retryDelaySeconds;
    public boolean executeAtOnce = false;

    @Override
    public String toString() {
        return "ApiRequestRetryWork{" +
                "retryDelaySeconds=" + retryDelaySeconds +
                ", executeAtOnce=" + executeAtOnce +
                '}';
    }
}
