/*
 * Collects video, audio, effect, reporting and camera settings for an effect capturer through
 * setters, then create passes this same builder object to a new EffectCapturer, which reads the
 * values back through the getters below. Most setters return this so calls can be chained, while a
 * few boolean, string and version setters return void and must be separate statements. Each field
 * starts from a default, such as a 720 by 1280 capture at 30 fps with 44100 Hz two-channel audio,
 * so only changed values need setting. Two toString forms turn the configuration into log text.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.content.Context;
import android.os.Handler;

import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.opengl.GLThreadManager;

public class EffectCapturerBuilder {
    private LiveCore.Builder.ILogMonitor logMonitor;
    private Context context;

    // video
    private int captureHeight = 1280;
    private int captureWidth = 720;
    private int captureFps = 30;

    // audio
    private int audioSampleHz = 44100;
    private int audioChannel = 2;

    /**
     * Defaults to device 0; the value is stored and returned as given, with no range check.
     */
    private int videoCaptureDevice = 0;
    private boolean fastCameraSwitchMode = true;
    private boolean edgeEffectRender = false;

    private Handler mGlHandler;

    //effect
    private String effectModePath;
    private boolean useNewEffectEngine;
    private boolean useTTFaceDetect;
    /**
     * Starts as an empty string rather than null, unlike effectModePath, which stays null until it
     * is set.
     */
    private String effectPlatformConfig = "";

    //report
    private String projectKey = "";
    private boolean usingMediaEngine = false;
    /**
     * Report period in seconds, five by default; it is stored as given, with no check for zero or
     * negative values.
     */
    private int reportPeriodSeconds = 5;

    //video
    private long allowMaxVideoFrameIntervalMs = 500;

    private String mCameraJson;

    /**
     * Held as a plain Object, so any finder type is accepted and callers of getResourceFinder must
     * cast it themselves.
     */
    private Object resourceFinder;

    /**
     * Defaults to 10 and is kept apart from the blackVideoCheck switch, which starts false;
     * setting the threshold does not change that switch.
     */
    private int blackVideoCheckThreshold = 10;

    private boolean blackVideoCheck;

    private boolean skipHeadSetListenner = false;

    private boolean mForceOutput2DTex = false;

    public EffectCapturerBuilder setCaptureHeight(int height) {
        this.captureHeight = height;
        return this;
    }

    public EffectCapturerBuilder setCaptureWidth(int width) {
        this.captureWidth = width;
        return this;
    }

    public EffectCapturerBuilder setCaptureFps(int fps) {
        this.captureFps = fps;
        return this;
    }

    /**
     * Stores the bundle string in mCameraJson; toString and toStringLite print it under the label
     * mCamBundle.
     */
    public EffectCapturerBuilder setCameraBundle(String bundle) {
        this.mCameraJson = bundle;
        return this;
    }
    public EffectCapturerBuilder setReportPeriodSeconds(int seconds) {
        this.reportPeriodSeconds = seconds;
        return this;
    }

    public EffectCapturerBuilder setAudioSampleHz(int hz) {
        this.audioSampleHz = hz;
        return this;
    }

    public EffectCapturerBuilder setLogMonitor(LiveCore.Builder.ILogMonitor logMonitor) {
        this.logMonitor = logMonitor;
        return this;
    }

    /**
     * Keeps the application context rather than the given one, so the builder does not hold a
     * shorter-lived context such as an Activity; passing null clears the field.
     */
    public EffectCapturerBuilder setContext(Context context){
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = null;
        }
        return this;
    }

    public EffectCapturerBuilder setUsingFastCameraSwitchMode(boolean fastMode) {
        this.fastCameraSwitchMode = fastMode;
        return this;
    }

    /**
     * Reads the flag set by setUsingFastCameraSwitchMode, which defaults to true.
     */
    public boolean usingFastCameraSwitchMode() {
        return this.fastCameraSwitchMode;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setEdgeEffectRender(boolean v) {
        this.edgeEffectRender = v;
    }

    public boolean isEdgeEffectRender() {
        return this.edgeEffectRender;
    }

    /**
     * This overload sets the flag and returns the builder; the overload with no argument below
     * reads the flag back.
     */
    public EffectCapturerBuilder forceOutput2DTex(boolean force) {
        this.mForceOutput2DTex = force;
        return this;
    }

    public boolean forceOutput2DTex() {
        return this.mForceOutput2DTex;
    }

    public EffectCapturerBuilder setEffectModePath(String path) {
        this.effectModePath = path;
        return this;
    }

    /**
     * Returns void, so it ends a chain; the flag defaults to false.
     */
    public void setUseNewEffectEngine(boolean use) {
        this.useNewEffectEngine = use;
    }

    public boolean isUseNewEffectEngine() {
        return this.useNewEffectEngine;
    }

    public void setUseTTFaceDetect(boolean use) {
        this.useTTFaceDetect = use;
    }

    public boolean isUseTTFaceDetect() {
        return this.useTTFaceDetect;
    }

    /**
     * Stores the value as given, so null replaces the empty default.
     */
    public void setEffectPlatformConfig(String config) {
        this.effectPlatformConfig = config;
    }

    public String getEffectPlatformConfig() {
        return this.effectPlatformConfig;
    }

    public EffectCapturerBuilder setAudioChannel(int channel) {
        this.audioChannel = channel;
        return this;
    }

    public EffectCapturerBuilder setVideoCapureDevice(int d) {
        this.videoCaptureDevice = d;
        return this;
    }

    public EffectCapturerBuilder setGlHandler(Handler handler) {
        this.mGlHandler = handler;
        return this;
    }

    public EffectCapturerBuilder setProjectKey(String key) {
        this.projectKey = key;
        return this;
    }

    public EffectCapturerBuilder setUsingMediaEngine(boolean usingMediaEngine) {
        this.usingMediaEngine = usingMediaEngine;
        return this;
    }

    /**
     * Changes nothing on this builder: a version of 2 or 3 goes straight to the static
     * GLThreadManager setting, which reaches beyond this instance, and any other value, such as 1,
     * is ignored. Returns void, so it cannot be chained.
     */
    public void setGLESVersion(int version) {
        if (version == 2 || version == 3) {
            GLThreadManager.setGLVersion(version);
        }
    }

    public EffectCapturerBuilder setEffectSourceFinder(Object resourceFinder){
        this.resourceFinder = resourceFinder;
        return this;
    }

    public EffectCapturerBuilder setAllowMaxVideoFrameIntervalMs(long intervalMs) {
        this.allowMaxVideoFrameIntervalMs = intervalMs;
        return this;
    }

    public EffectCapturerBuilder setBlackVideoCheckThreshold(int threshold) {
        this.blackVideoCheckThreshold = threshold;
        return this;
    }

    //是否打开相机黑帧检测
    public EffectCapturerBuilder enableVideoBlackFrameCheck(boolean enable){
        this.blackVideoCheck = enable;
        return this;
    }

    //是否跳过耳机状态监听
    public EffectCapturerBuilder setSkipHeadsetListenner(boolean skip){
        this.skipHeadSetListenner = skip;
        return this;
    }

    /**
     * The log monitor and context appear through their own toString output, and string fields are
     * wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "EffectCapturerBuilder{" +
                "logMonitor=" + logMonitor +
                ", context=" + context +
                ", captureHeight=" + captureHeight +
                ", captureWidth=" + captureWidth +
                ", captureFps=" + captureFps +
                ", audioSampleHz=" + audioSampleHz +
                ", audioChannel=" + audioChannel +
                ", videoCaptureDevice=" + videoCaptureDevice +
                ", fastCameraSwitchMode=" + fastCameraSwitchMode +
                ", edgeEffectRender=" + edgeEffectRender +
                ", effectModePath='" + effectModePath + '\'' +
                ", useNewEffectEngine=" + useNewEffectEngine +
                ", useTTFaceDetect=" + useTTFaceDetect +
                ", effectPlatformConfig='" + effectPlatformConfig + '\'' +
                ", usingMediaEngine=" + usingMediaEngine +
                ", reportPeriodSeconds=" + reportPeriodSeconds +
                ", allowMaxVideoFrameIntervalMs=" + allowMaxVideoFrameIntervalMs +
                ", mCamBundle=" + mCameraJson +
                ", blackVideoCheck=" + blackVideoCheck +
                '}';
    }

    /**
     * Same layout as toString, but it leaves out the log monitor, the context and the effect
     * settings, printing only numeric and flag fields plus the camera bundle.
     */
    public String toStringLite() {
        return "EffectCapturerBuilder{" +
                " captureHeight=" + captureHeight +
                ", captureWidth=" + captureWidth +
                ", captureFps=" + captureFps +
                ", audioSampleHz=" + audioSampleHz +
                ", audioChannel=" + audioChannel +
                ", videoCaptureDevice=" + videoCaptureDevice +
                ", fastCameraSwitchMode=" + fastCameraSwitchMode +
                ", edgeEffectRender=" + edgeEffectRender +
                ", usingMediaEngine=" + usingMediaEngine +
                ", reportPeriodSeconds=" + reportPeriodSeconds +
                ", allowMaxVideoFrameIntervalMs=" + allowMaxVideoFrameIntervalMs +
                ", blackVideoCheck=" + blackVideoCheck +
                ", mCamBundle=" + mCameraJson +
                '}';
    }

    /**
     * Passes this builder itself, not a copy, to the new EffectCapturer; each call makes a
     * separate capturer from the current settings.
     */
    public IEffectCapturer create() {
        return new EffectCapturer(this);
    }

    public LiveCore.Builder.ILogMonitor getLogMonitor() {
        return logMonitor;
    }

    public Context getContext() {
        return context;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getCaptureFps() {
        return captureFps;
    }

    public int getAudioSampleHz() {
        return audioSampleHz;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public int getVideoCaptureDevice() {
        return videoCaptureDevice;
    }

    public String getEffectModePath() {
        return effectModePath;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public boolean isUsingMediaEngine() {
        return usingMediaEngine;
    }

    public int getReportPeriodSeconds() {
        return reportPeriodSeconds;
    }

    /**
     * Reports the switch set by enableVideoBlackFrameCheck, which is false unless enabled.
     */
    public boolean isEnableVideoBlackFrameCheck() {
        return blackVideoCheck;
    }

    public Handler getGlHandler() {
        return mGlHandler;
    }

    public long getAllowMaxVideoFrameIntervalMs() {
        return allowMaxVideoFrameIntervalMs;
    }

    public int getBlackVideoCheckThreshold() {
        return blackVideoCheckThreshold;
    }

    /**
     * Returns the value from setSkipHeadsetListenner, false by default.
     */
    public boolean getSkipHeadsetListenner(){
        return skipHeadSetListenner;
    }

    public String getCameraBundle() {
        return mCameraJson;
    }

    /**
     * Returns the finder as stored, or null if setEffectSourceFinder was never called.
     */
    public Object getResourceFinder(){
        return resourceFinder;
    }
}
