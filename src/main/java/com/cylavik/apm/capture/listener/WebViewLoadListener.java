/*
 * Reports page-load metrics and load errors from a WVJB web view client as WebViewTrack uploads.
 * onPageFinished remembers the URL, and onPageCompleted parses a JSON timing string from the page.
 * The JSON uses Navigation Timing field names, and each result is a difference between two of
 * those timestamps. Error and SSL callbacks upload failure records directly. Every upload is
 * skipped unless the "webview" task can work and APM is enabled.
 */
package com.cylavik.apm.capture.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.WebViewTrack;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class WebViewLoadListener implements WVJBWebViewClient.WVonPageFinishedListener {

    private long mNavigationStart = 0;
    private static final String TAG = "WebViewLoadListener";
    /**
     * The URL from the latest onPageFinished. A completed page is reported under this URL, or
     * under an empty string if no page has finished yet.
     */
    private String url = "";

    /**
     * True only if the task manager exists, its "webview" task exists and can work, and APM is
     * enabled.
     */
    public static boolean isWebviewTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask webviewTask = taskManager.getTask("webview");
        return webviewTask != null && webviewTask.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable;
    }


    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(WebView webView, String finishedUrl) {
        url = finishedUrl;
    }

    @Override
    public void onPageCompleted(WebView webView, String timing) {

        if (!isWebviewTaskRunning())
            return;
        try {
            // A malformed string or any missing key throws JSONException, which is printed, and
            // nothing is uploaded.
            JSONObject jsonObject = new JSONObject(timing);
            long navigationStart = jsonObject.getLong("navigationStart");
            mNavigationStart = navigationStart;
            long responseStart = jsonObject.getLong("responseStart");
            // Blank-screen time is the wait for the first response byte, e.g. navigationStart 1000
            // and responseStart 1250 give 250 ms.
            long blankTime = responseStart - navigationStart;
            Log.d(TAG, "白屏时间： " + blankTime);
            long domInteractive = jsonObject.getLong("domInteractive");
            long domComplete = jsonObject.getLong("domComplete");
            long dom = domComplete - domInteractive;
            Log.d(TAG, "dom树解析时间： " + dom);
            long loadEventEnd = jsonObject.getLong("loadEventEnd");
            // Whole-page time, e.g. loadEventEnd 2400 with navigationStart 1000 gives 1400 ms.
            long webTime = loadEventEnd - navigationStart;
            Log.d(TAG, "整页时间: " + webTime);
            // The success record uses fixed code 200 and "ok"; its fifth timing argument is always
            // 0.
            WebViewTrack webViewTrack = new WebViewTrack(url, "ok", 200, webTime, blankTime, 0,dom);
            webViewTrack.upload();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (!isWebviewTaskRunning())
            return;
        // Errors are reported with the WebView error code and description and all timings set to
        // 0.
        WebViewTrack webViewTrack = new WebViewTrack(failingUrl, description, errorCode, 0, 0, 0, 0);
        webViewTrack.upload();

    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (!isWebviewTaskRunning())
            return;
        if (sslError != null) {
            // The primary SSL error is used as the code and its string form as the message; the
            // handler is not called here.
            WebViewTrack webViewTrack = new WebViewTrack(sslError.getUrl(), sslError.toString(), sslError.getPrimaryError(), 0, 0, 0, 0);
            webViewTrack.upload();
        }
    }
}
