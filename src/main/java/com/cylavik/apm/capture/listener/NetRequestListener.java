/*
 * Times each OkHttp call through its EventListener callbacks and reports one NetTrack per finished
 * call. callStart creates a TrackTime keyed by the call's hashCode, and each later phase callback
 * stamps wall-clock times and byte counts into that entry. callEnd and callFailed remove the entry
 * and turn it into a success or error record. A record is sent only while the "net" task can work
 * and APM is enabled. All access to the shared map goes through synchronized methods of this one
 * listener instance.
 */
package com.cylavik.apm.capture.listener;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.NetTrack;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetRequestListener extends EventListener {

    /**
     * Per-call timing entries keyed by Call.hashCode(); each entry also keeps the Call so a hash
     * collision can be told apart with equals().
     */
    private SparseArray<TrackTime> mSparseArray = new SparseArray<>();
    public static final String CACHE_CONTROL = "Cache-Control";
    public static final String PUBLIC_MAX_AGE_ZERO = "public, max-age=0";

    /**
     * Matches a path segment made only of ASCII digits, such as "42" but not "v2".
     */
    private Pattern numberPattern = Pattern.compile("^[0-9]+$");
    /**
     * Builds "METHOD-" plus the URL with its query removed and ids normalized, so calls to the
     * same endpoint with different ids and parameters share one name.
     */
    private String getApiName(Request request) {
        StringBuilder result = new StringBuilder();
        result.append(request.method()).append("-");
        String url = request.url().toString();
        String baseUrl = "";
        // The query is cut at the first '?'; a URL without one is used whole.
        int index = url.indexOf("?");
        if (index > 0) {
            baseUrl = url.substring(0, index);
        } else {
            baseUrl = url;
        }
        // With no configured regex or target, numeric path segments become "{id}"; otherwise the
        // configured regex rewrites the URL.
        if (TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex) ||
                TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target)) {
            int pathStart = baseUrl.indexOf('/', baseUrl.indexOf("://") + 3);
            StringBuilder path = new StringBuilder();
            for (String segment : request.url().encodedPathSegments()) {
                // Only the matching segment is replaced; host, port and the other segments stay.
                if (numberPattern.matcher(segment).matches()) {
                    //目前根据正则检测到一串连续的数字就替换掉，存在一定的风险
                    segment = "{id}";
                }
                path.append('/').append(segment);
            }
            baseUrl = baseUrl.substring(0, pathStart) + path
                    + baseUrl.substring(pathStart + request.url().encodedPath().length());
        } else {
            // The configured pattern is compiled again on every call, so a change to the config
            // takes effect on the next request.
            Pattern pattern = Pattern.compile(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex);
            Matcher matcher = pattern.matcher(baseUrl);
            boolean isFind = matcher.find();
            if (isFind) {
                // replaceAll rewrites every match, not only the first one that find() located.
                baseUrl = pattern.matcher(baseUrl).replaceAll(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target);
            }
        }

        result.append(baseUrl);
        return result.toString();
    }

    /**
     * Returns true only when a task manager exists, its "net" task exists and can work, and APM is
     * enabled in the cloud config.
     */
    public static boolean isNetworkTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask task = taskManager.getTask("net");
        return task != null && task.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable;
    }

    //判断请求是否不走缓存，走缓存的请求不上报成功数据
    private boolean isNotCached(Request request) {
        // True when the request forbids caching, has no Cache-Control header, or its header
        // contains "public, max-age=0"; any other Cache-Control value counts as cached.
        return request.cacheControl().noCache()
                || request.headers().get(CACHE_CONTROL) == null
                || request.headers().get(CACHE_CONTROL).contains(PUBLIC_MAX_AGE_ZERO);
    }

    /**
     * Shared end path for callEnd and callFailed. A null exception means success, and success is
     * reported only for requests that isNotCached accepts.
     */
    private void trackEnd(Call call, IOException e) {
        if (call == null) {
            return;
        }
        // Removing the entry first means that a second end event for the same call finds nothing
        // and reports nothing.
        TrackTime trackTime = removeTrack(call);
        if (trackTime == null) {
            return;
        }
        if (e == null) {
            boolean notCached = isNotCached(call.request());
            if (notCached) {
                trackNetSuccess(trackTime, call);
            }
        } else {
            trackNetError(trackTime, call, e);
        }
    }

    /**
     * Synchronized with callStart and the phase callbacks, so an entry is never removed while
     * another thread is stamping it.
     */
    private synchronized TrackTime removeTrack(Call call) {
        int callHash = call.hashCode();
        TrackTime trackTime = mSparseArray.get(callHash);
        // A different call with the same hash leaves the stored entry in place and yields null.
        if (trackTime == null || !trackTime.call.equals(call)) {
            return null;
        }
        mSparseArray.delete(callHash);
        return trackTime;
    }

    private void trackNetError(TrackTime trackTime, Call call, Exception e) {
        // mDomain is set from the request URL in callStart, so it is null only for an entry that
        // was never started.
        if (trackTime.mDomain == null) {
            return;
        }
        String apiName = getApiName(call.request());
        String path = apiName.substring(apiName.indexOf(trackTime.mDomain) + trackTime.mDomain.length());
        // Calls to these four hosts are never recorded, on both the error path and the success
        // path.
        if (!trackTime.mDomain.equals("dev-apm-report.example")
                && !trackTime.mDomain.equals("apm-report.example")
                && !trackTime.mDomain.equals("mobile-test.example")
                && !trackTime.mDomain.equals("mobile.example")
                && isNetworkTaskRunning()) {
            // Error records carry code -1, the exception message, and zero for every timing and
            // byte count.
            NetTrack netTrack = new NetTrack(getApiName(call.request()), e.getMessage(), -1,
                    0, 0, 0, 0, 0, 0,
                    trackTime.mDomain, path, trackTime.mMethod, 0, 0);
            APMManager.getInstance().addTrack(netTrack);
        }

    }

    private void trackNetSuccess(TrackTime trackTime, Call call) {
        // Total is measured from callStart to the moment the call ends, so it also covers queueing
        // and any redirects inside the call.
        long total = System.currentTimeMillis() - trackTime.callStart;
        // A phase whose callbacks never fired, for example DNS or TLS on a reused connection,
        // stays 0 - 0 = 0.
        long dns = trackTime.dnsEnd - trackTime.dnsStart;
        long connect = trackTime.connectEnd - trackTime.connectStart;
        long ssl = trackTime.sslEnd - trackTime.sslStart;
        // Request time is header writing plus body writing. A request without a body contributes 0
        // for the body part.
        long request = trackTime.requestHeaderEnd - trackTime.requestHeaderStart +
                trackTime.requestBodyEnd - trackTime.requestBodyStart;

        long response = trackTime.responseHeaderEnd - trackTime.responseHeaderStart +
                trackTime.responseBodyEnd - trackTime.responseBodyStart;
        long start = trackTime.requestBodyEnd != 0 ? trackTime.requestBodyEnd : trackTime.requestHeaderEnd;
        long finish = trackTime.responseHeaderStart;
        String apiName = getApiName(call.request());

        // 域名为空时路径为空
        String path = trackTime.mDomain == null ? ""
                : apiName.substring(apiName.indexOf(trackTime.mDomain)+trackTime.mDomain.length());
        // Any negative phase or byte count drops the whole record. This happens when an end
        // timestamp is still 0 but its start was set. Among the response phases, only the body
        // phase is checked.
        if (total >= 0 &&
                dns >= 0 &&
                connect >= 0 &&
                ssl >= 0 &&
                request >= 0 &&
                trackTime.responseBodyEnd - trackTime.responseBodyStart >= 0 &&
                trackTime.mReceiveByte >= 0 &&
                trackTime.mSendByte >= 0 &&
                !TextUtils.isEmpty(apiName) &&
                !TextUtils.isEmpty(trackTime.mDomain) &&
                !TextUtils.isEmpty(path) &&
                !TextUtils.isEmpty(trackTime.mMethod) &&
                !trackTime.mDomain.equals("dev-apm-report.example") &&
                !trackTime.mDomain.equals("apm-report.example") &&
                !trackTime.mDomain.equals("mobile-test.example") &&
                !trackTime.mDomain.equals("mobile.example") &&
                isNetworkTaskRunning()) {
            // Success records use fixed status 200 and message "ok", together with the measured
            // phases and byte totals.
            NetTrack netTrack = new NetTrack(getApiName(call.request()), "ok", 200,
                    total, dns, connect, ssl, request, response,
                    trackTime.mDomain, path, trackTime.mMethod, trackTime.mReceiveByte, trackTime.mSendByte);
            APMManager.getInstance().addTrack(netTrack);
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        trackEnd(call, null);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Cancelled calls return here, so no error is reported for them.
        if (call.isCanceled()) {
            return;
        }
        // Failures are reported only while the device has a network connection.
        if (APMManager.getInstance().hasNetWork())
            trackEnd(call, ioe);
    }

    /**
     * Starts tracking; it must run before any phase callback, because those callbacks only update
     * an existing entry.
     */
    @Override
    public synchronized void callStart(Call call) {
        super.callStart(call);
        TrackTime trackTime = new TrackTime();
        trackTime.call = call;
        trackTime.mMethod = call.request().method();
        trackTime.mDomain = call.request().url().host();
        trackTime.callStart = System.currentTimeMillis();
        // A later call with the same hashCode replaces this entry, and the earlier call's
        // callbacks then fail the equals() check.
        mSparseArray.put(call.hashCode(), trackTime);
    }

    /**
     * Each connection attempt overwrites connectStart and connectEnd, so only the last attempt is
     * measured.
     */
    @Override
    public synchronized void connectEnd(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.connectEnd = System.currentTimeMillis();
        }
    }

    /**
     * A failed attempt also sets connectEnd, so a connect time can still be computed after a route
     * retry.
     */
    @Override
    public synchronized void connectFailed(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol, @Nullable IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.connectEnd = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.connectStart = System.currentTimeMillis();
            // Method is also captured in callStart, so a call that reuses a pooled connection
            // still has mMethod set.
            trackTime.mMethod = call.request().method();
        }
    }

    /**
     * Only delegates; connection acquisition and release are not timed.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public synchronized void dnsEnd(Call call, String domainName, @Nullable List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.dnsEnd = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.dnsStart = System.currentTimeMillis();
            // Replaces the host taken in callStart with the name being resolved; trackNetError and
            // trackNetSuccess look for this value inside the API name.
            trackTime.mDomain = domainName;
        }
    }

    @Override
    public synchronized void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.requestBodyEnd = System.currentTimeMillis();
            // Bytes are added, not set, so repeated request events within one call accumulate,
            // while the timestamps keep only the latest values.
            trackTime.mSendByte += byteCount;
        }
    }

    @Override
    public synchronized void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.requestBodyStart = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.requestHeaderEnd = System.currentTimeMillis();
            // Sent bytes are header bytes plus body bytes.
            trackTime.mSendByte += request.headers().byteCount();
        }

    }

    @Override
    public synchronized void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.requestHeaderStart = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.responseBodyEnd = System.currentTimeMillis();
            trackTime.mReceiveByte += byteCount;
        }
    }

    @Override
    public synchronized void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.responseBodyStart = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.responseHeaderEnd = System.currentTimeMillis();
            // Received bytes are response header bytes plus body bytes from responseBodyEnd.
            trackTime.mReceiveByte += response.headers().byteCount();
        }
    }

    @Override
    public synchronized void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.responseHeaderStart = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.sslEnd = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        TrackTime trackTime = mSparseArray.get(call.hashCode());
        if (trackTime != null && trackTime.call.equals(call)) {
            trackTime.sslStart = System.currentTimeMillis();
        }
    }

    /**
     * Timestamps are in milliseconds from System.currentTimeMillis(); a field left at 0 means its
     * event never fired for this call.
     */
    private class TrackTime {
        private Call call;
        private String mMethod;
        private String mDomain;

        private long sslStart;
        private long sslEnd;

        private long connectStart;//包含握手时间
        private long connectEnd;  //包含握手时间

        private long callStart;

        private long dnsStart;
        private long dnsEnd;


        private long requestHeaderStart;
        private long requestHeaderEnd;
        private long requestBodyStart;
        private long requestBodyEnd;

        private long responseHeaderStart;
        private long responseHeaderEnd;
        private long responseBodyStart;
        private long responseBodyEnd;

        private long mSendByte;   //发送的总字节数
        private long mReceiveByte;//接收的总字节数

    }
}
