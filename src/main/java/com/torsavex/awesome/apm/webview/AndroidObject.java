/*
 * Receives web page performance data from JavaScript and turns it into WebViewTrack reports.
 * sendResource passes a Navigation Timing JSON string to reportTiming, which logs derived
 * durations and reports every raw timestamp. sendError reports a message as an error track, while
 * firstScreen only logs. navigationStart links the calls: reportTiming stores it and firstScreen
 * subtracts it, so the first-screen figure is relative only after a timing report has arrived.
 */
package com.torsavex.awesome.apm.webview;

import android.webkit.JavascriptInterface;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.track.WebViewTrack;
import com.torsavex.awesome.apm.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidObject {
    private String pageUrl = "";
    /**
     * Written by reportTiming and read by firstScreen; bridge methods are called from JavaScript
     * on a WebView background thread, not on the UI thread.
     */
    private long navigationStart = 0;

    /**
     * webPerformance页面,请求发送过来的信息
     * @param s
     */
    @JavascriptInterface
    public void sendResource(String s) {
        // The string must be a JSON object holding every timing key that reportTiming reads.
        reportTiming(s);
    }

    @JavascriptInterface
    public void sendError(String s) {
        reportError(s);
    }

    /**
     * 首屏时间
     */
    @JavascriptInterface
    public void firstScreen(long ts) {
        Logger.logDebug("firstScreenLoaded: " + ts);
        // Before any timing report, navigationStart is still 0, so this logs ts itself; with
        // navigationStart 1000 and ts 1800 it logs 800.
        Logger.logDebug("首屏时间： " + (ts - navigationStart));
    }

    /**
     * 上报错误信息
     * @param s
     */
    public void reportError(String s) {
        Logger.logDebug("AndroidObject,错误信息:" + s);
        // Error tracks carry code -1, the raw message and no timing fields, unlike timing reports,
        // which use 200 and "ok".
        WebViewTrack error = new WebViewTrack.WebViewTrackBuilder()
                .url(pageUrl)
                .message(s)
                .code(-1)
                .extra(APMManager.getExtra("null"))
                .build();
        error.report();
    }

    /**
     * 上报加载时间
     * @param s
     */
    public void reportTiming(String s) {
        Logger.logDebug("AndroidObject,Timing信息:" + s);
        try {
            // getLong throws JSONException for a missing or non-numeric key, so one absent field
            // skips the whole report, although navigationStart may already have been updated.
            JSONObject timings = new JSONObject(s);
            navigationStart = timings.getLong("navigationStart");
            long domContentLoadedEventStart = timings.getLong("domContentLoadedEventStart");//白屏时间
            // White-screen time: navigationStart 1000 and domContentLoadedEventStart 1350 give
            // 350.
            long blankTime = domContentLoadedEventStart - navigationStart;
            Logger.logDebug("白屏时间： " + blankTime);

            long domComplete = timings.getLong("domComplete");
            long domInteractive = timings.getLong("domInteractive");
            // DOM parse time runs from domInteractive to domComplete, e.g. 1400 to 1700 gives 300.
            long domParserTime = domComplete - domInteractive;
            Logger.logDebug("dom树解析时间： " + domParserTime);

            long loadEventEnd = timings.getLong("loadEventEnd");
            // Whole-page time spans navigationStart to loadEventEnd, e.g. 1000 to 2100 gives 1100.
            long wholeTime = loadEventEnd - navigationStart;
            Logger.logDebug("整页时间: " + wholeTime);

            long redirectStart = timings.getLong("redirectStart");//重定向开始时间
            long unloadEventStart = timings.getLong("unloadEventStart");//前一个页面的unload启动时间
            long unloadEventEnd = timings.getLong("unloadEventEnd");// unload结束时间
            long redirectEnd = timings.getLong("redirectEnd");//重定向结束时间
            long fetchStart = timings.getLong("fetchStart");//用户代理检测到需要检索文档的时间
            long domainLookupStart = timings.getLong("domainLookupStart");//DNS解析开始时间
            long domainLookupEnd = timings.getLong("domainLookupEnd");//DNS解析结束时间
            long connectStart = timings.getLong("connectStart");
            // In Navigation Timing this is 0 when the page was not loaded over a secure
            // connection; the value is passed on unchanged.
            long secureConnectionStart = timings.getLong("secureConnectionStart");
            long connectEnd = timings.getLong("connectEnd");
            long requestStart = timings.getLong("requestStart");//发起请求时间
            long responseStart = timings.getLong("responseStart");//请求的第一个字节到达
            long responseEnd = timings.getLong("responseEnd");//请求的最后一个字节到达
            long domLoading = timings.getLong("domLoading");//加载开始
            long loadEventStart = timings.getLong("loadEventStart");//onLoad开始
            long domContentLoadedEventEnd = timings.getLong("domContentLoadedEventEnd");//DomContentLoaded结束时间

            // The builder receives the derived durations and each raw timestamp, and the track is
            // reported as soon as it is built.
            new WebViewTrack.WebViewTrackBuilder()
                    .extra(APMManager.getExtra("null"))
                    .url(pageUrl)
                    .code(200)
                    .message("ok")
                    .wholeTime(wholeTime)
                    .blankTime(blankTime)
                    .domInteractive(domParserTime)
                    .navigationStart(navigationStart)
                    .redirectStart(redirectStart)
                    .redirectEnd(redirectEnd)
                    .unloadEventEnd(unloadEventEnd)
                    .unloadEventStart(unloadEventStart)
                    .fetchStart(fetchStart)
                    .domainLookupStart(domainLookupStart)
                    .domainLookupEnd(domainLookupEnd)
                    .connectStart(connectStart)
                    .connectEnd(connectEnd)
                    .secureConnectionStart(secureConnectionStart)
                    .requestStart(requestStart)
                    .responseStart(responseStart)
                    .responseEnd(responseEnd)
                    .domLoading(domLoading)
                    .domInteractive(domInteractive)
                    .domContentLoadedEventStart(domContentLoadedEventStart)
                    .domContentLoadedEventEnd(domContentLoadedEventEnd)
                    .domComplete(domComplete)
                    .loadEventStart(loadEventStart)
                    .loadEventEnd(loadEventEnd)
                    .build()
                    .report();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
