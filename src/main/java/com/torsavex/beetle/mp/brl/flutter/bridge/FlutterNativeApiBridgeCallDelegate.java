/*
 * Routes a native API call from a hybrid page either to Dart over a MethodChannel or to a router
 * deep link. When a channel is set, handleCall tries Flutter first, and Flutter's reply counts
 * only if it carries handled=true. Otherwise the call falls back to callRouterJs, which encodes
 * the request into a router URL and turns the router's JSON result into a Response. A shared
 * settled flag lets only the first of the Flutter reply and the fallback answer the callback.
 */
package com.torsavex.beetle.mp.brl.flutter.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.hybrid.bridge.delegate.IBridgeCallDelegate;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Message;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FlutterNativeApiBridgeCallDelegate extends IBridgeCallDelegate {
    /**
     * When null, handleCall skips Flutter and goes straight to the router.
     */
    private MethodChannel channel;

    // 编码去除等号
    public static String encodeBase64NoPadding(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // The anchored pattern strips only the run of '=' at the end; empty or null input returns
        // an empty string without encoding.
        return new String(Base64.encode(data.getBytes(), Base64.DEFAULT)).replaceAll("=+$", "");
    }

    private void callRouterJs(Context context, String platform, String uniqueId,
                             Message message, String url, NativeApi.ResponseCallback responseCallback) {
        // platform, uniqueId, handlerName and callbackId are appended as they are, while url and
        // the optional request data are Base64 encoded without padding; data is left out entirely
        // when empty.
        StringBuilder builder = new StringBuilder();
        builder.append("cylavik://router/jsbridge/call?platform=");
        builder.append(platform);
        builder.append("&uniqueId=");
        builder.append(uniqueId);
        builder.append("&handlerName=");
        builder.append(message.apiName);
        builder.append("&callbackId=");
        builder.append(message.callbackId);
        builder.append("&url=");
        builder.append(encodeBase64NoPadding(url));
        if (!TextUtils.isEmpty(message.requestData))
        {
            builder.append("&data=");
            builder.append(encodeBase64NoPadding(message.requestData));
        }
        String jumpParams = builder.toString();
        // The router's asynchronous result goes to handleJsResult, which answers the original
        // callback.
        Common.getService(IRouterService.class).openWithCallback(Common.getInstance().getCurrentActivity(), jumpParams,
                "", null, result -> handleJsResult(uniqueId, responseCallback, result));
    }

    /**
     * 处理传递给 js 的回调返回
     */
    private static void handleJsResult(String uniqueId, NativeApi.ResponseCallback responseCallback, Object result) {
        LogHelper.tag("FlutterNativeApiBridge").debug("callJs:" + uniqueId + " , result :" + result);
        JSONObject object;
        // A String result is parsed as JSON directly, and any other object is serialized to JSON
        // first, so both become a JSONObject. Example: {"code":0,"data":"ok"} yields
        // Response.success("ok"), while {"code":2,"msg":"x"} yields Response.fail(2, "x").
        if (result instanceof String) {
            object = JSON.parseObject((String) result);
        } else {
            object = JSON.parseObject(JSON.toJSONString(result));
        }
        responseCallback.onResponse(object.getInteger("code") == 0 ?
                Response.success(object.getString("data")) :
                Response.fail(object.getInteger("code"), object.getString("msg")));
    }

    /**
     * 处理释放返回
     */
    private static void handleReleaseResult(String uniqueId, Object result) {
        LogHelper.tag("FlutterNativeApiBridge").debug("releaseWeb:" + uniqueId + " , result :" + result);
    }

    /**
     * 优先尝试调用 Flutter 侧处理
     */
    private void callFlutterFirst(Context context, String platform, String uniqueId,
                                  Message message, String url, NativeApi.ResponseCallback responseCallback) {
        // 构建 NativeApiCall
        Map<String, Object> callInfo = new HashMap<>();
        // The keys sent to Dart mirror the router query fields, except that the page url is passed
        // as currentUrl and is not encoded.
        callInfo.put("platform", platform);
        callInfo.put("uniqueId", uniqueId);
        callInfo.put("apiName", message.apiName);
        callInfo.put("callbackId", message.callbackId);
        callInfo.put("requestData", message.requestData);
        callInfo.put("currentUrl", url);

        // 使用同步机制来判断 Flutter 是否处理了这个 API
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean handled = new AtomicBoolean(false);
        // handled records that Flutter took the call; settled makes sure the callback is answered
        // once, because the fallback can be triggered from several paths.
        final AtomicBoolean settled = new AtomicBoolean(false);
        final Runnable fallback = () -> {
            if (settled.compareAndSet(false, true)) {
                callRouterJs(context, platform, uniqueId, message, url, responseCallback);
            }
        };

        channel.invokeMethod("onNativeApiCall", callInfo, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                // 解析 Flutter 返回的结果
                if (result instanceof Map) {
                    Map<String, Object> resultMap = (Map<String, Object>) result;
                    Boolean isHandled = (Boolean) resultMap.get("handled");
                    // Only an explicit handled=true counts, and a missing code becomes -1, so a
                    // reply like {handled: true, msg: "no"} fails with code -1.
                    if (isHandled != null && isHandled) {
                        handled.set(true);
                        Integer code = (Integer) resultMap.get("code");
                        String msg = (String) resultMap.get("msg");
                        String data = (String) resultMap.get("data");
                        Response response = code != null && code == 0 ?
                                Response.success(data) :
                                Response.fail(code != null ? code : -1, msg);
                        if (settled.compareAndSet(false, true)) {
                            responseCallback.onResponse(response);
                        }
                    }
                }
                // A non-Map reply, or one without handled=true, is treated as unhandled and sent
                // to the router.
                if (!handled.get()) {
                    fallback.run();
                }
                latch.countDown();
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogHelper.tag("FlutterNativeApiBridge").error("Flutter handle error: " + errorMessage);
                fallback.run();
                latch.countDown();
            }

            @Override
            public void notImplemented() {
                fallback.run();
                latch.countDown();
            }
        });

        // On the main looper the method returns at once and schedules the fallback 500 ms later;
        // if the call has settled by then, the delayed run finds settled set and does nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).postDelayed(fallback, 500);
            return;
        }

        // 等待 Flutter 响应（最多 500ms，避免阻塞）
        try {
            // On the thread that delivers channel replies the wait is skipped above, since the
            // reply could not arrive during it.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogHelper.tag("FlutterNativeApiBridge").error("Wait for Flutter response interrupted");
        }

        // 如果 Flutter 没有处理，降级调用原生 js handle
        if (!handled.get()) {
            fallback.run();
        }
    }

    @Override
    public void handleCall(Context context, String platform, String uniqueId,
                          Message message, String url, NativeApi.ResponseCallback responseCallback) {
        // A null message is ignored and the callback is never invoked.
        if (message == null) {
            return;
        }

        // 如果 channel 不为空，优先调用 Flutter 侧
        if (channel != null) {
            callFlutterFirst(context, platform, uniqueId, message, url, responseCallback);
        } else {
            // channel 为空，直接调用原生 js handle
            callRouterJs(context, platform, uniqueId, message, url, responseCallback);
        }
    }

    @Override
    public void releaseProxy(String platform, String uniqueId) {
        // Release is fire-and-forget: platform and uniqueId go into the link unencoded, and the
        // router's result is only logged.
        String jumpParams = "cylavik://router/jsbridge/release?platform=" + platform
                + "&uniqueId=" + uniqueId;

        Common.getService(IRouterService.class).openWithCallback(Common.getInstance().getCurrentActivity(), jumpParams,
                "", null, result -> handleReleaseResult(uniqueId, result));
    }
}
