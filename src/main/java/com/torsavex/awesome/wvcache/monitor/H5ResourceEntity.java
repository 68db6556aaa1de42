/*
 * Serializable record tying a package name and H5 url to a local path, plus an atomic hintCount
 * starting at zero and a lastHintTimestamp the constructors leave at zero.
 */
package com.torsavex.awesome.wvcache.monitor;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public class H5ResourceEntity implements Serializable{
    public String pkgName;
    public String h5Url;
    public String localPath;
    public AtomicInteger hintCount = new AtomicInteger(0);
    public long lastHintTimestamp;

    public H5ResourceEntity(){

    }

    public H5ResourceEntity(String pkgName, String h5Url, String localPath) {
        this.pkgName = pkgName;
        this.h5Url = h5Url;
        this.localPath = localPath;
    }
}
