/*
 * Drives a live stream from configurable test sources and can record the encoded output to a local
 * file instead of pushing it. The capture source is a camera, the screen, a black source or a list
 * of raw .yuv/.rgba files. On construction, the work thread applies an optional list of per-run
 * SDK parameter sets (or the original set when none are given). initParams then sizes capture and
 * encoding from the active raw file name, the screen or the config. When a raw file finishes or a
 * capture timer fires, the work thread stops capture and push. It then advances to the next raw
 * file or parameter set and restarts whatever was running before. Raw frames are read and paced on
 * a dedicated looper thread, and the running flags set by callbacks coordinate the threads.
 */
package com.ss.avframework.livestreamv2.utils.VideoDumpDebug;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.ss.avframework.effect.IVideoEffectProcessor;
import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.livestreamv2.LiveStream;
import com.ss.avframework.livestreamv2.LiveStreamBuilder;
import com.ss.avframework.livestreamv2.filter.FilterManager;
import com.ss.avframework.livestreamv2.utils.VideoDumpProxy;
import com.ss.avframework.opengl.GLThread;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.JsonUtils;
import com.ss.avframework.utils.TimeUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A LiveStream subclass that reconfigures and restarts itself between runs, so one session can
 * cycle through several inputs and settings.
 */
public class LiveStreamVideoDump extends LiveStream {

    private final static String TAG = "LiveStreamVideoDump";

    /**
     * Receives onInfo(0, source name) after every initParams and onInfo(1, dump frame params)
     * after a parameter set is applied; may be null.
     */
    private final VideoDumpProxy.VideoDumpEventListener mVideoDumpEventListener;

    /**
     * Absolute paths of existing .yuv/.rgba files, rebuilt by each applyMultipleSdkParams;
     * mInputFileIndex selects the one in use.
     */
    private final ArrayList<String> mRawInputFiles = new ArrayList<>();
    private int mInputFileIndex = 0;
    /**
     * Extra passes over the current raw file, parsed from a "loop<N>" tag in its name; 0 means a
     * single pass and a negative value repeats until reading stops.
     */
    private int mLoopCount = 0;

    /**
     * Read from PushBase.dumpLocal in initParams; decides both the transport created and the URL
     * reported by getLiveStreamUrl.
     */
    private boolean mDumpLocal;
    private String mDumpLocalUrl = "";
    private HandlerThread mReadRawFileThread;
    private Handler mReadRawFileThreadHandler;
    private ReadRawFileRunnable mReadRawFileRunnable;
    /**
     * Set by the capture started/stopped callbacks; doStopVideoSource waits on it, and restarts
     * use it to decide whether to start capture again.
     */
    private boolean mVideoCapturing;
    /**
     * True between the RTMP connected callback and destroyEncodeStream; restarts use it to decide
     * whether to push again, and raw file reading can wait on it.
     */
    private boolean mPushing;
    /**
     * Seconds of non-external capture before mVideoCaptureTimer restarts the stream; 0 when unset
     * or unreadable.
     */
    private double mVideoCaptureDuration;
    private boolean disableSwitchVideoCapture;

    /**
     * The builder's SDK params as given at construction; every entry of mMultipleSdkParams is
     * merged into a fresh copy of this, so entries never accumulate.
     */
    private JSONObject mOriginSdkParams = null;
    private JSONArray mMultipleSdkParams = null;
    /**
     * Index of the entry of mMultipleSdkParams in use; it only moves forward, in
     * refreshVideoParams.
     */
    private int mSdkParamsIndex = 0;

    public LiveStreamVideoDump(@NonNull LiveStreamBuilder liveStreamBuilder, Handler workThreadHandler, Handler renderThreadHandler,
                               AudioDeviceModule audioRecord, IVideoEffectProcessor videoEffectProcessor, VideoDumpProxy.VideoDumpEventListener videoDumpEventListener) {
        super(liveStreamBuilder, workThreadHandler, renderThreadHandler, audioRecord, videoEffectProcessor);
        mVideoDumpEventListener = videoDumpEventListener;
        mOriginSdkParams = liveStreamBuilder.getSdkParams();
        // An empty MultipleSdkParams array is treated the same as none, so later checks only need
        // a null test.
        if (!mOriginSdkParams.isNull("MultipleSdkParams")) {
            mMultipleSdkParams = mOriginSdkParams.optJSONArray("MultipleSdkParams");
            if (mMultipleSdkParams != null && mMultipleSdkParams.length() <= 0) {
                mMultipleSdkParams = null;
            }
        }

        // Posted rather than called, so the first configuration runs on the work thread after the
        // superclass constructor has finished.
        mWorkThreadHandler.post(() -> applyMultipleSdkParams());
    }

    @Override
    @NonNull
    protected Transport createTransport() {
        // Only decided when the transport is created, so a dumpLocal change made by initParams
        // matters only for transports created afterwards.
        if (mDumpLocal) { //本地视频编码dump
            return new EncodedVideoDumper();
        } else { //rtmp Push流
            return super.createTransport();
        }
    }

