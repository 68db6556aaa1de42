/*
 * Times each phase of an OkHttp call by stamping SystemClock.elapsedRealtime() into one NetTrack
 * per listener. callStart creates the NetTrack, and every later callback null-checks it, so events
 * arriving without a prior callStart record nothing. Failure, cancel and cache callbacks write an
 * error code and message into the same track. callEnd, or callFailed for a call that was not
 * canceled while the network is available, passes the call to reportNetTrack. reportNetTrack
 * cleans the URL, skips the APM collector hosts, and hands the track to APMManager only when the
 * net task is ready and the cloud config enables APM.
 */
package com.torsavex.awesome.apmcapture.listener;

import android.os.SystemClock;
import android.text.TextUtils;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.tasks.ITask;
import com.torsavex.awesome.apm.tasks.TaskManager;
import com.torsavex.awesome.apm.track.NetTrack;
import com.torsavex.awesome.apmcapture.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class APMEventListener extends EventListener {
    private static final Pattern NUMERIC_PATTERN = Pattern.compile("^[0-9]+$");

    /**
     * Returns a fresh listener for each call because netTrack is per-instance state; one listener
     * shared by overlapping calls would mix their timestamps into a single track.
     */
    public static final Factory FACTORY = new Factory() {
        @Override
        public EventListener create(Call call) {
            return new APMEventListener();
        }
    };

    /**
     * Timing record of the current call. It is null until callStart runs and is replaced if
     * callStart runs again on the same instance.
     */
    private NetTrack netTrack = null;

    public APMEventListener() {
        super();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        netTrack = new NetTrack();
        // elapsedRealtime is monotonic since boot, so phase durations are differences of these
        // stamps and survive wall-clock changes. For example, mDnsEnd 1250 minus mDnsStart 1200
        // gives 50 ms of DNS.
        netTrack.mCallStart = SystemClock.elapsedRealtime();
        // With a null call the method stays unset here, and connectStart fills it in later if a
        // new connection is opened.
        if (call != null) {
            netTrack.mMethod = call.request().method();
        }
        if (LogUtil.isLogable()) {
            StringBuilder sb = new StringBuilder();
            sb.append("callStart ").append(call + " ").append(SystemClock.elapsedRealtime());
            LogUtil.info("APMEventListener", "callStart " + call);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        if (netTrack != null) {
            // DNS callbacks fire only when a new connection needs resolving. A pooled connection
            // leaves both DNS stamps unset, which the reuse check in connectionAcquired relies on.
            netTrack.mDnsStart = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "dnsStart " + call + " " + domainName + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        if (netTrack != null) {
            netTrack.mDnsEnd = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "dnsEnd " + call + " " + domainName + " " + SystemClock.elapsedRealtime());
        }

    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        if (netTrack != null) {
            netTrack.mConnectStart = SystemClock.elapsedRealtime();
            netTrack.mMethod = call.request().method();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "connectStart " + call + " " + proxy + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        if (netTrack != null) {
            // The SSL stamps are written only for TLS connections, so plain http calls leave them
            // unset.
            netTrack.mSslStart = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "secureConnectStart " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        if (netTrack != null) {
            netTrack.mSslEnd = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "secureConnectEnd " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                           Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        if (netTrack != null) {
            netTrack.mConnectEnd = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "connectEnd " + call + " " + protocol + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if (netTrack != null) {
            // Nothing here clears this code later. If the call still completes through another
            // connection, callEnd reports it with -1004 set.
            netTrack.mNetworkErrorCode = -1004;
            netTrack.mNetworkErrorMsg = ioe.getMessage();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "connectFailed " + call + " " + ioe + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        if (netTrack != null) {
            // Reuse is inferred only when both stamps are still 0L. If either dnsStart or
            // connectStart fired for this call, mIsConnectionReused keeps its previous value.
            netTrack.mConnectionAcquired = SystemClock.elapsedRealtime();

            // 没有经过DNS和建连，说明复用了已有连接
            if (0L == netTrack.mDnsStart && 0L == netTrack.mConnectStart) {
                netTrack.mIsConnectionReused = true;
            }
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "connectionAcquired " + call + " " + connection + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        if (netTrack != null) {
            netTrack.mConnectionReleased = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "connectionReleased " + call + " " + connection + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        if (netTrack != null) {
            netTrack.mRequestHeaderStart = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "requestHeadersStart " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        if (netTrack != null) {
            netTrack.mRequestHeaderEnd = SystemClock.elapsedRealtime();
            // Headers.byteCount() is the HTTP/1.1-encoded size of the headers; for HTTP/2 that is
            // their size before compression.
            netTrack.mRequestHeadBytes = request.headers().byteCount();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "requestHeadersEnd " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        if (netTrack != null) {
            netTrack.mRequestBodyStart = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "requestBodyStart " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        if (netTrack != null) {
            netTrack.mRequestBodyEnd = SystemClock.elapsedRealtime();
            // Requests without a body skip the body callbacks, so this byte count keeps its
            // initial value for them.
            netTrack.mRequestBodyBytes = byteCount;
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "requestBodyEnd " + call + " " + byteCount + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        if (netTrack != null) {
            // callFailed preserves this -1008 because it sets -1 only when the code is still 0,
            // while replacing the message with its own exception's.
            netTrack.mNetworkErrorCode = -1008;
            netTrack.mNetworkErrorMsg = ioe.getMessage();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "requestFailed " + call + " " + ioe.getMessage() + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        if (netTrack != null) {
            netTrack.mResponseHeaderStart = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "responseHeadersStart " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        if (netTrack != null) {
            netTrack.mResponseHeaderEnd = SystemClock.elapsedRealtime();
            netTrack.mResponseHeadBytes = response.headers().byteCount();
            // The status code is recorded in the headers phase, so it is kept even when reading
            // the body fails afterwards.
            netTrack.mResponseCode = response.code();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "responseHeadersEnd " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        if (netTrack != null) {
            netTrack.mResponseBodyStart = SystemClock.elapsedRealtime();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "responseBodyStart " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        if (netTrack != null) {
            netTrack.mResponseBodyEnd = SystemClock.elapsedRealtime();
            netTrack.mResponseBodyBytes = byteCount;
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "responseBodyEnd " + call + " " + byteCount + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
        if (netTrack != null) {
            netTrack.mNetworkErrorCode = -1011;
            netTrack.mNetworkErrorMsg = ioe.getMessage();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "responseFailed " + call + " " + ioe.getMessage() + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        if (netTrack != null) {
            // The end stamp is written before reporting so the handed-off track includes mCallEnd.
            netTrack.mCallEnd = SystemClock.elapsedRealtime();
        }

        // If getCleanUrl cannot rebuild the URL it throws URISyntaxException; that exception is
        // printed, this call goes unreported, and callEnd still returns normally.
        try {
            reportNetTrack(call);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "callEnd " + call + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);

        if (netTrack != null) {
            // A specific code set earlier is kept. For example, after responseFailed set -1011 the
            // code stays -1011 and only the message changes. A preceding cacheMiss leaves -100,
            // which is also nonzero and is kept.
            if (0 == netTrack.mNetworkErrorCode) {
                netTrack.mNetworkErrorCode = -1;
            }
            netTrack.mNetworkErrorMsg = ioe.getMessage();
        }
        // Canceled calls, and failures while the device reports no network, are dropped rather
        // than reported. The -999 written by canceled therefore never reaches reportNetTrack
        // through this path.
        if (!call.isCanceled()) {
            if (APMManager.getInstance().isNetworkAvailable()) {
                try {
                    reportNetTrack(call);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        if (LogUtil.isLogable()) {
            LogUtil.info("APMEventListener", "callFailed " + call + " " + ioe + " " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void canceled(Call call) {
        super.canceled(call);

        if (netTrack != null) {
            // Cancel, cache hit and cache miss overwrite any earlier code unconditionally.
            netTrack.mNetworkErrorCode = -999;
            netTrack.mNetworkErrorMsg = "request canceled";
        }
    }

    @Override
    public void cacheConditionalHit(Call call, Response cachedResponse) {
        super.cacheConditionalHit(call, cachedResponse);
    }

    @Override
    public void cacheHit(Call call, Response response) {
        super.cacheHit(call, response);

        if (netTrack != null) {
            netTrack.mNetworkErrorCode = 100;
            netTrack.mNetworkErrorMsg = "cache hit";
        }
    }

    @Override
    public void cacheMiss(Call call) {
        super.cacheMiss(call);

        if (netTrack != null) {
            netTrack.mNetworkErrorCode = -100;
            netTrack.mNetworkErrorMsg = "cache miss";
        }
    }


    /**
     * Fills mUrl, filters out the APM collector's own traffic, and passes the track on. Nothing
     * happens if callStart never created a track.
     */
    private void reportNetTrack(final Call call) throws URISyntaxException {
        if (netTrack != null) {
            netTrack.mUrl = getCleanUrl(call.request());

            // getAuthority includes any port and user info, so a collector reached as
            // collector.example:8443 does not match these literals and is reported.
            final String host = call.request().url().uri().getAuthority();

            // APM上报服务自身的请求不统计
            if (TextUtils.equals(host, "dev-collector.example")
                    || TextUtils.equals(host, "collector-apps.example")
                    || TextUtils.equals(host, "mobile-test.example")
                    || TextUtils.equals(host, "mobile.example")
                    || TextUtils.equals(host, "collector.example")) {
                return;
            }

            // The check runs on each finished call, so toggling the net task or the cloud switch
            // takes effect from the next call that ends.
            boolean isNetworkTaskRunning = isNetworkTaskRunning();

            LogUtil.debug("APMEventListener", "isNetworkTaskRunning = " + isNetworkTaskRunning);

            if (isNetworkTaskRunning) {
                APMManager.getInstance().addTrack(netTrack);
            }
        }
    }

    public String getCleanUrl(Request request) throws URISyntaxException {
        final URI cleanUri = request.url().uri();
        String cleanUriPath = cleanUri.getPath();

        // Only one slash is trimmed: a path of /a// becomes /a/.
        if (cleanUriPath.endsWith("/")) {
            cleanUriPath = cleanUriPath.substring(0, cleanUriPath.length() - 1);
        }

        return new URI(cleanUri.getScheme(),
                cleanUri.getAuthority(),
                cleanUriPath,
                null,
                cleanUri.getFragment())
                .toString();
    }

    /**
     * Returns true only when the task manager exists, its net task exists and isReady() is true,
     * and the cloud config's enabled flag is set; each missing piece yields false.
     */
    public static boolean isNetworkTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();

        if (null == taskManager) {
            LogUtil.debug("APMEventListener", "taskManager == null");
            return false;
        }

        ITask netTask = taskManager.getTask("net");

        if (null != netTask) {
            LogUtil.debug("APMEventListener", "task.isRunning():" + netTask.isReady());
        }

        LogUtil.debug("APMEventListener", "APMEnabled = " + CylavikApmConfigManager.getInstance().getConfig().enabled);
        boolean isTaskRunning = null != netTask && netTask.isReady();
        if (!isTaskRunning) {
            return false;
        } else {
            return CylavikApmConfigManager.getInstance().getConfig().enabled;
        }
    }
}
