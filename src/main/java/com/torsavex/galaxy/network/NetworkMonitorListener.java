/*
 * Routes failed network calls to one app-wide monitor. Callers register either a single listener
 * or a factory, which is kept in a static field; monitorError, reached from ResponseCallback,
 * flattens the request into JSON and passes it to the listener's onReceiveError. Subclasses
 * implement onReceiveError and can forward the data with uploadError.
 */
package com.torsavex.galaxy.network;

import android.util.Log;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.network.JGZMonitorRequest;
import tech.cylavik.component.network.RetrieveApi;

/**
 * 网络监听器, 当整个调用链出错的情况下，会走进该listener
 */
public abstract class NetworkMonitorListener {

    public static final String TAG = "tech-network.NetworkMonitorListener";

    private static Factory monitorListenerFactory;

    /**
     * Wraps the one instance in a factory that always returns that same object, replacing any
     * factory registered earlier.
     */
    public static Factory monitor(NetworkMonitorListener monitorListener) {
        if (monitorListener == null) {
            throw new NullPointerException("monitorListener == null");
        }
        monitorListenerFactory = () -> monitorListener;
        return monitorListenerFactory;
    }

    /**
     * Unlike monitor, create is called again for every error, so the supplied factory decides
     * whether each error gets a new listener.
     */
    public static Factory monitorFactory(Factory monitorListenerFactory) {
        if (monitorListenerFactory == null) {
            throw new NullPointerException("monitorListener == null");
        }
        NetworkMonitorListener.monitorListenerFactory = monitorListenerFactory;
        return monitorListenerFactory;
    }

    /**
     * When nothing is registered, the error is only logged and dropped, so registration must
     * happen before the first failed request for it to be reported.
     */
    static void monitorError(Request request, String respBody, int errorCode, String errorMessage) {
        if (monitorListenerFactory == null) {
            Log.e(TAG, "monitorListenerFactory has't create, please use monitorListener() method to invoke!");
            return;
        }
        String apiUrl = RetrieveApi.getApiUrl(request.url());
        String httpMethod = request.method();
        String requestParams = getRequestParams(request);
        monitorListenerFactory.create().onReceiveError(apiUrl, httpMethod, requestParams, respBody, errorCode,
                errorMessage);
    }

    /**
     * Puts headers, query parameters and the body under "request_body" into one flat JSON object.
     * A later key with the same name overwrites an earlier one, so a query parameter can replace a
     * header, and repeated headers keep only the last value. An exception partway through still
     * returns whatever was collected up to that point.
     */
    private static String getRequestParams(Request request) {
        JSONObject jsonRequest = new JSONObject();
        try {
            Headers headers = request.headers();
            for (int i = 0, size = headers.size(); i < size; i++) {
                jsonRequest.put(headers.name(i), headers.value(i));
            }
            HttpUrl url = request.url();
            for (int i = 0; i < url.querySize(); i++) {
                jsonRequest.put(url.queryParameterName(i), url.queryParameterValue(i));
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
                // Copies the body into an in-memory buffer so it can be read as UTF-8 text.
                requestBody.writeTo(requestBuffer);
                jsonRequest.put("request_body", requestBuffer.readUtf8());
            }
        } catch (Exception e) {
            Log.e(TAG, "getRequestParams() error! " + e.getLocalizedMessage());
        }
        return jsonRequest.toString();
    }

    public interface Factory {
        NetworkMonitorListener create();
    }

    /**
     * 根据手机号和城市信息设置用户信息
     *
     * @param userId    用户id
     * @param userName  用户姓名
     * @param cellPhone 手机号
     * @param cityId    城市id
     * @param cityName  城市名称
     */
    public void setUserInfo(String userId, String userName, String cellPhone, String cityId, int cityName) {
        JGZMonitorRequest.getInstance().setUser(userId, userName, cellPhone, cityId, cityName);
    }

    /**
     * 上报异常信息
     */
    public void uploadError(String url, String responseString, String formatRequestParams,
                            String cost_time, int error_code, String exception) {
        try {
            // Expects the JSON string built by getRequestParams. If it does not parse, the error
            // is only logged and nothing is posted.
            JSONObject paramObject = new JSONObject(formatRequestParams);
            JGZMonitorRequest.getInstance().postRequestInfo(url, responseString, paramObject, cost_time, error_code, exception);
        } catch (JSONException e) {
            Log.e(TAG, "onReceiveError() error! " + e.getLocalizedMessage());
        }
    }

    /**
     * 请求出错的回调
     */
    public abstract void onReceiveError(String apiUrl, String httpMethod, String formatRequestParams,
                                        String responseString, int errorCode, String exception);



}