    @Override
    protected void onRtmpConncted() {
        super.onRtmpConncted();

        AVLog.debugTrace();
        AVLog.iow(TAG, "rtmp push stream connected");

        // A later restart reads this to decide whether doStart must be called again.
        mPushing = true;
    }

    @Override
    protected void destroyEncodeStream() {
        super.destroyEncodeStream();

        AVLog.debugTrace();
        AVLog.iow(TAG, "rtmp push stream stopped");

        mPushing = false;
    }

    @Override
    public void onVideoCaptureStarted() {
        super.onVideoCaptureStarted();

        AVLog.debugTrace();
        AVLog.iow(TAG, "video capture started");

        mVideoCapturing = true;
    }

    @Override
    public void onVideoCaptureStopped() {
        super.onVideoCaptureStopped();

        AVLog.debugTrace();
        AVLog.iow(TAG, "video capture stopped");

        mVideoCapturing = false;
    }

    @Override
    public void switchVideoCapture(int videoCaptureDevice) {
        AVLog.debugTrace();
        if (disableSwitchVideoCapture) {
            AVLog.debugTrace("return because switch video capture is disabled.");
            return;
        }

        Runnable task = () -> {
            if (shouldQuit()) {
                return;
            }

            // Recorded before doStop/doStopVideoSource clear them through the callbacks, so the
            // restart brings back exactly what was running.
            boolean needVideoCapture = mVideoCapturing;
            boolean needPush = mPushing;
            doStop();
            doStopVideoSource();

            Runnable restart = () -> {
                LiveStreamBuilder liveStreamBuilder = mLiveStreamBuilder;
                if (liveStreamBuilder == null) {
                    return;
                }
                if (shouldQuit()) {
                    return;
                }
                // The device is set before initParams so sizing, the source name and the dump URL
                // reflect the new capture source.
                liveStreamBuilder.setVideoCaptureDevice(videoCaptureDevice);
                AVLog.ioi(TAG, "Switch video capture to " + videoCaptureDevice);

                initParams();

                //startVideoSource && enablePush
                if (needVideoCapture) {
                    doStartVideoSource();
                }
                if (needPush) {
                    doStart();
                }
            };

            //延期3000ms切换
            if (mLiveStreamBuilder.isDropFramesDisabled()) {
                // With frame dropping disabled, the restart waits 3000 ms on the work thread;
                // otherwise it runs at once inside this task.
                mWorkThreadHandler.postDelayed(restart, 3000);
            } else {
                restart.run();
            }
        };
        mWorkThreadHandler.post(task);
    }

    @Override
    public void stopVideoCapture() {
        AVLog.debugTrace();
        super.stopVideoCapture();

        // Posted so the reader thread is stopped on the work thread, in order with other queued
        // stream work.
        mWorkThreadHandler.post(() -> stopRawFileReadThread());
    }

