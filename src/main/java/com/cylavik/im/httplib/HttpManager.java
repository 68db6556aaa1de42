/*
 * Keeps one shared OkHttp client and a map of Retrofit service instances keyed by interface simple
 * name, and runs calls on them by method name through reflection. initDataSourceService must be
 * called for an interface before execAsyncRequest or execSyncRequest can use its key. The sync
 * path turns every failure into a RemoteResponse with a code, and the async path hands the call to
 * RemoteCallback. Every request passes through an interceptor that adds the stored headers and
 * replaces User-Agent.
 */
package com.cylavik.im.httplib;

import android.text.TextUtils;
import android.util.Log;

import com.cylavik.im.httplib.callback.RemoteApiCallback;
import com.cylavik.im.httplib.callback.RemoteCallback;
import com.cylavik.im.httplib.converter.NullOnEmptyConverterFactory;
import com.cylavik.im.httplib.response.RemoteResponse;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpManager<T, K> {
    public static final String KEY_USER_AGENT = "User-Agent";
    public static String UserAgent = "paysdk";
    /**
     * The client is built at construction, yet headers set later with setHeaderMap still apply,
     * because the interceptor reads mHeaderMap on each request.
     */
    private OkHttpClient mOkHttpClient = initHttpClient();
    private Map<String, T> mDataSourceService = new HashMap<>();

    private HashMap<String, String> mHeaderMap = new HashMap<String, String>();

    private HttpManager() {}

    /**
     * Holder idiom: the instance is created on the first call of getInstance, and class loading
     * makes that happen once.
     */
    public static HttpManager getInstance() {
        return HttpManagerHolder.sInstance;
    }

    private static class HttpManagerHolder {
        private static final HttpManager sInstance = new HttpManager();
    }

    private OkHttpClient initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl httpUrl = request.url();
                RequestBody formBody = request.body();
                HashMap<String, String> paramsMap = new HashMap<>();
                HashMap<String, String> queryParam = new HashMap<>();
                if (formBody instanceof FormBody) {
                    for (int i = 0; i < ((FormBody) formBody).size(); i++) {
                        String key = ((FormBody) formBody).encodedName(i);
                        String value = ((FormBody) formBody).encodedValue(i);
                        paramsMap.put(key, URLDecoder.decode(value, "UTF-8"));
                    }
                }
                for (int i = 0; i < httpUrl.querySize(); i++) {
                    String key = httpUrl.queryParameterName(i);
                    String value = httpUrl.queryParameterValue(i);
                    queryParam.put(key, value);
                }
                httpUrl = httpUrl.newBuilder().build();

                Request.Builder newBuilder = request.newBuilder();
                // Headers are added, not set, so a header already on the request keeps its earlier
                // value alongside the new one.
                if (mHeaderMap != null) {
                    for (String key : mHeaderMap.keySet()) {
                        String value = mHeaderMap.get(key);
                        newBuilder.addHeader(key, value == null ? "" : value);
                    }
                }
                // 请求定制：添加修改请求头
                if (!TextUtils.isEmpty(UserAgent)) {
                    // Removing first makes UserAgent replace any User-Agent already present rather
                    // than sit beside it. An empty UserAgent leaves the request's own value.
                    newBuilder.removeHeader(KEY_USER_AGENT);
                    newBuilder.addHeader(KEY_USER_AGENT, UserAgent);
                }
                newBuilder.url(httpUrl);
                Request newRequest = newBuilder.build();
                return chain.proceed(newRequest);
            }
        });

        //configure the client
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // create the client instance
        return builder.build();
    }

    private Call<RemoteResponse<K>> parseApiMethod(String dataSourceKey, String apiMethodName, Object... params) {
        Class[] clazzs = new Class[params.length];
        try {
            for (int i = 0; i < clazzs.length; i++) {
                // Parameter types come from the runtime classes of the arguments, so
                // getDeclaredMethod needs an exact match. An int argument boxes to Integer and
                // won't match an int parameter, and a null argument or unknown key throws. Any
                // such failure is caught and gives null.
                clazzs[i] = params[i].getClass();
            }
            T t = mDataSourceService.get(dataSourceKey);
            Method method = t.getClass().getDeclaredMethod(apiMethodName, clazzs);
            return (Call<RemoteResponse<K>>) method.invoke(t, params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * When the method can't be resolved, nothing is sent and the callback is not called.
     */
    public void execAsyncRequest(String dataSourceKey, String apiMethodName, RemoteApiCallback<K> callback, Object... params) {
        Call<RemoteResponse<K>> call = parseApiMethod(dataSourceKey, apiMethodName, params);
        if (call != null) {
            Log.i("url", call.request().url().toString());
            call.enqueue(new RemoteCallback<>(callback));
        }
    }

    /**
     * Error codes: -1 for a successful HTTP reply with an empty body, the HTTP status for a
     * non-2xx reply, -2 for a null Response, -3 for an exception during execute, and -4 when the
     * method isn't resolved. For example, a 404 gives code 404 with the reply's message.
     */
    public RemoteResponse<K> execSyncRequest(String dataSourceKey, String apiMethodName, Object... params) {
        Call<RemoteResponse<K>> call = parseApiMethod(dataSourceKey, apiMethodName, params);
        RemoteResponse<K> response = null;
        if (call != null) {
            try {
                retrofit2.Response<RemoteResponse<K>> result = call.execute();
                if (result != null) {
                    if (result.isSuccessful()) {
                        if (result.body() != null) {
                            response = result.body();
                        } else {
                            response = new RemoteResponse<K>();
                            response.setCode(-1);
                            response.setMessage("网络异常，请稍后再试!");
                        }
                    } else {
                        response = new RemoteResponse<K>();
                        response.setCode(result.code());
                        response.setMessage(result.message());
                    }
                } else {
                    response = new RemoteResponse<K>();
                    response.setCode(-2);
                    response.setMessage("网络异常，请稍后再试!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = new RemoteResponse<K>();
                response.setCode(-3);
                response.setMessage(e.getMessage());
            }
        } else {
            response = new RemoteResponse<K>();
            response.setCode(-4);
            response.setMessage("系统出了点小问题!");
        }
        return response;
    }

    public T getService(Class<T> tClazz) {
        // Looks up by simple name, the same key initDataSourceService stored. Two interfaces with
        // the same simple name in different packages would overwrite each other.
        return mDataSourceService.get(tClazz.getSimpleName());
    }

    public void initDataSourceService(String host, Class<T> clazz, Converter.Factory factory) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(host);
        // configure the converter
        builder.client(mOkHttpClient);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // NullOnEmptyConverterFactory is added before the given factory, and Retrofit tries
        // converter factories in order, so it is consulted first.
        NullOnEmptyConverterFactory nullOnEmptyConverterFactory = new NullOnEmptyConverterFactory();
        builder.addConverterFactory(nullOnEmptyConverterFactory);
        builder.addConverterFactory(factory);
        Retrofit retrofit = builder.build();
        mDataSourceService.put(clazz.getSimpleName(), retrofit.create(clazz));
    }

    public void setHeaderMap(HashMap<String, String> headerMap) {
        // The map is stored as given, so later changes by the caller show up in following
        // requests. Passing null turns header copying off, which the interceptor's null check
        // allows.
        this.mHeaderMap = headerMap;
    }
}
