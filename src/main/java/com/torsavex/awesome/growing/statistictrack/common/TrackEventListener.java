/*
 * Times each phase of OkHttp calls and reports the results as track events. Every callback stamps
 * System.currentTimeMillis() into a TrackTime kept in a SparseArray keyed by the call's hashCode,
 * and the entry is created by whichever event for that call arrives first. callEnd and callFailed
 * both go to onRequestFinished, which removes the entry. On success it reports a
 * NetCostMonitorTrack of phase durations, but only for uncacheable requests; on failure it reports
 * a NetErrorMonitorTrack. Both reports name the call by the method-plus-url key that buildTrackUrl
 * builds.
 */
package com.torsavex.awesome.growing.statistictrack.common;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.torsavex.awesome.growing.StatisticHelper;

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

public class TrackEventListener extends EventListener {
    /**
     * A Cache-Control header containing this substring makes isUncacheable return true.
     */
    public static final String PUBLIC_MAX_AGE_ZERO = "public, max-age=0";
    public static final String CACHE_CONTROL = "Cache-Control";

    /**
     * Per-call timing records keyed by Call.hashCode(). getTrackTime adds them and
     * onRequestFinished removes them, and both methods are synchronized on this listener.
     */
    private SparseArray<TrackTime> trackTimes = new SparseArray<>();
    /**
     * Used with matches(), so a segment counts only when it is made entirely of digits; "42"
     * matches, but "v2" and "" do not.
     */
    private Pattern idPattern = Pattern.compile("[0-9]+");

    /**
     * Each field holds a millisecond timestamp for one phase and stays 0 if that phase never
     * fires, so a skipped phase such as DNS gives a duration of 0.
     */
    private class TrackTime {
        private long callStartTime;
        private long dnsStartTime;
        private long dnsEndTime;
        private long connectStartTime;
        private long secureConnectStartTime;
        private long secureConnectEndTime;
        private long connectEndTime;
        private long requestHeadersStartTime;
        private long requestHeadersEndTime;
        private long requestBodyStartTime;
        private long requestBodyEndTime;
        private long responseHeadersStartTime;
        private long responseHeadersEndTime;
        private long responseBodyStartTime;
        private long responseBodyEndTime;
    }

    private String buildTrackUrl(Request request) {
        StringBuilder sb = new StringBuilder();
        // The key starts with the request method, then a dash, then the normalized url.
        sb.append(request.method());
        sb.append("-");
        String url = request.url().toString();
        int queryIndex = url.indexOf("?");
        if (queryIndex > 0) {
            url = url.substring(0, queryIndex);
        }
        // Finds the first '/' after the scheme and host, which is where the path starts; it is
        // searched for only after "://" so slashes in the scheme are skipped.
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        StringBuilder paths = new StringBuilder();
        // Rebuilds the path from the encoded segments. A trailing empty segment still adds a '/',
        // so a trailing slash is kept.
        for (String path : request.url().encodedPathSegments()) {
            Matcher matcher = idPattern.matcher(path);
            if (matcher.matches()) {
                // Numeric segments become {id}; for example /user/42/info becomes /user/{id}/info.
                // Only the matching segment is replaced, not the same digits elsewhere.
                path = "{id}";
            }
            paths.append('/').append(path);
        }
        // Splices the string as the prefix up to the path, then the rebuilt path, then whatever
        // followed the original encoded path, which is skipped by its length.
        url = url.substring(0, pathStart) + paths
                + url.substring(pathStart + request.url().encodedPath().length());
        sb.append(url);
        return sb.toString();
    }

    /**
     * Lazily creates the record, so a call gets one entry even if its first event is not
     * callStart.
     */
    private synchronized TrackTime getTrackTime(Call call) {
        int key = call.hashCode();
        TrackTime trackTime = trackTimes.get(key);
        if (trackTime == null) {
            trackTime = new TrackTime();
            trackTimes.put(key, trackTime);
        }
        return trackTime;
    }

    /**
     * Removing the entry before reporting means a second terminal event for the same key finds
     * nothing and returns, so each entry is reported at most once.
     */
    private synchronized void onRequestFinished(Call call, IOException ioe) {
        if (call == null) {
            return;
        }
        int key = call.hashCode();
        TrackTime trackTime = trackTimes.get(key);
        if (trackTime == null) {
            return;
        }
        trackTimes.delete(key);
        if (ioe == null) {
            if (isUncacheable(call.request())) {
                reportTiming(trackTime, call);
            }
        } else {
            reportFailure(call, ioe);
        }
    }

