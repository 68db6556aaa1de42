/*
 * Downloads the URL with a GET request and saves the body to the target path, reporting start,
 * finish or failure to the listener.
 */
package com.torsavex.awesome.upgrade2.download;

import android.content.Context;

import com.torsavex.awesome.utils.network.NetworkUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 下载最新版本
 */
class HttpDownloadTask extends BaseDownloadTask {
    public HttpDownloadTask(Context context, String url, String filePath, DownloadStateListener listener) {
        super(context, url, filePath, listener);
    }

    @Override
    public void run() {
        download();
    }

    /**
     * Returns the path after a 200 response and a save. Any other status returns an empty string
     * and is reported with its code and message, and an exception returns null. run discards the
     * returned value, so callers see the outcome only through the listener.
     */
    public String download() {
        if (listener != null) {
            listener.onStart();
        }

        HttpURLConnection conn = null;
        try {
            conn = openConnection(context, url);
            int responseCode = conn.getResponseCode();//响应码 200为正常
            if (responseCode == 200) {// 如果相应是成功的
                saveStream(conn.getInputStream(), filePath);
                if (listener != null) {
                    listener.onFinish(filePath);
                }

                return filePath;
            }

            if (listener != null) {
                listener.onFailure(responseCode, conn.getResponseMessage());
            }

            return "";
        } catch (Exception e) {
            e.printStackTrace();

            if (listener != null) {
                int errorCode = -1;
                try {
                    // The failure code is the HTTP status if a connection was opened, else -1. If
                    // reading the status throws too, 605 is sent with the path and the first
                    // exception's message.
                    errorCode = ((conn == null) ? errorCode : (conn.getResponseCode()));
                    listener.onFailure(errorCode, e.getMessage());
                } catch (IOException e1) {
                    e1.printStackTrace();
                    listener.onFailure(605, "<" + filePath + ">" + e.getMessage());
                }
            }
        }

        return null;
    }

    private HttpURLConnection openConnection(Context context, String urlStr) throws IOException {
        HttpURLConnection conn = NetworkUtil.openConnection(urlStr);
        conn.setConnectTimeout(30000);
        conn.setRequestMethod("GET");
        return conn;
    }
}
