/*
 * Turns WebView into a JavaScript bridge host whose native handlers are registered only for pages
 * whose URL passes a host check. Every constructor exposes an APMInterface to page script as apm.
 * The expected order is registerUrl first, which sets isSafeUrl and may append device info to the
 * stored URL, and then useBridge. useBridge hardens the settings, picks the WVJBWebViewClient and
 * registers the built-in handlers, and registerHandler does nothing while isSafeUrl is false.
 * Calls from native to script go through callHandler on that client, and replies come back through
 * response callbacks or the hasBackObject interface.
 */
package tech.cylavik.component.webviewbridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.AlertAction;
import tech.cylavik.component.webviewbridge.api.BackAction;
import tech.cylavik.component.webviewbridge.api.ConfirmAction;
import tech.cylavik.component.webviewbridge.api.CreateWebViewAction;
import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetOfflineAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;
import tech.cylavik.component.webviewbridge.api.MakePhoneCallAction;
import tech.cylavik.component.webviewbridge.api.RunOfflineTaskImmediatelyAction;
import tech.cylavik.component.webviewbridge.api.StartOfflineAction;
import tech.cylavik.component.webviewbridge.api.StopOfflineAction;
import tech.cylavik.component.webviewbridge.api.StorageAction;
import tech.cylavik.component.webviewbridge.api.TriggerEventAction;

public class ComWebView extends WebView {

    public static final String ANDROID_OBJECT_NAME = "apm";
    private final String TAG = "ComWebView";
    private WVJBWebViewClient webViewClient;
    private HasBack hasBack;   // js回调检测页面是否可以返回的回调接口
    private APMInterface apmInterface;
    /**
     * Result of the host check made in registerUrl; it stays false until then, which blocks every
     * registerHandler call.
     */
    private boolean isSafeUrl;
    private String url;
    /**
     * Start time and flag used by getLoadTime, so that each recorded start yields at most one
     * measurement.
     */
    private long loadTime;
    private boolean isSetLoadTime = false;

    /**
     * Read when useBridge builds CreateWebViewAction, so it must be set before useBridge for that
     * action to receive it.
     */
    public OpenNewWebviewListener mOpenNewWebviewListener;
    public ComWebView(Context context) {
        super(context);
        apmInterface = new APMInterface(this);
        // Added in each constructor, so page script can reach apm even before registerUrl or
        // useBridge is called.
        super.addJavascriptInterface(apmInterface, ANDROID_OBJECT_NAME);
    }

