/*
 * Serializable record of one H5 resource: its package, URL, local path and version, plus a hit
 * counter and a last-hit timestamp.
 */
package com.torsavex.awesome.rncache.monitor;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * H5 资源文件实体
 */
public class H5ResourceEntity implements Serializable {
    public String pkgName;
    public String h5Url;
    public String localPath;
    public String version;
    /**
     * AtomicInteger allows increments from several threads without a lock; the count starts at
     * zero.
     */
    public AtomicInteger hintCount = new AtomicInteger(0);
    public long lastHintTimestamp;

    public H5ResourceEntity() {
    }

    public H5ResourceEntity(String pkgName, String h5Url, String localPath, String version) {
        this.pkgName = pkgName;
        this.h5Url = h5Url;
        this.localPath = localPath;
        this.version = version;
    }

    /**
     * Joins package, version and URL with hyphens, so pkg, 1.0 and /a.html give pkg-1.0-/a.html.
     */
    public String genKey() {
        return pkgName + "-" + version + "-" + h5Url;
    }

    @Override
    public String toString() {
        return "H5Res{" +
                "pkgName='" + pkgName + '\'' +
                ", key='" + genKey() + '\'' +
                ", localPath='" + localPath + "'" +
                ", hintCount=" + hintCount +
                ", lastHintTimestamp=" + lastHintTimestamp +
                '}';
    }
}
