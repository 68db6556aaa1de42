/*
 * Per-call OkHttp listener that measures one image download and uploads a PicLoadTrack. callStart
 * stores the start time and the URL, path and host. responseHeadersEnd stores the status code and
 * message, and responseBodyEnd stores the body byte count. callEnd reports success with the
 * elapsed time, while callFailed reports with a cost of 0 and a code of -1. Both report only when
 * the call was not cancelled, APMManager reports network, the "picture" task is running, and the
 * URL, host and path are all non-empty.
 */
package com.cylavik.apm.capture.listener;

import android.text.TextUtils;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.capture.manage.TaskUtils;
import com.cylavik.apm.track.PicLoadTrack;

import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class GlideEventListener extends EventListener {
    /**
     * 请求发起时间
     */
    private long mCallStart;
    /**
     * 请求URL
     */
    private String mUrl;
    /**
     * 请求路径
     */
    private String mPath;
    /**
     * 请求域名
     */
    private String mDomain;
    /**
     * 下载的字节数
     */
    private long mReceiveByte;
    /**
     * 请求message
     */
    private String mResponseMsg;
    /**
     * 请求响应码
     */
    private int mResponseCode;

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // The start time is taken before the null checks, so it is always set even when the URL
        // fields stay null.
        mCallStart = System.currentTimeMillis();
        if (call == null || call.request() == null) {
            return;
        }
        HttpUrl httpUrl = call.request().url();
        if (httpUrl == null) {
            return;
        }
        URL url = httpUrl.url();
        mPath = url.getPath();
        mUrl = url.toString();
        mDomain = url.getHost();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        // A null message is stored as an empty string, so the upload never gets a null message on
        // success.
        mResponseMsg = response.message() == null ? "" : response.message();
        mResponseCode = response.code();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        mReceiveByte = byteCount;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A zero byte count skips the upload, which covers calls where responseBodyEnd never ran
        // and the field stayed 0.
        if (!checkJobValid(call) || !checkUrlValid() || mReceiveByte <= 0) {
            return;
        }
        // Wall-clock difference: a start at 1000 and an end at 1350 report 350 ms.
        long totalCost = System.currentTimeMillis() - mCallStart;
        PicLoadTrack picLoadTrack = new PicLoadTrack(mUrl, mReceiveByte, totalCost, mDomain, mPath, mResponseCode, mResponseMsg);
        picLoadTrack.upload();
    }

    @Override
    public void callFailed(Call call, IOException e) {
        super.callFailed(call, e);
        if (!checkJobValid(call) || !checkUrlValid() || e == null) {
            return;
        }
        // The byte count may be 0 or a partial value, and the code -1 marks a failure rather than
        // an HTTP status.
        PicLoadTrack picLoadTrack = new PicLoadTrack(mUrl, mReceiveByte, 0, mDomain, mPath, -1, e.getLocalizedMessage());
        picLoadTrack.upload();
    }

    private boolean checkJobValid(Call call) {
        // The same gate guards both success and failure reporting, so a cancelled call reports
        // neither.
        return call != null && !call.isCanceled() && APMManager.getInstance().hasNetWork() && TaskUtils.isTaskRunning("picture");
    }

    private boolean checkUrlValid() {
        // If callStart returned early these fields stay null, which fails this check and blocks
        // both uploads.
        return !TextUtils.isEmpty(mUrl) && !TextUtils.isEmpty(mDomain) && !TextUtils.isEmpty(mPath);
    }
}