    public ComWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        apmInterface = new APMInterface(this);
        super.addJavascriptInterface(apmInterface, ANDROID_OBJECT_NAME);
    }

    public ComWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        apmInterface = new APMInterface(this);
        super.addJavascriptInterface(apmInterface, ANDROID_OBJECT_NAME);
    }

    public void setOpenNewWebviewListener(OpenNewWebviewListener openNewWebviewListener) {
        mOpenNewWebviewListener = openNewWebviewListener;
    }


    public APMInterface getApmInterface() {
        return apmInterface;
    }

    private void setLoadTimeStart() {
        loadTime = System.currentTimeMillis();
        isSetLoadTime = true;
    }

    /**
     * Returns -1 when no start was recorded. Otherwise it returns the elapsed milliseconds and
     * clears the flag, so a second call without a new start returns -1.
     */
    private long getLoadTime() {
        if (!isSetLoadTime) {
            return -1;
        } else {
            isSetLoadTime = false;
            return System.currentTimeMillis() - loadTime;
        }
    }


    /**
     * 注册js bridge 使用默认的 WVJBWebViewClient，并开启日志
     */
    public void useBridge(GetUserInfoAction.UserInfo userInfo, GetDeviceInfoAction.DeviceInfo deviceInfo, GetLocationAction.LocationInfo locationInfo) {
        useBridge(userInfo, deviceInfo, locationInfo, true);
    }

    /**
     * 注册js bridge，并开启日志
     *
     * @param webViewClient 由使用者创建的 WVJBWebViewClient，为 null 时使用默认的
     */
    public void useBridge(GetUserInfoAction.UserInfo userInfo, GetDeviceInfoAction.DeviceInfo deviceInfo, GetLocationAction.LocationInfo locationInfo, WVJBWebViewClient webViewClient) {
        useBridge(userInfo, deviceInfo, locationInfo, true, webViewClient);
    }


    /**
     * 注册js bridge 使用默认的 WVJBWebViewClient
     *
     * @param isDebug      是否开启日志
     */
    public void useBridge(GetUserInfoAction.UserInfo userInfo, GetDeviceInfoAction.DeviceInfo deviceInfo, GetLocationAction.LocationInfo locationInfo, boolean isDebug) {
        useBridge(userInfo, deviceInfo, locationInfo, isDebug, null);
    }

    /**
     * 注册js bridge
     *
     * @param isDebug      是否开启日志
     * @param webViewClient 由使用者创建的 WVJBWebViewClient，为 null 时使用默认的
     */
    public void useBridge(GetUserInfoAction.UserInfo userInfo, GetDeviceInfoAction.DeviceInfo deviceInfo, GetLocationAction.LocationInfo locationInfo, boolean isDebug, WVJBWebViewClient webViewClient) {
        // JavaScript is enabled here alongside the hardening steps below, before any handler is
        // registered.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        removeDefaultInterfaces();
        clearPasswordCache();
        forbidFileAccess();
        setWebChromeClient(new WebChromeClient());


        if (webViewClient == null) {
            // The default client is built with getContext() cast to Activity, so when no client is
            // supplied this view must have been created with an Activity context.
            this.webViewClient = new WVJBWebViewClient((Activity) getContext(), this);
        } else {
            this.webViewClient = webViewClient;
        }

        if (isDebug) {
            this.webViewClient.enableLogging();
        }

        // native 提供给 js 的 api
        registerHandler(new CreateWebViewAction(this, mOpenNewWebviewListener));
        // Like the CreateWebViewAction registration above, each of these is dropped when isSafeUrl
        // is false, so registerUrl with an accepted URL must come first for any built-in handler
        // to exist.
        registerHandler(new BackAction());
        registerHandler(new GetUserInfoAction(userInfo));
        registerHandler(new GetDeviceInfoAction(deviceInfo));
        registerHandler(new GetLocationAction(locationInfo));
        registerHandler(new MakePhoneCallAction());
        registerHandler(new TriggerEventAction());
        registerHandler(new StorageAction());
        registerHandler(new ConfirmAction());
        registerHandler(new AlertAction());
        registerHandler(new GetOfflineAction());
        registerHandler(new RunOfflineTaskImmediatelyAction());
        registerHandler(new StartOfflineAction());
        registerHandler(new StopOfflineAction());
        // 注册APP需要web提供的api, 通过javascriptInterface将回调方法暴露
        addJavascriptInterface(new HasBackInterface(), "hasBackObject");

        // The client is attached only after all handlers are registered on it; the hasBackObject
        // interface just above is added whether or not isSafeUrl is true.
        setWebViewClient(this.webViewClient);
    }

    // 移除系统默认注入的 js 接口
    private void removeDefaultInterfaces() {
        // Drops interface names that some system WebView builds inject by default, leaving script
        // only the interfaces this class adds itself.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }


    // 关闭密码保存
    private void clearPasswordCache() {
        getSettings().setSavePassword(false);
    }

    /**
     * 禁止webview访问本地文件
     */
    public void forbidFileAccess() {
        // Turns off file access in general, and also access from scripts loaded through file URLs,
        // both to other files and to any origin.
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }


    /**
     * 主动调用js代码
     *
     * @param handlerName    js处理这个请求的handler的名字
     * @param data           请求携带的数据
     * @param callBack       收到js response时的处理
     */
    public void callHandler(String handlerName, JSONObject data, WVJBWebViewClient.WVJBResponseCallback callBack) {
        // useBridge must have run first, because webViewClient is assigned only there.
        webViewClient.callHandler(handlerName, data, callBack);
    }

    /**
     * 检测返回键是否需要拦截
     *
     * @param hasBack 页面是否有返回页面的回调
     * @param preventBack 是否拦截的回调
     */
    public void isPreventBack(HasBack hasBack, final PreventBack preventBack) {
        // 查看页面是否有返回页面
        checkHasBack(hasBack);
        // 主动调用js提供的方法
        this.callHandler("back", null, new WVJBWebViewClient.WVJBResponseCallback() {

            @Override
            public void callback(Object data) {
                // Defaults to not intercepting: a reply that fails to parse, or that has no
                // preventDefault field, gives false.
                boolean isBreak = false;
                try {
                    // 检測是否拦截
                    JSONObject jsonObject = new JSONObject(data.toString());
                    isBreak = jsonObject.optBoolean("preventDefault");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 是否拦截回调
                preventBack.onPrevent(isBreak);
            }
        });
    }

    /**
     * 拦截返回键的回调处理
     */
    public interface PreventBack {
        void onPrevent(boolean isBreak);
    }

    /**
     * 主动调用JS的headerRightBtnClick方法，顶部右边的按钮被点击
     */
    public void callHandlerRightBtnClick() {
        // 主动调用js提供的方法
        this.callHandler("headerRightBtnClick", null, new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                Toast.makeText(getContext(), "调用js的headerRightBtnClick方法--> 成功: " + data, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 主动调用JS的back方法，返回键被点击
     */
    public void callHandlerBack() {
        // 主动调用js提供的方法
        this.callHandler("back", null, new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                Toast.makeText(getContext(), "调用js的back方法--> 成功: " + data, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 查看页面是否有返回页面
     */
    public void checkHasBack(HasBack hasBack) {
        this.hasBack = hasBack;
        // Runs the page's hasBack function. Any answer the page sends through hasBackObject
        // reaches the HasBack stored above via HasBackInterface, separately from the back handler
        // reply handled in isPreventBack.
        this.loadUrl("javascript:hasBack();");
    }


    public interface HasBack {
        void hasBack(boolean has);
    }

    class HasBackInterface {
        @JavascriptInterface
        public void hasBack(final boolean has) {
            // Invoked by page script on the WebView's JavaScript bridge thread, not the UI thread;
            // answers that arrive while no HasBack is stored are dropped.
            if (hasBack != null) {
                hasBack.hasBack(has);
            }
        }
    }

    public String getRegisterUrl() {
        return url;
    }

    /**
     * 先注册 Url
     *
     * @param url
     */
    public void registerUrl(String url) {
        this.url = url;

        // The check uses the URL as given, before app_info is appended by addDeviceInfo.
        isSafeUrl = isSafe();
        if (isSafeUrl) {
            addDeviceInfo();
        }
    }

    private void addDeviceInfo() {
        try {
            WebViewBridgeHelper.QueryDeviceInfo queryDeviceInfo = WebViewBridgeHelper.getsInstance().queryDeviceInfo();
            if (queryDeviceInfo == null)
                return;
            String deviceInfo = queryDeviceInfo.getDeviceInfo();
            if (!TextUtils.isEmpty(deviceInfo)) {
                // For a URL with no query, this appends ?app_info= followed by the value, which
                // Uri.Builder encodes. Any exception on the way leaves url as it was.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("app_info", deviceInfo);
                url = builder.toString();
            }
        } catch (Exception e) {
            return;
        }

    }

    /**
     * 给前端提供的 Api， 需要传入 IJsToNativeAction
     *
     * @param ijsToNativeAction
     */
    public void registerHandler(IJsToNativeAction ijsToNativeAction) {
        // Returns quietly for pages that failed the host check, so handlers supplied by callers
        // are dropped in the same way as the built-in ones.
        if (!isSafeUrl)
            return;

        // 没有用默认的 WVJBWebViewClient， 并且也没有用自己的 WVJBWebViewClient
        if (webViewClient == null) {
            Log.e(TAG, "请先调用 useBridge 方法");
        }

        // 注册自己的 Api
        webViewClient.registerHandler(ijsToNativeAction);
    }

/**
 * 给前端提供的 Api， 需要传入 ArrayList<IJsToNativeAction>
 * @param actions
 */
public void registerHandler(ArrayList<IJsToNativeAction> actions) {
    // The same check is also made inside the single-action overload for each entry.
    if (!isSafeUrl)
        return;

    for (IJsToNativeAction action : actions) {
        registerHandler(action);
    }
}

    /**
     * 是否安全的 url
     *
     * @return
     */
    private boolean isSafe() {
        // A registered listener decides on its own, including for empty URLs; the default
        // whitelist is used only when no listener is set.
        WebViewBridgeHelper.RegisterHandlerListener registerListener = WebViewBridgeHelper.getsInstance().getRegisterListener();
        // 如果自定义有监听器，以自定义监听器为准
        if (registerListener != null) {
            return registerListener.isCanRegister(url);
        } else {
            // 自定义的监听器为空
            // 没有加载的 url 返回 false
            if (TextUtils.isEmpty(url)) {
                return false;
            } else {

                // 使用默认的域名拦截
                List<String> danpuWhiteList = WebViewBridgeHelper.getsInstance().getDefaultWhiteList();
                if (danpuWhiteList == null || danpuWhiteList.isEmpty()) {
                    return false;
                }

                try {
                    // new URL throws for a string without a recognized protocol; that is caught
                    // below and the method returns false.
                    String host = new URL(url).getHost();
                    for (String white : danpuWhiteList) {
                        if (TextUtils.isEmpty(white) || TextUtils.isEmpty(host)) {
                            continue;
                        }

                        // Each non-empty entry must exactly equal the last two dot-separated
                        // labels of the host; for host x.shop.example the value compared is
                        // shop.example.
                        if (TextUtils.equals(white, getStrByPoint(host))) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

    }

    // 取字符串按点分隔的最后两段，如 a.b.c 返回 b.c
    public String getStrByPoint(String str) {
        // Traced for a.b.c: the last dot is at index 3, the one before it at 1, and substring(2)
        // returns b.c. A string with one dot or none, such as b.c or localhost, is returned whole,
        // and an empty or null string gives an empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        int lastIndex1 = str.lastIndexOf(".");
        if (lastIndex1 == -1) {
            return str;
        }

        int lastIndex2 = str.lastIndexOf(".", lastIndex1 - 1);
        if (lastIndex2 == -1) {
            return str;
        }
        return str.substring(lastIndex2 + 1);
    }


    public WVJBWebViewClient getWVJBWebViewClient() {
        return webViewClient;
    }

    public interface OpenNewWebviewListener {
        void onOpen(String url);
    }

}
