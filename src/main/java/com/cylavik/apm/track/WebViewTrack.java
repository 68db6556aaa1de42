/*
 * Holds the result and timings of one webview page load. When createEvent runs, it derives the
 * domain and path from the stored url and puts them, with the stored code, message and timings and
 * the shared event parameters, into a webview event reported as EVENT_H5_PAGE.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

import java.net.MalformedURLException;
import java.net.URL;

//H5（webview）各页面加载耗时，加载URL地址
public class WebViewTrack extends BaseTrack {

    public WebViewTrack(String url, String msg, int code, long total, long white, long first, long domTime) {
        mUrl = Utils.getNotNullStr(url);
        mMsg = Utils.getNotNullStr(msg);
        mCode = code;
        mTotalTime = total;
        mWhiteScreenTime = white;
        mFirstScreenTime = first;
        mDomTimeTime = domTime;
    }

    private String mUrl;
    private String mMsg;
    private int mCode;
    private long mTotalTime;
    private long mWhiteScreenTime;
    private long mFirstScreenTime;
    private long mDomTimeTime;

    /**
     * Returns the url's host, or an empty string when java.net.URL rejects the url, for instance
     * one without a protocol such as "index.html". In that case the stack trace is printed and the
     * failure goes no further.
     */
    private String getDomain(String url) {
        //截取url的域名
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same parsing as getDomain but keeps the path part. A url with a host and no path
     * gives an empty path, and a rejected url also yields "".
     */
    private String getPath(String url) {
        //截取url的路径部分
        try {
            URL u = new URL(url);
            return u.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Object createEvent() {
        // Both helpers parse mUrl separately, so a malformed url gives an empty domain and an
        // empty path and prints two stack traces.
        String domain = getDomain(mUrl);
        String path = getPath(mUrl);
        return BaseParams.WebViewEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setWebviewUrl(mUrl)
                .setWebviewErrMessage(mMsg)
                .setWebviewRetCode(mCode)
                .setWebviewTime(mTotalTime)
                .setWebviewWhiteScreenTime(mWhiteScreenTime)
                .setWebviewFirstScreenTime(mFirstScreenTime)
                .setWebviewDomTime(mDomTimeTime)
                .setWebviewDomain(domain)
                .setWebviewPath(path)
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_H5_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
