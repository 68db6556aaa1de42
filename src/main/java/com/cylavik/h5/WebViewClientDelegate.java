package com.cylavik.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.growing.statistictrack.common.H5CostPageLoadTrack;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.utils.BrowserBackHelper;
import com.cylavik.h5.databinding.FragmentHtml5NewContainerBinding;
import com.cylavik.h5.support.CustomNavigationJsObject;

import java.util.Map;

/**
 * Page-load logic shared by the X5 and the system WebView clients of the new H5 container: the
 * clients forward their callbacks here, so both kernels intercept URLs, track loads and report
 * errors the same way. Fields are set by the owner before the first page load.
 */
public class WebViewClientDelegate {

    Activity activity;
    FragmentHtml5NewContainerBinding binding;
    CustomNavigationJsObject navigationJsObject;
    boolean mPageSupportH5Ready;

    /**
     * elapsedRealtime of the current load start, set by the owner; 0 means the load already failed
     * or was reported, so no duration is tracked twice.
     */
    long loadStartTime = 0L;
    /**
     * Set once a page finished loading; never cleared again.
     */
    volatile boolean loadFinished = false;
    /**
     * Whether the WebView has history to go back to, updated on every history change.
     */
    volatile boolean canGoBack = false;

    private boolean trackingDisabled;
    private LoadListener loadListener;

    /**
     * Called when a page finished loading.
     */
    public interface LoadListener {
        void onLoadFinished();
    }

    /**
     * Lets the delegate act on the WebView that raised the callback without holding it.
     */
    public interface WebViewCallback {
        void goBack();

        void loadUrl(String url, Map<String, String> map);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * true turns off the load-time and load-error tracks of this page.
     */
    public void setTrackingDisabled(boolean trackingDisabled) {
        this.trackingDisabled = trackingDisabled;
    }

    /**
     * On every page start: the back-to-browser text only stays when the helper is enabled.
     */
    void backToBrowser() {
        if (!BrowserBackHelper.getInstance().isEnabled() && binding != null) {
            BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
        }
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it.
     */
    boolean shouldOverrideUrl(WebViewCallback webView, String webUrl) {
        // 添加scheme协议拦截处理
        if (webUrl.startsWith("weixin://") // 微信
                || webUrl.contains("alipays://platformapi")) { // 支付宝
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
            return true;
        }
        //若返回空，则先无需设置任何header让其加载webview重定向的url
        if (navigationJsObject != null && navigationJsObject.getExtraInfoHead() != null) {
            Map<String, String> extraInfoMap = new ArrayMap<>();
            extraInfoMap.put(navigationJsObject.getExtraInfoHead(), navigationJsObject.getExtraInfoTail());
            webView.loadUrl(webUrl, extraInfoMap);
            return true;
        }
        return false;
    }

    void onPageFinished(String url) {
        Utils.saveCaInfoFromCookie(url);
        if (loadStartTime > 0) {
            if (!trackingDisabled) {
                new H5CostPageLoadTrack(url, SystemClock.elapsedRealtime() - loadStartTime).asyncCommit();
            }
            loadStartTime = 0;
        }
        loadFinished = true;
        // 值回置为初始状态false, so the back-to-browser flag applies to one page only
        BrowserBackHelper.getInstance().setEnabled(false);
        if (binding != null) {
            binding.titlebar.setProgressVisibility(View.GONE);
        }
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }
    }

    void onReceivedError(int errorCode, String description, String failingUrl) {
        // Clearing the start time suppresses the load-duration report for a failed page.
        loadStartTime = 0;
        if (!trackingDisabled) {
            new WebviewLoadErrorMonitorTrack(failingUrl, errorCode, description).asyncCommit();
        }
    }

    /**
     * SSL (and other kernel) errors reported by code and description only: the error view is shown.
     */
    void onReceivedErrorLegacy(int errorCode, String description) {
        loadStartTime = 0;
        if (binding != null) {
            binding.errorLayout.llError.setVisibility(View.VISIBLE);
        }
        if (!trackingDisabled) {
            new WebviewLoadErrorMonitorTrack("", errorCode, description).asyncCommit();
        }
    }
}