    /**
     * Reports error code -1 and data of the form "SocketTimeoutException:timeout"; a null message
     * is concatenated as the text "null".
     */
    private void reportFailure(Call call, Exception ioe) {
        NetErrorMonitorTrack track = new NetErrorMonitorTrack(buildTrackUrl(call.request()), -1, ioe.getClass().getSimpleName() + ":" + ioe.getMessage());
        StatisticHelper.getInstance().addTrack(track);
    }

    /**
     * True for no-cache or no-store, when there is no Cache-Control header at all, or when that
     * header contains "public, max-age=0"; a request carrying only "max-age=60" is not timed.
     */
    private boolean isUncacheable(Request request) {
        return request.cacheControl().noCache() || request.cacheControl().noStore() ||
                request.headers().get(CACHE_CONTROL) == null ||
                request.headers().get(CACHE_CONTROL).contains(PUBLIC_MAX_AGE_ZERO);
    }

    private void reportTiming(TrackTime trackTime, Call call) {
        // Total time runs from callStart to now; since this runs inside callEnd, that is the end
        // of the call.
        long totalTime = System.currentTimeMillis() - trackTime.callStartTime;
        long dnsTime = trackTime.dnsEndTime - trackTime.dnsStartTime;
        long connectTime = trackTime.connectEndTime - trackTime.connectStartTime;
        // Socket connect time runs from connectStart to secureConnectStart. Without TLS it runs to
        // connectEnd instead.
        long socketConnectTime = (trackTime.secureConnectStartTime != 0 ? trackTime.secureConnectStartTime : trackTime.connectEndTime) - trackTime.connectStartTime;
        // With no TLS both timestamps stay 0, so sslTime is 0.
        long sslTime = trackTime.secureConnectEndTime - trackTime.secureConnectStartTime;
        long requestHeaderTime = trackTime.requestHeadersEndTime - trackTime.requestHeadersStartTime;
        long requestBodyTime = trackTime.requestBodyEndTime - trackTime.requestBodyStartTime;
        // Latency covers only the response-headers phase, from its start to its end.
        long latency = trackTime.responseHeadersEndTime - trackTime.responseHeadersStartTime;
        long responseTime = trackTime.responseBodyEndTime - trackTime.responseBodyStartTime;
        // The requestTime argument is the sum of header and body time, for example 2 ms plus 5 ms
        // gives 7, and the requestId is empty. connectTime goes only to the debug log.
        NetCostMonitorTrack track = new NetCostMonitorTrack(buildTrackUrl(call.request()),totalTime,"",dnsTime,socketConnectTime,sslTime,requestHeaderTime + requestBodyTime,responseTime,latency);
        StatisticHelper.getInstance().addTrack(track);
        if (StatisticHelper.getInstance().isDebug()) {
            // The url key is built a second time here, only for the debug message.
            Log.d("trackNet", String.format("call %s end, dns time: %d, connect time: %d, socketConnectTime time: %d, ssl time: %d, request header time: %d, request body time: %d, latency time: %d, response time: %d, total time: %d", buildTrackUrl(call.request()), dnsTime, connectTime, socketConnectTime, sslTime, requestHeaderTime, requestBodyTime, latency, responseTime, totalTime));
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A null exception marks success, so onRequestFinished reports timing instead of an error.
        onRequestFinished(call, null);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Passes the exception along, so onRequestFinished reports a NetErrorMonitorTrack for this
        // call.
        onRequestFinished(call, ioe);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // Each callback stamps only its own field, and a repeated event for the same call
        // overwrites it, so the last occurrence wins.
        getTrackTime(call).callStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        getTrackTime(call).connectEndTime = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol, @Nullable IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed attempt stamps the same end field as a successful one; a later connectStart and
        // connectEnd for the same call overwrite both timestamps.
        getTrackTime(call).connectEndTime = System.currentTimeMillis();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        getTrackTime(call).connectStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Passes through to the superclass; acquiring or releasing a connection records no time.
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domain, @Nullable List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domain, inetAddressList);
        getTrackTime(call).dnsEndTime = System.currentTimeMillis();
    }

    @Override
    public void dnsStart(Call call, String domain) {
        super.dnsStart(call, domain);
        getTrackTime(call).dnsStartTime = System.currentTimeMillis();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        getTrackTime(call).requestBodyEndTime = System.currentTimeMillis();
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        getTrackTime(call).requestBodyStartTime = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        getTrackTime(call).requestHeadersEndTime = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        getTrackTime(call).requestHeadersStartTime = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        getTrackTime(call).responseBodyEndTime = System.currentTimeMillis();
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        getTrackTime(call).responseBodyStartTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        getTrackTime(call).responseHeadersEndTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        getTrackTime(call).responseHeadersStartTime = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        getTrackTime(call).secureConnectEndTime = System.currentTimeMillis();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        getTrackTime(call).secureConnectStartTime = System.currentTimeMillis();
    }
}
