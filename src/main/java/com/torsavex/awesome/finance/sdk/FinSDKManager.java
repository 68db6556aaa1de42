/*
 * Registers the four JS bridge actions on a web view and stores a URL-encoded user-agent string in
 * the static AQVideoRecordManager.selectedColor field. registerHandlers calls the private register
 * helpers in turn, and each helper skips a null web view. The video action reads sourceTag and
 * isDebug when it starts recording, so set them before a page calls it. setUserAgent and
 * registerAqVideoAction both write selectedColor, and whichever runs last wins.
 */
package com.torsavex.awesome.finance.sdk;

import android.text.TextUtils;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.sdk.nativeapi.FinAQVideoAction;
import com.torsavex.awesome.finance.sdk.nativeapi.FinGetSDKVersionAction;
import com.torsavex.awesome.finance.sdk.nativeapi.FinOpenCameraAction;
import com.torsavex.awesome.finance.sdk.nativeapi.FinSelectImageAction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tech.cylavik.component.webviewbridge.ComWebView;

public class FinSDKManager {

    /**
     * 业务标识
     */
    public static String sourceTag;
    /**
     * Passed to startRecord as its debug flag.
     */
    public static boolean isDebug;
    public static String themeColor;

    public static void registerHandlers(ComWebView webView) {
        registerAqVideoAction(webView);
        registerOpenCameraAction(webView);
        registerSelectImageAction(webView);
        registerSdkVersionAction(webView);
    }

    /**
     * 设置默认ua
     */
    public static void setUserAgent(String userAgent) {
        // A null or empty agent leaves selectedColor unchanged. If encoding fails, the raw string
        // is stored. Example: "Mozilla/5.0 (Linux)" becomes "Mozilla%2F5.0+%28Linux%29".
        if (!TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = URLEncoder.encode(userAgent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            AQVideoRecordManager.selectedColor = userAgent;
        }
    }

    /**
     * 注册录制视频
     */
    private static void registerAqVideoAction(ComWebView webView) {
        if (webView != null) {
            webView.registerHandler(new FinAQVideoAction(webView));
            String ua = webView.getSettings().getUserAgentString();
            if (!TextUtils.isEmpty(ua)) {
                try {
                    ua = URLEncoder.encode(ua, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Unlike setUserAgent, this assignment also runs when ua is empty, so an empty agent
            // overwrites any earlier value.
            AQVideoRecordManager.selectedColor = ua;
        }
    }

    /**
     * 拍照
     */
    private static void registerOpenCameraAction(ComWebView webView) {
        if (webView != null) {
            webView.registerHandler(new FinOpenCameraAction());
        }
    }

    /**
     * 选择图片
     */
    private static void registerSelectImageAction(ComWebView webView) {
        if (webView != null) {
            webView.registerHandler(new FinSelectImageAction());
        }
    }

    private static void registerSdkVersionAction(ComWebView webView) {
        if (webView != null) {
            webView.registerHandler(new FinGetSDKVersionAction());
        }
    }

}
