/*
 * An X5 web view that, once initSettings has run, holds a Bridge and a WebViewClientWrapper and
 * reports its lifecycle to page handlers. initSettings applies restrictive settings, builds the
 * bridge and installs the wrapper as the client the view itself holds. Any client set afterwards
 * through setWebViewClient becomes the wrapper's delegate instead. Destroy, setProgress and
 * visibility changes each send a JSON object with a status field through bridge.callHandler.
 */
package com.torsavex.awesome.hybrid.webivewx5;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.torsavex.awesome.hybrid.bridge.BridgeImpl;
import com.torsavex.awesome.hybrid.webview.expend.Bridge;
import com.torsavex.awesome.hybrid.webview.expend.ValueCallbackWrapper;
import com.torsavex.awesome.hybrid.webview.expend.WebViewUtils;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewX5 extends WebView implements WebViewWrapper {

    private WebChromeClient chromeClient = new WebChromeClient() {
    };
    private Bridge bridge;
    private WebViewClientWrapper clientWrapper;
    /**
     * Source for getTitleBarHeight. When it is unset, the height reads as -1.
     */
    private Provider<Integer> titleBarHeightProvider;

    public WebViewX5(Context context) {
        this(context, null);
    }

    public WebViewX5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewX5(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, false);
    }

    public WebViewX5(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        this(context, attrs, defStyle, null, privateBrowsing);
    }

    /**
     * Every constructor except the (Context, boolean) one ends here, with no JavaScript interfaces
     * and private browsing off unless passed.
     */
    public WebViewX5(Context context, AttributeSet attrs, int defStyle, Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyle, javaScriptInterfaces, privateBrowsing);
    }

    public WebViewX5(Context context, boolean b) {
        super(context, b);
    }

    /**
     * @param debugEnabled 是否开启debug，开启webview debug功能
     */
    public void initSettings(boolean debugEnabled) {


        // initSettings must be called before getBridge, evaluateJs or setWebViewClient; until then
        // bridge and clientWrapper are null (a visibility change before it has no page to tell).
        this.setWebContentsDebuggingEnabled(debugEnabled);
        /**
         * 是否模拟极大窗口视图
         */
        this.getSettings().setUseWideViewPort(true);
        /**
         * 根据窗口的视图缩放内容
         */
        this.getSettings().setLoadWithOverviewMode(true);
        /**
         * 开启DOM storage
         */
        this.getSettings().setDomStorageEnabled(true);
        /**
         * 启用JavaScript
         */

        this.getSettings().setJavaScriptEnabled(true);

        /**
         * 自动加载图片
         */
        this.getSettings().setLoadsImagesAutomatically(true);


        /**
         * 禁止webview保存密码
         */
        this.getSettings().setSavePassword(false);

        /**
         * 禁止file协议读取本地文件
         */
        this.getSettings().setAllowFileAccess(false);
        // File URLs may neither read other files nor reach other origins.
        this.getSettings().setAllowFileAccessFromFileURLs(false);
        this.getSettings().setAllowUniversalAccessFromFileURLs(false);

        /**
         * 关闭geolocation相关接口
         */
        this.getSettings().setGeolocationEnabled(false);


        /**
         * 删除风险的接口
         */
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        // The bridge must exist before the wrapper that keeps it. clientWrapper must be assigned
        // before setWebViewClient, so the override below recognises it and hands it to the real
        // view. A second call builds a new bridge and wrapper, and the earlier delegate client is
        // not carried over.
        bridge = new BridgeImpl(this);
        clientWrapper = new WebViewClientWrapper(bridge);
        setWebViewClient(clientWrapper);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2：兼容模式，允许图片等被动混合内容，不允许脚本等主动混合内容
            this.getSettings().setMixedContentMode(2);
        }
    }

    /**
     * A fresh random id per instance, fixed for its lifetime.
     */
    private final String webUniqueId = UUID.randomUUID().toString();

    @Override
    public String getWebUniqueId() {
        return webUniqueId;
    }

    /**
     * Sets the web view up as initSettings does, with debugging on when allowRefresh is true.
     */
    @Override
    public void setAllowRefresh(boolean allowRefresh) {
        // Each call reruns the whole setup, including a new bridge and wrapper.
        initSettings(allowRefresh);
    }

    @Override
    public void setBackDelegate(BackDelegateCallback callback) {
        WebViewUtils.setBackDelegate(this, callback);
    }

    @Override
    public void setTitle(String title) {
        WebViewUtils.setTitle(this, title);
    }

    /**
     * Tells the page it is being destroyed; failures, including a null bridge, are ignored.
     */
    @Override
    public void onDestroy() {
        try {
            JSONObject param = new JSONObject();
            param.put("status", "destroy");
            // The page receives {"status":"destroy"} under onWebviewLifecycleChange, with no
            // response callback.
            bridge.callHandler("onWebviewLifecycleChange", param.toString(), null);
        } catch (Exception e) {
        }
    }

    /**
     * 0 sends {"status":"appear"} and any other value "disappear".
     */
    @Override
    public void setProgress(int progress) {
        try {
            JSONObject param = new JSONObject();
            param.put("status", progress == 0 ? "appear" : "disappear");
            bridge.callHandler("onWebviewLifecycleChange", param.toString(), null);
        } catch (JSONException e) {
        }
    }

    @Override
    public void evaluateJavascript(String script, ValueCallbackWrapper<String> callback) {
        evaluateJs(script, callback);
    }

    /**
     * Runs the script without waiting for its result.
     */
    @Override
    public void evaluateJs(String js) {
        // The cast resolves the otherwise ambiguous null to the X5 overload taking a
        // ValueCallback.
        evaluateJavascript(js, (ValueCallback<String>) null);
    }

    @Override
    public Bridge getBridge() {
        return bridge;
    }

    public void evaluateJs(String script, final ValueCallbackWrapper<String> callback) {
        // Adapts the wrapper callback to X5's raw ValueCallback by casting the result to String.
        // The callback must be non-null, since it is invoked without a check when the result
        // arrives.
        evaluateJavascript(script, new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
                onStringReceived((String) value);
            }

            public void onStringReceived(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    public void setWebViewClient(Object client) {
        // Objects of other types, and null, are ignored without error. The same holds for
        // setWebChromeClient below.
        if (client instanceof WebViewClient) {
            setWebViewClient((WebViewClient) client);
        }
    }

    public void setWebChromeClient(Object client) {
        if (client instanceof WebChromeClient) {
            setWebChromeClient((WebChromeClient) client);
        }
    }

    public void setTitleBarHeight(Provider<Integer> titleBarHeightProvider) {
        this.titleBarHeightProvider = titleBarHeightProvider;
    }

    @Override
    public int getTitleBarHeight() {
        // -1 signals that no provider is set. The provider must not return null, because unboxing
        // a null Integer throws.
        return titleBarHeightProvider == null ? -1 : titleBarHeightProvider.get();
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        // Only the wrapper itself reaches the X5 view. Any other client, null included, becomes
        // the wrapper's delegate, so setting null removes the outside client while the bridge
        // keeps working. The method is final so subclasses cannot bypass this routing.
        if (client == clientWrapper) {
            super.setWebViewClient(client);
        } else {
            clientWrapper.delegate = client;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (bridge == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            // The visibility is that of changedView, which may be this view or an ancestor.
            // VISIBLE sends appear, while INVISIBLE and GONE send disappear.
            jo.put("status", visibility == View.VISIBLE ? "appear" : "disappear");
            bridge.callHandler("onWebviewDisplayChange", jo.toString(), null);
        } catch (JSONException ignored) {
        }
    }
}
