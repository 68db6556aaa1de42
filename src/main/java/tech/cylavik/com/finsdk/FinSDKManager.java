/*
 * Sets the SDK up for an app and a web view. init stores the debug flag and theme color in static
 * fields and initializes the video recorder, image selector, upload and camera managers.
 * registerSDK adds the four bridge actions to a ComWebView. FinAQVideoAction reads the static
 * fields when it starts a recording, so init should run before the page opens a video.
 * registerAQVideo and setWebViewUserAgent both write the URL-encoded user agent into
 * AQVideoRecordManager.userAgent, so whichever runs last decides the value.
 */
package tech.cylavik.com.finsdk;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.galaxy.spectre.manager.UploadManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.custom_camera.CameraManager;
import tech.cylavik.com.custom_camera.GZPhotoConfig;
import tech.cylavik.com.finsdk.imageSelect.ImageSelectService;
import tech.cylavik.com.finsdk.nativeapi.FinAQVideoAction;
import tech.cylavik.com.finsdk.nativeapi.FinGetSDKVersionAction;
import tech.cylavik.com.finsdk.nativeapi.FinOpenCameraAction;
import tech.cylavik.com.finsdk.nativeapi.FinSelectImageAction;
import tech.cylavik.component.webviewbridge.ComWebView;

public class FinSDKManager {
    /**
     * Passed to the upload manager at init and to the recorder's start call.
     */
    public static boolean isDebug;

    public static String themeColor;

    public static void init(Application app,boolean isDebug, GZPhotoConfig gzPhotoConfig, String themeColor) {
        FinSDKManager.themeColor = themeColor;

        FinSDKManager.isDebug = isDebug;

        AQVideoRecordManager.getInstance().init(app);

        ImageSelectService.getInstance().init(app);

        UploadManager.getInstance().init(app,isDebug);

        CameraManager.getInstance().initPhotoSelectConfig(gzPhotoConfig);
    }

    /**
     * Each register step checks for null itself, so a null web view registers nothing and throws
     * nothing.
     */
    public static void registerSDK(ComWebView webView) {
        registerAQVideo(webView);
        registerCamera(webView);
        registerSelectImages(webView);
        registerGetFinSDKInfo(webView);
    }

    private static void registerAQVideo(ComWebView webView) {
        if(webView != null) {
            webView.registerHandler(new FinAQVideoAction(webView));

            String userAgent = webView.getSettings().getUserAgentString();
            if (!TextUtils.isEmpty(userAgent)) {
                try {
                    // URL-encoding turns spaces into plus signs and reserved characters into
                    // percent escapes, e.g. "Mozilla/5.0 (Linux)" becomes
                    // "Mozilla%2F5.0+%28Linux%29"; an empty or null agent skips this and is stored
                    // as it is.
                    userAgent = URLEncoder.encode(userAgent, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            AQVideoRecordManager.userAgent = userAgent;
        }
    }

    private static void registerCamera(ComWebView webView) {
        if(webView != null) {
            webView.registerHandler(new FinOpenCameraAction());
        }
    }

    private static void registerSelectImages(ComWebView webView) {
        if (webView != null) {
            webView.registerHandler(new FinSelectImageAction());
        }
    }

    private static void registerGetFinSDKInfo(ComWebView webView) {
        if (webView != null) {
            webView.registerHandler(new FinGetSDKVersionAction());
        }
    }

    /**
     * Unlike registerAQVideo, an empty or null value here leaves the stored user agent untouched.
     */
    public static void setWebViewUserAgent(String userAgent) {
        if(!TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = URLEncoder.encode(userAgent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            AQVideoRecordManager.userAgent = userAgent;
        }
    }
}
