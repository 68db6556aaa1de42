/*
 * Routes a web-page bridge call from a Flutter or Android web view to the native api registered
 * under its handlerName, and sends that api's response back through the router result as a JSON
 * string with msg, code and data. Until the user has agreed to the privacy terms, only
 * allow-listed handlers run, logging and error tracking are skipped, and the response is built
 * with org.json instead of fastjson. Base64-encoded "data" and "url" parameters are decoded first.
 * The api's params are then checked, and it is executed on a background or the current thread, as
 * the api asks.
 */
package com.torsavex.cylavik.bls.common.router;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.brl.flutter.bridge.FlutterJsBridgeManager;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.PrivacyService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * JsBridge统一转发入口
 */
@Route(path = "/jsbridge/call")
public class RouterJsBridgeCall extends IRouterService.APIServiceImpl {
    /**
     * Handler names that may run before privacy consent; any other name is answered with an
     * unauthorized message while consent is missing.
     */
    private static final HashSet<String> ALLOWED_HANDLER_NAMES = new HashSet<>();

    static {
        ALLOWED_HANDLER_NAMES.add("showPrivacyView");
    }


    public static String decodeBase64(String str) {
        try {
            // Restores missing padding: a 10-character input has remainder 2 and gets "==", 11
            // gets "=", and 9 gets "===". Input that ends with a newline is left as is.
            int misslen = str.length() % 4;
            if (misslen != 0 && !str.endsWith("\n")) {
                str = str + "====".substring(misslen);
            }

            // Spaces are turned back into '+' before decoding, and the bytes become text with the
            // platform default charset.
            final byte[] bytes = Base64.decode(str.replaceAll(" ", "+"), Base64.DEFAULT);
            return new String(bytes);
        } catch (Exception exception) {
            exception.printStackTrace();
            // On any failure the decode is tried once more, and an empty string is returned if
            // that also fails.
            try {
                final byte[] bytes = Base64.decode(str.replaceAll(" ", "+"), Base64.DEFAULT);
                return new String(bytes);
            } catch (Exception second) {
                second.printStackTrace();
                return "";
            }
        }
    }

