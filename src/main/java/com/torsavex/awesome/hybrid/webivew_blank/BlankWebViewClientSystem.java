/*
 * Same delayed one-shot blank check as the X5 client, for the platform android.webkit WebView. A
 * check runs only if the config is set, enabled and its host is alive. pageUrl tracks the last
 * finished page, so a pending check for a page that has since navigated away is discarded.
 */
package com.torsavex.awesome.hybrid.webivew_blank;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsavex.awesome.utils.concurrent.ThreadManager;

/**
 * 在{@link #onPageFinished(WebView, String)} 检测1次白屏
 *
 */
public class BlankWebViewClientSystem extends WebViewClient {
    private BlankConfig config;
    private String pageUrl;

    private void detectBlank(final String url, final WebView webView) {
        BlankChecker.checkBlank(url, pageUrl, webView, config);
    }

    public void setConfig(BlankConfig config) {
        this.config = config;
    }

    @Override
    public void onPageFinished(final WebView webView, final String url) {
        // Set before scheduling so the pending check can see a later navigation and be dropped by
        // BlankChecker.
        pageUrl = url;
        super.onPageFinished(webView, url);
        if (config != null && config.isEnabled() && config.isHostAlive()) {
            // The delay is clamped to at least 0, and no task is posted unless the config is
            // present, enabled and its host is alive.
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    detectBlank(url, webView);
                }
            }, Math.max(0, config.getDelayMillis()));
        }
    }
}
