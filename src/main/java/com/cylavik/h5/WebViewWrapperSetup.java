/*
 * Configures a WebViewWrapper by its concrete type, X5 or system WebView, with the same steps in
 * each branch. It sets a user agent built from the common agent plus the app version, and also
 * hands that agent to FinSDKManager. It sets the default cache mode and enables geolocation. Media
 * may autoplay without a user gesture only on the notificationAudio page. It then wraps the passed
 * delegates in the matching client and chrome client, fills in their fields and installs them on
 * the wrapper. A wrapper of any other type is left as it is.
 */
package com.cylavik.h5;

import android.app.Activity;

import com.torsavex.awesome.finance.sdk.FinSDKManager;
import com.torsavex.awesome.hybrid.webivew_blank.BlankConfig;
import com.torsavex.awesome.hybrid.webivewx5.WebViewX5;
import com.torsavex.awesome.hybrid.webview.WebViewSystem;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.cylavik.h5.databinding.FragmentHtml5NewContainerBinding;
import com.cylavik.h5.support.CustomNavigationJsObject;
import com.tencent.smtt.sdk.WebSettings;

class WebViewWrapperSetup {
    static void setup(
            WebViewWrapper webViewWrapper,
            String mPageName,
            Activity activity,
            FragmentHtml5NewContainerBinding binding,
            CustomNavigationJsObject mNavigationJsObject,
            BlankConfig mConfig,
            WebChromeClientDelegate webChromeClientDelegate,
            WebViewClientDelegate webViewClientDelegate,
            boolean mPageSupportH5Ready
    ) {
        if (webViewWrapper instanceof WebViewX5) {
            WebViewX5 webViewX5 = (WebViewX5) webViewWrapper;
            WebSettings webSettings = webViewX5.getSettings();
            // The agent is the common agent, two spaces, the marker with the version name, and a
            // trailing dollar sign.
            final String userAgent = CommonUtil.getUserAgent() + "  Cylavik/c_" + PackageUtil.getVersionName() + "$";
            webSettings.setUserAgentString(userAgent);
            FinSDKManager.setUserAgent(userAgent);
            // 使用默认缓存策略
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            // 允许地理位置
            webSettings.setGeolocationEnabled(true);

            // Calling equals on the literal keeps a null page name from throwing.
            if ("notificationAudio".equals(mPageName)) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            // The delegate is reached through the client's field, so these assignments land on the
            // same delegate object the caller passed in.
            WebViewClientX5 webViewClientX5 = new WebViewClientX5(webViewClientDelegate);
            webViewClientX5.delegate.activity = activity;
            webViewClientX5.delegate.binding = binding;
            webViewClientX5.delegate.navigationJsObject = mNavigationJsObject;
            // Both branches set mPageSupportH5Ready on the delegate.
            webViewClientX5.delegate.mPageSupportH5Ready = mPageSupportH5Ready;
            // The config is applied before the client is installed on the wrapper.
            webViewClientX5.setConfig(mConfig);
            webViewWrapper.setWebViewClient(webViewClientX5);

            // The chrome delegate receives only the activity and binding, not the navigation
            // object or the H5-ready flag.
            WebChromeClientX5 webChrome = new WebChromeClientX5(webChromeClientDelegate);
            webChrome.delegate.activity = activity;
            webChrome.delegate.binding = binding;
            webViewWrapper.setWebChromeClient(webChrome);
        } else if (webViewWrapper instanceof WebViewSystem) {
            WebViewSystem webViewSystem = (WebViewSystem) webViewWrapper;
            android.webkit.WebSettings webSettings = webViewSystem.getSettings();
            // Same user agent format as the X5 branch, built again from the same sources.
            final String userAgent = CommonUtil.getUserAgent() + "  Cylavik/c_" + PackageUtil.getVersionName() + "$";
            webSettings.setUserAgentString(userAgent);
            FinSDKManager.setUserAgent(userAgent);
            // 使用默认缓存策略
            webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);

            // 允许地理位置
            webSettings.setGeolocationEnabled(true);

            if ("notificationAudio".equals(mPageName)) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            // The system client shares the delegate in the same way as the X5 client above.
            WebViewClientSystem webViewClientSystem = new WebViewClientSystem( webViewClientDelegate);
            webViewClientSystem.delegate.activity = activity;
            webViewClientSystem.delegate.binding = binding;
            webViewClientSystem.delegate.mPageSupportH5Ready = mPageSupportH5Ready;
            webViewClientSystem.delegate.navigationJsObject = mNavigationJsObject;
            webViewClientSystem.setConfig(mConfig);
            webViewWrapper.setWebViewClient(webViewClientSystem);

            // As in the X5 branch, the chrome delegate receives only the activity and binding.
            WebChromeClientSystem webChrome = new WebChromeClientSystem(webChromeClientDelegate);
            webChrome.delegate.activity = activity;
            webChrome.delegate.binding = binding;
            webViewWrapper.setWebChromeClient(webChrome);
        }

    }
}
