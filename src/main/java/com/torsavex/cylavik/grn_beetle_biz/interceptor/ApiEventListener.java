/*
 * Records the timing and outcome of one OkHttp call into a NetTrack and uploads it when the call
 * ends or fails. Each phase callback stores SystemClock.elapsedRealtime() into a start or end
 * field. Failure and cache callbacks set a numeric error code and add a keyed message to a JSON
 * object, which becomes the track's error text at upload. The nested interceptor parses a JSON
 * response's code and message and stores them in a static map keyed by the Call. callEnd and
 * callFailed read that pair, fall back to defaults when it is absent, try the upload, and then
 * remove the entry.
 */
package com.torsavex.cylavik.grn_beetle_biz.interceptor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.track.NetTrack;
import com.torsavex.awesome.utils.log.LogHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class ApiEventListener extends EventListener {

    // 不上报的 host
    private static final ArrayList<String> IGNORE_ARRAY = new ArrayList<String>();
    private String source = "";
    /**
     * One track and one error object belong to each listener instance, so a listener must serve a
     * single call; the factory creates a new listener for each call it tracks.
     */
    private final NetTrack mNetTrack = new NetTrack();
    /**
     * Gets one entry per failure or cache event, keyed by the event name; a repeated event
     * overwrites its own key, and the whole object is serialized into mNetworkErrorMsg just before
     * upload.
     */
    private final JSONObject mErrorMsgJsonObject = new JSONObject();
    public static final String SOURCE_REACT_NATIVE = "source-react-native";

    /**
     * Clears and refills the static ignore list before storing the source, so every new listener
     * rebuilds the list shared by all instances.
     */
    public ApiEventListener(String source) {
        init();
        this.source = source;
    }

    private void init() {
        IGNORE_ARRAY.clear();
        IGNORE_ARRAY.add("dev-apmreport.sample-cloud.example");
        IGNORE_ARRAY.add("apmreport.sample-apps.example");
        IGNORE_ARRAY.add("apmreport.sample.example");
        IGNORE_ARRAY.add("go-tracker.sample-cloud.example");
    }

    /**
     * Builds a JSON string of the main track fields only for the debug log line; it does not
     * change the track.
     */
    private String keyInfo(NetTrack track) {
        JSONObject keyInfo = new JSONObject();
        safePut(keyInfo, "url", track.mUrl);
        safePut(keyInfo, "method", track.mMethod);
        safePut(keyInfo, "responseCode", track.mResponseCode);
        safePut(keyInfo, "networkErrorCode", track.mNetworkErrorCode);
        safePut(keyInfo, "networkErrorMsg", track.mNetworkErrorMsg);
        safePut(keyInfo, "bizCode", track.mApiBizCode);
        safePut(keyInfo, "bizMessage", track.mApiBizMessage);
        return keyInfo.toString();
    }

    /**
     * String overload; an exception from put is swallowed so building a message cannot throw out
     * of an event callback.
     */
    private void safePut(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * The URL is set before the skip checks. The method returns early for a canceled call, an
     * ignored authority, APM disabled in config, or a net task that cannot work; only otherwise is
     * the error JSON copied in and upload() called. A URISyntaxException from getApiName or toURI
     * is caught by both callers.
     */
    private void uploadTrack(Call call) throws URISyntaxException {
        mNetTrack.mUrl = getApiName(call.request());
        // getAuthority includes any explicit port, so a listed host reached as host:8443 does not
        // match the ignore list.
        String host = call.request().url().url().toURI().getAuthority();
        if (call.isCanceled() || isIgnoredHost(host) || !CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable || !Manager.getInstance().getTaskManager().getTask("net").isCanWork()) {
            return;
        }
        mNetTrack.mNetworkErrorMsg = mErrorMsgJsonObject.toString();
        LogHelper.withTag("ApmSDK").debug("[Api] uploadTrack track:" + keyInfo(mNetTrack));
        mNetTrack.upload();
    }

    @Override
    public void cacheHit(@NonNull Call call, @NonNull Response response) {
        super.cacheHit(call, response);
        // The error code is overwritten by each later failure or cache event, so the last one seen
        // is reported; only callFailed keeps an earlier non-zero code.
        mNetTrack.mNetworkErrorCode = 100;
        safePut(mErrorMsgJsonObject, "cacheHit", "cache hit");
    }

    @Override
    public void cacheMiss(@NonNull Call call) {
        super.cacheMiss(call);
        mNetTrack.mNetworkErrorCode = -100;
        safePut(mErrorMsgJsonObject, "cacheMiss", "cache miss");
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        mNetTrack.mCallEnd = SystemClock.elapsedRealtime();
        // The pair exists only if ApiJsonConvertInterceptor handled a JSON response for this same
        // Call; otherwise CODE_DEFAULT and MESSAGE_DEFAULT are reported.
        Pair<Integer, String> pair = ApiJsonConverter.get(call);
        if (pair == null) {
            mNetTrack.mApiBizCode = ApiJsonConvertInterceptor.CODE_DEFAULT;
            mNetTrack.mApiBizMessage = ApiJsonConvertInterceptor.MESSAGE_DEFAULT;
        } else {
            mNetTrack.mApiBizCode = pair.first;
            mNetTrack.mApiBizMessage = pair.second;
        }
        try {
            uploadTrack(call);
        } catch (Exception e) {
            LogHelper.withTag("ApmSDK").error("[Api] callEnd call:" + call + ", e:" + e.getMessage());
        } finally {
            // Done in finally so the static map drops the Call whether the upload ran, was
            // skipped, or threw.
            ApiJsonConverter.remove(call);
        }
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        // Keeps any more specific code set earlier. For example, after connectFailed set -1004 the
        // code stays -1004, and only a code still at 0 becomes -1.
        mNetTrack.mNetworkErrorCode = mNetTrack.mNetworkErrorCode == 0 ? -1 : mNetTrack.mNetworkErrorCode;

        safePut(mErrorMsgJsonObject, "callFailed", (ioe.getMessage() == null ? "-" : ioe.getMessage()));
        Pair<Integer, String> pair = ApiJsonConverter.get(call);
        if (pair == null) {
            mNetTrack.mApiBizCode = ApiJsonConvertInterceptor.CODE_DEFAULT;
            mNetTrack.mApiBizMessage = ApiJsonConvertInterceptor.MESSAGE_DEFAULT;
        } else {
            mNetTrack.mApiBizCode = pair.first;
            mNetTrack.mApiBizMessage = pair.second;
        }
        try {
            uploadTrack(call);
        } catch (Exception e) {
            LogHelper.withTag("ApmSDK").error("[Api] callFailed call:" + call + ", e:" + e.getMessage());
        } finally {
            ApiJsonConverter.remove(call);
        }
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        mNetTrack.mCallStart = SystemClock.elapsedRealtime();
        mNetTrack.mMethod = call.request().method();
    }

    @Override
    public void canceled(@NonNull Call call) {
        super.canceled(call);
        mNetTrack.mNetworkErrorCode = -999;
        safePut(mErrorMsgJsonObject, "canceled", "request canceled");
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        mNetTrack.mConnectEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol, @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        mNetTrack.mNetworkErrorCode = -1004;
        safePut(mErrorMsgJsonObject, "connectFailed", ioe.getMessage() == null ? "-" : ioe.getMessage());
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        mNetTrack.mConnectStart = SystemClock.elapsedRealtime();
        mNetTrack.mMethod = call.request().method();
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        mNetTrack.mConnectionAcquired = SystemClock.elapsedRealtime();
        // Both stamps are still 0 when no DNS lookup or connect ran before the connection was
        // handed over, so the track marks the connection as reused.
        if (mNetTrack.mDnsStart == 0 && mNetTrack.mConnectStart == 0) {
            mNetTrack.mIsConnectionReused = true;
        }
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        mNetTrack.mConnectionReleased = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        mNetTrack.mDnsEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        mNetTrack.mDnsStart = SystemClock.elapsedRealtime();
    }

    public String getApiName(Request request) throws URISyntaxException {
        URI uri = request.url().url().toURI();
        String path = uri.getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        URI uri2 = new URI(uri.getScheme(), uri.getAuthority(), path, null, uri.getFragment());
        return uri2.toString();
    }

    /**
     * An empty or null authority is never ignored; otherwise an exact, case-sensitive match
     * against the static list decides.
     */
    public boolean isIgnoredHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return IGNORE_ARRAY.contains(host);
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        mNetTrack.mRequestBodyEnd = SystemClock.elapsedRealtime();
        mNetTrack.mRequestBodyBytes = byteCount;
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        mNetTrack.mRequestBodyStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.requestFailed(call, ioe);
        mNetTrack.mNetworkErrorCode = -1008;
        safePut(mErrorMsgJsonObject, "requestFailed", ioe.getMessage() == null ? "-" : ioe.getMessage());
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        mNetTrack.mRequestHeaderEnd = SystemClock.elapsedRealtime();
        mNetTrack.mRequestHeadBytes = request.headers().byteCount();
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        mNetTrack.mRequestHeaderStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        mNetTrack.mResponseBodyEnd = SystemClock.elapsedRealtime();
        mNetTrack.mResponseBodyBytes = byteCount;
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        mNetTrack.mResponseBodyStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.responseFailed(call, ioe);
        mNetTrack.mNetworkErrorCode = -1011;
        safePut(mErrorMsgJsonObject, "responseFailed", ioe.getMessage() == null ? "-" : ioe.getMessage());
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        mNetTrack.mResponseHeaderEnd = SystemClock.elapsedRealtime();
        mNetTrack.mResponseHeadBytes = response.headers().byteCount();
        mNetTrack.mResponseCode = response.code();
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        mNetTrack.mResponseHeaderStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void satisfactionFailure(@NonNull Call call, @NonNull Response response) {
        super.satisfactionFailure(call, response);
        mNetTrack.mNetworkErrorCode = -101;
        safePut(mErrorMsgJsonObject, "satisfactionFailure", "cache satisfactionFailure");
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        mNetTrack.mSslEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        mNetTrack.mSslStart = SystemClock.elapsedRealtime();
    }

    /**
     * Object overload that maps null to an empty string, since JSONObject.put with a null value
     * removes the key instead of storing it.
     */
    private void safePut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? "" : value);
        } catch (Exception e) {
        }
    }

    /**
     * Only inspects the response and returns it; its code and message reach the listener through
     * ApiJsonConverter, keyed by chain.call().
     */
    static class ApiJsonConvertInterceptor implements Interceptor {

        public static final int CODE_DEFAULT = 102030405;

        public static final int ERROR_CODE_DEFAULT = 102030406;

        public static final String MESSAGE_DEFAULT = "native_default_message";

        /**
         * Returns false for HEAD requests, and for 1xx, 204 or 304 unless a Content-Length or
         * chunked encoding is present. For example, a 204 with no length gives false, while a 204
         * with Content-Length: 10 gives true.
         */
        private boolean promisesBody(Response originResponse) {
            // HEAD requests never yield a body regardless of the response headers.
            if (originResponse.request().method().equalsIgnoreCase("HEAD")) {
                return false;
            }

            int responseCode = originResponse.code();
            if (((responseCode >= 100 && responseCode < 200)
                    || responseCode == 204
                    || responseCode == 304)
                    && Util.headersContentLength(originResponse) == -1L
                    && !"chunked".equalsIgnoreCase(originResponse.header("Transfer-Encoding"))) {
                return false;
            }

            return true;
        }

        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            try {
                // Only responses whose Content-Type contains application/json are parsed; any
                // other response stores no pair, so the listener reports the defaults.
                String contentType = response.header("Content-Type", "");
                if (contentType.contains("application/json")) {
                    ResponseBody responseBody = response.body();
                    // Only a length of exactly 0 skips parsing; an unknown length of -1 is still
                    // read and parsed.
                    long contentLength = responseBody.contentLength();
                    if (promisesBody(response)) {
                        BufferedSource source = responseBody.source();
                        source.request(Long.MAX_VALUE); // 对数据源请求整个主体。
                        Buffer buffer = source.getBuffer(); // 获得数据缓冲区
                        Charset charset = responseBody.contentType().charset(StandardCharsets.UTF_8);
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                        }
                        if (contentLength != 0) {
                            // Reads a clone of the buffer, so the buffered bytes remain for
                            // whoever reads the body downstream.
                            String json = buffer.clone().readString(charset);
                            if (!json.isBlank()) {
                                JSONObject jsonObject = new JSONObject(json);
                                // A missing code falls back to CODE_DEFAULT and a missing message
                                // to MESSAGE_DEFAULT; for example, {"code":0,"message":"ok"}
                                // stores the pair (0, ok).
                                Integer code = jsonObject.optInt("code", CODE_DEFAULT);
                                String message = jsonObject.optString("message", MESSAGE_DEFAULT);
                                ApiJsonConverter.add(chain.call(), new Pair<>(code, message));
                            } else {
                                ApiJsonConverter.add(chain.call(), new Pair<>(CODE_DEFAULT, MESSAGE_DEFAULT));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                try {
                    // Any failure, such as a body that is not a JSON object, stores
                    // ERROR_CODE_DEFAULT with the exception message, or - when there is none, so a
                    // parse error differs from absent data.
                    ApiJsonConverter.add(chain.call(), new Pair<>(ERROR_CODE_DEFAULT, e.getMessage() == null ? "-" : e.getMessage()));
                } catch (Exception ignore) {
                }
            }
            // The same response object is returned on every path, so a parsing error never fails
            // the call.
            return response;
        }
    }

    /**
     * Static concurrent map from Call to a (code, message) pair. The interceptor writes entries
     * and the listener removes them in callEnd or callFailed, so size() counts entries not yet
     * removed.
     */
    public static class ApiJsonConverter {
        private static final ConcurrentHashMap<Call, Pair<Integer, String>> bizResultMap = new ConcurrentHashMap<>();

        /**
         * ConcurrentHashMap rejects null keys and values, so both call and result must be
         * non-null.
         */
        public static void add(Call call, Pair<Integer, String> result) {
            bizResultMap.put(call, result);
        }

        public static Pair<Integer, String> get(Call call) {
            return bizResultMap.get(call);
        }

        public static void remove(Call call) {
            bizResultMap.remove(call);
        }

        public static int size() {
            return bizResultMap.size();
        }
    }
}
