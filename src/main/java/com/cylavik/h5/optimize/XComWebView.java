/*
 * A ComWebView that sets itself up the same way from every constructor. It initializes the bridge
 * helper, allows content debugging only in debuggable builds, and applies fixed WebSettings with
 * an extended user agent. useBridge puts a WVJBWebViewClientProxy into the parent's private client
 * field and also installs it with setWebViewClient, then registers a fixed set of bridge actions.
 * loadUrl and destroyWebView catch exceptions and log them under the "web" tag instead of
 * throwing.
 */
package com.cylavik.h5.optimize;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.AbTestService;

import java.lang.reflect.Field;
import java.util.ArrayList;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;
import tech.cylavik.component.webviewbridge.api.AlertAction;
import tech.cylavik.component.webviewbridge.api.BackAction;
import tech.cylavik.component.webviewbridge.api.ConfirmAction;
import tech.cylavik.component.webviewbridge.api.CreateWebViewAction;
import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;
import tech.cylavik.component.webviewbridge.api.MakePhoneCallAction;
import tech.cylavik.component.webviewbridge.api.StorageAction;
import tech.cylavik.component.webviewbridge.api.TriggerEventAction;

public class XComWebView extends ComWebView {

    public XComWebView(Context context) {
        super(context);
        setup();
    }

    public XComWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public XComWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // Runs first in every constructor, so each new instance calls init again, always with the
        // application context instead of the view's own context.
        WebViewBridgeHelper.getsInstance().init(getContext().getApplicationContext());
        enableDebugging();
        configureSettings();
    }

    private void enableDebugging() {
        // 让 debug 模式的 WebView 支持 Chrome DevTools
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The static setter applies to every WebView in the process, and it is skipped below
            // API 19.
            WebView.setWebContentsDebuggingEnabled(PackageUtil.isDebuggable());
        }
    }

    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(true);

        settings.setAppCacheEnabled(true);
        // Appends once to this instance's default agent: the manager's suffix, the app version
        // name, then "$". With suffix "App/" and version "2.1.0" the agent ends in "App/2.1.0$".
        settings.setUserAgentString(settings.getUserAgentString() +
                WebViewManager.getInstance().getUserAgentSuffix() +
                PackageUtil.getVersionName() + "$");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets an HTTPS page load some HTTP subresources such
            // as images instead of blocking all mixed content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Unlike disableWebAccess, this also turns JavaScript and file access on; cross-origin access
     * from file URLs stays off in both methods.
     */
    public void enableWebAccess() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
    }

    public void disableWebAccess() {
        WebSettings settings = getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
    }

    /**
     * Any exception in the try block is only printed and skips every later step, so a failing cast
     * or field lookup leaves no handlers registered and the parent's client in place.
     */
    @Override
    public void useBridge(GetUserInfoAction.UserInfo userInfo, GetDeviceInfoAction.DeviceInfo deviceInfo,
                          GetLocationAction.LocationInfo locationInfo) {
        super.useBridge(userInfo, deviceInfo, locationInfo);

        try {
            WebViewConfig webViewConfig = WebViewManager.getInstance().getConfig();
            String ua = "";
            if (webViewConfig != null && !TextUtils.isEmpty(webViewConfig.getClientConfig().getUserAgent())) {
                ua = webViewConfig.getClientConfig().getUserAgent();
            }
            boolean abTest = !Common.getInstance().getService(AbTestService.class).isManualAbTestOn("986");
            // Needs a view created with an Activity context, or the cast throws; ua is empty when
            // there is no config or its user agent is empty.
            WVJBWebViewClientProxy proxy = new WVJBWebViewClientProxy((Activity) getContext(), this, abTest, new ArrayList<>(), ua);
            // 通过反射替换父类中的 webViewClient
            Field declaredField = ComWebView.class.getDeclaredField("webViewClient");
            declaredField.setAccessible(true);
            declaredField.set(this, proxy);

            // Only CreateWebViewAction receives this view; the user, device and location actions
            // wrap the values passed in.
            registerHandler(new CreateWebViewAction(this));
            registerHandler(new BackAction());
            registerHandler(new GetUserInfoAction(userInfo));
            registerHandler(new GetDeviceInfoAction(deviceInfo));
            registerHandler(new GetLocationAction(locationInfo));
            registerHandler(new MakePhoneCallAction());
            registerHandler(new TriggerEventAction());
            registerHandler(new StorageAction());
            registerHandler(new ConfirmAction());
            registerHandler(new AlertAction());
            setWebViewClient(proxy);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUrl(String url) {
        try {
            super.loadUrl(url);
        } catch (Exception e) {
            // Failures are logged by message only and not rethrown, so callers get no sign that
            // the load failed.
            logError(e.getMessage());
        }
    }

    /**
     * 从父布局移除并销毁 WebView
     */
    public void destroyWebView() {
        // Detaches from the parent and drops child views before destroy(); afterwards this
        // instance must not be loaded or reused.
        try {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            removeAllViews();
            destroy();

        } catch (Exception e) {
            logError("webView destroy exception " + e);
        }
    }

    private void logError(String errMsg) {
        Log.e("web", errMsg);
    }

}
