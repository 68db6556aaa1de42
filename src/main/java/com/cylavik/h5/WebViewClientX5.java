/*
 * Serves as the WebViewClient for the X5 WebView in one of two modes, chosen once in the
 * constructor. With a non-null delegate, every callback is forwarded to that delegate and the
 * superclass. Without one, the code works on the activity, binding and navigationJsObject fields
 * directly, without null checks, so the owner must set them before the first page callback.
 * pageStartTime is set in onPageStarted and used once in onPageFinished to report load time. Error
 * callbacks zero it so failed loads are not timed.
 */
package com.cylavik.h5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.growing.statistictrack.common.H5CostPageLoadTrack;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.utils.BrowserBackHelper;
import com.cylavik.h5.databinding.FragmentHtml5X5Binding;
import com.cylavik.h5.support.CustomNavigationJsObject;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.torsavex.awesome.hybrid.webivew_blank.BlankWebViewClient;

import java.util.Map;

/**
 * X5 内核 WebView 使用的 WebViewClient
 */
class WebViewClientX5 extends BlankWebViewClient {

    /**
     * Set when the client serves the new H5 container: callbacks then go to this shared delegate
     * instead of the fields below.
     */
    final WebViewClientDelegate delegate;

    /**
     * The no-argument form leaves delegate null, which selects the mode that uses the activity,
     * binding and navigationJsObject fields.
     */
    WebViewClientX5() {
        this(null);
    }

    WebViewClientX5(WebViewClientDelegate delegate) {
        this.delegate = delegate;
    }

    Activity activity;
    FragmentHtml5X5Binding binding;
    CustomNavigationJsObject navigationJsObject;

    /**
     * Set to true when a page finishes in the field-based mode; nothing in this class sets it back
     * to false.
     */
    boolean pageFinished = false;
    // 页面加载开始loading，记录时间
    long pageStartTime = 0L;
    /**
     * Set to true on any SSL error in either mode. It is volatile so a read on another thread sees
     * the write made on the WebView callback thread.
     */
    volatile boolean sslErrorOccurred = false;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
        // The anonymous callback lets the delegate go back or load a URL with headers without
        // holding the WebView. If the delegate returns false, the superclass decides.
        if (delegate != null) {
            return delegate.shouldOverrideUrl(new WebViewClientDelegate.WebViewCallback() {
                @Override
                public void goBack() {
                    webView.goBack();
                }

                @Override
                public void loadUrl(String url, Map<String, String> map) {
                    webView.loadUrl(url, map);
                }
            }, webUrl) || super.shouldOverrideUrlLoading(webView, webUrl);
        }
        // 添加scheme协议拦截处理
        if (webUrl.startsWith("weixin://") // 微信
                || webUrl.contains("alipays://platformapi")) { // 支付宝
            // Goes back first so the WebView leaves the page that asked for the app scheme, then
            // hands the URL to an external app. If starting the app throws, for example because no
            // app handles the scheme, a toast is shown instead. Either way true is returned, so
            // the WebView never tries to load the scheme itself.
            webView.goBack();
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webUrl));
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showFailure("未安装相应的客户端");
            }
            return true;
        }
        // 拦截高德地图链接
        if (webUrl.startsWith("http://ditu.amap.com")
                || webUrl.startsWith("https://ditu.amap.com")) {
            // Map links are consumed by returning true without loading anything, so tapping one
            // leaves the current page in place.
            return true;
        }

        //若返回空，则先无需设置任何header让其加载webview重定向的url
        if (navigationJsObject != null && navigationJsObject.getExtraInfoHead() != null) {
            // When the JS navigation object supplies a header name, the URL is reloaded with that
            // single header, and true cancels the WebView's own header-less load. Example: head
            // "X-Info" and tail "abc" give the header map {X-Info: abc}.
            Map<String, String> extraInfoMap = new ArrayMap<>();
            extraInfoMap.put(navigationJsObject.getExtraInfoHead(), navigationJsObject.getExtraInfoTail());
            webView.loadUrl(webUrl, extraInfoMap);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Reuses the String overload, so both entry points share the same interception rules. The
        // request-based superclass method runs only when the String overload returns false.
        if (shouldOverrideUrlLoading(webView, request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Delegate mode does no load timing and leaves the back-button text alone.
        if (delegate != null) {
            delegate.backToBrowser();
            return;
        }
        // uptimeMillis does not change with the wall clock, so the later subtraction is a true
        // elapsed time.
        pageStartTime = SystemClock.uptimeMillis();

        // 只有值为true的时候，才显示文案
        if (!BrowserBackHelper.getInstance().isEnabled()) {
            // Hides the back-to-browser text unless the helper is enabled. onPageFinished turns
            // the helper off, so later page starts hide the text again.
            BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (delegate != null) {
            delegate.onPageFinished(url);
            super.onPageFinished(webView, url);
            return;
        }
        Utils.saveCaInfoFromCookie(url);

        // A value of 0 means the load has already been reported or it failed, so each start
        // produces at most one track. Example: start at 1000 and finish at 1450 report 450 ms.
        if (this.pageStartTime > 0) {
            new H5CostPageLoadTrack(url, SystemClock.uptimeMillis() - pageStartTime).asyncCommit();
            pageStartTime = 0;
        }

        pageFinished = true;
        BrowserBackHelper.getInstance().setEnabled(false);// 值回置为初始状态false
        binding.titlebar.setProgressVisibility(View.GONE);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        if (delegate != null) {
            delegate.onReceivedError(errorCode, description, failingUrl);
            super.onReceivedError(webView, errorCode, description, failingUrl);
            return;
        }
        // Zeroed so the onPageFinished that may follow the error does not report a load time for a
        // failed page.
        pageStartTime = 0;
        new WebviewLoadErrorMonitorTrack(failingUrl, errorCode, description).asyncCommit();
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // These two assignments run before the delegate check, so they apply in both modes.
        pageStartTime = 0;
        sslErrorOccurred = true;
        if (delegate != null) {
            // A null error is reported as code -100001 with the text "ssl error".
            delegate.onReceivedErrorLegacy(error == null ? -100001 : error.getPrimaryError(),
                    error == null ? "ssl error" : error.toString());
            try {
                // Any throwable from the superclass is swallowed so the error is still forwarded
                // and the method returns normally.
                super.onReceivedSslError(view, handler, error);
            } catch (Throwable e) {
                // do nothing
            }
            return;
        }
        // Shows the error layout before the superclass handles the error.
        binding.errorLayout.rootLayout.setVisibility(View.VISIBLE);

        try {
            super.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            // do nothing
        }
        try {
            // These defaults remain when error is null, because getPrimaryError then throws and
            // the exception is swallowed. The null check below skips the track in that case, so
            // only non-null errors are reported, with an empty URL.
            int errorCode = -100001;
            String errorDesc = "ssl error";
            try {
                errorCode = error.getPrimaryError();
                errorDesc = error.toString();
            } catch (Throwable e) {
                // do nothing
            }
            if (error != null) {
                new WebviewLoadErrorMonitorTrack("", errorCode, errorDesc).asyncCommit();
            }
        } catch (Throwable e) {
            //do nothing
        }
    }
}
