/*
 * A WebView that carries a JavaScript bridge and turns raw JSON messages from page scripts into
 * bridge Message objects. Each instance gets a random UUID as its id. Until setAllowRefresh runs,
 * bridge and clientWrapper are null; that call applies the web settings, creates the BridgeImpl
 * and installs a WebViewClientWrapper built on it. Any client set afterwards becomes that
 * wrapper's delegate instead of replacing it. Lifecycle events are reported to the page by calling
 * named bridge handlers with a small status JSON.
 */
package com.torsavex.awesome.hybrid.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsavex.awesome.hybrid.bridge.BridgeImpl;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Bridge;
import com.torsavex.awesome.hybrid.webview.expend.Message;
import com.torsavex.awesome.hybrid.webview.expend.ValueCallbackWrapper;
import com.torsavex.awesome.hybrid.webview.expend.WebViewUtils;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.UUID;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewSystem extends WebView implements WebViewWrapper {

    /**
     * Random UUID string fixed at construction, identifying this view instance.
     */
    private final String webUniqueId;
    private Bridge bridge;
    /**
     * Null until setTitleBarHeight is called; queried on each getTitleBarHeight call, so the
     * height it returns can change over time.
     */
    private Provider<Integer> titleBarHeightProvider;
    /**
     * The only client handed to the platform; setWebViewClient compares by reference against this
     * field to tell it apart from app clients.
     */
    private WebViewClientWrapper clientWrapper;

    public WebViewSystem(Context context) {
        super(context);
        webUniqueId = UUID.randomUUID().toString();
    }

    public WebViewSystem(Context context, AttributeSet attrs) {
        super(context, attrs);
        webUniqueId = UUID.randomUUID().toString();
    }

    public WebViewSystem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webUniqueId = UUID.randomUUID().toString();
    }

    public WebViewSystem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        webUniqueId = UUID.randomUUID().toString();
    }

    /**
     * Missing string keys come back from optString as empty strings, not null. With responseData
     * present, code 0 builds the response from its data and any other code gives the fixed -30001
     * result; without responseData the response stays null. Any exception, such as non-JSON input
     * or a responseData lacking an int code, drops the message silently.
     */
    @Override
    public void evaluateJs(String message) {
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            JSONObject originMap = new JSONObject(message);
            String callbackId = originMap.optString("callbackId");
            String handlerName = originMap.optString("handlerName");
            String data = originMap.optString("data");
            String responseId = originMap.optString("responseId");
            String tag = originMap.optString("tag");
            JSONObject responseData = originMap.optJSONObject("responseData");

            Response response = null;
            if (responseData != null) {
                int code = responseData.getInt("code");
                if (code == 0) {
                    Object meta = responseData.opt("data");
                    // A string payload is tried as a JSON object first, so "{\"a\":1}" is passed
                    // on as an object; a string that fails to parse, such as "ok", falls back to
                    // the raw string in the catch below.
                    try {
                        if (meta instanceof String) {
                            response = Response.d(new JSONObject((String) meta));
                        } else {
                            response = Response.d(meta);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        response = Response.d(meta);
                    }
                } else {
                    response = Response.a(-30001, "execute fail");
                }
            }

            Message msg = new Message(callbackId, handlerName, data, responseId, tag, response);
            bridge.handleMessage(msg);
        } catch (Exception e) {
        }
    }

    @Override
    public Bridge getBridge() {
        return bridge;
    }

    @Override
    public int getTitleBarHeight() {
        // Returns 0 when no provider has been set.
        return titleBarHeightProvider == null ? 0 : titleBarHeightProvider.get();
    }

    @Override
    public String getWebUniqueId() {
        return webUniqueId;
    }

    /**
     * Toggles web contents debugging from the flag, which is a static setting shared by every
     * WebView in the app, then enables JavaScript and DOM storage, turns off file access and
     * removes three named JavaScript interfaces.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setAllowRefresh(boolean allowRefresh) {
        WebView.setWebContentsDebuggingEnabled(allowRefresh);
        // 设置Web视图
        WebSettings settings = getSettings();

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        // Each call builds a fresh bridge and wrapper. The wrapper is assigned to clientWrapper
        // before setWebViewClient runs, so the override recognises it and installs it on the
        // platform; a delegate stored on an earlier wrapper is not carried over.
        bridge = new BridgeImpl(this);
        setWebViewClient(clientWrapper = new WebViewClientWrapper(bridge));
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Adapts the project's callback type to the platform ValueCallback, passing the result string
     * through unchanged.
     */
    @Override
    public void evaluateJavascript(String script, final ValueCallbackWrapper<String> callback) {
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    @Override
    public void setBackDelegate(BackDelegateCallback callback) {
        WebViewUtils.setBackDelegate(this, callback);
    }

    /**
     * Only tells the page about destruction through the lifecycle handler; bridge teardown happens
     * separately in onDetachedFromWindow.
     */
    @Override
    public void onDestroy() {
        try {
            JSONObject param = new JSONObject();
            param.put("status", "destroy");
            bridge.callHandler("onWebviewLifecycleChange", param.toString(), null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            bridge.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Progress is read as a visibility signal: 0 sends status "appear", any other value such as
     * 100 sends "disappear", with the same JSON going to both the lifecycle and the display
     * handler.
     */
    @Override
    public void setProgress(int progress) {

        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("status", progress == 0 ? "appear" : "disappear");
            bridge.callHandler("onWebviewLifecycleChange", param.toString(), null);
            bridge.callHandler("onWebviewDisplayChange", param.toString(), null);
        } catch (JSONException e) {
        }
    }

    @Override
    public void setTitle(String title) {
        WebViewUtils.setTitle(this, title);
    }

    @Override
    public void setTitleBarHeight(Provider<Integer> titleBarHeightProvider) {
        this.titleBarHeightProvider = titleBarHeightProvider;
    }


    /**
     * Arguments of any other type, null included, are ignored.
     */
    @Override
    public void setWebChromeClient(Object client) {
        if (client instanceof WebChromeClient) {
            setWebChromeClient((WebChromeClient) client);
        }
    }

    /**
     * Final so subclasses cannot bypass the routing: only the wrapper reaches the platform, and
     * any other client, null included, becomes the wrapper's delegate, so the bridge hooks keep
     * running.
     */
    @Override
    public final void setWebViewClient(WebViewClient client) {
        if (client == clientWrapper) {
            super.setWebViewClient(client);
        } else {
            clientWrapper.delegate = client;
        }
    }

    /**
     * Arguments that are not WebViewClient, null included, are ignored; matching ones go through
     * the routing overload above.
     */
    @Override
    public void setWebViewClient(Object client) {
        if (client instanceof WebViewClient) {
            setWebViewClient((WebViewClient) client);
        }
    }
}
