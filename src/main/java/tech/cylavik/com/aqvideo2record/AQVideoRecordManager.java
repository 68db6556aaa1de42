/*
 * Holds the shared state of one recording session and gates its launch. start checks the activity
 * and the four strings in order, storing each one as it passes. It then requires no wired headset
 * and media volume of at least 80% of maximum, and asks for storage, camera, microphone and
 * phone-state permissions. Only once these are granted does it initialise the phone-info and
 * upload helpers and open VideoRecordHomeActivity. Most failed checks report through the single
 * stored callback, if one is set, and stop. The theme colour is a static string that the getters
 * parse, falling back to the default.
 */
package tech.cylavik.com.aqvideo2record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;

import com.torsavex.crm.tech.spectre.manager.UploadManager;

import tech.cylavik.com.custom_camera.utils.permission.ActivityResultPermissionUtils;
import tech.cylavik.com.custom_camera.utils.permission.Listener;
import tech.cylavik.com.aqvideo2record.view.VideoRecordHomeActivity;
import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * @Description: 视频录制， 启动逻辑
 */
public class AQVideoRecordManager {

    public static String DEFAULT_THEME_COLOR = "#22AC38";
    /**
     * Static and mutable: registerH5Action and AQVideoRecordAction overwrite it, and it is parsed
     * again on every getter call.
     */
    public static String themeColor = DEFAULT_THEME_COLOR;  // 主题色

    /**
     * 获取主题色
     */
    public static int getThemeColorInt() {
        // Any exception from parsing, such as an unrecognised string, falls back to the parsed
        // default.
        int theme;
        try {
            theme = Color.parseColor(themeColor);
        } catch (Exception exception) {
            theme = Color.parseColor(DEFAULT_THEME_COLOR);
        }
        return theme;
    }

    /**
     * Returns the stored string itself when it parses; the parsed int is discarded and serves only
     * as validation. For example, "#f15353" comes back unchanged, while "#12" yields the default.
     */
    public static String getThemeColorString() {
        String resultColor = DEFAULT_THEME_COLOR;
        try {
            Color.parseColor(themeColor);
            resultColor = themeColor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultColor;
    }

    /**
     * Session values set by start or the setters and read by other classes through the getters.
     */
    private String token, host, applyId, uploadBaseUrl;
    private boolean debug;
    /**
     * One slot shared by every caller; the last setCallback wins.
     */
    private AQVideoRecordCallback callback;
    private static AQVideoRecordManager instance;

    // singleton by Double Check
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
     * A null web view is ignored and nothing is registered.
     */
    public static void registerH5Action(ComWebView CWebview) {
        if (CWebview != null) {
            CWebview.registerHandler(new AQVideoRecordAction());
        }
    }

    public static void registerH5Action(ComWebView CWebview, String themeColor) {
        // The colour is assigned before the null check, so it changes even when no web view is
        // given.
        AQVideoRecordManager.themeColor = themeColor;
        if (CWebview != null) {
            CWebview.registerHandler(new AQVideoRecordAction());
        }
    }

    public String getApplyId() {
        return applyId;
    }

    public AQVideoRecordCallback getCallback() {
        return callback;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }

    public String getUploadBaseUrl() {
        return uploadBaseUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCallback(AQVideoRecordCallback callback) {
        this.callback = callback;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadBaseUrl(String uploadBaseUrl) {
        this.uploadBaseUrl = uploadBaseUrl;
    }

    /**
     * 启动视频录制
     *
     * @param activity      上下文
     * @param token         登录 token
     * @param applyId       订单 id
     * @param host          上传视频需要的域名
     * @param uploadBaseUrl 上传视频的 base url
     */
    public void start(Activity activity, String token, String applyId, String host, String uploadBaseUrl) {
        // Same launch with debug defaulting to false.
        start(activity, token, applyId, host, uploadBaseUrl, false);
    }

    /**
     * 启动视频录制
     *
     * @param activity      上下文
     * @param token         登录 token
     * @param applyId       订单 id
     * @param host          上传视频需要的域名
     * @param uploadBaseUrl 上传视频的 base url
     * @param debug         是否测试模式
     */
    public void start(Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean debug) {
        // Checks run in a fixed order and the first failure ends the call, so only one error is
        // reported per attempt.
        if (activity == null) {
            if (callback != null) {
                callback.onError("context is null");
            }
            return;
        }

        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError("\u767b\u5f55\u72b6\u6001\u5f02\u5e38(token is null)");
            }
            return;
        }
        // Each field is stored as its check passes. A later failure therefore leaves earlier
        // fields overwritten: a valid token with an empty applyId updates token only.
        this.token = token;

        if (TextUtils.isEmpty(applyId)) {
            if (callback != null) {
                callback.onError("\u8ba2\u5355\u72b6\u6001\u5f02\u5e38(applyId is null)");
            }
            return;
        }
        this.applyId = applyId;

        if (TextUtils.isEmpty(host)) {
            if (callback != null) {
                callback.onError("\u57df\u540d\u72b6\u6001\u5f02\u5e38(host is null)");
            }
            return;
        }
        this.host = host;

        if (TextUtils.isEmpty(uploadBaseUrl)) {
            if (callback != null) {
                callback.onError("uploadBaseUrl is null");
            }
            return;
        }
        this.uploadBaseUrl = uploadBaseUrl;
        this.debug = debug;

        // If no audio service is returned, the method stops without calling the callback.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        if (audio.isWiredHeadsetOn()) {
            if (callback != null) {
                callback.onError("\u8bf7\u6458\u4e0b\u8033\u673a");
            }
            return;
        }

        // The ratio is computed in float before comparing, to avoid integer division. With a max
        // of 15, a volume of 12 gives 0.8 and passes because the test is strictly less-than; 11
        // gives about 0.733 and fails.
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float precent = (float) currentVolume / maxVolume;
        if (precent < 0.8) {
            if (callback != null) {
                callback.onError("\u5f53\u524d\u7684\u97f3\u91cf\u8fc7\u5c0f, \u8bf7\u5c06\u97f3\u91cf\u8c03\u6574\u523080%\u4ee5\u4e0a");
            }
            return;
        }

        // All four permissions are requested together. On grant, the helpers are initialised with
        // the application context before the recording screen is started.
        ActivityResultPermissionUtils.requestPermissions(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE)
                .permissions(new Listener.PermissionResultListener() {
                    @Override
                    public void permissionGranted() {
                        PhoneInfoHelper.init(activity.getApplication());
                        UploadManager.getInstance().init(activity.getApplication(), false);
                        activity.startActivity(new Intent(activity, VideoRecordHomeActivity.class));
                    }

                    @Override
                    public void permissionDenied(String permission, boolean isDenied) {
                        if (callback != null) {
                            callback.onError(permission + " permission denied");
                        }
                    }
                });
    }
}
