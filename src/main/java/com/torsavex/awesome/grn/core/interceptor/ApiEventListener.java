/*
 * Collects timing, size and error data for one OkHttp call into a NetTrack and uploads it for APM
 * when the call ends or fails. Each event callback stamps an elapsedRealtime timestamp or sets an
 * error code, and adds an entry to a JSON event log held by the same instance. The nested
 * interceptor reads a JSON response body and stores its business code and message in
 * ApiJsonConverter's static map keyed by Call. callEnd and callFailed read that entry, fall back
 * to default constants when it is absent, upload, and then remove it.
 */
package com.torsavex.awesome.grn.core.interceptor;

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

    public static final String SOURCE_REACT_NATIVE = "source-react-native";
    /**
     * Static, so it is shared by every instance; each constructor clears and refills it with the
     * same four report hosts, which upload skips.
     */
    private static final ArrayList<String> apmHosts = new ArrayList<>();
    private String source = "";
    private final NetTrack netTrack = new NetTrack();
    /**
     * Per-call log of notable events keyed by event name; a repeat of the same event overwrites
     * its entry, and the whole object becomes the NetTrack error message at upload.
     */
    private final JSONObject eventLog = new JSONObject();

    public ApiEventListener(String source) {
        initApmHosts();
        this.source = source;
    }

    private void initApmHosts() {
        apmHosts.clear();
        apmHosts.add("dev-apmreport.cloud.example");
        apmHosts.add("apmreport.apps.example");
        apmHosts.add("apmreport.main.example");
        apmHosts.add("go-tracker.cloud.example");
    }

    /**
     * Drops the JSONException that put can throw, so no event callback ever throws because of
     * logging.
     */
    private void putSafely(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception ignored) {

        }
    }

    /**
     * Always records the normalized URL, but uploads only when the call was not canceled, its
     * authority is not an APM report host, APM is enabled in the cloud config and the net task
     * says it can work. Skipping the report hosts keeps the APM uploads themselves out of the
     * tracked data.
     */
    private void upload(Call call) throws URISyntaxException {
        netTrack.mUrl = buildUrl(call.request());
        // getAuthority includes any explicit port, so apmreport.apps.example:8443 would not match
        // the list and would be tracked.
        String host = call.request().url().url().toURI().getAuthority();
        boolean isExcludedHost = isExcludedHost(host);
        if (!call.isCanceled() && !isExcludedHost && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            boolean isCanWork = Manager.getInstance().getTaskManager().getTask("net").isCanWork();
            if (isCanWork) {
                // The event log is serialized only here, so it includes every event recorded up to
                // the end or failure of the call.
                netTrack.mNetworkErrorMsg = eventLog.toString();
                LogHelper.withTag("ApmSDK").debug("[Api] uploadTrack track:${mNetTrack.keyInfo()}");
                netTrack.upload();
            }
        }
    }

    public String buildUrl(Request request) throws URISyntaxException {
        URI uri = request.url().url().toURI();
        String path = uri.getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        URI newUri = new URI(uri.getScheme(), uri.getAuthority(), path, null, uri.getFragment());
        return newUri.toString();
    }

    /**
     * Null or empty hosts are never excluded; otherwise the match is exact and case-sensitive,
     * since List.contains uses String.equals.
     */
    public boolean isExcludedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return apmHosts.contains(host);
    }

    @Override
    public void cacheHit(@NonNull Call call, @NonNull Response response) {
        super.cacheHit(call, response);
        // Error codes are overwritten by whichever coded event fires last; a cache hit is 100 and
        // a miss -100, while failures use negative codes such as -1004, -1008, -1011, -999 and
        // -101.
        netTrack.mNetworkErrorCode = 100;
        putSafely(eventLog, "cacheHit", "cache hit");
    }

    @Override
    public void cacheMiss(@NonNull Call call) {
        super.cacheMiss(call);
        netTrack.mNetworkErrorCode = -100;
        putSafely(eventLog, "cacheMiss", "cache miss");
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        netTrack.mCallEnd = SystemClock.elapsedRealtime();
        // Falls back to the default code and message when the interceptor stored nothing, which
        // happens for non-JSON responses, HEAD requests, bodiless status codes and a known zero
        // Content-Length.
        Pair<Integer, String> pair = ApiJsonConverter.get(call);
        if (pair == null) {
            netTrack.mApiBizCode = ApiJsonConvertInterceptor.CODE_DEFAULT;
            netTrack.mApiBizMessage = ApiJsonConvertInterceptor.MESSAGE_DEFAULT;
        } else {
            netTrack.mApiBizCode = pair.first;
            netTrack.mApiBizMessage = pair.second;
        }
        try {
            upload(call);
        } catch (Exception e) {
            LogHelper.withTag("ApmSDK").error("[Api] callEnd call:$call, e:${e.message}");
        } finally {
            // Removing in finally clears the static map entry even when upload throws, so entries
            // do not pile up across calls.
            ApiJsonConverter.remove(call);
        }
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        // Sets -1 only when no earlier event coded the failure; a more specific value such as
        // -1004 from connectFailed, or -100 from a cache miss, is kept.
        if (netTrack.mNetworkErrorCode == 0) {
            netTrack.mNetworkErrorCode = -1;
        } else {
            netTrack.mNetworkErrorCode = netTrack.mNetworkErrorCode;
        }
        // A null exception message is logged as "-", so the callFailed entry is never left out of
        // the log.
        putSafely(eventLog, "callFailed", ioe.getMessage() == null ? "-" : ioe.getMessage());

        Pair<Integer, String> pair = ApiJsonConverter.get(call);
        if (pair == null) {
            netTrack.mApiBizCode = ApiJsonConvertInterceptor.CODE_DEFAULT;
            netTrack.mApiBizMessage = ApiJsonConvertInterceptor.MESSAGE_DEFAULT;
        } else {
            netTrack.mApiBizCode = pair.first;
            netTrack.mApiBizMessage = pair.second;
        }
        try {
            upload(call);
        } catch (Exception e) {
            LogHelper.withTag("ApmSDK").error("[Api] callFailed call:$call, e:${e.message}");
        } finally {
            ApiJsonConverter.remove(call);
        }
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        // Start timestamp for the whole call; callEnd sets the matching end time.
        netTrack.mCallStart = SystemClock.elapsedRealtime();
        netTrack.mMethod = call.request().method();
    }

    @Override
    public void canceled(@NonNull Call call) {
        super.canceled(call);
        netTrack.mNetworkErrorCode = -999;
        putSafely(eventLog, "canceled", "request canceled");
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        netTrack.mConnectEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol, @NonNull IOException ioException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioException);
        netTrack.mNetworkErrorCode = -1004;
        putSafely(eventLog, "connectFailed", ioException.getMessage() == null ? "-" : ioException.getMessage());
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        netTrack.mConnectStart = SystemClock.elapsedRealtime();
        netTrack.mMethod = call.request().method();
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        netTrack.mConnectionAcquired = SystemClock.elapsedRealtime();
        // Reuse is inferred when neither DNS nor connect has started before a connection was
        // acquired, because a pooled connection skips both phases; 0 is treated as never set.
        if (netTrack.mDnsStart == 0 && netTrack.mConnectStart == 0) {
            netTrack.mIsConnectionReused = true;
        }
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        netTrack.mConnectionReleased = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        netTrack.mDnsEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        netTrack.mDnsStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        netTrack.mRequestBodyEnd = SystemClock.elapsedRealtime();
        netTrack.mRequestBodyBytes = byteCount;
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        netTrack.mRequestBodyStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.requestFailed(call, ioe);
        netTrack.mNetworkErrorCode = -1008;
        putSafely(eventLog, "requestFailed", ioe.getMessage() == null ? "-" : ioe.getMessage());
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        netTrack.mRequestHeaderEnd = SystemClock.elapsedRealtime();
        netTrack.mRequestHeadBytes = request.headers().byteCount();
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        netTrack.mRequestHeaderStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        netTrack.mResponseBodyEnd = SystemClock.elapsedRealtime();
        netTrack.mResponseBodyBytes = byteCount;
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        netTrack.mResponseBodyStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.responseFailed(call, ioe);
        netTrack.mNetworkErrorCode = -1011;
        putSafely(eventLog, "responseFailed", ioe.getMessage() == null ? "-" : ioe.getMessage());
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        netTrack.mResponseHeaderEnd = SystemClock.elapsedRealtime();
        netTrack.mResponseHeadBytes = response.headers().byteCount();
        // The HTTP status is kept apart from the business code parsed from the body.
        netTrack.mResponseCode = response.code();
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        netTrack.mResponseHeaderStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void satisfactionFailure(@NonNull Call call, @NonNull Response response) {
        super.satisfactionFailure(call, response);
        netTrack.mNetworkErrorCode = -101;
        putSafely(eventLog, "satisfactionFailure", "cache satisfactionFailure");
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        netTrack.mSslEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        netTrack.mSslStart = SystemClock.elapsedRealtime();
    }

    /**
     * dataBody -> code、message
     */
    static class ApiJsonConvertInterceptor implements Interceptor {

        /**
         * Sentinel business codes: CODE_DEFAULT when no code could be read or the body was blank,
         * ERROR_CODE_DEFAULT when reading or parsing threw.
         */
        public static final int CODE_DEFAULT = 102030405;
        public static final int ERROR_CODE_DEFAULT = 102030406;
        public static final String MESSAGE_DEFAULT = "native_default_message";

        /**
         * Follows the HTTP rule for whether a response carries a body: never for HEAD; for 1xx,
         * 204 and 304 only when Content-Length is present or Transfer-Encoding is chunked;
         * otherwise always.
         */
        private boolean shouldParseBody(Response response) {
            boolean match1 = response.request().method().equalsIgnoreCase("HEAD");
            if (match1) {
                return false;
            }
            int code = response.code();
            boolean match2 = (code >= 100 && code < 200) || code == 204 || code == 304;
            if (match2) {
                return Util.headersContentLength(response) != -1 ||
                        "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
            }
            return true;
        }

        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Parsing happens after the call proceeds and any failure is caught, so the response
            // is returned unchanged and parsing errors never fail the request.
            Response response = chain.proceed(chain.request());
            try {
                // The empty default keeps contains from failing when the Content-Type header is
                // absent.
                String contentType = response.header("Content-Type", "");
                if (contentType.contains("application/json")) {
                    ResponseBody body = response.body();
                    // contentLength is -1 when unknown; only an exact 0 skips parsing below.
                    long contentLength = body.contentLength();
                    if (shouldParseBody(response)) {
                        BufferedSource source = body.source();
                        // request(Long.MAX_VALUE) buffers the entire body without consuming it,
                        // and reading from a clone of the buffer leaves the bytes in place, so the
                        // app still receives the full body.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.getBuffer();
                        Charset charset = body.contentType().charset(StandardCharsets.UTF_8);
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                        }
                        // With length 0 nothing is stored, so the listener later uses the
                        // defaults; an unknown length of -1 is still parsed.
                        if (contentLength != 0L) {
                            String body2String = buffer.clone().readString(charset);
                            if (!body2String.isBlank()) {
                                JSONObject body2JSONObject = new JSONObject(body2String);
                                // For a body {"code":0,"message":"ok"} this stores (0, "ok"); a
                                // missing code or message falls back to CODE_DEFAULT or
                                // MESSAGE_DEFAULT.
                                Integer code = body2JSONObject.optInt("code", CODE_DEFAULT);
                                String message = body2JSONObject.optString("message", MESSAGE_DEFAULT);
                                ApiJsonConverter.put(chain.call(), new Pair<>(code, message));
                            } else {
                                // A whitespace-only body still records an entry, with both
                                // defaults.
                                ApiJsonConverter.put(chain.call(), new Pair<>(CODE_DEFAULT, MESSAGE_DEFAULT));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                try {
                    // Failures, such as a body that is a JSON array or invalid JSON, record
                    // ERROR_CODE_DEFAULT with the exception message or "-"; the inner catch keeps
                    // this fallback from throwing too.
                    ApiJsonConverter.put(chain.call(), new Pair<>(ERROR_CODE_DEFAULT, e.getMessage() == null ? "-" : e.getMessage()));
                } catch (Exception ignore) {
                    // ignore
                }
            }
            return response;
        }
    }

    /**
     * Static hand-off between the interceptor, which writes one result per Call, and the listener,
     * which reads it and removes it when the call ends or fails. ConcurrentHashMap lets these
     * calls run from different threads without extra locking.
     */
    public static class ApiJsonConverter {
        private static final ConcurrentHashMap<Call, Pair<Integer, String>> resultMap = new ConcurrentHashMap<>();

        public static void put(Call call, Pair<Integer, String> pair) {
            resultMap.put(call, pair);
        }

        public static Pair<Integer, String> get(Call call) {
            return resultMap.get(call);
        }

        public static void remove(Call call) {
            resultMap.remove(call);
        }
    }
}
