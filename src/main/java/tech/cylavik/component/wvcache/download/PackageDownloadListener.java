/*
 * Installs a package from its full zip: onDownloadFinish passes the fetched file straight to the
 * shared installZip, and retry builds the same download again with the attempt count raised by
 * one.
 */
package tech.cylavik.component.wvcache.download;

import java.io.File;

import tech.cylavik.component.wvcache.model.Package;

/**
 * Downloads a package's full zip (url) and installs it.
 */
public class PackageDownloadListener extends DownloadListener {

    private final String url;

    public PackageDownloadListener(String packageName, String urlHash, int retryTimes, String url, String version) {
        super(packageName, urlHash, retryTimes, version);
        this.url = url;
    }

    @Override
    public String getDownloadUrl() {
        return url;
    }

    @Override
    public boolean onDownloadFinish(File file) {
        return installZip(file);
    }

    @Override
    public DownloadListener retry() {
        // The fields are final, so a retry is a new listener; WVCacheDownloader stops retrying
        // once this count reaches its limit.
        return new PackageDownloadListener(packageName, urlHash, retryTimes + 1, url, version);
    }

    @Override
    public Package toPackage() {
        Package p = new Package();
        p.name = packageName;
        p.version = version;
        p.url = url;
        p.url_hash = urlHash;
        // Status "1" marks the package as enabled; url is set and the patch fields are not, so a
        // later start from the wait list fetches the full zip again.
        p.status = "1";
        return p;
    }
}
