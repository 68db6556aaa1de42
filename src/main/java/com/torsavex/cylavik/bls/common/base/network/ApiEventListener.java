/*
 * Times each phase of one OkHttp call into a NetTrack; at callEnd or callFailed it attaches a
 * business code and message and uploads the track. The nested interceptor parses the code and
 * message from JSON responses and stores them in a static map keyed by the Call. The listener
 * reads that entry when the call ends or fails and then removes it. Error callbacks overwrite a
 * numeric error code and add a named message to a JSON object that goes out with the track. Upload
 * is skipped for canceled calls, listed hosts, disabled APM, or a net task that cannot work.
 */
package com.torsavex.cylavik.bls.common.base.network;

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

class ApiEventListener extends EventListener {
    /**
     * Reads a JSON response body without consuming it, so the caller still receives the full body.
     */
    static class ApiJsonConvertInterceptor implements Interceptor {
        /**
         * Recorded when a call has no parsed pair, or when the JSON has no usable code field.
         */
        public static final int CODE_DEFAULT = 102030405;
        public static final String MESSAGE_DEFAULT = "native_default_message";

        /**
         * Recorded when inspecting the body throws; it is paired with the exception message, or
         * "-" when there is none.
         */
        public static final int ERROR_CODE_DEFAULT = 102030406;

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // The call proceeds first, so only the final response from the rest of the chain is
            // inspected.
            Response response = chain.proceed(chain.request());
            try {
                // A missing Content-Type defaults to an empty string, so responses without the
                // header, like other non-JSON responses, pass through without a pair.
                if (response.header("Content-Type", "").contains("application/json")) {
                    ResponseBody responseBody = response.body();
                    // A length of -1 means unknown and is still parsed; only an explicit zero
                    // skips parsing, and in that case nothing is recorded.
                    long contentLength = responseBody.contentLength();
                    if (isBodyReadable(response)) {
                        BufferedSource source = responseBody.source();
                        // Buffers the entire body in memory; reading a clone below leaves the
                        // buffer intact for whoever reads the response later.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        Charset responseCharset = responseBody.contentType().charset(StandardCharsets.UTF_8);
                        if (responseCharset == null) { // 如果不支持, 则设定为默认支持格式
                            responseCharset = StandardCharsets.UTF_8;
                        }
                        if (contentLength != 0) {
                            String json = buffer.clone().readString(responseCharset);
                            // A blank body records the default code and message explicitly.
                            if (!json.isBlank()) {
                                // Malformed JSON throws here and is recorded as ERROR_CODE_DEFAULT
                                // with the parser's message.
                                JSONObject object = new JSONObject(json);
                                // optInt also converts numeric strings, so "code":"7" gives 7; a
                                // missing or non-numeric code gives CODE_DEFAULT.
                                Integer code = object.optInt("code", CODE_DEFAULT);
                                String message = object.optString("message", MESSAGE_DEFAULT);
                                ApiJsonConverter.putPair(chain.call(), new Pair<>(code, message));
                            } else {
                                ApiJsonConverter.putPair(chain.call(), new Pair<>(CODE_DEFAULT, MESSAGE_DEFAULT));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Recording the failure is itself guarded, so the response is returned whatever
                // happens.
                try {
                    ApiJsonConverter.putPair(chain.call(), new Pair<>(ERROR_CODE_DEFAULT, e.getMessage() == null ? "-" : e.getMessage()));
                } catch (Exception ignore) {
                }
            }
            return response;
        }

        /**
         * Decides whether a body may be present. A HEAD request never has one, and any status
         * outside 1xx, 204 and 304 does. Those statuses count only with a Content-Length header or
         * chunked transfer. Example: a 304 with neither header returns false, so no pair is
         * stored.
         */
        private boolean isBodyReadable(Response response) {
            if (response.request().method().equalsIgnoreCase("HEAD")) {
                return false;
            }

            int responseCode = response.code();
            if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                return true;
            }

            // headersContentLength gives -1 when the header is absent or not a number.
            if (Util.headersContentLength(response) != -1) {
                return true;
            }

            if ("chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
                return true;
            }

            return false;
        }
    }

    /**
     * Process-wide store shared by all calls and threads; the listener removes a call's entry when
     * that call ends or fails.
     */
    public static class ApiJsonConverter {
        private static final ConcurrentHashMap<Call, Pair<Integer, String>> pairs = new ConcurrentHashMap<>();

        public static void putPair(Call call, Pair<Integer, String> pair) {
            pairs.put(call, pair);
        }

        public static Pair<Integer, String> getPair(Call call) {
            return pairs.get(call);
        }

        public static void removePair(Call call) {
            pairs.remove(call);
        }
    }

    public static final String SOURCE_REACT_NATIVE = "source-react-native";
    /**
     * Static and shared by all listeners. Every constructor clears it and refills it with the same
     * four hosts, so its content stays the same from call to call.
     */
    private static final ArrayList<String> trustedHosts = new ArrayList<>();
    private String source = "";
    /**
     * The factory builds one listener per call, so this track and the events object describe a
     * single call.
     */
    private final NetTrack netTrack = new NetTrack();
    /**
     * Keyed by event name, so a repeated event keeps only its latest message.
     */
    private final JSONObject events = new JSONObject();

    public ApiEventListener(String source) {
        initTrustedHosts();
        this.source = source;
    }

    private void initTrustedHosts() {
        trustedHosts.clear();
        trustedHosts.add("dev-apmreport.carhub-cloud.example");
        trustedHosts.add("apmreport.carhub-apps.example");
        trustedHosts.add("apmreport.carhub.example");
        trustedHosts.add("go-tracker.carhub-cloud.example");
    }

    /**
     * JSON errors are swallowed so a tracking callback never throws into OkHttp.
     */
    private void putEvent(JSONObject events, String name, String msg) {
        try {
            events.put(name, msg);
        } catch (Exception ignore) {
        }
    }

    /**
     * The URL is set every time. Upload happens only if the call is not canceled, its host is not
     * listed, APM is enabled and the net task can work, checked in that order.
     */
    private void uploadTrack(Call call) throws URISyntaxException {
        netTrack.mUrl = buildUrl(call.request());
        // getAuthority includes any port or user info, so a listed host reached on an explicit
        // port does not match the list.
        String host = call.request().url().url().toURI().getAuthority();
        if (!call.isCanceled() && !isTrustedHost(host) && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable && Manager.getInstance().getTaskManager().getTask("net").isCanWork()) {
            // The whole events object is sent as the message, for example
            // {"connectFailed":"timeout"}.
            netTrack.mNetworkErrorMsg = events.toString();
            LogHelper.withTag("ApmSDK").debug("[Api] uploadTrack track:${mNetTrack.keyInfo()}");
            netTrack.upload();
        }
    }

    /**
     * Drops the query and one trailing slash, keeping the scheme, authority and fragment. Example:
     * /a/b/?x=1 becomes /a/b, and a root path of / becomes empty, leaving only the scheme and
     * authority.
     */
    public String buildUrl(Request request) throws URISyntaxException {
        URI uri = request.url().url().toURI();
        String encodePath = uri.getPath();
        String path = encodePath.endsWith("/") ? encodePath.substring(0, encodePath.length() - 1) : encodePath;
        URI uri2 = new URI(uri.getScheme(), uri.getAuthority(), path, null, uri.getFragment());
        String url = uri2.toString();
        return url;
    }

    public boolean isTrustedHost(String host) {
        // Null or empty hosts never match; any other host must equal a list entry exactly.
        if (TextUtils.isEmpty(host)) return false;
        return trustedHosts.contains(host);
    }

    @Override
    public void cacheHit(@NonNull Call call, @NonNull Response response) {
        super.cacheHit(call, response);
        // Codes used here and below: 100 cache hit, -100 cache miss, -101 cache satisfaction
        // failure, -999 canceled, -1004 connect failure, -1008 request failure, -1011 response
        // failure. Each of these callbacks overwrites the previous code.
        netTrack.mNetworkErrorCode = 100;
        putEvent(events, "cacheHit", "cache hit");
    }

    @Override
    public void cacheMiss(@NonNull Call call) {
        super.cacheMiss(call);
        netTrack.mNetworkErrorCode = -100;
        putEvent(events, "cacheMiss", "cache miss");
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        netTrack.mCallEnd = SystemClock.elapsedRealtime();
        // No pair means the response was not JSON, had no readable body or had zero length, so the
        // defaults are reported.
        Pair<Integer, String> apiJsonConvertPair = ApiJsonConverter.getPair(call);
        if (apiJsonConvertPair == null) {
            netTrack.mApiBizCode = ApiJsonConvertInterceptor.CODE_DEFAULT;
            netTrack.mApiBizMessage = ApiJsonConvertInterceptor.MESSAGE_DEFAULT;
        } else {
            netTrack.mApiBizCode = apiJsonConvertPair.first;
            netTrack.mApiBizMessage = apiJsonConvertPair.second;
        }
        // Failures while building the URL or uploading are logged and never passed back to OkHttp.
        try {
            uploadTrack(call);
        } catch (Exception e) {
            LogHelper.withTag("ApmSDK").error("[Api] callEnd call:$call, e:${e.message}");
        } finally {
            // Removed in finally so the static map does not keep the entry after the call.
            ApiJsonConverter.removePair(call);
        }
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException e) {
        super.callFailed(call, e);
        // A code set earlier by another callback is kept, and -1 is used only when none was set.
        // For example, a call that missed the cache and then failed still reports -100.
        if (netTrack.mNetworkErrorCode == 0) {
            netTrack.mNetworkErrorCode = -1;
        } else {
            netTrack.mNetworkErrorCode = netTrack.mNetworkErrorCode;
        }
        putEvent(events, "callFailed", e.getMessage() == null ? "-" : e.getMessage());
        Pair<Integer, String> apiJsonConvertPair = ApiJsonConverter.getPair(call);
        if (apiJsonConvertPair == null) {
            netTrack.mApiBizCode = ApiJsonConvertInterceptor.CODE_DEFAULT;
            netTrack.mApiBizMessage = ApiJsonConvertInterceptor.MESSAGE_DEFAULT;
        } else {
            netTrack.mApiBizCode = apiJsonConvertPair.first;
            netTrack.mApiBizMessage = apiJsonConvertPair.second;
        }
        try {
            uploadTrack(call);
        } catch (Exception e2) {
            LogHelper.withTag("ApmSDK").error("[Api] callFailed call:$call, e:${e.message}");
        } finally {
            ApiJsonConverter.removePair(call);
        }
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        // All timestamps come from elapsedRealtime, so changes to the wall clock do not affect the
        // measured intervals.
        netTrack.mCallStart = SystemClock.elapsedRealtime();
        netTrack.mMethod = call.request().method();
    }

    @Override
    public void canceled(@NonNull Call call) {
        super.canceled(call);
        netTrack.mNetworkErrorCode = -999;
        putEvent(events, "canceled", "request canceled");
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        netTrack.mConnectEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol, @NonNull IOException e) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        netTrack.mNetworkErrorCode = -1004;
        putEvent(events, "connectFailed", e.getMessage() == null ? "-" : e.getMessage());
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        netTrack.mConnectStart = SystemClock.elapsedRealtime();
        // Sets the method again, to the same value callStart recorded.
        netTrack.mMethod = call.request().method();
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        netTrack.mConnectionAcquired = SystemClock.elapsedRealtime();
        // Reuse is inferred when both the DNS and the connect start times are still zero at
        // acquisition, meaning no new connection was opened for this call.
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
    public void requestFailed(@NonNull Call call, @NonNull IOException e) {
        super.requestFailed(call, e);
        netTrack.mNetworkErrorCode = -1008;
        putEvent(events, "requestFailed", e.getMessage() == null ? "-" : e.getMessage());
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        netTrack.mRequestHeaderEnd = SystemClock.elapsedRealtime();
        // Counts the bytes of the encoded request headers, without the body.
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
    public void responseFailed(@NonNull Call call, @NonNull IOException e) {
        super.responseFailed(call, e);
        netTrack.mNetworkErrorCode = -1011;
        putEvent(events, "responseFailed", e.getMessage() == null ? "-" : e.getMessage());
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        netTrack.mResponseHeaderEnd = SystemClock.elapsedRealtime();
        netTrack.mResponseHeadBytes = response.headers().byteCount();
        // The HTTP status is kept separately from the business code parsed from the body.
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
        putEvent(events, "satisfactionFailure", "cache satisfactionFailure");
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
}
