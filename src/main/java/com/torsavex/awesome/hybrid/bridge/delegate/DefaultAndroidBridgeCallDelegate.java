/*
 * Default routing for a bridge message. It finds the page's proxy by handlerName and looks up the
 * named native API in it. It then checks the payload, runs the API on the path the API asks for,
 * and answers through the callback. Failures at each stage become error Responses: -10001 for an
 * empty or unknown API name, -10002 when the params check fails, and -30010 when execution throws
 * or returns null.
 */
package com.torsavex.awesome.hybrid.bridge.delegate;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Message;
import com.torsavex.awesome.hybrid.webview.expend.Utils;

import java.util.Map;

/**
 * 功能描述：默认提供的处理桥事件逻辑
 */
public class DefaultAndroidBridgeCallDelegate extends IBridgeCallDelegate {

    /**
     * Catches any Throwable, so a failing API still produces a response; only the throwable's
     * message is logged.
     */
    private void executeApi(NativeApi nativeApi, Context context, IWebProxy proxy, String url, String payload, Message msg, String uniqueTag
            , String handlerName, NativeApi.ResponseCallback callback) {
        Response result = null;
        try {
            Map<String, Object> msgMap = buildMessageMap(uniqueTag, handlerName, msg, url);
            result = nativeApi.execute(context, proxy, url, payload, msg.callbackId, msgMap);
        } catch (Throwable throwable) {
            HybridLog.error(throwable.getMessage());
        }

        if (result != null) {
            // Results with code 0 or below are sent at once. A positive code sends nothing here,
            // so any answer has to come later, for example through the callback handed to
            // setCallback.
            if (result.code <= 0) {
                callback.onResponse(result);
            }
        } else {
            Response response = Response.error(-30010, "execute fail");
            callback.onResponse(response);
        }
    }

    @Override
    public void handleCall(Context context, String uniqueTag, String handlerName, Message msg, String url, NativeApi.ResponseCallback callback) {
        // A null message gets no response at all, not even an error.
        if (msg == null) {
            return;
        }

        /*如果api name不对返回默认错误*/
        if (TextUtils.isEmpty(msg.apiName)) {
            Response response = Response.error(-10001, "no such api");
            callback.onResponse(response);
            return;
        }

        // The proxy is keyed by handlerName, the same key releaseProxy removes, so a page's proxy
        // and its API objects are reused across calls until released.
        IWebProxy proxy = AndroidJsBridgeManager.getInstance().getOrCreateProxy(handlerName);
        NativeApi nativeApi = proxy.getNativeApi(msg.apiName);
        if (nativeApi == null) {
            Response response = Response.error(-10001, "no such api");
            callback.onResponse(response);
            return;
        }
        String payload = msg.requestData;

        //保存请求结果回调
        nativeApi.setCallback(callback);
        Runnable runnable = () -> executeApi(nativeApi, context, proxy, url, payload, msg, uniqueTag, handlerName, callback);
        if (nativeApi.checkParams(payload)) {
            if (nativeApi.isAsync()) {
                Utils.runAsync(runnable);
            } else {
                Utils.runSync(runnable);
            }
        } else {
            Response response = Response.error(-10002, "check params fail");
            callback.onResponse(response);
        }
    }

    @Override
    public void releaseProxy(String uniqueId, String handlerName) {
        // uniqueId is unused; removal uses handlerName because handleCall registers proxies under
        // it.
        AndroidJsBridgeManager.getInstance().removeProxy(handlerName);
    }
}