    /**
     * Rebuilds the configuration for the current mSdkParamsIndex: merges its entry, refreshes the
     * raw file list from the new params, reads the capture duration and finishes with initParams.
     * Once the index has passed the last entry it does nothing, and a null or empty entry leaves
     * the builder's params unchanged.
     */
    private void applyMultipleSdkParams() {
        AVLog.debugTrace();

        if ((mMultipleSdkParams != null) && (mSdkParamsIndex >= mMultipleSdkParams.length())) {
            AVLog.iow(TAG, "MultipleSdkParams is processed to end: "
                    + "mSdkParamsIndex is " + mSdkParamsIndex
                    + ", mMultipleSdkParams.length() is " + mMultipleSdkParams.length());
            return;
        }

        if (mMultipleSdkParams != null) {
            JSONObject additionalJson = mMultipleSdkParams.optJSONObject(mSdkParamsIndex);
            if (additionalJson != null && additionalJson.length() > 0) {
                try {
                    // mergeJson
                    JSONObject rootJson = new JSONObject(mOriginSdkParams.toString());
                    JsonUtils.mergeJson(rootJson, additionalJson);

                    // setupSdkParams
                    mLiveStreamBuilder.setupSdkParams(rootJson.toString());
                    if(mVideoDumpEventListener != null) {
                        mVideoDumpEventListener.onInfo(1,
                                mLiveStreamBuilder.getDumpFrameParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Files from the previous parameter set are dropped, and reading starts again at the first
        // file of the new list.
        mRawInputFiles.clear();
        mInputFileIndex = 0;
        if (isExternalVideoCapture()) {
            parseRawVideoList();
            // External capture with no usable file cannot start, so this fails at once instead of
            // waiting for a first frame that never arrives.
            if (mRawInputFiles.isEmpty()) {
                throw new AndroidRuntimeException("Video capture device is " +
                        "VIDEO_CAPTURE_DEVICE_EXTERN, but there is no valid raw file path.");
            }
        }

        mVideoCaptureDuration = 0d;
        if (!isExternalVideoCapture()) {
            try {
                // Any missing key leaves the duration at 0, which turns off the capture timer in
                // doStartVideoSource.
                mVideoCaptureDuration = mLiveStreamBuilder.getSdkParams()
                        .getJSONObject("CaptureBase")
                        .getJSONObject("videoCapture")
                        .getDouble("videoCaptureDuration");
            } catch (Exception e) {

            }
        }

        initParams();
    }

    /**
     * Appends files in two passes: first the explicit "rawFiles" paths, then every qualifying file
     * inside each "rawFileDirs" directory, in the order listFiles returns them. Entries that are
     * not existing .yuv/.rgba files are skipped, and the same file can be added twice.
     */
    private void parseRawVideoList() {
        JSONObject sdkParams = mLiveStreamBuilder.getSdkParams();
        JSONObject captureBaseJson = sdkParams != null ? sdkParams.optJSONObject("CaptureBase") : null;
        JSONObject videoCaptureJson = captureBaseJson != null ? captureBaseJson.optJSONObject("videoCapture") : null;

        JSONArray rawFiles = videoCaptureJson != null ? videoCaptureJson.optJSONArray("rawFiles") : null;
        if (rawFiles != null && rawFiles.length() > 0) {
            for (int i = 0; i < rawFiles.length(); i++) {
                String rawFileAbsolutePath = getRawFileAbsolutePath(rawFiles.optString(i));
                if (!TextUtils.isEmpty(rawFileAbsolutePath)) {
                    mRawInputFiles.add(rawFileAbsolutePath);
                }
            }
        }

        JSONArray rawFileDirs = videoCaptureJson != null ? videoCaptureJson.optJSONArray("rawFileDirs") : null;
        if (rawFileDirs != null && rawFileDirs.length() > 0) {
            for (int i = 0; i < rawFileDirs.length(); i++) {
                String rawFileDir = rawFileDirs.optString(i);
                File dir = TextUtils.isEmpty(rawFileDir) ? null : new File(rawFileDir);
                if (dir != null && dir.exists() && dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    // listFiles returns null when the directory cannot be read, which the loop
                    // condition treats as empty.
                    for (int j = 0; files != null && j < files.length; j++) {
                        String rawFileAbsolutePath = getRawFileAbsolutePath(files[j].getAbsolutePath());
                        if (!TextUtils.isEmpty(rawFileAbsolutePath)) {
                            mRawInputFiles.add(rawFileAbsolutePath);
                        }
                    }
                }
            }
        }
    }

    /**
     * Settles capture size and fps, the switch flag, the encode size and fps, and dump settings
     * for the current source. For raw input these come from the file name:
     * "clip_1280x720_30_loop2.yuv" gives 1280x720 at 30 fps and mLoopCount 2, unless
     * videoCaptureFpsForce is positive. Screen capture without a configured size uses the
     * display's pixel size.
     */
    private void initParams() {
        AVLog.debugTrace();

        int captureWidth = mLiveStreamBuilder.getVideoCaptureWidth();
        int captureHeight = mLiveStreamBuilder.getVideoCaptureHeight();
        int captureFps = mLiveStreamBuilder.getVideoCaptureFps();

        String rawFilePath = null;
        // The index may be out of range, for example when the list is empty; the path then stays
        // null and the raw file branch is skipped.
        if (mInputFileIndex < mRawInputFiles.size()) {
            rawFilePath = mRawInputFiles.get(mInputFileIndex);
        }
        //如果是屏幕采集，且设置了定制的分辨率，使用定制的分辨率，否则用获取到的分辨率
        if (isExternalVideoCapture() && !TextUtils.isEmpty(rawFilePath)) {
            //如果后缀无效，或者文件不存在，不开采集，否则后面ext capture拿不到first frame的callback
            if ((!rawFilePath.endsWith(".yuv") && !rawFilePath.endsWith(".rgba"))
                    || !(new File(rawFilePath).exists())) {
                AVLog.ioe(TAG, "raw file path invalid or file not exists, skip it : " + rawFilePath);
                return;
            }
            //从文件名里面获取输入的Raw数据的分辨率与帧率, 由文件名标识，比如文件名yue2yuv_320x240x20.yuv
            String fileName = rawFilePath.substring(rawFilePath.lastIndexOf('/') + 1, rawFilePath.lastIndexOf('.'));
            // Width and height are joined by 'x', and the fps follows after 'x' or '_'; the first
            // match in the name wins.
            Pattern pattern = Pattern.compile("(\\d+)x(\\d+)[x_](\\d+)");
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.find()) {
                captureWidth = Integer.valueOf(matcher.group(1));
                captureHeight = Integer.valueOf(matcher.group(2));
                captureFps = Integer.valueOf(matcher.group(3));

                //以解析拿到的分辨率与帧率为准
                mLiveStreamBuilder.setVideoCaptureWidth(captureWidth);
                mLiveStreamBuilder.setVideoCaptureHeight(captureHeight);
                mLiveStreamBuilder.setVideoCaptureFps(captureFps);
            }

            //获取Loop次数
            mLoopCount = 0;
            // The optional sign lets "loop-1" ask for endless repetition of the file.
            Pattern pattern2 = Pattern.compile("loop(-?\\d+)");
            Matcher matcher2 = pattern2.matcher(fileName);
            if (matcher2.find()) {
                mLoopCount = Integer.valueOf(matcher2.group(1));
            }

            {
                try {
                    // A positive forced fps overrides the fps from the file name for both pacing
                    // and the builder.
                    int captureFpsForce = mLiveStreamBuilder.getSdkParams()
                            .getJSONObject("CaptureBase")
                            .getJSONObject("videoCapture")
                            .getInt("videoCaptureFpsForce");
                    if (captureFpsForce > 0) {
                        captureFps = captureFpsForce;
                        try {
                            mLiveStreamBuilder.setVideoCaptureFps(captureFpsForce);
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (isScreenVideoCapture()) {
            try {
                JSONObject videoCaptureJson = mLiveStreamBuilder.getSdkParams()
                        .getJSONObject("CaptureBase")
                        .getJSONObject("videoCapture");
                // The display size is used only when either dimension is missing, and it is
                // written to the builder together with the configured fps.
                if (videoCaptureJson.isNull("videoCaptureWidth") || videoCaptureJson.isNull("videoCaptureHeight")) {
                    WindowManager windowManager = (WindowManager) mLiveStreamBuilder.getContext().getSystemService(Context.WINDOW_SERVICE);
                    if (windowManager != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                        captureWidth = displayMetrics.widthPixels;
                        captureHeight = displayMetrics.heightPixels;
                    }
                }
                mLiveStreamBuilder.setVideoCaptureWidth(captureWidth);
                mLiveStreamBuilder.setVideoCaptureHeight(captureHeight);
                mLiveStreamBuilder.setVideoCaptureFps(captureFps);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //是否开启动态切换采集
        try {
            JSONObject videoCaptureJson = mLiveStreamBuilder.getSdkParams()
                    .getJSONObject("CaptureBase")
                    .getJSONObject("videoCapture");
            // Left unchanged when the key is missing, so a value from an earlier parameter set
            // stays in effect.
            disableSwitchVideoCapture = videoCaptureJson.getBoolean("disableSwitchVideoCapture");
        } catch (Exception e) {

        }

        //回调具体采集源
        if (mVideoDumpEventListener != null) {
            // Sent on every initParams call, so a listener sees each new source as files or
            // parameter sets change.
            mVideoDumpEventListener.onInfo(0,
                    getVideoSourceString());
        }

        //设置编码输出分辨率与采集分辨率一致，保证编码前不会进行crop or resize
        if (mLiveStreamBuilder.isCropScaleDisabled() &&
                (mLiveStreamBuilder.getVideoWidth() != captureWidth
                        || mLiveStreamBuilder.getVideoHeight() != captureHeight)) {
            mLiveStreamBuilder.setVideoWidth(captureWidth);
            mLiveStreamBuilder.setVideoHeight(captureHeight);
        }

        //设置编码输出帧率与采集帧率一致，保证编码前不会进行丢帧
        if (mLiveStreamBuilder.isDropFramesDisabled() &&
                mLiveStreamBuilder.getVideoFps() != captureFps) {
            mLiveStreamBuilder.setVideoFps(captureFps);
        }

        // A missing PushBase or dumpLocal key means push over RTMP.
        try {
            mDumpLocal = mLiveStreamBuilder.getSdkParams().getJSONObject("PushBase").getBoolean("dumpLocal");
        } catch (Exception e) {
            mDumpLocal = false;
        }

        mDumpLocalUrl = "";
        // Local dump builds the output path and disables reconnects; pushing allows 10 reconnect
        // attempts.
        if (mDumpLocal) {
            mDumpLocalUrl = formDumpLocalUrl();
            mLiveStreamBuilder.setRtmpReconnectCounts(0);
            mLiveStreamBuilder.setBgMode(1);
        } else {
            mLiveStreamBuilder.setRtmpReconnectCounts(10);
        }

        // enable transform matrix dump
        if (mFilterManager instanceof FilterManager) {
            mFilterManager.setDumpFrameParams(mLiveStreamBuilder.getDumpFrameParams());
        }
    }

    /**
     * Returns the absolute path only for an existing regular file ending in .yuv or .rgba, and
     * null otherwise, including for an empty or null input.
     */
    private String getRawFileAbsolutePath(String rawFilePath) {
        if (!TextUtils.isEmpty(rawFilePath) && (rawFilePath.endsWith(".yuv") || rawFilePath.endsWith(".rgba"))) {
            File file = new File(rawFilePath);
            if (file.exists() && file.isFile()) {
                String absolutePath = file.getAbsolutePath();
                if (TextUtils.isEmpty(absolutePath)) {
                    AVLog.iow(TAG, "get raw file absolute path fail: " + rawFilePath);
                    return null;
                }
                return absolutePath;
            } else {
                AVLog.iow(TAG, "raw file not exists or is not a file: " + rawFilePath);
            }
        }
        return null;
    }

    /**
     * Device 4 is the raw file source, as the exception in applyMultipleSdkParams and the source
     * names show.
     */
    private boolean isExternalVideoCapture() {
        return mLiveStreamBuilder.getVideoCaptureDevice() == 4;
    }

    private boolean isScreenVideoCapture() {
        return mLiveStreamBuilder.getVideoCaptureDevice() == 3;
    }

    @Override
    protected void doStartVideoSource() {
        AVLog.debugTrace();

        if (isExternalVideoCapture()) {
            startRawFileReadThread();
        } else {
            //有videoCaptureDuration配置时，用应用层的定时制处理定时停止或者循环采集
            if (mVideoCaptureDuration > 0) {
                // The duration is in seconds; 2.5 posts the timer with a 2500 ms delay.
                mWorkThreadHandler.postDelayed(mVideoCaptureTimer, (long) (mVideoCaptureDuration * 1000));
                AVLog.debugTrace("postDelayed", mVideoCaptureTimer, mVideoCaptureDuration);
            }
        }

        super.doStartVideoSource();

        if (mFilterManager != null) {
            //开启滤镜与四角效果
            mFilterManager.enable(!mLiveStreamBuilder.isEffectDisabled());
            //强制输出2D纹理
            mFilterManager.forceOutput2DTex(!mLiveStreamBuilder.is2DTransDisabled());
        }
    }

    @Override
    protected void doStopVideoSource() {
        AVLog.debugTrace();

        mWorkThreadHandler.removeCallbacks(mVideoCaptureTimer);
        if (mVideoCapturer != null) {
            mVideoCapturer.stop();
        }
        // Polls every 10 ms until onVideoCaptureStopped clears the flag, so the superclass runs
        // only after the capturer has reported stopping.
        while (mVideoCapturing) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        super.doStopVideoSource();
    }

    /**
     * Fires after videoCaptureDuration and moves on to the next file or parameter set through a
     * full restart.
     */
    private final Runnable mVideoCaptureTimer = () -> restartVideoCaptureAndPushStream();

    private void startRawFileReadThread() {
        // The thread is created once and reused until stopRawFileReadThread drops it; GLES calls
        // in readArgbAndPush run on it.
        if (mReadRawFileThread == null) {
            AVLog.debugTrace();
            mReadRawFileThread = new GLThread("LSReadRawFileThread");
            mReadRawFileThread.start();
            mReadRawFileThreadHandler = new Handler(mReadRawFileThread.getLooper());
        }
        postReadRawFileRunnable();
    }

    /**
     * Queues a reader for the current raw file on the reader thread. Nothing is queued when the
     * stream is quitting, the source is not external, or the index is outside the file list.
     */
    private void postReadRawFileRunnable() {
        if (shouldQuit()) {
            AVLog.ioe(TAG, "invalid mStatus " + mStatus.get());
            return;
        }

        if (!isExternalVideoCapture() || mInputFileIndex < 0 || mInputFileIndex >= mRawInputFiles.size()) {
            AVLog.ioe(TAG, "external video capture: " + isExternalVideoCapture() + ", " + "mInputFileIndex: " + mInputFileIndex + ", " + "mRawInputFiles.size(): " + mRawInputFiles.size());
            return;
        }

        if (mReadRawFileThreadHandler != null) {
            AVLog.debugTrace();
            String rawFilePath = mRawInputFiles.get(mInputFileIndex);
            int captureWidth = mLiveStreamBuilder.getVideoCaptureWidth();
            int captureHeight = mLiveStreamBuilder.getVideoCaptureHeight();
            int captureFps = mLiveStreamBuilder.getVideoCaptureFps();
            // Size and fps are copied from the builder now, so the reader keeps the values
            // initParams set for this file.
            mReadRawFileRunnable = new ReadRawFileRunnable(rawFilePath, captureWidth, captureHeight, captureFps,
                    () -> {
                        if (mWorkThreadHandler != null) {
                            mWorkThreadHandler.post(() -> {
                                restartVideoCaptureAndPushStream();
                            });
                        }
                    });
            mReadRawFileThreadHandler.post(mReadRawFileRunnable);
        }
    }

    /**
     * Clearing mReading ends the read loops after their current frame. quitSafely lets messages
     * already due finish, and the thread reference is dropped so the next start creates a fresh
     * thread.
     */
    private void stopRawFileReadThread() {
        AVLog.debugTrace();
        if (mReadRawFileRunnable != null) {
            mReadRawFileRunnable.mReading = false;
        }
        if (mReadRawFileThread != null) {
            try {
                mReadRawFileThread.quitSafely();
            } catch (Throwable e) {
                mReadRawFileThread.quit();
            }
            mReadRawFileThread = null;
        }
    }

    /**
     * Chooses what the next run uses, in this order: the next raw file; otherwise the first file
     * again, when there are no parameter sets, no local dump and at least one file; otherwise the
     * next parameter set. With 3 files and no parameter sets, pushing visits 0, 1, 2, 0, and so
     * on. A false result means nothing is left and the stream stays stopped.
     */
    private boolean refreshVideoParams() {
        AVLog.debugTrace();

        if (isExternalVideoCapture()) {
            // Advancing to the next file keeps the current parameter set and only reruns
            // initParams for the new file name.
            if (mInputFileIndex + 1 < mRawInputFiles.size()) {
                //采集模块使用新raw data
                mInputFileIndex++;
                initParams();
                return true;
            }
            if ((mMultipleSdkParams == null) && !mDumpLocal && (mRawInputFiles.size() > 0)) {
                //采集模块从头循环采集
                mInputFileIndex = 0;
                initParams();
                return true;
            }
        }

        // A new parameter set goes through applyMultipleSdkParams, which also rebuilds the file
        // list from index 0.
        if ((mMultipleSdkParams != null) && (mSdkParamsIndex + 1 < mMultipleSdkParams.length())) {
            //循环配置不同的sdkparam
            mSdkParamsIndex++;
            applyMultipleSdkParams();
            return true;
        }

        return false;
    }

    /**
     * Shared by the capture timer and the end of a raw file: it stops push and capture and then
     * runs the restart. The restart picks the next parameters and starts again only what was
     * running when this was called.
     */
    private void restartVideoCaptureAndPushStream() {
        AVLog.debugTrace();

        if (shouldQuit()) {
            return;
        }

        boolean needVideoCapture = mVideoCapturing;
        boolean needPush = mPushing;
        doStop();
        doStopVideoSource();

        Runnable restart = () -> {
            AVLog.debugTrace("do restart");
            // Parameters advance only after everything has stopped, so initParams never changes
            // sizes under a running pipeline.
            if (!refreshVideoParams()) {
                return;
            }
            if (shouldQuit()) {
                return;
            }
            if (needVideoCapture) {
                doStartVideoSource();
            }
            if (needPush) {
                doStart();
            }
        };

        //延期3000ms切换
        if (mLiveStreamBuilder.isDropFramesDisabled()) {
            mWorkThreadHandler.postDelayed(restart, 3000);
        } else {
            restart.run();
        }
    }

    @Override
    public String getLiveStreamUrl() {
        //dumpLocal时用本地路径作为推流地址，否则用父类的推流地址
        return mDumpLocal ? mDumpLocalUrl : super.getLiveStreamUrl();
    }

    /**
     * Status 7 and 8 stop every restart, switch and read loop in this class.
     */
    private boolean shouldQuit() {
        return mStatus.get() == 7 || mStatus.get() == 8;
    }

    /**
     * Maps the capture device to a label used in callbacks and dump file names; for raw input it
     * is the file name before its resolution tag. Without a current file, raw input reports
     * "Black", as device 5 does.
     */
    private String getVideoSourceString() {
        String psVideoSource = "null";
        int captureDevice = mLiveStreamBuilder.getVideoCaptureDevice();
        switch (captureDevice) {
            case 1:
                psVideoSource = "CameraFront";
                break;
            case 5:
                psVideoSource = "Black";
                break;
            case 4:
                if (mInputFileIndex >= 0 && mInputFileIndex < mRawInputFiles.size()) {
                    String rawFilePath = mRawInputFiles.get(mInputFileIndex);
                    String fileName = rawFilePath.substring(rawFilePath.lastIndexOf('/') + 1, rawFilePath.lastIndexOf('.'));
                    // Leading underscores belong to the match, so "clip_1280x720_30" yields
                    // "clip"; a name without a tag is used whole.
                    Pattern pattern = Pattern.compile("_*\\d+x\\d+[x_]\\d+");
                    Matcher matcher = pattern.matcher(fileName);
                    if (matcher.find()) {
                        psVideoSource = fileName.substring(0, matcher.start());
                    } else {
                        psVideoSource = fileName;
                    }
                } else {
                    psVideoSource = "Black";
                }
                break;
            case 3:
                psVideoSource = "Screen";
                break;
            case 2:
                psVideoSource = "CameraBack";
                break;
            default:
                psVideoSource = "null";
                break;
        }
        return psVideoSource;
    }

    /**
     * Picks the dump directory from PushBase.dumpLocalDir, then from the current raw file's
     * directory for external capture, and otherwise from "/LiveStreamDemo" under the storage root.
     */
    private String getVideoDumpDir() {
        String videoDumpDir = null;
        try {
            videoDumpDir = mLiveStreamBuilder.getSdkParams().getJSONObject("PushBase").getString("dumpLocalDir");
        } catch (Exception e) {

        }

        if (TextUtils.isEmpty(videoDumpDir) && isExternalVideoCapture()) {
            if (mInputFileIndex >= 0 && mInputFileIndex < mRawInputFiles.size()) {
                String rawFilePath = mRawInputFiles.get(mInputFileIndex);
                videoDumpDir = rawFilePath.substring(0, rawFilePath.lastIndexOf('/'));
            }
        }

        if (TextUtils.isEmpty(videoDumpDir)) {
            String sdcardPath = FakeManager.getStorageRoot().getPath();
            String saveDir = sdcardPath + "/LiveStreamDemo";
            videoDumpDir = saveDir;
        }

        return videoDumpDir;
    }

    private String getTimeTag() {
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyyMMddHHmmss");
        Date now = new Date();
        // Appends the milliseconds of the current second as three digits to the 14-digit second
        // stamp, so dumps started in the same second still get distinct names.
        return sf1.format(now) + String.format("%03d", System.currentTimeMillis() % 1000);
    }

    /**
     * Builds the dump path as dir/source[_tag]_encoder_WxHxFfps_time.ext. For example, hardware
     * encoding of "clip" at 1280x720 and 30 fps with tag "a" gives
     * dir/clip_a_hard_1280x720x30fps_<time>.h264 when the encoder type is not 2.
     */
    private String formDumpLocalUrl() {

        //VideoCodecType: selects the file extension
        boolean isEncoderType2 = mLiveStreamBuilder.getVideoEncoder() == 2;
        //VideoEncoder: soft, hard
        String videoEncoder = mLiveStreamBuilder.isEnableVideoEncodeAccelera() ? "hard" : "soft";
        //AePrefix: Capture Source, cameraFront, black, screen or fileName(when externalCapture)
        String psVideoSource = getVideoSourceString();

        // The tag and its underscore are left out when PushBase.dumpLocalTag is missing.
        String psAce = "";
        try {
            psAce =  "_" + mLiveStreamBuilder.getSdkParams().getJSONObject("PushBase").getString("dumpLocalTag");
        } catch (Exception e) {

        }

        String psEncodeResolution = null;

        int encodeWidth = mLiveStreamBuilder.getVideoWidth();
        int encodeHeight = mLiveStreamBuilder.getVideoHeight();
        int encodeFps = mLiveStreamBuilder.getVideoFps();

        psEncodeResolution = encodeWidth + "x" + encodeHeight + "x" + encodeFps;

        // The extension is chosen by whether the encoder type is 2; any other type uses .h264.
        String extString = isEncoderType2 ? "." + new String(new byte[]{104, 50, 54, 53}) : ".h264";

        String dumpDir = getVideoDumpDir();

        return dumpDir
                + '/' + psVideoSource
                + psAce
                + '_' + videoEncoder
                + '_' + psEncodeResolution + "fps"
                + '_' + getTimeTag()
                + extString;
    }

    /**
     * Reads one raw file on the reader thread and pushes it frame by frame at the capture fps, for
     * as many passes as mLoopCount allows. It calls mAfterRun once when done, which leads to the
     * next file or parameter set.
     */
    class ReadRawFileRunnable implements Runnable {
        private final String mRawFilePath;
        private final int mCaptureWidth, mCaptureHeight, mCaptureFps;
        private final Runnable mAfterRun;
        /**
         * Cleared by stopRawFileReadThread from another thread to stop the read loops.
         */
        private boolean mReading;
        /**
         * Reused across passes and grown only when a frame needs more bytes than its capacity.
         */
        private ByteBuffer mBuffer;

        ReadRawFileRunnable(String rawFilePath, int captureWidth, int captureHeight, int captureFps,
                            Runnable afterRun) {
            mRawFilePath = rawFilePath;
            mCaptureWidth = captureWidth;
            mCaptureHeight = captureHeight;
            mCaptureFps = captureFps;
            mAfterRun = afterRun;
        }

        @Override
        public void run() {
            // With frame dropping disabled, reading waits in 100 ms steps until the RTMP
            // connection is up, so early frames are not produced before the push starts.
            if (mLiveStreamBuilder.isDropFramesDisabled()) {
                while (!mPushing && !shouldQuit()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
            }
            if (shouldQuit()) {
                AVLog.iow(TAG, "mStatus is " + mStatus.get() + ", "
                        + "don't start read raw file");
                return;
            }
            mReading = true;
            if (mRawFilePath == null || !(mRawFilePath.endsWith(".yuv") || mRawFilePath.endsWith(".rgba"))) {
                AVLog.iow(TAG, "skip raw file Path: " + mRawFilePath);
                mReading = false;
            }
            AVLog.iow(TAG, "now start read raw file");
            RandomAccessFile rafr = null;
            try {
                rafr = new RandomAccessFile(mRawFilePath, "r");
            } catch (Exception e) {
                e.printStackTrace();
                mReading = false;
            }

            // Each pass rewinds to the start of the file; if the file is not open the seek throws
            // and the loop ends.
            do {
                try {
                    rafr.seek(0);
                } catch (Exception e) {
                    break;
                }
                if (mRawFilePath.endsWith(".yuv")) {
                    readYuvAndPush(rafr);
                } else if (mRawFilePath.endsWith(".rgba")) {
                    readArgbAndPush(rafr);
                }
                // loop3 gives three passes (3 to 2, 1, 0); loop0 or no tag gives one pass; a
                // negative count never changes, so passes repeat until quit or stop.
                if (mLoopCount > 0) {
                    mLoopCount--;
                }
            } while (mLoopCount != 0 && !shouldQuit() && mReading);

            if (rafr != null) {
                try {
                    rafr.close();
                } catch (Exception e) {
                }
            }

            // Called even when reading stopped early, so the restart path still runs after every
            // reader.
            if (mAfterRun != null) {
                mAfterRun.run();
            }
        }

        /**
         * Uploads each RGBA frame into one 2D texture and pushes the texture with a matrix that
         * flips it vertically, sleeping between frames to keep the capture fps. The texture is
         * created on the first frame and deleted when the loop ends.
         */
        private void readArgbAndPush(RandomAccessFile rafr) {
            long frameDurationUs = 1000000L / mCaptureFps;
            // Four bytes per pixel, so 640x360 frames need 921600 bytes.
            int rawLength = mCaptureWidth * mCaptureHeight * 4;
            int readCount;
            if (mBuffer == null || mBuffer.capacity() < rawLength) {
                mBuffer = ByteBuffer.allocateDirect(rawLength);
            }
            int argbTex = 0;
            Matrix matrix = new Matrix();
            // Translating to the centre, scaling y by -1 and translating back flips around the
            // middle instead of the edge.
            matrix.preTranslate(0.5f, 0.5f);
            matrix.preScale(1f, -1f); // flip vertically for texture coordinates
            matrix.preTranslate(-0.5f, -0.5f);
            float[] texMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(matrix);
            while (mReading && !shouldQuit()) {
                mBuffer.clear();
                try {
                    // A read returning 0 or -1 marks the end of the file and ends this pass.
                    readCount = rafr.read(mBuffer.array(), mBuffer.arrayOffset(), rawLength);
                    if (readCount <= 0) {
                        break;
                    }
                    mBuffer.position(0);
                    mBuffer.limit(readCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (argbTex <= 0) {
                    argbTex = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
                    GlUtil.checkNoGLES2Error("glTexImage2D error");
                    if (argbTex <= 0) {
                        break;
                    }
                }
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, argbTex);
                // The frame data is uploaded again into the same texture each frame.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mCaptureWidth, mCaptureHeight, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mBuffer);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                // The timestamp is in microseconds and also marks when frame pacing starts.
                long st = TimeUtils.nanoTime() / 1000;
                pushVideoFrame(argbTex, false, mCaptureWidth, mCaptureHeight, 0, texMatrix, st);

                try {
                    long dt = TimeUtils.nanoTime() / 1000 - st;
                    long sleep = frameDurationUs - dt;
                    // The remaining time is in microseconds and is slept in milliseconds; at 20
                    // fps the frame lasts 50000 us, so a 5000 us push leads to a 45 ms sleep. When
                    // 10000 us or less is left, it sleeps 10 ms.
                    Thread.sleep(sleep > 10000 ? sleep / 1000 : 10);
                } catch (InterruptedException e) {
                }
            }
            if (argbTex > 0) {
                GLES20.glDeleteTextures(1, new int[]{argbTex}, 0);
            }
        }

        /**
         * Reads frames of width*height*3/2 bytes and pushes each buffer straight to the stream,
         * paced the same way as the RGBA path.
         */
        private void readYuvAndPush(RandomAccessFile rafr) {
            long frameDurationUs = 1000000L / mCaptureFps;
            // 12 bits per pixel: a 320x240 frame is 115200 bytes.
            int rawLength = mCaptureWidth * mCaptureHeight * 3 / 2;
            if (mBuffer == null || mBuffer.capacity() < rawLength) {
                mBuffer = ByteBuffer.allocateDirect(rawLength);
            }
            int readCount = 0;
            while (mReading && !shouldQuit()) {
                mBuffer.clear();
                try {
                    readCount = rafr.read(mBuffer.array(), mBuffer.arrayOffset(), rawLength);
                    if (readCount <= 0) {
                        break;
                    }
                    mBuffer.position(0);
                    // A short final read sets the limit to the bytes read, and that partial frame
                    // is still pushed.
                    mBuffer.limit(readCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long st = TimeUtils.nanoTime() / 1000;
                pushVideoFrame(mBuffer, mCaptureWidth, mCaptureHeight, 0, st);

                try {
                    long dt = TimeUtils.nanoTime() / 1000 - st;
                    long sleep = frameDurationUs - dt;
                    Thread.sleep(sleep > 10000 ? sleep / 1000 : 10);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
