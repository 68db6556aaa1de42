/*
 * Receives DownLoadManager results with the request id, percent and byte sizes, and a separate
 * error when fetching a private URL fails.
 */
package com.cylavik.im.dealersdk.remote.download;

import com.cylavik.im.dealersdk.remote.download.protocal.Response;

public interface IDownLoadCallBack {
    void downloadResult(Response.State state, int id, int percent, long totalSize, long downLoadedSize);

    void getPrivateUrlError(int errorCode, String errorMsg);
}
