/*
 * Drives microphone capture through the engine's audio device module. The constructor runs on the
 * work handler and waits for it; there it routes captured audio to the bundle's audio capture
 * object and subscribes to device info. start and stop check that they are on the thread the
 * checker was created on, which is the work handler's, and re-post themselves there otherwise;
 * mute is always posted there. release stops capture, then detaches both registrations on that
 * thread before the base class releases. mStatus moves from 0 (new) to 1 (recording) and to 2
 * (stopped or failed).
 */
package com.ss.avframework.live.capture.audio;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.ThreadUtils;

/**
 * 麦克风音频录制
 *
 */
class VeLiveMicrophoneAudioCapturer extends VeLiveAudioCapture.VeLiveAudioCaptureBase implements AudioDeviceModule.Observer {

    private static final String TAG = VeLiveMicrophoneAudioCapturer.class.getSimpleName();

    /**
     * Set once by release; because release is synchronized, a second or concurrent call only logs
     * and returns.
     */
    private boolean mReleased = false;

    private ThreadUtils.ThreadChecker mThreadChecker;

    VeLiveMicrophoneAudioCapturer(VeLivePusherConfiguration config, VeLiveObjectsBundle bundle) {
        super(config, bundle);
        mStatus = 0;
        // Runs at the front of the work handler queue and blocks until done, so mThreadChecker
        // exists before the constructor returns and before start or stop can dereference it.
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getWorkHandler(), () -> {
            mThreadChecker = new ThreadUtils.ThreadChecker();
            final AudioDeviceModule adm = mObjBundle.getADM();
            if (adm != null) {
                adm.setAudioCaptureObserver(mObjBundle.getAudioCapture());
            }
            final VeLiveAudioDeviceImp audioDevice = mObjBundle.getAudioDevice();
            if (audioDevice != null) {
                audioDevice.addADMInfoObserver(this);
            }
        });
    }

    @Override
    public void mute(boolean mute) {
        // mMute is only updated when an ADM exists, so a mute request made without one is dropped
        // rather than remembered.
        mObjBundle.getWorkHandler().post(() -> {
            final AudioDeviceModule adm = mObjBundle.getADM();
            if (adm != null) {
                mMute = mute;
                adm.setMicMute(mMute);
                AVLog.iod(TAG, "set microphone mute " + mMute);
            }
        });
    }

    @Override
    public synchronized void release() {
        if (mReleased) {
            AVLog.e(TAG, "already released this " + this);
            return;
        }
        mReleased = true;
        AVLog.iod(TAG, "release this " + this);
        stop();
        // Blocks until the observer and info registrations are removed on the work handler, so
        // they are gone before super.release runs.
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getWorkHandler(), () -> {
            final AudioDeviceModule adm = mObjBundle.getADM();
            if (adm != null) {
                adm.setAudioCaptureObserver(null);
            }
            final VeLiveAudioDeviceImp audioDevice = mObjBundle.getAudioDevice();
            if (audioDevice != null) {
                audioDevice.removeADMInfoObserver(this);
            }
        });
        AVLog.iod(TAG, "release this " + this + " done");
        super.release();
    }

    @Override
    public synchronized void start() {
        // A call from any other thread makes the checker throw; the call is re-posted to the work
        // handler and returns at once, so for such callers start is asynchronous.
        try {
            mThreadChecker.checkIsOnValidThread();
        } catch (Throwable e) {
            mObjBundle.getWorkHandler().post(this::start);
            return;
        }
        if (mStatus == 1)
            return;

        final AudioDeviceModule adm = mObjBundle.getADM();
        if (adm != null) {
            adm.startRecording();
            AVLog.iod(TAG, "start recording.");
            mStatus = 1;
        } else {
            AVLog.iod(TAG, "start audio capture while adm is null.");
            mStatus = 2;
            mObjBundle.getAudioCapture().onAudioCaptureError(-1, null);
        }
    }

    @Override
    public void stop() {
        try {
            mThreadChecker.checkIsOnValidThread();
        } catch (Throwable e) {
            mObjBundle.getWorkHandler().post(this::stop);
            return;
        }
        // Only status 1 has anything to stop; status becomes 2 even if the ADM has gone in the
        // meantime.
        if (mStatus != 2 && mStatus != 0) {
            final AudioDeviceModule adm = mObjBundle.getADM();
            if (adm != null) {
                adm.stopRecording();
            }
            mStatus = 2;
            AVLog.iod(TAG, "stop recording.");
        }
    }

    @Override
    public int updateChannel() {
        final AudioDeviceModule adm = mObjBundle.getADM();
        if (adm != null) {
            return adm.getParameter().getInt("audio_channels");
        }
        return mCaptureConfig.channel.value();
    }

    @Override
    public void onADMInfo(int infoType, int value, long timestampMs) {
        switch (infoType) {
            case 12:
                mObjBundle.getObserverWrapper().onFirstFrame(false, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstCaptureFrame, timestampMs);
                break;
        }
    }
}
