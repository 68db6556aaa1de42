/*
 * A lazily created singleton holds the current callback, the request parameters and a static theme
 * color that the dialogs read. startRecord checks the activity and the four parameters in order
 * and stops at the first failure, reporting it through the callback. It then rejects a plugged-in
 * wired headset and media volume below 80%, requests four permissions and, once they are granted,
 * initializes phone info and the upload service and opens VideoRecordHomeActivity. The stored
 * parameters stay on the singleton and are read through the getters. Errors are reported only if
 * setCallback was called before startRecord, because every failure branch skips reporting when the
 * callback is null.
 */
package com.torsavex.awesome.finance.aqvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;

import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.finance.aqvideo.permission.ActivityResultPermissionUtils;
import com.torsavex.awesome.finance.aqvideo.permission.Listener;
import com.torsavex.awesome.finance.aqvideo.view.VideoRecordHomeActivity;
import com.torsavex.awesome.network.PhoneInfoHelper;

import tech.cylavik.component.webviewbridge.ComWebView;

public class AQVideoRecordManager {

    private AQVideoRecordCallback callback;

    private String token;
    private String applyId;
    private String host;
    private String uploadBaseUrl;
    private boolean autoRecord;

    /**
     * Shared by all callers; AQVideoRecordAction overwrites it with "#f15353" before each
     * recording.
     */
    public static String themeColor = "#22AC38";
    public static String defaultThemeColor = "#22AC38";

    private static AQVideoRecordManager instance;

    /**
     * Double-checked locking creates the instance on the first call and returns that same object
     * afterwards.
     */
    public static AQVideoRecordManager getInstance() {
        if (instance == null) {
            synchronized (AQVideoRecordManager.class) {
                if (instance == null) {
                    instance = new AQVideoRecordManager();
                }
            }
        }
        return instance;

    }

    /**
     * Any value that Color.parseColor rejects falls back to the default. For example, "#GG0000"
     * throws and yields the parsed "#22AC38". A null themeColor also throws and lands in the same
     * catch.
     */
    public static int getThemeColorInt() {
        try {
            return Color.parseColor(themeColor);
        } catch (Exception e) {
            return Color.parseColor(defaultThemeColor);
        }
    }

    /**
     * The value is parsed only to validate it, so callers get the raw string when it parses and
     * the default string otherwise.
     */
    public static String getThemeColorString() {
        try {
            Color.parseColor(themeColor);
            return themeColor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultThemeColor;
    }

    public AQVideoRecordCallback getCallback() {
        return callback;
    }

    public void setCallback(AQVideoRecordCallback callback) {
        this.callback = callback;
    }

    public String getToken() {
        return token;
    }

    public String getUploadBaseUrl() {
        return uploadBaseUrl;
    }

    public boolean isAutoRecord() {
        return autoRecord;
    }

    public String getHost() {
        return host;
    }

    public String getApplyId() {
        return applyId;
    }

    /**
     * Each parameter is stored only after it passes its check. A failure partway through therefore
     * leaves the earlier fields updated and the later ones holding values from a previous call.
     */
    public void startRecord(final Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean autoRecord) {
        if (activity == null) {
            if (callback != null) {
                callback.onError("context is null");
            }
            return;
        }
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError("登录状态异常(token is null)");
            }
            return;
        } else {
            this.token = token;
        }
        if (TextUtils.isEmpty(applyId)) {
            if (callback != null) {
                callback.onError("订单状态异常(applyId is null)");
            }
            return;
        } else {
            this.applyId = applyId;
        }
        if (TextUtils.isEmpty(host)) {
            if (callback != null) {
                callback.onError("域名状态异常(host is null)");
            }
            return;
        } else {
            this.host = host;
        }
        if (TextUtils.isEmpty(uploadBaseUrl)) {
            if (callback != null) {
                callback.onError("uploadBaseUrl is null");
            }
            return;
        } else {
            this.uploadBaseUrl = uploadBaseUrl;
        }
        this.autoRecord = autoRecord;

        // If no audio service is returned, the method ends without calling the callback.
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        //判断是否接入耳机
        if (am.isWiredHeadsetOn()) {
            if (callback != null) {
                callback.onError("请摘下耳机");
            }
            return;
        }

        //最大音量值
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        //当前音量值
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        //音量百分比
        float percent = (float) current / maxVolume;
        // The cast to float avoids integer division, which would give 0 for any volume below the
        // maximum. For example, 12 of 15 gives 0.8 and passes, while 11 of 15 gives about 0.733
        // and fails.
        if (percent < 0.8) {
            if (callback != null) {
                callback.onError("当前的音量过小, 请将音量调整到80%以上");
            }
            return;
        }

        // The recording screen opens only from onGranted. A denial reports the permission through
        // the callback instead.
        ActivityResultPermissionUtils.with(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE)
                .request(new Listener.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        // Both services get the application context before the recording screen
                        // starts.
                        PhoneInfoHelper.init(activity.getApplication());
                        UploadService.getInstance().init(activity.getApplication(), false);
                        activity.startActivity(new Intent(activity, VideoRecordHomeActivity.class));
                    }

                    @Override
                    public void onDenied(String permission, boolean hasAlwaysDeniedPermission) {
                        // Like the other branches this checks callback for null.
                        if (callback != null) {
                            // The message names the denied permission, for example
                            // "android.permission.CAMERA permission denied".
                            callback.onError(permission + " permission denied");
                        }
                    }
                });
    }

    /**
     * With a null webView this only sets the color. Otherwise it also registers a new action,
     * which resets the color to its own value each time it executes.
     */
    public static void setThemeColorAndRegister(ComWebView webView, String themeColor) {
        AQVideoRecordManager.themeColor = themeColor;
        if (webView != null) {
            webView.registerHandler(new AQVideoRecordAction());
        }
    }

}
