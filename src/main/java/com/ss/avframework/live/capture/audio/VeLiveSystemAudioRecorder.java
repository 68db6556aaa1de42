/*
 * Captures other apps' playback audio for game and media usages through a shared MediaProjection
 * and AudioPlaybackCapture, which needs Android Q or later. The first addObserver made while no
 * projection is held starts recording synchronously, and removing the last observer stops it. Each
 * buffer from AudioRecordThread goes to the audio device module as outer far-end audio once the
 * module reports its player format, then to a snapshot of the observers. Status values in the
 * code: 0 idle, 1 recording, 3 stopped via stop, 2 released, and negative codes for failures that
 * are reported to observers.
 */
package com.ss.avframework.live.capture.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.ss.avframework.capture.audio.AudioCapturer;
import com.ss.avframework.capture.audio.AudioRecordThread;
import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.capture.VeLiveMediaProjection;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class VeLiveSystemAudioRecorder implements AudioRecordThread.IAudioRecordThreadObserver {
    private static final String TAG = VeLiveSystemAudioRecorder.class.getSimpleName();

    public interface SystemAudioCaptureObserver extends AudioCapturer.AudioCaptureObserver {

        /**
         * 音频采集开始回调
         */
        void onAudioCaptureStarted();

        /**
         * 音频采集结束回调
         */
        void onAudioCaptureStopped();

        /**
         * 音频数据回调
         */
        void onData(ByteBuffer audioData, int sampleRate, int channel, int sampleSize, long timestampMs);
    }

    /**
     * AudioPlaybackCaptureConfiguration exists only from Android Q, so the projection callback and
     * the capture path are skipped below that.
     */
    private static final boolean SupportSystemAudioRecord = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Mediaprojection 状态反馈
     */
    private MediaProjection.Callback mMediaProjectionCallback = SupportSystemAudioRecord ? new MediaProjection.Callback() {
        @Override
        public void onStop() {
            Exception e = new Exception("MediaProjection.Callback.onStop");
            mObjBundle.getWorkHandler().post(()->onSystemAudioRecordingError(-10, e));
        }
    } : null;

    /**
     * Reached from the projection callback, from start failures and from the record thread's
     * errors; each observer receives the same code and exception.
     */
    private void onSystemAudioRecordingError(int errorCode, Exception exception) {
        String stackTraceString = Log.getStackTraceString(exception);
        String message = exception != null ? exception.getMessage() : null;
        AVLog.ioe(TAG, "onSystemAudioRecordingError: errorCode " + errorCode + ", exception: " + message + ", stack: " + stackTraceString);
        for (SystemAudioCaptureObserver observer : mObservers) {
            observer.onAudioCaptureError(errorCode, exception);
        }
    }

    private void onSystemAudioRecordingStarted() {
        AVLog.iow(TAG, "onSystemAudioRecordingStarted");
    }

    private void onSystemAudioRecordingStopped() {
        AVLog.iow(TAG, "onSystemAudioRecordingStopped");
    }

    private final ArrayList<SystemAudioCaptureObserver> mObservers = new ArrayList<>();
    /**
     * Throws on null. After stop (3) or release (2), the observer only gets error -1 and is not
     * added. A duplicate is ignored. With no projection held, recording is attempted first; for
     * example, when no projection is available, observers already registered get error -4 and the
     * new one is still added and then receives onAudioCaptureError(-4, null). A later call
     * retries, because the projection stays null.
     */
    public synchronized void addObserver(SystemAudioCaptureObserver observer) {
        if (null == observer) {
            throw new AndroidRuntimeException("addObserver while observer is null");
        }
        if (mStatus == 3 || mStatus == 2) {
            observer.onAudioCaptureError(-1, null);
            return;
        }
        if (mObservers.contains(observer)) {
            return;
        }
        if (mMediaProjection == null) {
            mStatus = 0;
            startSystemAudioRecording();
        }
        mObservers.add(observer);
        if (mStatus == 1) {
            observer.onAudioCaptureStarted();
        } else {
            observer.onAudioCaptureError(mStatus, null);
        }
    }

    public synchronized void removeObserver(SystemAudioCaptureObserver observer) {
        if (null == observer) {
            throw new AndroidRuntimeException("removeObserver while observer is null");
        }
        if (!mObservers.contains(observer)) {
            return;
        }
        // Recording stops only when the observer being removed is the sole one; it then still
        // receives onAudioCaptureStopped.
        if (mObservers.size() == 1 && mObservers.get(0) == observer) { // Just remove the only observer
            stopSystemAudioRecording();
        }
        mObservers.remove(observer);
        observer.onAudioCaptureStopped();
    }

    private VeLiveMediaProjection mMediaProjection;
    private AudioRecord mAudioRecord;
    private AudioRecordThread mAudioRecordThread;
    private int mStatus;
    /**
     * Latched to true once the ADM reports a positive player sample rate and channel count; it is
     * not reset in this class.
     */
    private boolean mADMReady;

    private final VeLiveObjectsBundle mObjBundle;
    private final VeLivePusherConfiguration mConfig;

    public VeLiveSystemAudioRecorder(VeLivePusherConfiguration config, VeLiveObjectsBundle objectsBundle) {
        mConfig = config;
        mObjBundle = objectsBundle;
        mObjBundle.setSystemAudioRecorder(this);
    }

    private void startSystemAudioRecording() {
        // The projection is shared and reference counted, so each addRef here is paired with a
        // decRef on failure or on stop.
        mMediaProjection = VeLiveMediaProjection.getInstance();
        MediaProjection projection = mMediaProjection != null ? mMediaProjection.addRef() : null;

        Exception x = null;
        if (projection == null) {
            mStatus = -4;
        } else {
            mMediaProjection.registerCallback(mMediaProjectionCallback);
            try {
                if (!SupportSystemAudioRecord) {
                    return;
                }
                PushBase config = mConfig.getExtraParams().mPushBase;
                // A channel setting of 1 selects mono and any other value stereo; a bit depth of
                // 16 selects 16-bit PCM, 32 selects float, and any other value 8-bit.
                int channelConfig = config.systemAudioChannel == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
                int sampleRate = config.systemAudioSample;
                int pcmEncoding = config.systemAudioBitDepth == 16 ? AudioFormat.ENCODING_PCM_16BIT :
                        config.systemAudioBitDepth == 32 ? AudioFormat.ENCODING_PCM_FLOAT :
                                AudioFormat.ENCODING_PCM_8BIT;
                final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, pcmEncoding);
                // getMinBufferSize returns these error codes for unsupported combinations of rate,
                // channels and encoding, and the exception routes them to the failure path below.
                if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                    throw new IllegalStateException("AudioRecord.getMinBufferSize failed: " + minBufferSize);
                }
                AVLog.d(TAG, "AudioRecord.getMinBufferSize: " + minBufferSize);
                AudioPlaybackCaptureConfiguration.Builder builder = new AudioPlaybackCaptureConfiguration.Builder(projection);
                builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
                builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfig = builder.build();
                AudioFormat audioFormat = new AudioFormat.Builder()
                        .setEncoding(pcmEncoding)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .build();
                mAudioRecord = new AudioRecord.Builder()
                        .setAudioFormat(audioFormat)
                        .setBufferSizeInBytes(minBufferSize)
                        .setAudioPlaybackCaptureConfig(audioPlaybackCaptureConfig)
                        .build();
                // Recording starts before the reader thread exists so that the thread reads from
                // an active record; the ADM then mixes pushed audio in as far-end.
                mAudioRecord.startRecording();
                mAudioRecordThread = new AudioRecordThread(mAudioRecord, 0);
                mAudioRecordThread.setAudioDataObserver(this);
                mAudioRecordThread.start();
                AudioDeviceModule audioDeviceModule = mObjBundle.getADM();
                if (audioDeviceModule != null) {
                    audioDeviceModule.enableOuterAudioFarend(true);
                }
                mStatus = 1;
            } catch (Exception ex) {
                // Undoes every step that may have completed, drops the projection reference and
                // reports the failure as -7.
                x = ex;
                if (mAudioRecord != null) {
                    mAudioRecord.release();
                    mAudioRecord = null;
                }
                if (mAudioRecordThread != null) {
                    mAudioRecordThread.stop();
                    mAudioRecordThread = null;
                }
                mMediaProjection.unregisterCallback(mMediaProjectionCallback);
                mMediaProjection.decRef();
                mMediaProjection = null;
                mStatus = -7;
            }
        }

        if (mStatus == 1) {
            onSystemAudioRecordingStarted();
        } else {
            onSystemAudioRecordingError(mStatus, x);
        }
    }

    private void stopSystemAudioRecording() {
        // Takes and clears the record first, so a repeated stop, or a stop after a failed start,
        // returns early.
        AudioRecord audioRecord = mAudioRecord;
        mAudioRecord = null;
        if (null == audioRecord) {
            return;
        }
        audioRecord.release();
        if (mAudioRecordThread != null) {
            mAudioRecordThread.stop();
        }
        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mMediaProjectionCallback);
            mMediaProjection.decRef();
            mMediaProjection = null;
        }
        final AudioDeviceModule audioDeviceModule = mObjBundle.getADM();
        if(null != audioDeviceModule)
            audioDeviceModule.enableOuterAudioFarend(false);

        onSystemAudioRecordingStopped();

        // Keeps 3 and 2 so that stop and release stay in effect; otherwise status returns to 0,
        // which lets a later addObserver start again.
        if (mStatus != 3 && mStatus != 2) {
            mStatus = 0;
        }
    }

    @Override
    public void onData(ByteBuffer data, int sampleRate, int channel, int sampleSize, long timeMs) {
        final AudioDeviceModule adm = mObjBundle.getADM();
        if (adm != null) {
            if (!mADMReady) {
                TEBundle parameter = adm.getParameter();
                int playerSampleRate = parameter.getInt("adm_audio_player_sample");
                int playerChannel = parameter.getInt("adm_audio_player_channel");
                mADMReady = playerSampleRate > 0 && playerChannel > 0;
            }
            if (mADMReady) {
                data.clear();
                adm.pushOuterAudioFarend(data, sampleRate, channel, sampleSize, timeMs);
            }
        }

        ArrayList<SystemAudioCaptureObserver> observers;
        synchronized (this) {
            observers = new ArrayList<SystemAudioCaptureObserver>(mObservers);
        }

        for (SystemAudioCaptureObserver observer : observers) {
            data.clear();
            observer.onData(data, sampleRate, channel, sampleSize, timeMs);
        }
    }

    @Override
    public void onAudioDataIsSilence() {

    }

    @Override
    public void onError(int errCode, Exception ex) {
        onSystemAudioRecordingError(errCode, ex);
    }

    /**
     * Recording is driven by addObserver and removeObserver; this method does nothing.
     */
    public void start() {

    }

    public void stop() {
        // Only an active recording is marked 3, which makes later addObserver calls refuse with
        // error -1.
        if (mStatus == 1) {
            mStatus = 3;
        }
        stopSystemAudioRecording();
    }

    public synchronized void release() {
        // Status is set to 2 before stop, so stop neither turns it into 3 nor resets it to 0.
        if (mStatus == 2) {
            return;
        }
        mStatus = 2;
        stop();
    }

    public boolean isRecording() {
        return mStatus == 1;
    }
}
