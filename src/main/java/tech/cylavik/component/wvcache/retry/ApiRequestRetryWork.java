/*
 * Holds the settings of one scheduled API request retry: its delay in seconds, and whether it was
 * sent with no delay.
 */
package tech.cylavik.component.wvcache.retry;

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
