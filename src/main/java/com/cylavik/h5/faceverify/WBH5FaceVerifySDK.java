package com.cylavik.h5.faceverify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5 face verification (webank h5face) support for the app's WebViews: the verification page is
 * recognised by the user agent suffix set here, asks for a front-camera video through the file
 * chooser, and gets the recorded video back from the result of request code 17.
 */
public class WBH5FaceVerifySDK {

    /**
     * Request code of the video recording started for a verification page.
     */
    public static final int VIDEO_REQUEST = 17;

    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessages;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    private WBH5FaceVerifySDK() {
    }

    /**
     * Network type text of the user agent suffix: "WIFI", the mobile subtype name, or "NONE".
     */
    public static String getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            return TextUtils.isEmpty(info.getSubtypeName()) ? info.getTypeName() : info.getSubtypeName();
        } catch (Exception e) {
            return "NONE";
        }
    }

    /**
     * The verification suffix of the user agent: ";webank/h5face;webank/1.0;netType:..;appVersion:..;packageName:..".
     */
    private static String getUserAgentSuffix(Context context) {
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception ignored) {
        }
        return ";webank/h5face;webank/1.0" + ";netType:" + getNetType(context) + ";appVersion:" + versionCode
                + ";packageName:" + context.getPackageName();
    }

    /**
     * The default WebView user agent with the verification suffix.
     */
    public static String getUserAgent(Context context) {
        String ua;
        try {
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            ua = System.getProperty("http.agent", "");
        }
        return ua + getUserAgentSuffix(context);
    }

    /**
     * Lets the page play the camera preview and marks the WebView's user agent for verification.
     */
    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null || context == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        String ua = settings.getUserAgentString();
        if (ua == null || !ua.contains(";webank/h5face")) {
            settings.setUserAgentString((ua == null ? "" : ua) + getUserAgentSuffix(context));
        }
    }

    public void setupWebViewSettings(WebView webView, Context context) {
        setWebViewSettings(webView, context);
    }

    /**
     * A chooser accept type asking for a video is the verification request (legacy chooser).
     */
    public boolean isFaceVerifyAcceptType(String acceptType) {
        return acceptType != null && acceptType.contains("video");
    }

    /**
     * A chooser of a page that accepts video is the verification request.
     */
    public boolean isFaceVerifyRequest(WebChromeClient.FileChooserParams params, String url) {
        if (params == null || params.getAcceptTypes() == null) {
            return false;
        }
        for (String type : params.getAcceptTypes()) {
            if (isFaceVerifyAcceptType(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a front-camera video for the page; the pending chooser callbacks get the video from
     * {@link #onActivityResult}.
     */
    public void openFaceVerifyChooser(ValueCallback<Uri[]> filePathCallbacks, ValueCallback<Uri> filePathCallback,
                                      Activity activity) {
        uploadMessages = filePathCallbacks;
        uploadMessage = filePathCallback;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (Exception e) {
            deliver(null);
        }
    }

    /**
     * Hands the recorded video to the page; true when the result was the verification video.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }

    public boolean receiveFaceVerifyResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }

    private void deliver(Uri result) {
        if (uploadMessages != null) {
            uploadMessages.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessages = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }
}
