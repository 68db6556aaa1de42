/*
 * Callback invoked with a package and the path of its downloaded file.
 */
package com.torsavex.awesome.wvcache.download;

import com.torsavex.awesome.wvcache.remote.model.Package;

/**
 * 下载回调
 */
public interface DownloadListener {

    public void onDownloadFinish(Package packageBean, String zipFilePath);
}
