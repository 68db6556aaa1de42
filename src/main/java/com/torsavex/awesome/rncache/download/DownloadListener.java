/*
 * Callback that receives a downloaded package and the local path of its file.
 */
package com.torsavex.awesome.rncache.download;

import com.torsavex.awesome.rncache.remote.model.Package;

public interface DownloadListener {
    void onDownloadFinish(Package pkg, String downloadPath);
}
