/*
 * Hosts a web page in a layout that holds a system web view and an X5 web view; one of them is
 * active at a time and is reached through the WebViewWrapper type. Construction finds the
 * enclosing Activity, configures the active view's user agent and clients, registers
 * page-to-native bridge handlers and connects the shared client delegates, so page events, bridge
 * calls and errors all reach one optional OnWebViewListener. While attached to a window, the view
 * listens on the event bus and relays broadcast events to the page as a JavaScript call. After
 * destroy the web view reference is null, and the public methods do nothing.
 */
package com.cylavik.h5.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webivewx5.WebViewX5;
import com.torsavex.awesome.hybrid.webview.WebViewSystem;
import com.torsavex.awesome.hybrid.webview.expend.Bridge;
import com.torsavex.awesome.hybrid.webview.expend.BridgeInterceptor;
import com.torsavex.awesome.hybrid.webview.expend.Message;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.brl.flutter.R;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SimpleH5WebView extends FrameLayout {
    /**
     * Nearest Activity unwrapped from the view's context, or null; the client delegate starts
     * external intents through it.
     */
    private Activity activity;
    /**
     * Both delegates are shared by whichever client flavour is installed, so listeners set on them
     * in setupListeners keep working after setUseX5 swaps views.
     */
    private final SimpleWebViewClientDelegate clientDelegate;
    private final SimpleWebChromeClientDelegate chromeClientDelegate = new SimpleWebChromeClientDelegate();
    /**
     * May be null; every forwarder checks it first, so events that arrive before setListener are
     * dropped.
     */
    private OnWebViewListener listener;

    /**
     * Still false while the constructors run, so initView always starts with the system web view;
     * only setUseX5 changes it.
     */
    private boolean useX5 = false;

    /**
     * Keeps register and unregister paired across repeated attach, detach and destroy calls.
     */
    private boolean eventBusRegistered = false;

    /**
     * Null after destroy, which is why the public methods check it.
     */
    private WebViewWrapper webView;

    private String url;

    public SimpleH5WebView(@NonNull Context context) {
        super(context);
        this.activity = findActivity(context);
        clientDelegate = new SimpleWebViewClientDelegate(activity);
        initView(context);
    }

    public SimpleH5WebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activity = findActivity(context);
        clientDelegate = new SimpleWebViewClientDelegate(activity);
        initView(context);
    }

    /**
     * Walks the ContextWrapper chain through base contexts. A themed wrapper around an Activity
     * yields the Activity, while an application context ends at a base that is not a wrapper and
     * yields null.
     */
    private Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initView(Context context) {
        // Inflates into this frame. The layout must contain both the webview and webviewx5 ids,
        // because setUseX5 looks up either one.
        inflate(context, R.layout.view_simple_h5_webview, this);
        webView = (WebViewWrapper) findViewById(useX5 ? R.id.webviewx5 : R.id.webview);
        webView.setAllowRefresh(false);
        setupListeners();
    }
    
    private void onLogin(Map map) {
        if (listener != null) {
            listener.onLoginResult(map);
        }
    }
    /**
     * The page's "logout" bridge call is reported to the listener as onReady, and its data is
     * ignored.
     */
    private void onLogout(Object data) {
        if (listener != null) {
            listener.onReady();
        }
    }
    private void onCloseWebView(Object data) {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onSetTitleBar(NativeApi.TitleBarData data) {
        if (listener != null) {
            listener.onTitleBarChanged(data);
        }
    }

    private void onPageTitle(String title) {
        if (listener != null) {
            listener.onTitle(title);
        }
    }

    private void onPageProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     * Writes the logged-in user's token as a cylaVikUserInfo cookie for the given URL. With no
     * token nothing is written. Any exception, such as a missing service or missing user data, is
     * printed and swallowed, so loading still goes ahead.
     */
    private void setupCookie(String url) {
        try {
            // 设置用户信息
            String token = Common.getService(UserService.class).getUserData().token;
            if(token == null || token.isEmpty()) return;
            StringBuilder sb = new StringBuilder();
            sb.append("cylaVikUserInfo=").append(token);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the user agent to the default agent plus two spaces and "Cylavik/c_<version name>$",
     * along with default caching and geolocation. It then installs the system client adapters,
     * which wrap the shared delegates. A failure is printed and can leave the view only partly
     * configured.
     */
    private void setupSystemWebView(WebViewSystem _webView) {
        try {
            WebSettings webSetting = _webView.getSettings();
            StringBuilder sb = new StringBuilder();
            sb.append(CommonUtil.getDefaultUserAgent()).append("  Cylavik/c_").append(PackageUtil.getVersionName()).append("$");
            webSetting.setUserAgentString(sb.toString());
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSetting.setGeolocationEnabled(true);
            _webView.setWebViewClient(new SimpleWebViewClientSystem(clientDelegate));
            _webView.setWebChromeClient(new SimpleWebChromeClientSystem(chromeClientDelegate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same configuration as setupSystemWebView, but done through the X5 settings class and the X5
     * client adapters.
     */
    private void setupX5WebView(WebViewX5 _webView) {
        try {
            com.tencent.smtt.sdk.WebSettings webSetting = _webView.getSettings();
            StringBuilder sb = new StringBuilder();
            sb.append(CommonUtil.getDefaultUserAgent()).append("  Cylavik/c_").append(PackageUtil.getVersionName()).append("$");
            webSetting.setUserAgentString(sb.toString());
            webSetting.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
            webSetting.setGeolocationEnabled(true);
            _webView.setWebViewClient(new SimpleWebViewClientX5(clientDelegate));
            _webView.setWebChromeClient(new SimpleWebChromeClientX5(chromeClientDelegate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerEventBus() {
        if(eventBusRegistered) {
            return;
        }
        EventBusService.getInstance().registerIfAbsent(this);
        eventBusRegistered = true;
    }

    /**
     * Registers handlers on the active view's bridge by call name, so login results, logout,
     * closing and title-bar changes each reach the matching listener method. setUseX5 calls this
     * again, because each web view carries its own bridge.
     */
    private void registerBridge() {
        webView.getBridge().register("login", map -> onLogin(map));
        webView.getBridge().register("logout", data -> onLogout(data));
        webView.getBridge().register("close_webview", data -> onCloseWebView(data));
        webView.getBridge().register("set_title_bar", (NativeApi.TitleBarData data) -> onSetTitleBar(data));
        // The interceptor claims three API names and hands each such call to the listener,
        // together with a callback that answers the page.
        webView.getBridge().setInterceptor(new BridgeInterceptor() {
            @Override
            public boolean shouldIntercept(String apiName) {
                return apiName.equals("getLiveStatus")
                        || apiName.equals("h5Ready")
                        || apiName.equals("changeWebViewLayout");
            }

            @Override
            public void handleCall(Context context, String bridgeKey, String params, Bridge.CustomExecutor executor, JSONObject json, Map<String, NativeApi.ResponseCallback> callbacks) {
                final Message message = new Message(json);
                // With no listener set, the intercepted call gets no answer.
                if (listener != null) {
                    // The callback captures message and bridgeKey, so the reply can be routed to
                    // the same page call whenever the listener invokes it.
                    listener.onBridgeCall(message.apiName, json, response -> sendResponse(message, bridgeKey, response));
                }
            }

            // Sends the response back to the page that issued the call, keyed by its callback id
            private void sendResponse(Message message, String bridgeKey, Response response) {
                // Only the callback id and the response are filled in; the other string fields are
                // left empty.
                Message localMessage = new Message("", "", "", message.callbackId, "", response);
                // The proxy is looked up by the key passed into handleCall, so the reply goes back
                // through the bridge that carried the call.
                AndroidJsBridgeManager.getInstance().getOrCreateProxy(bridgeKey).send(Message.toJson(localMessage).toString());
            }
        });
    }

    /**
     * Runs once from initView: it configures the view, registers the bridge, then routes the
     * shared delegates' load, error, title and progress events to the listener.
     */
    private void setupListeners() {
        setupWebView();
        registerBridge();
        clientDelegate.setLoadListener(new SimpleWebViewClientDelegate.WebViewLoadListener() {
            @Override
            public void onPageFinished(String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onPageStarted(String url) {
                if (listener != null) {
                    listener.onPageStarted(url);
                }
            }
        });
        clientDelegate.setErrorListener(new SimpleWebViewClientDelegate.WebViewErrorListener() {
            @Override
            public void onLoadFailed() {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onErrorCode(int errorCode, String message) {
                if (listener != null) {
                    listener.onErrorCode(errorCode, message);
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onReceivedError(errorCode, description, failingUrl);
                }
            }
        });

        chromeClientDelegate.setTitleListener(title -> onPageTitle(title));
        chromeClientDelegate.setProgressListener(progress -> onPageProgress(progress));
    }

    private void setupWebView() {
        // A view of neither type is left unconfigured.
        if (webView instanceof WebViewX5) {
            setupX5WebView((WebViewX5) webView);
        } else if (webView instanceof WebViewSystem) {
            setupSystemWebView((WebViewSystem) webView);
        }
    }

    private void unregisterEventBus() {
        if(!eventBusRegistered) {
            return;
        }
        EventBusService.getInstance().unregister(this);
        eventBusRegistered = false;
    }

    /**
     * Calls a page-side handler through the bridge, and does nothing after destroy or when there
     * is no bridge. The callback may be null, as it is in the event-bus relay.
     */
    public <T> void callJs(String func, String param, NativeApi.ResponseCallback<T> callback) {
        if (webView != null && webView.getBridge() != null) {
            webView.getBridge().callHandler(func, param, callback);
        }
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void loadUrl(String url) {
        if(webView == null) {
            return;
        }
        // The cookie is set before loading, so the first request already carries the token.
        this.url = url;
        setupCookie(url);
        webView.loadUrl(url);
        // The listener hears onPageStarted here right away, and again when the web view client
        // reports the start.
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, so a detached view receives no bus events.
        registerEventBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both detach and destroy unregister; the flag makes whichever runs second return early.
        unregisterEventBus();
        super.onDetachedFromWindow();
    }

    /**
     * MAIN thread mode delivers events on the main thread, which the web view call needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICHDBusService.CHDBusEvent chdBusEvent) {
        if (chdBusEvent == null || webView == null) {
            return;
        }
        // Only "broadcatAllWebview" events are relayed, as a "notifyWebview" call that carries
        // eventData (possibly null) and expects no reply.
        if (chdBusEvent.eventName.equals("broadcatAllWebview")) {
            callJs("notifyWebview", chdBusEvent.eventData == null ? null : chdBusEvent.eventData, null);
        }
    }

    /**
     * Tear-down order: leave the bus, notify the view with onDestroy, drop its children, destroy
     * it, then clear the reference. A second call finds the reference null and does nothing more.
     */
    public void destroy() {
        unregisterEventBus();
        if(webView != null) {
            webView.onDestroy();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public void setListener(OnWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Returns early if the value is unchanged. After destroy only the flag changes. Otherwise it
     * looks up the other view from the same layout, disables its refresh, configures it and
     * registers the bridge handlers on it; the delegate listeners need no new setup because the
     * delegates are shared.
     */
    public void setUseX5(boolean useX5) {
        if (this.useX5 == useX5) {
            return;
        }
        this.useX5 = useX5;
        if (webView != null) {
            webView = (WebViewWrapper) findViewById(useX5 ? R.id.webviewx5 : R.id.webview);
            webView.setAllowRefresh(false);
            setupWebView();
            registerBridge();
        }
    }

    public void reload() {
        if(webView != null) {
            webView.reload();
        }
    }

    public interface OnWebViewListener {
        void onLoadFailed();

        void onErrorCode(int errorCode, String message);

        void onPageFinished(String url);

        void onPageStarted(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onProgress(int progress);

        void onTitle(String title);

        /**
         * Called when the page makes the "logout" bridge call.
         */
        void onReady();

        void onTitleBarChanged(NativeApi.TitleBarData titleData);

        /**
         * Called only for getLiveStatus, h5Ready and changeWebViewLayout; invoking the callback
         * sends the response back to the page.
         */
        void onBridgeCall(String apiName, JSONObject param, NativeApi.ResponseCallback callback);

        void onLoginResult(Map<String, String> result);

        void onClose();
    }
}
