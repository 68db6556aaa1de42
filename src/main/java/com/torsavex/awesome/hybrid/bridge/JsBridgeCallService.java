/*
 * Routes JSON messages that come from a web view's JS bridge. A reply to an earlier native-to-JS
 * call is matched by responseId and fires its stored callback. A new request goes either to a
 * caller-supplied executor or to a shared delegate. When the callback handed out for a request is
 * invoked, it serializes a reply carrying the request's callbackId to the web view's proxy and
 * reports the outcome to Statistics. The delegate is one static field shared by every web view,
 * and it can be swapped at runtime.
 */
package com.torsavex.awesome.hybrid.bridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.bridge.delegate.DefaultAndroidBridgeCallDelegate;
import com.torsavex.awesome.hybrid.bridge.delegate.IBridgeCallDelegate;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.Statistics;
import com.torsavex.awesome.hybrid.webview.expend.Bridge;
import com.torsavex.awesome.hybrid.webview.expend.Message;

import java.util.Map;

import org.json.JSONObject;

/**
 * Js调用 Native 的服务类，执行 JsBridge 的分发功能。
 */
public class JsBridgeCallService {

    private static IBridgeCallDelegate bridgeCallDelegate = new DefaultAndroidBridgeCallDelegate();

    /**
     * Extra entries are added last, so a key such as "code" in extra overwrites the standard
     * value; for example, errorCode 0 with extra {code=5} reports code 5.
     */
    private static Map<String, String> buildResponseParams(int errorCode, String errorMsg, String param, String apiName, String pageUrl, Map<String, String > extra) {
        Map<String, String> result = new ArrayMap<>();
        result.put("code", String.valueOf(errorCode));
        result.put("message", errorMsg);
        result.put("h5Params", param);
        result.put("nativeApiName", apiName);
        result.put("pageUrl", pageUrl);
        result.put("nativeSdkVersion", "1.3.1-rc6");
        if(null != extra){
            result.putAll(extra);
        }
        return result;
    }

    /**
     * 分发 Js 调用的消息。
     * @param context The context for diapatch
     * @param webViewId The id of the dispatching webview
     * @param pageUrl The url of webview now
     * @param executor 自定义的线程方案
     * @param data 消息数据
     */
    public static void dispatchMessage(final Context context, final String webViewId, final String pageUrl, Bridge.CustomExecutor executor,
                                       JSONObject data, final Map<String, NativeApi.ResponseCallback> responseCallbackMap) {
        if (data == null) {
            return;
        }
        final Message message = new Message(data);
        final String responseId = message.responseId;
        // 优先检查是否是调用回调消息，是的话直接执行callback，唤起h5端的回调
        if (!TextUtils.isEmpty(responseId)) {
            // Using remove() rather than get() makes each callback fire at most once, and
            // responseCallbackMap must be non-null here. A reply with no matching callback is
            // dropped.
            NativeApi.ResponseCallback responseCallback = responseCallbackMap.remove(responseId);
            if (responseCallback != null) {
                responseCallback.onResponse(message.responseData);
            }
            return;
        }
        // Captures the received message so that the reply reuses its callbackId.
        final NativeApi.ResponseCallback callback = response -> sendResponse(message, webViewId, pageUrl, response);
        // 如果自定义的线程，则走自定义的线程，否则走默认通道
        if (!TextUtils.isEmpty(message.tag) && executor != null) {
            executor.execute(message, callback);
        } else {
            bridgeCallDelegate.handleCall(context, "android", webViewId, message, pageUrl, callback);
        }
    }

    /**
     * 发送消息回调
     * @param response 回调 Response
     */
    private static void sendResponse(Message receivedMessage, String webViewId, String pageUrl, Response response) {
        // The reply is sent even when response is null; only the statistics report is skipped in
        // that case.
        Message responseMessage = new Message("", "", "", receivedMessage.callbackId, "", response);
        IWebProxy webProxy = AndroidJsBridgeManager.getInstance().getOrCreateProxy(webViewId);
        webProxy.setTitle(Message.toJson(responseMessage).toString());
        if(null != response){
            String code = String.valueOf(response.code);
            String msg = response.msg;
            Statistics.report(code, msg, false,
                    buildResponseParams(response.code, msg, receivedMessage.requestData, receivedMessage.apiName, pageUrl, webProxy.getParams()));
        }
    }

    public static void releaseBridge(String webViewId){
        bridgeCallDelegate.releaseProxy("android", webViewId);
    }

    /**
     * 设置Js调用的代理类
     * @param delegate 代理类
     */
    public static void setBridgeCallDelegate(@NonNull IBridgeCallDelegate delegate){
        // Affects every later dispatch and release across all web views, because the field is
        // static.
        JsBridgeCallService.bridgeCallDelegate = delegate;
    }
}
