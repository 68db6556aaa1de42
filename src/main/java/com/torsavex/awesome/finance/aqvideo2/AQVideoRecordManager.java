/*
 * Drives a recording session from parameter checks to launching the recording screen, holding
 * session state in a lazily created singleton. startRecord validates inputs and audio conditions
 * and requests permissions. loadQuestions then fetches the question set, and checkEnvironment
 * samples background noise; only a quiet result opens AQRecordVideoV2Activity with the fetched
 * model. Each failure goes through showError to the registered callback's onError plus a toast,
 * and through reportEvent to onTrack. One dialog field holds the progress dialog, so each stage's
 * dialog replaces the last. The static color fields are shared by all callers and fall back to
 * defaultColor when unparseable.
 */
package com.torsavex.awesome.finance.aqvideo2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;

import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;
import com.torsavex.awesome.finance.aqvideo2.permission.ActivityResultPermissionUtils;
import com.torsavex.awesome.finance.aqvideo2.permission.Listener;
import com.torsavex.awesome.finance.aqvideo2.repository.AQVideoRecordV2Repository;
import com.torsavex.awesome.finance.aqvideo2.statistic.AQRecordV2EventType;
import com.torsavex.awesome.finance.aqvideo2.statistic.StatisticTool;
import com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity;
import com.torsavex.awesome.finance.aqvideo2.view.AqVideoV2ToastUtil;
import com.torsavex.awesome.finance.stt.FileUtils;
import com.torsavex.awesome.finance.stt.Warp_Audio;
import com.torsavex.awesome.finance.stt.environment.EnvironmentVoiceDetectHelper;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.io.File;

import org.json.JSONObject;

public class AQVideoRecordManager {

    private boolean enabled = true;
    /**
     * Holds the activity's internal files directory once startRecord passes validation.
     */
    private String saveDir = "";

    private String uploadBaseUrl;
    private String speakToTextBaseUrl;
    private AQVideoV2RecordCallback recordCallback;
    private boolean checkEnabled;
    private String host;
    private String applyId;
    private String token;


    /**
     * Single slot for the progress dialog; showDialog and dismissDialog keep at most one on
     * screen.
     */
    private AlertDialog dialog;



    private static AQVideoRecordManager instance;


    /**
     * Created lazily on first use; the second null check inside the lock stops two threads that
     * both saw null from creating two instances.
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

    public static String defaultColor = "#22AC38";

    public static String selectedColor;

    /**
     * Written directly by callers, as the web action does before each recording, and read through
     * getColor and getColorHex.
     */
    public static String color = defaultColor;

    public static int getColor() {
        int colorInt;
        try {
            // Any exception from parsing, whether for an unknown string or null, falls back to
            // defaultColor.
            colorInt = Color.parseColor(color);

        } catch (Exception e) {
            colorInt = Color.parseColor(defaultColor);
        }
        return colorInt;
    }

    public static String getColorHex() {
        try {
            // The parse result is discarded; the call only proves the string is valid before it is
            // returned unchanged.
            Color.parseColor(color);
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultColor;
        }
    }

    public AQVideoV2RecordCallback getRecordCallback() {
        return recordCallback;
    }

    /**
     * Needs to be set before startRecord, since showError and reportEvent do nothing without a
     * callback.
     */
    public void setRecordCallback(AQVideoV2RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }


    public boolean isSttEnabled() {
        return sttEnabled;
    }

    public String getToken() {
        return token;
    }

    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public String getHost() {
        return host;
    }

    public String getApplyId() {
        return applyId;
    }

    private boolean sttEnabled;

    public String getSaveDir() {
        return saveDir;
    }

    public String getUploadBaseUrl() {
        return uploadBaseUrl;
    }

    public String getSpeakToTextBaseUrl() {
        return speakToTextBaseUrl;
    }


    /**
     * Entry used by the web action: keeps the business fields for the session, then starts the
     * same flow as startRecord.
     */
    public void start(Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean checkEnabled, String speakToTextBaseUrl, String bizId, int loginType, String businessType) {
        // These three values are stored for the session; startRecord itself does not read them.
        this.bizId = bizId;
        this.loginType = loginType;
        this.businessType = businessType;
        startRecord(activity, token, applyId, host, uploadBaseUrl, checkEnabled, speakToTextBaseUrl);
    }

    private String bizId;
    private int loginType;
    private String businessType;

