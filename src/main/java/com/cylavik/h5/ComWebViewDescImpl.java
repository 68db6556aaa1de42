/*
 * Prepares a ComWebView for the app's web pages. bindWebView gathers the current user's phone,
 * token and user id, environment and channel data, and a location provider, and hands them to the
 * bridge. It also registers the shared city-info JS handler, installs a WebChromeClient and
 * extends the user agent. The chrome client builds its geolocation dialog on the context captured
 * in bindWebView, so bindWebView must run before any page asks for location; one instance keeps
 * the context of the last bound view.
 */
package com.cylavik.h5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.ui.html5.IWebViewDescriptor;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.h5.action.JSActionHelper;
import com.cylavik.h5.action.MyDeviceInfo;
import com.tencent.bugly.crashreport.CrashReport;

import tech.cylavik.component.internetenvsetting.HostChangedManager;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class ComWebViewDescImpl implements IWebViewDescriptor {
    @Override
    public void bindWebView(ComWebView comWebView) {
        mContext = comWebView.getContext();
        // 用户信息
        final GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        // The user service is queried once per field, and each value is copied at bind time, so a
        // later login change is only reflected after the view is bound again.
        userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;

        // 设备信息
        final MyDeviceInfo mDeviceInfo = new MyDeviceInfo(HostChangedManager.getInstance().getEnvironment().toString(),
                String.valueOf(GlobalConfig.configValue),
                Common.getInstance().getService(ChannelService.class).getChannelId());

        // 定位信息
        LocationInfoImpl locationInfo = new LocationInfoImpl(new GetLocationAction());

        // The city action is created lazily on the shared helper, so the first bind initializes it
        // and later binds register that same instance.
        if (JSActionHelper.getInstance().cityInfoAction == null) {
            JSActionHelper.getInstance().initDefaultInfo();
        }
        // 覆盖默认处理类
        comWebView.useBridge(userInfo, mDeviceInfo, locationInfo);
        // 注册js和java交互的action
        comWebView.registerHandler(JSActionHelper.getInstance().cityInfoAction);
        comWebView.setWebChromeClient(chromeClient);

        // 设置UA
        WebSettings webSettings = comWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appends two spaces, then "Cylavik/c_", the app version name and a trailing "$" to the
        // current agent string; binding the same view again appends the suffix a second time.
        webSettings.setUserAgentString(ua + "  Cylavik/c_" + PackageUtil.getVersionName() + "$");
        // -1 is WebSettings.LOAD_DEFAULT, the standard cache policy that follows HTTP cache
        // headers.
        webSettings.setCacheMode(-1);
    }

    private Context mContext;

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Runs on every progress change, so the crash reporter's JavaScript monitor is set
            // again for each page and reload in this view.
            CrashReport.setJavascriptMonitor(view, false);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog cannot be dismissed without a choice: OK grants the origin and Cancel
            // denies it. In both cases the final false means the decision is not retained for
            // later requests.
            new AlertDialog.Builder(mContext)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

    };
}
