/*
 * A lazily created singleton drives one recording session. start validates the parameters and
 * device audio state, asks for permissions, fetches question data, runs a background-noise check,
 * and only then opens AQRecordVideoV2Activity with the fetched model. The session values, one
 * loading dialog and the current callback are instance fields shared by these steps; the theme
 * color and user agent are static. Each failed step reports through showError to the callback's
 * onError and posts a tracking event through trackJSONString. init(Application) separately sets up
 * the downloader, cache directory and bridge, once per process.
 */
package tech.cylavik.com.aqvideoV3record;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Environment;
import android.text.TextUtils;

import com.torsavex.galaxy.spectre.manager.UploadManager;
import com.torsavex.galaxy.utils.concurrent.ThreadManager;
import com.fennevex.av.FileUtils;
import com.fennevex.av.Warp_Audio;
import com.fennevex.av.environment.EnvironmentVoiceDetectHelper;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.json.JSONObject;

import tech.cylavik.com.aqvideoV3record.model.AQRecordInitmodel;
import tech.cylavik.com.aqvideoV3record.permission.ActivityResultPermissionUtils;
import tech.cylavik.com.aqvideoV3record.permission.Listener;
import tech.cylavik.com.aqvideoV3record.repository.AQVideoRecordV2Repository;
import tech.cylavik.com.aqvideoV3record.statistic.AQRecordV2EventType;
import tech.cylavik.com.aqvideoV3record.statistic.StatisticTool;
import tech.cylavik.com.aqvideoV3record.util.AQRecordDownloadManager;
import tech.cylavik.com.aqvideoV3record.view.AQRecordVideoV2Activity;
import tech.cylavik.com.aqvideoV3record.view.AqVideoV2ToastUtil;
import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class AQVideoRecordManager {

    private AlertDialog alertDialog;
    private String token;
    private String applyId;
    private String host;
    private String uploadBaseUrl;
    private String sttBaseUrl;
    private AQVideoV2RecordCallback callback;

    /**
     * Set only by the two-argument registerH5Action, and only when its web view is non-null.
     */
    public static String userAgent;
    private boolean debug;
    private boolean isMock;
    public static String themeColor = "#22AC38";
    public static String DEFAULT_THEME_COLOR = "#22AC38";
    private String cacheDir = "";
    /**
     * Guards init so repeated calls do nothing.
     */
    private boolean isInit;
    private boolean isLogAudioFiles = true;

    private static AQVideoRecordManager instance;

    /**
     * A null or malformed value such as "22AC38" (missing '#') makes parseColor throw, and the
     * default green's int is returned instead.
     */
    public static int getThemeColorInt() {
        int result = 0;
        try {
            result = Color.parseColor(themeColor);
        } catch (Exception e) {
            result = Color.parseColor(DEFAULT_THEME_COLOR);
        }

        return result;
    }

    /**
     * Unlike getThemeColorInt, it returns the stored string itself, but only after checking that
     * it parses; otherwise it returns DEFAULT_THEME_COLOR.
     */
    public static String getThemeColorString() {
        String result = DEFAULT_THEME_COLOR;
        try {
            Color.parseColor(themeColor);
            result = themeColor;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public AQVideoV2RecordCallback getCallback() {
        return callback;
    }

    public void setCallback(AQVideoV2RecordCallback callback) {
        this.callback = callback;
    }

    public boolean isMock() {
        return isMock;
    }

    public void setMock(boolean mock) {
        isMock = mock;
    }

    public String getToken() {
        return token;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    public boolean isLogAudioFiles() {
        return isLogAudioFiles;
    }

    public void setLogAudioFiles(boolean logAudioFiles) {
        isLogAudioFiles = logAudioFiles;
    }

    public String getHost() {
        return host;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getUploadBaseUrl() {
        return uploadBaseUrl;
    }

    public String getSttBaseUrl() {
        return sttBaseUrl;
    }

    /**
     * The first call creates the instance inside a class-level lock, with a second null check
     * inside it. After that, every call returns the same object.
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
     * Same as the full overload with debug set to false.
     */
    public void start(final Activity activity, String token, String applyId, String host, String uploadBaseUrl, String sttBaseUrl) {
        start(activity, token, applyId, host, uploadBaseUrl, false, sttBaseUrl);
    }

    /**
     * start does not call this, so cacheDir stays "" and the download directory is unset until the
     * host calls init.
     */
    public void init(Application application) {

        if (isInit) {
            return;
        }

        // The flag is set before the setup steps run, so a later call returns early even if one of
        // those steps throws.
        isInit = true;

        // 初始化文件下载器
        FileDownloader.a(application);
        // 初始化缓存目录
        initCacheDir();

        // 配置下载目录
        AQRecordDownloadManager.getInstance().setDir(cacheDir);

        WebViewBridgeHelper.getsInstance().init(application);
    }

    private void initCacheDir() {
        // Cache path is <external storage>/cylavik/songs; a failed mkdirs is ignored and the path is
        // still used.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cylavik", "songs");
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }

        cacheDir = file.getAbsolutePath();
    }

    /**
     * Nothing is stored or requested if initParams fails; on success the flow continues only from
     * the permission listener's granted callback.
     */
    public void start(final Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean debug, String sttBaseUrl) {

        if (!initParams(activity, token, applyId, host, uploadBaseUrl, debug, sttBaseUrl)) {
            return;
        }

        ActivityResultPermissionUtils.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE)
                .permissions(new Listener.PermissionResultListener() {
                    @Override
                    public void permissionDenied(String permission, boolean never) {
                        // The denied permission's name goes into both the error message and the
                        // tracking event.
                        showError(activity, permission + " permission denied");

                        JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PERMISSION, "deny permission", permission + " permission denied", null);
                        trackJSONString(obj.toString());
                    }

                    @Override
                    public void permissionGranted() {
                        // These helpers are initialized only after permissions are granted and
                        // before the question fetch that needs the network.
                        PhoneInfoHelper.init(activity.getApplication());
                        UploadManager.getInstance().init(activity.getApplication(), false);
                        initQuestions(activity);
                    }
                });
    }

    /**
     * Uses the applyId stored by initParams. Both outcomes close the loading dialog first: success
     * moves to the noise check with the fetched model, and failure reports the server's message.
     */
    private void initQuestions(final Activity activity) {

        showLoading(activity, "题库加载中", "正在为您加载本次录制所需的资源，请稍后......");

        AQVideoRecordV2Repository aqVideoRecordV2Repository = new AQVideoRecordV2Repository();
        aqVideoRecordV2Repository.fetchInit(applyId, new AQVideoRecordV2Repository.AQRecordInitCallback() {
            @Override
            public void onSuccess(AQRecordInitmodel aqRecordInitmodel) {
                // 进入环境检测
                hideLoading();
                environmentCheck(activity, aqRecordInitmodel);
            }

            @Override
            public void error(String errorMsg) {
                hideLoading();
                showError(activity, errorMsg);
                JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_NET, "init questions", null, errorMsg);
                AQVideoRecordManager.getInstance().trackJSONString(obj.toString());
            }
        });

    }

    private void environmentCheck(final Activity activity, final AQRecordInitmodel initmodel) {

        // Defaults apply when the model or a nested object is null. The env and ext chains are
        // checked separately, so with env null and an ext noise threshold of 35 the library gets
        // volume ratio 1, a 3000 test time and threshold 35.
        float volumeRatio = 1;
        long testTime = 3000;
        if (initmodel != null && initmodel.getData() != null && initmodel.getData().getEnv() != null) {
            volumeRatio = initmodel.getData().getEnv().getVolumeThreshold();
            testTime = initmodel.getData().getEnv().getTestingTime();
        }

        int noiseThreshold = 20;
        if (initmodel != null && initmodel.getData() != null && initmodel.getData().getExt() != null) {
            noiseThreshold = initmodel.getData().getExt().getNoiseThreshold();
        }

        // 录音库阀值配置
        Warp_Audio.getInstance().configure(16000, volumeRatio);

        // 显示Loading
        showLoading(activity, "背景音检测中", "正在为您检测当时背景音是否符合录制条件，请稍后......");

        // On success the fetched model travels to the recording activity as the
        // "extra_question_model" extra.
        EnvironmentVoiceDetectHelper.getInstance().start(testTime, noiseThreshold, new EnvironmentVoiceDetectHelper.EnvironmentResultListener() {
            @Override
            public void success() {
                hideLoading();
                Intent intent = new Intent(activity, AQRecordVideoV2Activity.class);
                intent.putExtra("extra_question_model", initmodel);
                activity.startActivity(intent);
            }

            @Override
            public void error(long snrValue) {
                hideLoading();
                // The audio library is stopped before the error is shown. The measured value only
                // goes into the tracking detail text.
                Warp_Audio.getInstance().stop();
                showError(activity, "为提高录制成功率及审核速度，请避免在噪声较大的环境录制");

                JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_ENVIRONMENT_CHECK, "check error", "当前的嘈杂度：" + snrValue, "check error");
                trackJSONString(obj.toString());
            }
        });

    }

    /**
     * The field is cleared only when the dialog is showing, so a dialog that was already dismissed
     * stays referenced until showLoading replaces it.
     */
    private void hideLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Dismissing the old dialog first keeps at most one loading dialog tracked. Because it cannot
     * be cancelled by the back key or an outside touch, only hideLoading or a later showLoading
     * closes it.
     */
    private void showLoading(Activity activity, String title, String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message);

        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /**
     * Checks run in a fixed order: activity, token, applyId, host, uploadBaseUrl, sttBaseUrl, then
     * audio. The first failure stops with false. Each field is stored as its check passes, so
     * after a failed call the earlier fields hold the new values and the later ones keep the
     * previous session's values.
     */
    private boolean initParams(Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean debug, String sttBaseUrl) {
        if (activity == null) {
            // With no activity, the error still reaches the callback but no tracking event is
            // sent.
            showError(activity, "登录状态异常(token is null)");
            return false;
        } else if (TextUtils.isEmpty(token)) {
            showError(activity, "登录状态异常(token is null)");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "token error", null, "token is null");
            trackJSONString(obj.toString());
            return false;
        } else {
            this.token = token;
        }

        if (TextUtils.isEmpty(applyId)) {
            showError(activity, "订单状态异常(applyId is null)");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "applyId error", null, "applyId is null");
            trackJSONString(obj.toString());
            return false;
        } else {
            this.applyId = applyId;
        }

        if (TextUtils.isEmpty(host)) {
            showError(activity, "域名状态异常(host is null)");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "host error", null, "host is null");
            trackJSONString(obj.toString());
            return false;
        } else {
            this.host = host;
        }

        if (TextUtils.isEmpty(uploadBaseUrl)) {
            showError(activity, "uploadBaseUrl is null");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "uploadBaseUrl error", null, "uploadBaseUrl is null");
            trackJSONString(obj.toString());
            return false;
        } else {
            this.uploadBaseUrl = uploadBaseUrl;
        }

        if (TextUtils.isEmpty(sttBaseUrl)) {
            showError(activity, "speakToTextBaseUrl is null");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "speakToTextBaseUrl error", null, "speakToTextBaseUrl is null");
            trackJSONString(obj.toString());
            return false;
        } else {
            this.sttBaseUrl = sttBaseUrl;
        }

        this.debug = debug;
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // This path returns false without calling the callback or tracking.
        if (audio == null) {
            return false;
        }

        if (audio.isWiredHeadsetOn()) {
            showError(activity, "请摘下耳机");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "戴耳机", null, "请摘下耳机");
            trackJSONString(obj.toString());
            return false;
        }

        // Example: volume 11 of 15 gives about 0.73 and is rejected, while 12 of 15 gives 0.8 and
        // passes. If the maximum were 0, the float division gives NaN or Infinity; neither is
        // below 0.8, so the check passes.
        float currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float percent = currentVolume / maxVolume;
        if (percent < 0.8F) {
            showError(activity, "当前的音量过小, 请将音量调整到80%以上");
            JSONObject obj = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_PARAMS, "音量问题", null, "当前音量小于80%");
            trackJSONString(obj.toString());
            return false;
        }

        return true;
    }

    /**
     * The file name comes from the URL and is placed under cacheDir, which is only set once init
     * has run.
     */
    public File getSongFile(String audioUrl) {

        String fileName = FileUtils.getFileName(audioUrl);

        return new File(getCacheDir(), fileName);
    }

    /**
     * A null web view is ignored. This overload leaves the theme color and user agent unchanged.
     */
    public static void registerH5Action(ComWebView comWebView) {
        if (comWebView != null) {
            comWebView.registerHandler(new AQVideoRecordAction(comWebView));
        }
    }

    public static void registerH5Action(ComWebView comWebView, String colorStr) {

        // The color is stored even when the web view is null. An invalid string is not rejected
        // here; the theme getters fall back to the default when they read it.
        themeColor = colorStr;

        if (comWebView != null) {
            comWebView.registerHandler(new AQVideoRecordAction(comWebView));
            userAgent = comWebView.getSettings().getUserAgentString();
        }
    }

    /**
     * When no callback is set, nothing happens, not even the toast. The toast is skipped for a
     * null or finishing activity, but onError is still called.
     */
    private void showError(Activity activity, String errorMsg) {
        if (callback != null) {
            callback.onError(errorMsg);

            if (activity == null || activity.isFinishing()) {
                return;
            }

            AqVideoV2ToastUtil.showToast(activity, errorMsg);
        }
    }

    public void trackJSONString(String json) {

        // The callback is read when the Runnable runs on the main thread, so an event posted
        // before setCallback swaps callbacks reaches the new one.
        ThreadManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.track(json);
                }
            }
        });
    }
}
