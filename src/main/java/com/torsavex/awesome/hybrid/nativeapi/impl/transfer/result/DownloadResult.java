/*
 * Carries the local path of a finished download as the success payload.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.transfer.result;

import com.torsavex.awesome.hybrid.nativeapi.Model;

public class DownloadResult extends Model {
    public String path;

    public DownloadResult(String path, long totalSize) {
        this.path = path;
    }
}
