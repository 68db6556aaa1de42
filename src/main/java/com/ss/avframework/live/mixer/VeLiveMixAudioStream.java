/*
 * Builds the audio inputs a push can mix, chosen by stream id: the default path, system playback
 * audio, or frames pushed by the app. The factory constructs each kind on the work handler thread
 * and yields null for ids other than 1 when the bundle has no media engine factory. The system and
 * external streams wrap a custom AudioCapturer in an engine AudioTrack. The external capturer
 * re-chunks frames of any size into 10 ms blocks with smoothed timestamps before handing them to
 * native code. Each release that frees resources re-posts itself to the work thread when called
 * from elsewhere.
 */
package com.ss.avframework.live.mixer;

import android.util.AndroidRuntimeException;

import com.ss.avframework.capture.audio.AudioCapturer;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.capture.audio.VeLiveSystemAudioRecorder;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

abstract class VeLiveMixAudioStream {
    final VeLivePusherConfiguration mConfig;
    final VeLiveObjectsBundle mObjBundle;
    /**
     * Holds this stream's id from construction; later layout updates are merged into it.
     */
    final VeLivePusherDef.VeLiveMixAudioLayout mLayout;

    VeLiveMixAudioStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle, int streamId) {
        mLayout = new VeLivePusherDef.VeLiveMixAudioLayout();
        mConfig = config;
        mObjBundle = objBundle;
        mLayout.streamId = streamId;
    }

    static VeLiveMixAudioStream CreateAudioStream(VeLivePusherConfiguration config,
                                                  VeLiveObjectsBundle objBundle,
                                                  int streamId) {
        // One-element array so the lambda run on the work thread can hand its result back; it is
        // read right after the invoke call returns.
        final VeLiveMixAudioStream[] ms = {null};
        // 1: 默认路径音频流, 2: 系统内音, 其他: 外音
        if (streamId == 1) {
            ThreadUtils.invokeAtFrontUninterruptibly(objBundle.getWorkHandler(), () -> {
                ms[0] = new OriginAudioStream(config, objBundle, streamId);
            });
        } else if (streamId == 2) {
            MediaEngineFactory engineFactory = objBundle.getMediaEngineFactory();
            if (engineFactory != null) {
                ThreadUtils.invokeAtFrontUninterruptibly(objBundle.getWorkHandler(), () -> {
                    ms[0] = new SystemAudioStream(config, objBundle, engineFactory, streamId);
                });
            }
        } else {
            MediaEngineFactory engineFactory = objBundle.getMediaEngineFactory();
            if (engineFactory != null) {
                ThreadUtils.invokeAtFrontUninterruptibly(objBundle.getWorkHandler(), () -> {
                    ms[0] = new ExternalAudioStream(config, objBundle, engineFactory, streamId);
                });
            }
        }
        return ms[0];
    }

    abstract AudioTrack getAudioTrack();
    abstract void pushExternalAudioFrame(VeLiveAudioFrame frame);
    abstract void release();

    // 表示默认路径音频流
    static class OriginAudioStream extends VeLiveMixAudioStream {
        /**
         * Held weakly so this stream never keeps the default track alive; empty at start, so
         * getAudioTrack returns null until setAudioTrack stores one.
         */
        private WeakReference<AudioTrack> mAudioTrack = new WeakReference<>(null);

        public OriginAudioStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle, int streamId) {
            super(config, objBundle, streamId);
        }

        @Override
        AudioTrack getAudioTrack() {
            return mAudioTrack != null ? mAudioTrack.get() : null;
        }

        @Override
        void pushExternalAudioFrame(VeLiveAudioFrame frame) {
            throw new AndroidRuntimeException("origin audio stream does not accept external audio frames.");
        }

        @Override
        void release() {
            // do nothing ~!
        }

        /**
         * Stores the track only when wrapped is true; otherwise the reference is cleared and
         * getAudioTrack returns null. The previous track is not released here.
         */
        void setAudioTrack(AudioTrack audioTrack, boolean wrapped) {
            final AudioTrack oldTrack = mAudioTrack.get();
            mAudioTrack = new WeakReference<>(wrapped ? audioTrack : null);
        }
    }

    // 表示系统内音
    private static class SystemAudioStream extends VeLiveMixAudioStream {
        private AudioTrack mAudioTrack;
        private SystemAudioCapturer mAudioCapturer;

        private SystemAudioStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle,
                           MediaEngineFactory engineFactory, int streamId) {
            super(config, objBundle, streamId);

            // Starting registers the capturer with the system recorder before the engine wraps it
            // in a track. The output format then comes from the push base sample rate, channel
            // count and bit depth.
            mAudioCapturer = new SystemAudioCapturer(objBundle);
            mAudioCapturer.start();
            mAudioTrack = engineFactory.createAudioTrack(mAudioCapturer);
            PushBase pushBase = config.getExtraParams().mPushBase;
            mAudioCapturer.setOutputFormat(pushBase.audioSample.value(),
                    pushBase.audioChannel.value(),
                    pushBase.audioBitDepth.value());
        }

        @Override
        AudioTrack getAudioTrack() {
            return mAudioTrack;
        }

        @Override
        void pushExternalAudioFrame(VeLiveAudioFrame frame) {
            throw new AndroidRuntimeException("system audio stream does not accept external audio frames.");
        }

        @Override
        void release() {
            // Off the work thread this only queues the release and returns at once.
            if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
                mObjBundle.getWorkHandler().post(this::release);
                return;
            }
            // The capturer is detached from the recorder before the track is released.
            if (mAudioCapturer != null) {
                mAudioCapturer.stop();
                mAudioCapturer = null;
            }
            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
    }

    // 表示外音
    private static class ExternalAudioStream extends VeLiveMixAudioStream {
        private AudioTrack mAudioTrack;
        private ExternalAudioCapturer mAudioCapturer;

        private ExternalAudioStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle,
                MediaEngineFactory engineFactory, int streamId) {
            super(config, objBundle, streamId);

            // Not started, because its start is empty; data arrives only through
            // pushExternalAudioFrame.
            mAudioCapturer = new ExternalAudioCapturer(objBundle);
            mAudioTrack = engineFactory.createAudioTrack(mAudioCapturer);
            PushBase pushBase = config.getExtraParams().mPushBase;
            mAudioCapturer.setOutputFormat(pushBase.audioSample.value(),
                    pushBase.audioChannel.value(),
                    pushBase.audioBitDepth.value());
        }

        @Override
        AudioTrack getAudioTrack() {
            return mAudioTrack;
        }

        /**
         * Synchronized with release, so a frame is never handed to a capturer that is being torn
         * down on the work thread.
         */
        @Override
        synchronized void pushExternalAudioFrame(VeLiveAudioFrame frame) {
            if (mAudioCapturer != null)
                mAudioCapturer.onFrame(frame);
        }

        synchronized
        @Override
        void release() {
            if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
                mObjBundle.getWorkHandler().post(this::release);
                return;
            }
            // Capturer is stopped and freed before the track that wraps it.
            if (mAudioCapturer != null) {
                mAudioCapturer.stop();
                mAudioCapturer.release();
                mAudioCapturer = null;
            }
            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
    }

    /**
     * Frames of exactly 10 ms pass straight to native code; all other sizes are buffered into 10
     * ms direct buffers. Lifecycle methods are no-ops.
     */
    static class ExternalAudioCapturer extends AudioCapturer {
        private final VeLiveObjectsBundle mObjBundle;
        private ByteBuffer mFragment;
        private int mFragSampleRate;
        private int mFragChannel;
        /**
         * Running timestamp in microseconds, built from frame durations rather than from each
         * frame's pts.
         */
        private double mLastPtsUs;

        ExternalAudioCapturer(VeLiveObjectsBundle objBundle) {
            mObjBundle = objBundle;
        }

        void onFrame(VeLiveAudioFrame frame) {
            // Illegal frames are dropped without advancing the clock.
            if (!frame.checkFrameLegal())
                return;

            final int sampleRate = frame.getSampleRate().value();
            final int channel = frame.getChannels().value();
            final int samplesPerChannel = frame.getSamplesPerChannel();
            long ct = TimeUtils.currentTimeUs();
            // Adds the frame's duration: 480 samples at 48000 Hz adds 10,000 µs.
            mLastPtsUs += samplesPerChannel * 1000000L * 1.0 / sampleRate;
            // Snaps to wall-clock time once drift reaches one second; this always happens on the
            // first frame, since mLastPtsUs starts at 0.
            if (Math.abs((long) (mLastPtsUs) - ct) >= 1000000L) {
                mLastPtsUs = ct;
            }
            // A format change discards any partial fragment, because its bytes no longer match the
            // new rate or channel count.
            if (mFragSampleRate != sampleRate || mFragChannel != channel) {
                // invalidate the fragment buffer
                mFragment = null;
                mFragSampleRate = sampleRate;
                mFragChannel = channel;
            }

            // 10ms的帧直接跳过
            final boolean shouldFillFragment = (samplesPerChannel != frame.getSampleRate().value() / 100) || mFragment != null;
            // Passes through only when the frame holds exactly sampleRate/100 samples (441 at
            // 44100 Hz) and nothing is pending, which keeps sample order intact.
            if (!shouldFillFragment) {
                nativeOnData(frame.getBuffer(true), samplesPerChannel, sampleRate, channel, (long)mLastPtsUs);
                return;
            }

            // 平滑策略
            final int segBytesPerSec = 2 * sampleRate * channel;
            // Assumes 2-byte samples; despite its name this is bytes per 10 ms. At 48000 Hz
            // stereo: 192,000 bytes/s, 1920 bytes and 480 samples per segment.
            final int segBytesPerMs = 2 * channel * sampleRate * 10 / 1000;
            final int segSamplesPerChannel = 10 * sampleRate / 1000;

            // copy data
            ByteBuffer data = frame.getBuffer(true);
            // Caps reading to this frame's samples, e.g. 1024 stereo samples gives 4096 bytes past
            // position.
            final int limit = data.position() + frame.getSamplesPerChannel() * channel * 2;
            data.limit(limit);
            long fragmentPtsUs = (long) mLastPtsUs;
            // Back-dates the first emitted segment by the pending bytes: 960 bytes at 48 kHz
            // stereo is 960/192000 s, i.e. 5000 µs earlier.
            if (mFragment != null) {
                double offsetUs = 1000000L * 1.0 * mFragment.position() / (segBytesPerSec);
                fragmentPtsUs = (long) (fragmentPtsUs - offsetUs);
            }
            while (data.remaining() > 0) {
                if (mFragment == null) {
                    // A new direct buffer per segment, because the finished one is handed to
                    // native code.
                    mFragment = ByteBuffer.allocateDirect(segBytesPerMs);
                }
                final int copyLength = Math.min(mFragment.remaining(), data.remaining());
                // The limit is narrowed so put copies only what fits, then restored so the loop
                // sees the rest.
                data.limit(data.position() + copyLength);
                mFragment.put(data);
                data.limit(limit);
                // A full segment is flipped and sent, and the next segment is stamped 10,000 µs
                // later. Leftover bytes stay in mFragment for the next frame.
                if (mFragment.position() == segBytesPerMs) {
                    ByteBuffer done = mFragment;
                    mFragment = null;
                    done.flip();
                    // native handle it~!!
                    nativeOnData(done, segSamplesPerChannel, sampleRate, channel, fragmentPtsUs);
                    fragmentPtsUs += 10000L;
                }
            }
        }

        /**
         * The lifecycle overrides report 0 and do nothing; the stream drives data through onFrame.
         */
        @Override
        public int updateChannel() {
            return 0;
        }

        @Override
        public void start() {
        }

        @Override
        public int status() {
            return 0;
        }

        @Override
        public void stop() {
        }
    }

    /**
     * Forwards recorder data only while status is 1, so data arriving before the started callback,
     * or after a stop or error, is dropped.
     */
    private static class SystemAudioCapturer extends AudioCapturer implements VeLiveSystemAudioRecorder.SystemAudioCaptureObserver {
        private final VeLiveObjectsBundle mObjBundle;
        // 0: 未知, 1: 已开始, 2: 已停止, 负数: 错误码
        private int mStatus = 0;

        SystemAudioCapturer(VeLiveObjectsBundle objBundle) {
            mObjBundle = objBundle;
        }

        @Override
        public void onAudioCaptureError(int errno, Exception exception) {
            // Both 5 and -5 become -5; an errno of 0 leaves the status at 0 (unknown).
            mStatus = -1 * Math.abs(errno);
        }

        @Override
        public void onAudioCaptureStarted() {
            mStatus = 1;
        }

        @Override
        public void onAudioCaptureStopped() {
            mStatus = 2;
        }

        @Override
        public void onData(ByteBuffer data, int samplesPerChannel, int sampleRate, int channels, long timeUs) {
            if (mStatus == 1)
                super.nativeOnData(data, samplesPerChannel, sampleRate, channels, timeUs);
        }

        @Override
        public int updateChannel() {
            return 0;
        }

        @Override
        public void start() {
            // Only registers; status stays 0 until the recorder reports a start, and stays 0 for
            // good if there is no recorder.
            VeLiveSystemAudioRecorder recorder = mObjBundle.getSystemAudioRecorder();
            if (recorder != null)
                recorder.addObserver(this);
        }

        @Override
        public int status() {
            return mStatus;
        }

        @Override
        public void stop() {
            // Unregisters without changing mStatus, which changes only through the recorder
            // callbacks.
            VeLiveSystemAudioRecorder recorder = mObjBundle.getSystemAudioRecorder();
            if (recorder != null)
                recorder.removeObserver(this);
        }
    }
}
