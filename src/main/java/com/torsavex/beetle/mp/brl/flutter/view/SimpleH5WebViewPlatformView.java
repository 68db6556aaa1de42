/*
 * Embeds a SimpleH5WebView in Flutter as a platform view and links it to Dart through one
 * MethodChannel per view. Dart drives the page with channel methods such as loadUrl, reload and
 * callJsApi, which handleMethodCall serves. Page events from the web view listener go back to Dart
 * as channel calls such as onLoadStart and onError. Bridge calls made by the page are forwarded to
 * Dart as onFlutterAction, and Dart's reply is turned into a Response for the page.
 */
package com.torsavex.beetle.mp.brl.flutter.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.cylavik.h5.view.SimpleH5WebView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SimpleH5WebViewPlatformView implements PlatformView {

    // ============== Fields ==============

    private final SimpleH5WebView webView;
    /**
     * Carries both directions: Dart calls arrive through its handler, and page events leave
     * through invokeMethod on it.
     */
    private final MethodChannel channel;
    private final int viewId;

    public interface NativeApiInterceptor {
    }

    // ============== Constructor ==============

    public SimpleH5WebViewPlatformView(Context context, int id, @NonNull Map<String, Object> args, MethodChannel channel) {
        this.viewId = id;
        this.channel = channel;
        this.webView = new SimpleH5WebView(context);

        // The listener and handler are set first because applyParams may start loading initialUrl,
        // and that load's start and finish events need the listener in place.
        setWebViewListener();
        registerMethodHandler();
        applyParams(args);
    }

    // ============== Initialization ==============

    private void applyParams(Map<String, Object> args) {
        // Null creation params keep the web view's default engine choice and load nothing.
        if (args == null) return;

        // Apply useX5
        if (args.containsKey("useX5")) {
            // useX5 must be a Boolean in the params; a null value keeps the default.
            Boolean useX5 = (Boolean) args.get("useX5");
            if (useX5 != null) {
                webView.setUseX5(useX5);
            }
        }

        // Load initialUrl if provided
        if (args.containsKey("initialUrl")) {
            String url = (String) args.get("initialUrl");
            // A null or empty initialUrl loads no page; Dart can load one later with loadUrl.
            if (url != null && !url.isEmpty()) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Sends the JS response to Dart as a JSON string with code, msg and data keys rather than as a
     * map, so Dart must decode it.
     */
    private static void replyWithResponse(MethodChannel.Result result, Response response) {
        Map<String, Object> uMap = new HashMap<>();
        uMap.put("code", response.code);
        uMap.put("msg", response.msg);
        uMap.put("data", response.data);


        result.success(JsonUtil.toJson(uMap));
    }

    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // Most cases answer result at once. A call missing a required argument gets
        // INVALID_ARGUMENT, and an unknown method name gets notImplemented.
        switch (call.method) {
            case "goBack":
                webView.goBack();
                result.success(null);
                break;
            // Replies with the web view's back-history state as a boolean.
            case "canGoBack":
                result.success(webView.canGoBack());
                break;
            case "reload":
                webView.reload();
                result.success(null);
                break;
            case "loadUrl":
                String url = call.argument("url");
                if (url != null) {
                    webView.loadUrl(url);
                    result.success(null);
                } else {
                    result.error("INVALID_ARGUMENT", "url is required", null);
                }
                break;
            case "setUseX5":
                Boolean useX5 = call.argument("useX5");
                if (useX5 != null) {
                    webView.setUseX5(useX5);
                    result.success(null);
                } else {
                    result.error("INVALID_ARGUMENT", "useX5 is required", null);
                }
                break;
            // data may be null; result is answered later, when the web view invokes the response
            // callback.
            case "callJsApi":
                String jsApiName = call.argument("jsApiName");
                String data = call.argument("data");
                if (jsApiName != null) {
                    webView.callJs(jsApiName, data, response -> replyWithResponse(result, response));
                } else {
                    result.error("INVALID_ARGUMENT", "jsApiName is required", null);
                }
                break;
            default:
                result.notImplemented();
                break;
        }
    }


    private void registerMethodHandler() {
        channel.setMethodCallHandler(this::handleMethodCall);
    }

    private void setWebViewListener() {
        // Each forwarded page event goes to Dart with a small argument map. The callbacks for load
        // failure, error codes and ready have empty bodies, so those events do not reach Dart.
        webView.setListener(new com.cylavik.h5.view.SimpleH5WebView.OnWebViewListener() {
            @Override
            public void onPageStarted(String url) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                channel.invokeMethod("onLoadStart", map);
            }

            @Override
            public void onPageFinished(String url) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                channel.invokeMethod("onLoadFinish", map);
            }

            @Override
            public void onTitle(String title) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", title);
                channel.invokeMethod("onTitleChanged", map);
            }

            @Override
            public void onProgress(int progress) {
                Map<String, Object> map = new HashMap<>();
                map.put("progress", progress);
                channel.invokeMethod("onProgressChanged", map);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                Map<String, Object> map = new HashMap<>();
                map.put("errorCode", errorCode);
                map.put("description", description);
                map.put("failingUrl", failingUrl);
                channel.invokeMethod("onError", map);
            }

            @Override
            public void onBridgeCall(String method, JSONObject param, NativeApi.ResponseCallback callback) {
                Map<String, Object> map = new HashMap<>();
                map.put("apiName", method);
                // The bridge params reach Dart as a JSON string, and Dart's reply arrives
                // asynchronously in the Result below.
                map.put("params", param.toString());
                channel.invokeMethod("onFlutterAction", map,
                        new MethodChannel.Result() {
                            @Override
                            public void success(Object o) {
                                // Dart must reply with a map holding an int code. Code 0 gives a
                                // success response carrying the data value; any other code gives a
                                // failure with that code and the msg text. A null reply sends the
                                // page no response at all.
                                if (callback != null && o != null) {
                                    try {
                                        Map<String, Object> map = (Map<String, Object>) o;
                                        int code = (int) map.get("code");
                                        if (code == 0) {
                                            Response response = Response.success(map.get("data"));
                                            callback.onResponse(response);
                                        } else {
                                            callback.onResponse(Response.fail((int) map.get("code"), map.get("msg").toString()));
                                        }
                                    } catch (Exception e) {
                                        // Any cast or lookup failure, such as a missing code or
                                        // msg, is reported to the page as code -20001 with the
                                        // exception message.
                                        callback.onResponse(Response.fail(-20001, e.getMessage()));
                                    }
                                }
                            }

                            @Override
                            public void error(String s, String s1, Object o) {
                                if (callback != null) {
                                    // A Dart-side error is passed on with code -20001 and the
                                    // error message.
                                    callback.onResponse(Response.fail(-20001, s1));
                                }
                            }

                            @Override
                            public void notImplemented() {
                                if (callback != null) {
                                    // If Dart has no handler for onFlutterAction, the page gets
                                    // code -10001.
                                    callback.onResponse(Response.fail(-10001, "Not implemented"));
                                }
                            }
                        });
            }

            @Override
            public void onTitleBarChanged(NativeApi.TitleBarData data) {
                Map<String, Object> map = new HashMap<>();
                // Only the title from the title bar data is forwarded.
                map.put("title", data.title);
                channel.invokeMethod("onSetTitleBar", map);
            }

            @Override
            public void onLoginResult(Map<String, String> extra) {
                Map<String, Object> map = new HashMap<>();
                map.put("extra", extra);
                channel.invokeMethod("onLogin", map);
            }

            public void onLogoutResult() {
                // Logout and close are sent to Dart with no arguments.
                channel.invokeMethod("onLogout", null);
            }

            @Override
            public void onClose() {
                channel.invokeMethod("onClose", null);
            }

            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onErrorCode(int errorCode, String message) {
            }

            @Override
            public void onReady() {
            }
        });
    }

    // ============== PlatformView ==============
    @Override
    public void dispose() {
        // Destroys the web view when Flutter disposes of the platform view.
        webView.destroy();
    }

    @Override
    public View getView() {
        return webView;
    }

}
