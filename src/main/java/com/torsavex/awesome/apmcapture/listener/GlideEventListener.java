/*
 * Measures OkHttp calls and reports each one as a PicLoadTrack. callStart records the start time
 * and the URL, host and path; responseHeadersEnd and responseBodyEnd record the status code,
 * message and body byte count; callEnd or callFailed then reads these fields and reports. Reports
 * go out only while the "picture" task is ready, APM is enabled, the network is available and the
 * call was not canceled. Every callStart overwrites the fields, so calls that share one instance
 * would mix their values.
 */
package com.torsavex.awesome.apmcapture.listener;

import android.text.TextUtils;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.track.PicLoadTrack;
import com.torsavex.awesome.apmcapture.manage.TaskUtils;

import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class GlideEventListener extends EventListener {

    /**
     * Wall-clock millis from callStart; callEnd subtracts it, e.g. a start of 1000 and an end of
     * 1350 give a costTime of 350.
     */
    private long startTime;
    /**
     * Bytes read from the body; stays 0 until responseBodyEnd, and callEnd skips reporting while
     * it is 0.
     */
    private long contentLength;
    private String url;
    private String host;
    private String contentType;
    private String path;
    private int responseCode;

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        startTime = System.currentTimeMillis();

        if (call != null && call.request() != null) {
            HttpUrl httpUrl = call.request().url();
            if (httpUrl != null) {
                URL url = httpUrl.url();
                path = url.getPath();
                this.url = url.toString();
                host = url.getHost();
            }
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        // Stores the response status message, or an empty string when it is missing; this value is
        // passed as the track's contentType argument.
        contentType = TextUtils.isEmpty(response.message()) ? "" : response.message();
        responseCode = response.code();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        contentLength = byteCount;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        if (isTrackable(call) && hasUrlInfo() && contentLength > 0) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            PicLoadTrack picLoadTrack = new PicLoadTrack(url,
                    contentLength,
                    costTime,
                    host,
                    path,
                    responseCode,
                    contentType);

            picLoadTrack.report();
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Failures report cost 0 and code -1, with the exception message in the content-type slot;
        // the byte count is whatever responseBodyEnd last stored.
        if (isTrackable(call) && hasUrlInfo() && ioe != null) {
            PicLoadTrack picLoadTrack = new PicLoadTrack(url,
                    contentLength,
                    0,
                    host,
                    path,
                    -1,
                    ioe.getLocalizedMessage());

            picLoadTrack.report();
        }
    }

    private boolean isTrackable(Call call) {
        return call != null && !call.isCanceled() &&
                APMManager.getInstance().isNetworkAvailable() &&
                TaskUtils.isTaskAvailable("picture");
    }

    private boolean hasUrlInfo() {
        return !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(host) &&
                !TextUtils.isEmpty(path);
    }
}
