/*
 * Records one scheduled download retry for a package: the package itself, the delay in seconds
 * before the retry, and whether the retry was sent with no delay.
 */
package tech.cylavik.component.wvcache.retry;

import tech.cylavik.component.wvcache.remote.model.Package;

public class PackageDownloadRetryWork {
    /**
     * Set once at construction; RetryWorkMonitor keeps these entries in lists keyed by this
     * package's name.
     */
    public final Package packageBean;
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
