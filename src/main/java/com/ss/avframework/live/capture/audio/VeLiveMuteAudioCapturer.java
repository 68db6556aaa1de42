/*
 * Generates silent PCM audio on the bundle's audio-capture handler thread. While status is 1, a
 * self-rescheduling message pushes one zero-filled 10 ms frame through nativeOnData and queues the
 * next tick. Frame times come from an accumulated schedule rather than from each wake-up, so
 * frames stay 10 ms apart even when messages run late. start resets the schedule and first-frame
 * flag and sends the first tick; stop cancels pending ticks and waits for the handler thread to
 * finish its current message.
 */
package com.ss.avframework.live.capture.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.nio.ByteBuffer;

/**
 * 静音音频录制，按照采集配置，定时产生对应的静音帧数据
 *
 */
class VeLiveMuteAudioCapturer extends VeLiveAudioCapture.VeLiveAudioCaptureBase {

    /**
     * Samples per channel in 10 ms, the sample rate divided by 100; for example 48000 Hz gives
     * 480.
     */
    private final int mSamplesPerChannel;
    /**
     * Sized for one 10 ms frame, for example 480 samples x 2 channels x 2 bytes (16-bit) = 1920
     * bytes; a new direct buffer is zero-filled and is never written, so it stays silent.
     */
    private final ByteBuffer mMute10MsAudioFrame;

    private boolean mFirstFrame = true;
    private final EventHandler mEventHandler;

    private class EventHandler extends Handler {

        private static final int MSG_PUSH_MUTE_FRAME = 1896;

        private final int mIntervalMs;
        /**
         * Due time of the next frame in milliseconds; 0 means the schedule is not yet anchored.
         */
        private double mPushTimeSum = 0;
        private EventHandler(Looper looper, int intervalMs) {
            super(looper);
            mIntervalMs = intervalMs;
        }

        @Override
        public void handleMessage(Message msg) {
            if (MSG_PUSH_MUTE_FRAME == msg.what) {
                // Removes duplicate ticks so that only one tick chain is ever queued.
                removeMessages(MSG_PUSH_MUTE_FRAME);
                if (mStatus != 1) {
                    return;
                }
                long currentTimeMs = TimeUtils.currentTimeMs();
                if (mPushTimeSum < 0.0000001) {
                    mPushTimeSum = currentTimeMs;
                }
                // Pushes only when the frame is due. Example: anchored at 1000, the frame is
                // pushed and the sum becomes 1010; at 1003 the delay of 7 is scheduled. If the
                // handler instead wakes late at 1025, the frame for 1010 is pushed, the sum
                // becomes 1020, and the negative delay sends the next tick at once, catching up.
                if (mPushTimeSum <= currentTimeMs) {
                    pushFrame((long)(mPushTimeSum * 1000));
                    mPushTimeSum += mIntervalMs;
                }
                Message message = obtainMessage(MSG_PUSH_MUTE_FRAME);
                long delay = (long)(mPushTimeSum - TimeUtils.currentTimeMs());
                if (delay < 4) {  //  小于防抖, 直接发消息
                    sendMessage(message);
                } else {
                    sendMessageDelayed(message, delay);
                }
            }
        }
    }

    VeLiveMuteAudioCapturer(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objectsBundle) {
        super(configuration, objectsBundle);
        mStatus = 0;
        mSamplesPerChannel = (mCaptureConfig.sample.value() / 100);
        mMute10MsAudioFrame = ByteBuffer.allocateDirect(mSamplesPerChannel * mCaptureConfig.channel.value() * (mCaptureConfig.audioCaptureBitDepth.value() / 8));
        Looper looper = mObjBundle.getACapHandler().getLooper();
        // Interval of 10 ms matches the 10 ms frame size.
        mEventHandler = new EventHandler(looper, 10);
    }

    private void pushFrame(long timeMs) {
        if (mStatus != 1)
            return;

        if (mFirstFrame) {
            mFirstFrame = false;
            // The first-frame callback uses the wall clock, not the scheduled frame time.
            mObjBundle.getObserverWrapper().onFirstFrame(false, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstCaptureFrame, System.currentTimeMillis());
        }

        // Resets position and limit so that the native side sees the whole frame on every push.
        mMute10MsAudioFrame.clear();
        nativeOnData(mMute10MsAudioFrame, mSamplesPerChannel, mCaptureConfig.sample.value(), mCaptureConfig.channel.value(), timeMs);
    }

    @Override
    public void start() {
        if (mStatus == 1) {
            return;
        }
        mStatus = 1;

        mFirstFrame = true;
        // Zeroing the schedule makes the next tick re-anchor to the current time, so a restart
        // does not burst frames to cover the time spent stopped.
        mEventHandler.mPushTimeSum = 0;

        mEventHandler.removeMessages(EventHandler.MSG_PUSH_MUTE_FRAME);
        mEventHandler.sendEmptyMessage(EventHandler.MSG_PUSH_MUTE_FRAME);
    }

    @Override
    public void stop() {
        if (mStatus == 0 || mStatus == 2) {
            return;
        }

        mStatus = 2;
        mEventHandler.removeMessages(EventHandler.MSG_PUSH_MUTE_FRAME);
        // Posts an empty task at the front and waits for it; it can only run after any tick in
        // progress ends, so no frame is pushed once stop returns.
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getACapHandler(), ()->{});
    }
}
