/*
 * Reports WebView page loads and errors as WebViewTrack records. onPageFinished remembers the URL,
 * and onPageCompleted later receives a Navigation Timing JSON string. It derives white-screen,
 * DOM-parse and whole-page durations from that string and reports them with the raw timestamps
 * under the remembered URL. Load errors and SSL errors are reported at once with their code and
 * message. Every report is gated by isTrackingEnabled, which needs a ready "webview" task and APM
 * enabled in the cloud config.
 */
package com.torsavex.awesome.apmcapture.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.tasks.ITask;
import com.torsavex.awesome.apm.tasks.TaskManager;
import com.torsavex.awesome.apm.track.WebViewTrack;
import com.torsavex.awesome.apm.util.Logger;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class WebViewLoadListener implements WVJBWebViewClient.WVonPageFinishedListener {

    /**
     * URL of the page last seen by onPageFinished, empty before that; onPageCompleted reports
     * timings under it, so it must already be set for the matching page.
     */
    private String pageUrl = "";
    /**
     * Timing strings already reported; an identical string that arrives again is logged and
     * dropped rather than reported twice.
     */
    private Set<String> handledTimings = new HashSet<>();

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        pageUrl = url;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
                                String failingUrl) {
        // The error code and description go straight into the track; no timing fields are set for
        // a failed load.
        if (isTrackingEnabled()) {
            WebViewTrack track = new WebViewTrack.WebViewTrackBuilder()
                    .setUrl(failingUrl)
                    .setErrMessage(description)
                    .setRetCode(errorCode)
                    .build();

            track.report();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        // The SSL primary error code becomes the return code and the error's text form becomes the
        // message.
        if (isTrackingEnabled() && sslError != null) {
            WebViewTrack track = new WebViewTrack.WebViewTrackBuilder()
                    .setUrl(sslError.getUrl())
                    .setErrMessage(sslError.toString())
                    .setRetCode(sslError.getPrimaryError())
                    .build();

            track.report();
        }
    }

    @Override
    public void onPageCompleted(WebView webView, String performanceTiming) {
        if (!isTrackingEnabled()) {
            return;
        }

        // Dedupes on the whole JSON text, so the same timing with any field changed counts as new.
        if (handledTimings.contains(performanceTiming)) {
            Logger.logDebug(String.format("url:%s, performanceTiming is duplicate ignore; performanceTiming:%s", pageUrl, performanceTiming));
            return;
        } else {
            handledTimings.add(performanceTiming);
        }

        try {
            // getLong throws JSONException when a key is missing or not numeric, which skips the
            // whole report; the string is already in handledTimings by then, so the same string is
            // not retried.
            JSONObject object = new JSONObject(performanceTiming);
            // Durations are differences of millisecond timestamps, e.g. a navigationStart of 1000
            // and a domContentLoadedEventStart of 1400 give a white-screen time of 400.
            long navigationStart = object.getLong("navigationStart");
            long domContentLoadedEventStart = object.getLong("domContentLoadedEventStart");
            long whiteScreenTime = domContentLoadedEventStart - navigationStart;//白屏时间
            long domComplete = object.getLong("domComplete"); //加载完成时间
            long domInteractive = object.getLong("domInteractive");
            long domTime = domComplete - domInteractive;//dom解析时间
            long loadEventEnd = object.getLong("loadEventEnd");
            long webviewTime = loadEventEnd - navigationStart;//整页加载时间
            Logger.logDebug(String.format("url:%s, 白屏时间:%s, dom解析时间:%s, 整页时间:%s", pageUrl, whiteScreenTime, domTime, webviewTime));

            // These raw timestamps go into the track unchanged, alongside the derived durations.
            long redirectStart = object.getLong("redirectStart");
            long unloadEventStart = object.getLong("unloadEventStart");
            long unloadEventEnd = object.getLong("unloadEventEnd");
            long redirectEnd = object.getLong("redirectEnd");
            long fetchStart = object.getLong("fetchStart");
            long domainLookupStart = object.getLong("domainLookupStart");
            long domainLookupEnd = object.getLong("domainLookupEnd");
            long connectStart = object.getLong("connectStart");
            long secureConnectionStart = object.getLong("secureConnectionStart");
            long connectEnd = object.getLong("connectEnd");

            long requestStart = object.getLong("requestStart");
            long responseStart = object.getLong("responseStart");
            long responseEnd = object.getLong("responseEnd");
            long domLoading = object.getLong("domLoading");

            long domContentLoadedEventEnd = object.getLong("domContentLoadedEventEnd");

            long loadEventStart = object.getLong("loadEventStart");

            // A successful load is reported with return code 200 and message "ok"; setOffcacheOn
            // takes the result of checkWebViewPackage for the page URL.
            WebViewTrack track = new WebViewTrack.WebViewTrackBuilder()
                    .setApmVersionCode(APMManager.parseVersion("null"))
                    .setUrl(pageUrl)
                    .setRetCode(200)
                    .setErrMessage("ok")
                    .setWebviewTime(webviewTime)
                    .setWhiteScreenTime(whiteScreenTime)
                    .setDomInteractive(domTime)
                    .setNavigationStart(navigationStart)
                    .setRedirectStart(redirectStart)
                    .setRedirectEnd(redirectEnd)
                    .setUnloadEventEnd(unloadEventEnd)
                    .setUnloadEventStart(unloadEventStart)
                    .setFetchStart(fetchStart)
                    .setDomainLookupStart(domainLookupStart)
                    .setDomainLookupEnd(domainLookupEnd)
                    .setConnectStart(connectStart)
                    .setConnectEnd(connectEnd)
                    .setSecureConnectionStart(secureConnectionStart)
                    .setRequestStart(requestStart)
                    .setResponseStart(responseStart)
                    .setResponseEnd(responseEnd)
                    .setDomLoading(domLoading)
                    .setDomInteractive(domInteractive)
                    .setDomContentLoadedEventStart(domContentLoadedEventStart)
                    .setDomContentLoadedEventEnd(domContentLoadedEventEnd)
                    .setDomComplete(domComplete)
                    .setLoadEventStart(loadEventStart)
                    .setLoadEventEnd(loadEventEnd)
                    .setOffcacheOn(APMManager.getInstance().checkWebViewPackage(pageUrl))
                    .build();

            track.report();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as TaskUtils.isTaskAvailable with the "webview" name: false when no task manager
     * exists, the task is absent or not ready, or APM is disabled in the cloud config.
     */
    public static boolean isTrackingEnabled() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }

        ITask task = taskManager.getTask("webview");
        return task != null && task.isReady() && CylavikApmConfigManager.getInstance().getConfig().enabled;
    }
}
