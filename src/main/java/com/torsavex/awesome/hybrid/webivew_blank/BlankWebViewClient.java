/*
 * Tencent X5 WebViewClient that schedules one blank-screen check, after the configured delay, each
 * time a page finishes loading. It does this only if the config is set, enabled and its host is
 * alive. pageUrl holds the latest finished URL, so a check still pending after a later navigation
 * is dropped by BlankChecker.
 */
package com.torsavex.awesome.hybrid.webivew_blank;

import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 在{@link #onPageFinished(WebView, String)} 检测1次白屏
 *
 */
public class BlankWebViewClient extends WebViewClient {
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
        // Updated before scheduling and again on every later page, so the delayed check compares
        // its own URL with whichever page finished last.
        pageUrl = url;
        super.onPageFinished(webView, url);
        if (config != null && config.isEnabled() && config.isHostAlive()) {
            // Negative delays are clamped to 0. Checking the config before scheduling means no
            // task is posted while detection is off.
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    detectBlank(url, webView);
                }
            }, Math.max(0, config.getDelayMillis()));
        }
    }
}
