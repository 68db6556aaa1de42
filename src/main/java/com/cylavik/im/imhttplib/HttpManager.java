/*
 * Keeps one shared OkHttp client and a set of Retrofit service objects, and runs calls on those
 * services by service name and method name. The client's network interceptor signs every outgoing
 * request with a sign query parameter computed from the URL and its form and query parameters, and
 * adds the base headers plus a fresh http_x_request_id. Building the client is routed through
 * OkHttp3Aspect.injectEventListener by way of a join point and HttpManagerBuildClosure.
 * initDataSourceService must register a service before execAsyncRequest or execSyncRequest name
 * it. Those two find the method reflectively and turn every failure into a negative code instead
 * of throwing.
 */
package com.cylavik.im.imhttplib;

import android.util.Log;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.cylavik.im.imhttplib.callback.AsyncGetCallback;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imhttplib.callback.RemoteCallback;
import com.cylavik.im.imhttplib.converter.ConverterHelper;
import com.cylavik.im.imhttplib.converter.NullOnEmptyConverterFactory;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imhttplib.util.SignHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpManager<T, K> {

    /**
     * Static join point describing the call to OkHttpClient.Builder.build; it is set once by
     * initJoinPoints and read by initHttpClient.
     */
    private static JoinPoint.StaticPart buildStaticPart;

    private static final String TAG = HttpManager.class.getSimpleName();

    private static class HttpManagerHolder {
        /**
         * The JVM initializes this holder class only when getInstance first touches it, so
         * concurrent first calls all receive the same instance.
         */
        private final static HttpManager sInstance = new HttpManager();

    }

    public static HttpManager getInstance() {
        return HttpManagerHolder.sInstance;
    }

    /**
     * Keeps the caller's map by reference, so the interceptor's writes of http_x_request_id land
     * in that same map; passing null makes the next request replace it with a new map.
     */
    public void setHeaderMap(ConcurrentHashMap<String, String> concurrentHashMap) {
        mBaseHeaderMap = concurrentHashMap;
    }


    private OkHttpClient mOkHttpClient;

    /**
     * Retrofit service objects keyed by the simple name of their interface, which is the
     * serviceName the exec methods expect.
     */
    private Map<String, T> mDataSourceService;

    /**
     * Headers added to every request that goes through mOkHttpClient, including plain GETs from
     * execAsyncGet.
     */
    private Map<String, String> mBaseHeaderMap;

    private HttpManager() {
        mDataSourceService = new ConcurrentHashMap<>();
        mBaseHeaderMap = new ConcurrentHashMap<>();
        mOkHttpClient = initHttpClient();
    }

    /**
     * The plain build call that HttpManagerBuildClosure.run invokes, so the aspect can wrap the
     * creation of the client.
     */
    static final OkHttpClient buildAroundBody0(HttpManager manager, OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    private OkHttpClient initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A network interceptor runs for each network request, so a redirect gets its own sign and
        // request ID.
        builder.addNetworkInterceptor(new Interceptor() {
            private String encodeHeadInfo(String headInfo) {
                StringBuffer buf = new StringBuffer();
                int len = headInfo.length();
                for (int i = 0; i < len; i++) {
                    char ch = headInfo.charAt(i);
                    if (ch > 31 && ch < 127) {
                        buf.append(ch);
                    } else {
                        buf.append(String.format("\\u%04x", (int) ch));
                    }
                }
                return buf.toString();
            }

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl httpUrl = request.url();
                String url = httpUrl.toString();
                RequestBody requestBody = request.body();
                HashMap<String, String> queries = new HashMap<>();
                // Collects form fields first and query parameters second, so a query parameter
                // overwrites a form field of the same name; for example form a=1 with URL ?a=2
                // signs a=2.
                HashMap<String, String> params = new HashMap<>();
                if (requestBody instanceof FormBody) {
                    for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                        // Names stay in their encoded form and only values are decoded, so a form
                        // value "a%20b" (or "a+b") is signed as "a b".
                        String key = (((FormBody) requestBody).encodedName(i));
                        String value = ((FormBody) requestBody).encodedValue(i);
                        if (value != null) {
                            params.put(key, URLDecoder.decode(value, "UTF-8"));
                        }
                    }
                }
                for (int i = 0; i < httpUrl.querySize(); i++) {
                    String key = (httpUrl.queryParameterName(i));
                    String value = (httpUrl.queryParameterValue(i));
                    // OkHttp gives a null value for a bare key such as ?flag, so such keys are
                    // left out of the signature.
                    if (value != null) {
                        params.put(key, value);
                    }
                }
                String signToken = SignHelper.getTokens(url, params, queries);
                // The sign is computed before it is added, so it never covers itself; if the URL
                // already carries a sign parameter, a second one is appended.
                HttpUrl sign = httpUrl.newBuilder().addQueryParameter("sign", signToken).build();
                Request.Builder builder = request.newBuilder();
                try {
                    // Each request overwrites http_x_request_id in the shared map, so each call
                    // sends a new ID together with every base header; null values are sent as
                    // empty strings.
                    if (mBaseHeaderMap != null && !mBaseHeaderMap.isEmpty()) {
                        mBaseHeaderMap.put("http_x_request_id", SignHelper.getUUID());
                        for (String headKey : mBaseHeaderMap.keySet()) {
                            String headVal = mBaseHeaderMap.get(headKey);
                            if (headVal == null) {
                                headVal = "";
                            }
                            builder.addHeader(headKey, encodeHeadInfo(headVal));
                        }
                    } else {
                        // Replaces the field with a map holding only the request ID, so later
                        // requests find it non-empty and take the first branch.
                        mBaseHeaderMap = new HashMap<>();
                        mBaseHeaderMap.put("http_x_request_id", SignHelper.getUUID());
                        for (String headKey : mBaseHeaderMap.keySet()) {
                            String headVal = mBaseHeaderMap.get(headKey);
                            if (headVal == null) {
                                headVal = "";
                            }
                            builder.addHeader(headKey, encodeHeadInfo(headVal));
                        }
                    }
                } catch (Exception e) {
                    // If adding headers fails, the request still goes out with the signed URL and
                    // whatever headers were added before the failure.
                    e.printStackTrace();
                }

                // Only the outgoing request carries the signed URL; the log line below prints the
                // URL as it was before signing.
                request = builder.url(sign).build();
                final String requestId = mBaseHeaderMap.get("http_x_request_id");
                Log.i(TAG, "url=" + httpUrl.url() + " \uff0c" + " http_x_request_id=" + requestId);
                return chain.proceed(request);
            }

            /**
             * print request info
             */
            private void printRequestMessage(Request request) {
                if (request == null) {
                    return;
                }
                StringBuffer loggingMes = new StringBuffer();
                loggingMes.append("\n");
                loggingMes.append("========================Start  Request========================\n");
                loggingMes.append("request headers=[" + request.headers().toString() + "]\n");
                loggingMes.append("request=[" + request.toString() + "]\n");

                RequestBody body = request.body();
                if (body == null) {
                    return;
                }
                String requestBodyString = "";
                try {
                    final Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    MediaType type = body.contentType();
                    if (type != null) {
                        requestBodyString = buffer.readString(type.charset() == null ? StandardCharsets.UTF_8 : type.charset());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loggingMes.append("body=" + "[" + requestBodyString + "]" + "\n");
                loggingMes.append("========================End   Request========================\n");
                Log.d(TAG, loggingMes.toString());
            }

            /**
             * print response info
             */
            private void printResponseMessage(Response response) {
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                StringBuffer loggingMes = new StringBuffer();
                loggingMes.append("\n");
                loggingMes.append("========================Start  Response========================\n");
                loggingMes.append("request headers=[" + response.headers().toString() + "]\n");
                loggingMes.append("request=[" + response.toString() + "]\n");
                String responseString = "";
                ResponseBody body = response.body();

                long contentLen = body.contentLength();
                BufferedSource source = body.source();
                try {
                    source.request(Long.MAX_VALUE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Buffer buffer = source.buffer();
                Charset charset = StandardCharsets.UTF_8;
                MediaType type = body.contentType();
                if (type != null) {
                    charset = (type.charset() == null ? StandardCharsets.UTF_8 : type.charset());
                }
                if (contentLen != 0) {
                    responseString = buffer.clone().readString(charset);
                }
                loggingMes.append("body=" + "[" + responseString + "]" + "\n");
                loggingMes.append("========================End  Response========================\n");
                Log.d(TAG, loggingMes.toString());
            }
        });
        // Connect, read and write each time out after 20 seconds, and connection failures are
        // retried.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // The join point records this manager as the caller and the builder as the target of the
        // build call described by buildStaticPart.
        JoinPoint joinPoint = Factory.makeJP(buildStaticPart, this, builder);
        OkHttpClient httpClient;
        try {
            // The closure state must stay in the order manager, builder, join point, because
            // HttpManagerBuildClosure.run reads state[0], state[1] and state[2] in that order.
            httpClient = (OkHttpClient) OkHttp3Aspect.getInstance().injectEventListener(new HttpManagerBuildClosure(new Object[]{this, builder, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves the constructor unchanged, so the holder's
            // initialization fails on the first getInstance call.
            throw rethrow(throwable);
        }
        return httpClient;
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased and not checked at run time, so the original throwable
        // propagates as it is; the return type only lets a caller write throw rethrow(t).
        throw (E) thrown;
    }

    private static void initJoinPoints() {
        // Describes the call to OkHttpClient.Builder.build that returns OkHttpClient and stores it
        // in buildStaticPart.
        Factory factory = new Factory("HttpManager.java", HttpManager.class);
        buildStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 229);
    }

    static {
        // Must finish before any constructor runs, because initHttpClient reads buildStaticPart;
        // the instance is only made later, when getInstance first loads the holder.
        initJoinPoints();
    }

    /**
     * Retrofit tries converters in the order they are added, so NullOnEmptyConverterFactory comes
     * before the given factory, or before ConverterHelper's converter when factory is null.
     * Registering a second interface with the same simple name replaces the first.
     */
    public void initDataSourceService(String baseUrl, Class<T> cls, Converter.Factory factory) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(factory == null ? ConverterHelper.getConverter() : factory)
                .build();
        mDataSourceService.put(cls.getSimpleName(), retrofit.create(cls));
    }

    /**
     * Same as the three-argument form, using ConverterHelper's converter.
     */
    public void initDataSourceService(String baseUrl, Class<T> cls) {
        initDataSourceService(baseUrl, cls, null);
    }

    /**
     * Arguments are matched to the method by their runtime classes, as described at
     * parseApiMethod.
     */
    public void execAsyncRequest(String serviceName, String methodName, RemoteApiCallback<K> remoteApiCallback, Object... objects) {
        Call<RemoteResponse<K>> call = parseApiMethod(serviceName, methodName, objects);
        if (call != null) {
            call.enqueue(new RemoteCallback<K>(remoteApiCallback));
        } else {
            // A parse failure is reported at once on the caller's thread with code -4, and no
            // request is sent.
            remoteApiCallback.onFailure(-4, "Method parse error!");
        }
    }

    /**
     * Blocks the calling thread and never returns null: -1 means a successful response with no
     * body, an HTTP error keeps its status code and reason (for example 404), -2 means no
     * response, -3 means any exception during the call, and -4 means the method could not be
     * resolved.
     */
    public RemoteResponse<K> execSyncRequest(String serviceName, String methodName, Object... objects) {
        Call<RemoteResponse<K>> call = parseApiMethod(serviceName, methodName, objects);
        RemoteResponse<K> response;
        if (call != null) {
            try {
                retrofit2.Response<RemoteResponse<K>> result = call.execute();
                if (result != null) {
                    if (result.isSuccessful()) {
                        if (result.body() != null) {
                            response = result.body();
                        } else {
                            response = new RemoteResponse<>();
                            response.setCode(-1);
                            response.setMessage("Null response body error!");
                        }
                    } else {
                        response = new RemoteResponse<>();
                        response.setCode(result.code());
                        response.setMessage(result.message());
                    }
                } else {
                    response = new RemoteResponse<>();
                    response.setCode(-2);
                    response.setMessage("Null response error!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = new RemoteResponse<>();
                response.setCode(-3);
                response.setMessage("Network request error, please try again later!");
            }
        } else {
            response = new RemoteResponse<>();
            response.setCode(-4);
            response.setMessage("Method parse error!");
        }

        return response;
    }

    /**
     * 异步get请求
     *
     * @param url
     */
    public void execAsyncGet(String url, final AsyncGetCallback callback) {
        // Goes through the same client, so the URL is also signed and the base headers are added.
        final Request request = new Request.Builder()
                .url(url)
                .build();
        okhttp3.Call call = mOkHttpClient.newCall(request);
        // Both callbacks run on an OkHttp dispatcher thread; onFailure passes only the exception
        // message, and onResponse hands over the response without closing it.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
    }

    /**
     * Returns null on any failure, which callers turn into code -4.
     */
    @SuppressWarnings("unchecked")
    private Call<RemoteResponse<K>> parseApiMethod(String serviceName, String methodName, Object... objects) {
        Class[] types = new Class[objects.length];
        try {
            // The types come from the runtime class, and a null argument is treated as String;
            // getDeclaredMethod needs an exact match, so an Integer argument will not match an int
            // parameter, and an ArrayList will not match a List parameter.
            for (int i = 0; i < types.length; i++) {
                if (objects[i] != null) {
                    types[i] = objects[i].getClass();
                } else {
                    types[i] = String.class;
                }
            }
            // An unregistered serviceName yields null here, and the NullPointerException that
            // follows is caught below.
            T t = mDataSourceService.get(serviceName);
            Method method = t.getClass().getDeclaredMethod(methodName, types);
            // The cast is unchecked; a method that returns anything other than a Call fails here
            // and is caught, but the Call's response type is not checked.
            return (Call<RemoteResponse<K>>) method.invoke(t, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
