/*
 * Builds one JSON monitor report from an InputModel plus device facts and posts it with OkHttp.
 * upload fills the common part from the stored device id and the Build fields, adds a single
 * tracking entry for the input, and enqueues the request. The callback then runs later on OkHttp's
 * own threads, except for a null input, which is reported at once on the caller's thread. One
 * lazily built client is shared by every upload.
 */
package com.syvetec.android.apm_common_monitor;

import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads common monitor events as {"common": {...}, "trackings": [...]} (see CommonMonitorEvent).
 * The upload runs asynchronously; the callback, when given, gets the HTTP code and answer.
 */
public class CommonMonitor {

    private static final String UPLOAD_URL = "https://monitor.example/api/common/upload";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Local failures, a null input or a network error, report -1, which no HTTP status uses, so a
     * callback can tell them apart from a server answer.
     */
    private static final int ERROR_CODE = -1;

    private static volatile OkHttpClient client;

    /**
     * Read at each upload, so a later setDeviceId changes only the reports built after it.
     */
    private static String deviceId = "";

    /**
     * Device id sent in the common part; "" until set.
     */
    public static void setDeviceId(String id) {
        deviceId = id == null ? "" : id;
    }

    public static void upload(InputModel input, final MonitorCallback callback) {
        if (input == null) {
            if (callback != null) {
                callback.onResult(ERROR_CODE, "input is null", "");
            }
            return;
        }
        CommonMonitorEvent event = new CommonMonitorEvent();
        event.common = new CommonMonitorEvent.Common(input.appId, deviceId, Build.MODEL, Build.MANUFACTURER, "android");
        List<CommonMonitorEvent.Biz> trackings = new ArrayList<>();
        // Only one tracking entry is sent per upload; the OS version comes from Build, and the
        // empty strings fill Biz fields for which the input has no value.
        trackings.add(new CommonMonitorEvent.Biz(input.userId, Build.VERSION.RELEASE, "", input.timestamp, "",
                input.recordCategory, input.extras));
        event.trackings = trackings;
        Request request = new Request.Builder()
                .url(UPLOAD_URL)
                .post(RequestBody.create(JSON, event.toJson()))
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onResult(ERROR_CODE, e.getMessage() == null ? "" : e.getMessage(), "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string before the callback runs, so the callback
                // never touches the stream.
                String body = response.body() == null ? "" : response.body().string();
                if (callback != null) {
                    callback.onResult(response.code(), response.message() == null ? "" : response.message(), body);
                }
                response.close();
            }
        });
    }

    private static OkHttpClient getClient() {
        // Double-checked locking: the volatile field lets the first check skip the lock once the
        // client exists, and the second check inside the lock stops two threads from each creating
        // one.
        if (client == null) {
            synchronized (CommonMonitor.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }
}