    public void startRecord(Activity activity,String token,String applyId,String host,String uploadBaseUrl,String speakToTextBaseUrl) {
        // Overload used by the web action; checkEnabled is fixed to false.
        startRecord(activity,token,applyId,host,uploadBaseUrl,false,speakToTextBaseUrl);
    }


    public void startRecord(final Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean checkEnabled, String speakToTextBaseUrl) {

        // Validation stores token, applyId, host and URLs as it goes, so a failure part way leaves
        // the earlier fields from this call set.
        if(!validateParams(activity,token,applyId,host,uploadBaseUrl,checkEnabled,speakToTextBaseUrl)) {
            return ;
        }
        this.saveDir = activity.getFilesDir().getAbsolutePath();

        final String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        final String cameraPermission = Manifest.permission.CAMERA;
        final String recordPermission = Manifest.permission.RECORD_AUDIO;
        final String phoneStatePermission = Manifest.permission.READ_PHONE_STATE;
        final String wifiStatePermission = Manifest.permission.ACCESS_WIFI_STATE;

        // All five permissions are requested together; onDenied receives the refused permission
        // name, used in both the error message and the tracking event.
        ActivityResultPermissionUtils.permissionsFor(activity, storagePermission, cameraPermission, recordPermission,
                phoneStatePermission, wifiStatePermission)
                .request(new Listener.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        // These helpers are initialised only after permissions are granted, right
                        // before the network request that loads questions.
                        PhoneInfoHelper.init(activity.getApplication());
                        UploadService.getInstance().init(activity.getApplication(), false);
                        loadQuestions(activity);
                    }

                    @Override
                    public void onDenied(String permission, boolean forceDenied) {
                        showError(activity,permission+" permission denied");
                        JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PERMISSION,"deny permission",permission+" permission denied",null);
                        reportEvent(jsonObject.toString());
                    }
                });


    }

    private void loadQuestions(final Activity activity) {
        // This dialog cannot be cancelled by the user; both initRecord callbacks dismiss it before
        // acting.
        showDialog(activity,"题库加载中","正在为您加载本次录制所需的资源，请稍后......");
        // Uses the applyId stored by validateParams rather than a parameter.
        new AQVideoRecordV2Repository().initRecord(applyId, new AQVideoRecordV2Repository.AQRecordInitCallback() {
            @Override
            public void onSuccess(final AQRecordInitmodel initmodel) {
                dismissDialog();
                checkEnvironment(activity,initmodel);
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                showError(activity,message);
                JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_NET,"init questions",null,message);
                getInstance().reportEvent(jsonObject.toString());
            }
        });
    }

    private void checkEnvironment(final Activity activity,final AQRecordInitmodel initmodel) {

        float volumeThreshold;
        long testingTime;
        // The env and ext blocks are checked separately, so a response can supply one and fall
        // back on the other: with no env block, volumeThreshold is 1.0 and testing lasts 3000 ms,
        // while an ext noiseThreshold still applies.
        if(initmodel != null && initmodel.getData() != null && initmodel.getData().getEnv() != null) {
            volumeThreshold = initmodel.getData().getEnv().getVolumeThreshold();
            testingTime = initmodel.getData().getEnv().getTestingTime();
        } else {
            volumeThreshold = 1.0f;
            testingTime = 3000L;
        }
        int noiseThreshold;
        if(initmodel != null && initmodel.getData() != null && initmodel.getData().getExt() != null) {
            noiseThreshold = initmodel.getData().getExt().getNoiseThreshold();
        } else {
            noiseThreshold = 20;
        }
        // Warp_Audio is set up with the chosen volume threshold before detection starts.
        Warp_Audio.getInstance().init(16000, volumeThreshold);
        showDialog(activity,"背景音检测中","正在为您检测当时背景音是否符合录制条件，请稍后......");

        EnvironmentVoiceDetectHelper.getInstance().start(testingTime, noiseThreshold, new EnvironmentVoiceDetectHelper.EnvironmentResultListener() {
            @Override
            public void onNotDetected() {
                // Not detected means the background is quiet enough, so the fetched model is
                // passed to the recording screen as the "extra_question_model" extra.
                dismissDialog();
                Intent intent = new Intent(activity, AQRecordVideoV2Activity.class);
                intent.putExtra("extra_question_model", initmodel);
                activity.startActivity(intent);
            }

            @Override
            public void onDetected(long decibel) {
                dismissDialog();
                // Warp_Audio is freed only on this noisy branch; the quiet branch leaves it
                // initialised as the recording screen opens.
                Warp_Audio.getInstance().free();
                showError(activity, "为提高录制成功率及审核速度，请避免在噪声较大的环境录制");
                JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_ENVIRONMENT_CHECK,"check error","当前的嘈杂度："+decibel,"check error");
                reportEvent(jsonObject.toString());
            }
        });
    }

    private void dismissDialog() {
        // Nulling the field drops the reference to the dialog and its activity; a dialog that is
        // not showing is left in the field.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showDialog(Activity activity, String title, String message) {
        // Any dialog still showing is dismissed first, so stages never stack dialogs.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private boolean validateParams(Activity activity, String token, String applyId, String host, String uploadBaseUrl, boolean checkEnabled, String speakToTextBaseUrl) {
        // showError gets a null activity here, so the callback still receives onError but no toast
        // is shown and no tracking event is sent.
        if (activity == null) {
            showError(activity, "登录状态异常(token is null)");
            return false;
        }

        if(TextUtils.isEmpty(token)) {
            showError(activity, "登录状态异常(token is null)");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"token error",null,"token is null");
            reportEvent(jsonObject.toString());
            return false;
        }

        this.token =token;


        if(TextUtils.isEmpty(applyId)) {
            showError(activity, "订单状态异常(applyId is null)");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"applyId error",null,"applyId is null");
            reportEvent(jsonObject.toString());
            return false;
        }
        this.applyId = applyId;

        if (TextUtils.isEmpty(host)) {
            showError(activity, "域名状态异常(host is null)");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"host error",null,"host is null");
            reportEvent(jsonObject.toString());
            return  false;
        }
        this.host = host;

        if(TextUtils.isEmpty(uploadBaseUrl)) {
            showError(activity, "uploadBaseUrl is null");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"uploadBaseUrl error",null,"uploadBaseUrl is null");
            reportEvent(jsonObject.toString());
            return false;
        }
        this.uploadBaseUrl = uploadBaseUrl;
        if (TextUtils.isEmpty(speakToTextBaseUrl)) {
            showError(activity, "speakToTextBaseUrl is null");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"speakToTextBaseUrl error",null,"speakToTextBaseUrl is null");
            reportEvent(jsonObject.toString());
            return false;
        }
        this.speakToTextBaseUrl = speakToTextBaseUrl;
        this.checkEnabled = checkEnabled;

        //检测耳机有没有插上
        final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Without an audio service the call stops without onError or a tracking event.
        if(audioManager == null) {
            return false;
        }
        if(audioManager.isWiredHeadsetOn()) {
            showError(activity, "请摘下耳机");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"戴耳机",null,"请摘下耳机");
            reportEvent(jsonObject.toString());
            return false;
        }
        // Example: 11 of 15 gives 0.733 and is rejected; 12 of 15 gives exactly 0.8 and passes.
        // The float cast avoids integer division, which would give 0 for every volume below the
        // maximum.
        int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float ratioMedia = ((float) mediaVolume)/maxMediaVolume;
        if(ratioMedia < 0.8f) {
            showError(activity, "当前的音量过小, 请将音量调整到80%以上");
            JSONObject jsonObject = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_PARAMS,"音量问题",null,"当前音量小于80%");
            reportEvent(jsonObject.toString());
            return false;
        }
        return true;
    }

    public File getOutputFile(String name) {
        // Only the file-name part of the given URL is kept, placed under saveDir.
        return new File(getSaveDir(), FileUtils.getFileNameFromUrl(name));
    }


    private void showError(Activity activity, String message) {
        // With no callback registered, neither onError nor the toast happens; the toast also needs
        // a non-null activity that is not finishing.
        if (recordCallback != null) {
            recordCallback.onError(message);
            if(activity != null && !activity.isFinishing()) {
                AqVideoV2ToastUtil.show(activity,message);
            }
        }
    }


    public void reportEvent(final String json) {
        // Posting to the main thread means onTrack runs there whatever thread reports, and the
        // callback is read when the task runs, so a callback replaced in between receives the
        // event.
        ThreadManager.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (recordCallback != null) {
                    recordCallback.onTrack(json);
                }
            }
        });
    }

}
