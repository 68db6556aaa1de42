/*
 * Receives navigation timing and error reports from page JavaScript through its
 * @JavascriptInterface methods, turns them into load durations, and uploads each one as a
 * WebViewTrack tagged with the URL given to setUrl. handleResource stores navigationStart so that
 * a later firstScreen call can log a time relative to it. The client also calls handleError
 * directly for native load errors.
 */
package com.cylavik.apm.webview;

import android.webkit.JavascriptInterface;

import com.cylavik.apm.track.WebViewTrack;
import com.cylavik.apm.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidObject {

    // <editor-fold defaultstate="collapsed" desc="变量">
    private String url = "";

    /**
     * Zero until handleResource parses a timing report, so a firstScreen call before then logs the
     * raw timestamp.
     */
    private long mNavigationStart = 0;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="方法">
    @JavascriptInterface
    public void sendResource(String timing) {
        handleResource(timing);
    }

    public void handleResource(String timing) {
        Logger.d("AndroidObject,Timing信息:" + timing);
        try {
            JSONObject timingJson = new JSONObject(timing);
            // A missing or non-numeric field throws JSONException, and the whole report is then
            // dropped without an upload.
            mNavigationStart = timingJson.getLong("navigationStart");

            //白屏时间
            long whiteScreenTime = timingJson.getLong("responseStart") - mNavigationStart;
            Logger.d("白屏时间： " + whiteScreenTime);

            // For example, domInteractive 1200 and domComplete 1500 give 300 ms.
            long parseDomTime = timingJson.getLong("domComplete") - timingJson.getLong("domInteractive");
            Logger.d("dom树解析时间： " + parseDomTime);

            //页面加载完成时间
            long loadEventEnd = timingJson.getLong("loadEventEnd");
            long allTime = loadEventEnd - mNavigationStart;
            Logger.d("整页时间: " + allTime);
            WebViewTrack track = new WebViewTrack(url, "ok", 200, allTime, whiteScreenTime, 0, parseDomTime);
            track.upload();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void sendError(String error) {
        handleError(error);
    }

    public void handleError(String error) {
        Logger.d("AndroidObject,错误信息:" + error);
        // Errors are uploaded with status -1 and zero durations, while successful loads use 200
        // and measured durations.
        WebViewTrack track = new WebViewTrack(url, error, -1, 0, 0, 0, 0);
        track.upload();
    }

    @JavascriptInterface
    public void firstScreen(long data) {
        Logger.d("firstScreenLoaded: " + data);
        Logger.d("首屏时间： " + (data - mNavigationStart));
    }

    // </editor-fold>

    public void setUrl(String url) {
        this.url = url;
    }
}