    @Override
    public void invokeApi(String urlPath, String command, Map<String, String> data, final IRouterService.APIResult result) {
        super.invokeApi(urlPath, command, data, result);
        // Read once here, this flag controls the allow-list check, whether logging and error
        // tracking happen, and which JSON library formats the response.
        boolean agreedPrivacy = Common.getService(PrivacyService.class).isPrivacyAgreed();

        // Error replies here and below use code 0 with a message and empty data, and end the call
        // without touching any proxy.
        if (data.isEmpty()) {
            result.onComplete("{\"msg\":\"参数为空\",\"code\":0,\"data\":\"\"}");
        } else {

            final String handlerName = data.get("handlerName");
            if (TextUtils.isEmpty(handlerName)) {
                if (agreedPrivacy)
                    LogHelper.withTag("RouterJsBridgeCall").debug("js bridge params handlerName不存在 . ");
                result.onComplete("{\"msg\":\"handlerName不存在\",\"code\":0,\"data\":\"\"}");
                return;
            }
            if (!agreedPrivacy && !ALLOWED_HANDLER_NAMES.contains(handlerName)) {
                result.onComplete("{\"msg\":\"未授权\",\"code\":0,\"data\":\"\"}");
                return;
            }

            final String callbackId = data.get("callbackId");
            final String uniqueId = data.get("uniqueId");
            final String platform = data.get("platform");
            final boolean isFlutter = TextUtils.equals(platform, "flutter");
            final boolean isAndroid = TextUtils.equals(platform, "android");

            IWebProxy webProxy = null;
            // Flutter proxies are created or refreshed with the route path and parameters, and
            // Android proxies are looked up or created by uniqueId. Any other platform leaves the
            // proxy null, which leads to the "apiImpl" error reply below.
            if (isFlutter) {
                webProxy = FlutterJsBridgeManager.getInstance().createOrUpdateWebProxy(uniqueId, urlPath, data);
            } else if (isAndroid) {
                webProxy = AndroidJsBridgeManager.getInstance().getOrCreateProxy(uniqueId);
            } else {
                if (agreedPrivacy)
                    LogHelper.withTag("RouterJsBridgeCall").error("js bridge platform params error . platform = " + platform);
            }

            NativeApi nativeApi = null;
            if (webProxy == null) {
            } else {
                nativeApi = webProxy.getNativeApi(handlerName);
            }

            if (nativeApi == null) {
                if (agreedPrivacy)
                    LogHelper.withTag("RouterJsBridgeCall").debug("js bridge nativeApi未实现 ,nativeApi :" + handlerName);

                if (agreedPrivacy) {
                    reportBridgeError(handlerName, "1", "api未实现");
                }
                result.onComplete("{\"msg\":\"apiImpl不存在\",\"code\":0,\"data\":\"\"}");
            } else {
                // The payload and url stay null when absent or empty, and become an empty string
                // if decoding fails.
                String jsonObj = null;
                if (data.containsKey("data")) {
                    String int64SafeJson = data.get("data");
                    if (!TextUtils.isEmpty(int64SafeJson)) {
                        jsonObj = decodeBase64(int64SafeJson);
                    }
                }

                String url = null;
                if (data.containsKey("url")) {
                    String encodeUrl = data.get("url");
                    if (!TextUtils.isEmpty(encodeUrl)) {
                        url = decodeBase64(encodeUrl);
                    }
                }

                final NativeApi finalNativeApi = nativeApi;
                final boolean finalAgreedPrivacy = agreedPrivacy;
                // Wraps each api response in a msg/code/data object before completing the router
                // result; serialization exceptions are printed and swallowed.
                NativeApi.ResponseCallback responseCallback = new NativeApi.ResponseCallback() {
                    @Override
                    public void onResponse(Response resp) {
                        try {
                            if (finalAgreedPrivacy) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("msg", resp.msg);
                                map.put("code", resp.code);
                                map.put("data", resp.data);

                                result.onComplete(JSON.toJSONString(map));
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("msg", resp.msg);
                                jsonObject.put("code", resp.code);
                                jsonObject.put("data", resp.data);

                                result.onComplete(jsonObject.toString());
                            }
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }

                    }
                };
                // The callback is registered on the api before it runs, so any response the api
                // delivers through it reaches the router result.
                finalNativeApi.setCallback(responseCallback);

                if (!finalNativeApi.checkParams(jsonObj)) {
                    // A failed parameter check answers with code -10002, and the api is not
                    // executed.
                    responseCallback.onResponse(Response.error(-10002, "check params fail"));
                } else {
                    final IWebProxy finalWebProxy = webProxy;
                    final String finalJsonObj = jsonObj;
                    final String finalUrl = url;
                    Runnable worker = new Runnable() {
                        @Override
                        public void run() {
                            executeApi(finalNativeApi, finalWebProxy, finalUrl, finalJsonObj, callbackId, data, finalAgreedPrivacy, handlerName, responseCallback);
                        }
                    };

                    // Async apis run via Utils.runAsync and others via Utils.runSync; in both
                    // cases executeApi delivers the response.
                    if (nativeApi.isAsync()) {
                        Utils.runAsync(worker);
                    } else {
                        Utils.runSync(worker);
                    }
                }
            }
        }
    }

    private static void executeApi(NativeApi nativeApi, IWebProxy webProxy, String url, String jsonObj, String callbackId,
                                   Map<String, String> data, boolean finalAgreedPrivacy, String handlerName,
                                   NativeApi.ResponseCallback responseCallback) {
        Response response = null;
        try {
            // Passes the current activity and a copy of the parameter map, so the api cannot
            // change the caller's map.
            response = nativeApi.execute(Common.getInstance().getCurrentActivity(), webProxy, url, jsonObj, callbackId,
                    new HashMap<>(data));
        } catch (Throwable e) {
            // When privacy is agreed, a throwing api is tracked as error type "2". The call then
            // falls through to the null-response case.
            if (finalAgreedPrivacy) {
                LogHelper.withTag("RouterJsBridgeCall").debug("js bridge call execute error :" + e.getMessage());
                reportBridgeError(handlerName, "2", e.getMessage());
            }
        }
        if (response != null) {
            // Only zero or negative codes are forwarded here; with a positive code, the router
            // result is completed only if the api itself calls the registered callback.
            if (response.code <= 0) {
                responseCallback.onResponse(response);
            }
        } else {
            // A missing response, whether from a throw or a null return, is answered with code
            // -30010.
            responseCallback.onResponse(Response.error(-30010, "execute fail"));
        }
    }

    /**
     * Sends a tracking event with the handler name, the error type ("1" for a missing api, "2" for
     * a thrown exception) and the message, sending null messages as empty. Tracking failures are
     * ignored, so they never affect the bridge reply.
     */
    private static void reportBridgeError(String handlerName, String errType, String errMsg) {
        try {
            Common.getService(ITrackingMonitorService.class).trackEvent("250020250928001", "",
                    new ITrackingService.ParamsBuilder().put("handlerName", handlerName)
                            .put("errType", errType).put("errMsg", errMsg == null ? "" : errMsg).getParams());
        } catch (Exception ignored) {
        }
    }
}
