/*
 * Decodes the audio of a media URL through a native receiver and plays it on a dedicated handler
 * thread, pushing one 10 ms block at a time to the audio device module's render sink and to
 * optional frame and status listeners. prepare opens the stream synchronously on the player thread
 * and, for audio-only playback, calls onPrepared, which creates the sink and starts the
 * EventHandler's paced read loop. Most receiver and sink work is run on that thread, either posted
 * or run blocking at the front of its queue. The fields mStatus, mReceiver and mAudioSink are
 * shared between caller threads and the player thread.
 */
package com.ss.avframework.live.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.Receiver;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveMediaPlayer;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.receiver.NativeReceiver;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.SafeHandlerThread;
import com.ss.avframework.utils.SafeHandlerThreadPoolExecutor;
import com.ss.avframework.utils.TEBundle;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

class VeLiveMusicPlayer implements VeLiveMediaPlayer {
    private static final String TAG = "VeLiveMusicPlayer";

    protected final VeLivePusherConfiguration mConfig;
    protected final VeLiveObjectsBundle mObjBundle;

    protected long mDurationMs;
    protected CommonStatus mStatus = CommonStatus.STATUS_UNINIT;
    protected VeLivePusherDef.VeLiveMediaPlayerListener mStatusListener;
    protected VeLivePusherDef.VeLiveMediaPlayerFrameListener mFrameListener;
    protected long mProgressMs;

    protected AudioDeviceModule.AudioRenderSink mAudioSink;

    protected String mUrl;
    protected TEBundle mMediaInfo;
    protected boolean mHasVideoStream;

    protected boolean mMixEnabled = false;

    protected Receiver mReceiver;
    protected final int mChannel;
    protected final int mSampleRate;
    protected final int mSamplesPerChannel;
    /**
     * Holds exactly one 10 ms block of interleaved PCM; for example, 48000 Hz, 2 channels and
     * 16-bit depth give 480 * 2 * 2 = 1920 bytes.
     */
    protected final ByteBuffer mReadBuffer;
    /**
     * Direct native-order int buffer that the receiver writes each block's timestamp into, read
     * back with get(0).
     */
    private IntBuffer mTimeStampMs = ByteBuffer.allocateDirect(4)
            .order(ByteOrder.nativeOrder()).asIntBuffer();
    protected SafeHandlerThread mPlayerThread;
    protected EventHandler mHandler;

    VeLiveMusicPlayer(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mObjBundle = objBundle;

        PushBase base = config.getExtraParams().mPushBase;
        mSampleRate = base.audioSample.value();
        mChannel = base.audioChannel.value();
        // Integer division, so 44100 Hz gives 441 samples per channel per 10 ms block.
        mSamplesPerChannel = mSampleRate / 100; // 10ms
        mReadBuffer = ByteBuffer.allocateDirect(mSamplesPerChannel * mChannel * (base.audioBitDepth.value() / 8));

        initThread();
    }

    /**
     * Synchronized with a null check so only one player thread and handler are ever created for
     * this instance.
     */
    private synchronized void initThread() {
        if (mPlayerThread == null) {
            mPlayerThread = SafeHandlerThreadPoolExecutor.lockThread("VeLiveMP@" + hashCode());
            mPlayerThread.start();
            mHandler = new EventHandler(mPlayerThread.getLooper());
        }
    }

    /**
     * The status is forced negative so any sign of error code maps to an error state, while the
     * listener still receives the code as given.
     */
    private void onError(int status, String info) {
        mStatus = CommonStatus.GetErrorStatus(-Math.abs(status));
        if (null != mStatusListener) {
            mStatusListener.onError(status, info);
        }
    }

    /**
     * Asks the decoder to output at the pusher's sample rate and channel count, so blocks match
     * mReadBuffer; a loop value of 1 plays once, and enableBGMLoop switches it to -1 for looping.
     */
    private void setupReceiverOpt(Receiver receiver) {
        TEBundle bundle = receiver.getOption();
        bundle.setInt("decode_stream_audio_sample", mSampleRate);
        bundle.setInt("decode_stream_audio_channel", mChannel);
        bundle.setInt("decode_stream_loop", 1);

        TEBundle avOptions = new TEBundle();
        avOptions.setLong("timeout", 4000000L);

        bundle.setBundle("ff_open_params", avOptions);
        avOptions.release();

        receiver.setOption(bundle);
        bundle.release();
    }

    /**
     * When this returns false, prepare stops after reading stream info and does not call
     * onPrepared.
     */
    protected boolean audioOnly() {
        return true;
    }

    /**
     * Progress advances a fixed 10 ms per block, while listeners get the decoder timestamp; the
     * frame listener gets it in microseconds, so 2500 ms becomes 2500000.
     */
    protected void consumeAudioFrame(Buffer in, int samplesPerChannel, int sampleRateHz,
                                     int numChannels, long timestampMs) {
        mProgressMs += 10;
        if (mStatusListener != null) {
            mStatusListener.onProgress(timestampMs);
        }

        if (mFrameListener != null) {
            VeLivePusherDef.VeLiveAudioSampleRate sampleRate =
                    VeLivePusherDef.VeLiveAudioSampleRate.fromValue(sampleRateHz, null);
            VeLivePusherDef.VeLiveAudioChannel channel =
                    VeLivePusherDef.VeLiveAudioChannel.fromValue(numChannels, null);

            // A frame is delivered only when the rate and channel count map to known enum values.
            if (sampleRate != null && channel != null && in instanceof ByteBuffer) {
                // Clearing before and after each consumer resets position and limit, so a consumer
                // that reads the buffer cannot leave the next one with an empty view.
                in.clear();
                mFrameListener.onAudioFrame(new VeLiveAudioFrame(sampleRate, channel, timestampMs * 1000, (ByteBuffer) in));
                in.clear();
            }
        }

        if (mAudioSink != null) {
            in.clear();
            // The sink is given the configured format rather than the arguments, which match
            // because mReadBuffer is always read with these values.
            mAudioSink.onData(in, mSamplesPerChannel, mSampleRate, mChannel, timestampMs);
            in.clear();
        }
    }

    /**
     * Without an ADM no sink exists and blocks go only to the listeners; the sink is created once
     * and takes the mixing quirk if mixing was enabled before preparation.
     */
    protected void createAudioConsumer() {
        AudioDeviceModule adm = mObjBundle.getADM();
        if (adm == null) {
            return;
        }
        adm.startPlayer();
        if (mAudioSink == null) {
            mAudioSink = adm.createRenderSink();
            if (mMixEnabled) {
                mAudioSink.setQuirks(2L);
            }
        }
    }

    protected void destroyAudioConsumer() {
        if (mAudioSink != null) {
            mAudioSink.release();
            mAudioSink = null;
        }
    }

    @Override
    public void enableAutoEq(float enable, float autoEQGain) {

    }

    @Override
    public void enableBGMLoop(final boolean loop) {
        // The loop flag is applied on the player thread and is ignored if no receiver has been
        // prepared yet.
        Handler handler = mPlayerThread.getHandler();
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mReceiver == null) {
                        return;
                    }
                    TEBundle bundle = mReceiver.getOption();
                    bundle.setInt("decode_stream_loop", loop ? -1 : 1);
                    mReceiver.setOption(bundle);
                    bundle.release();
                }
            });
        }
    }

    @Override
    public void enableMixer(boolean mixEnabled) {
        // The flag is stored at once so a sink created later picks it up, and the posted task
        // updates a sink that already exists.
        mMixEnabled = mixEnabled;
        mHandler.post(() -> {
            if (mAudioSink != null) {
                mAudioSink.setQuirks(mixEnabled ? 2L : 0L);
            }
        });
    }

    protected Bundle fillInfo() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_audio_stream", true);
        bundle.putBoolean("has_video_stream", mHasVideoStream);
        bundle.putLong("duration", mDurationMs);
        return bundle;
    }

    @Override
    public long getDuration() {
        return mDurationMs;
    }

    protected void giveUp() {
        // Runs blocking at the front of the handler queue, so the receiver is closed before this
        // returns.
        ThreadUtils.invokeAtFrontUninterruptibly(mHandler, () -> {
            if (mReceiver != null) {
                mReceiver.closeStream();
                mReceiver.release();
                mReceiver = null;
            }
            if (isValid()) {
                mStatus = CommonStatus.STATUS_UNINIT;
            }
        });
    }

    protected boolean isValid() {
        return !mStatus.isErrorStatus() && mStatus != CommonStatus.STATUS_ENDED && mReceiver != null;
    }

    /**
     * Starts the read loop immediately, so blocks are decoded and sent to the sink before start()
     * is called; start only changes status and notifies.
     */
    protected void onPrepared(int w, int h) {
        mProgressMs = 0;
        mStatus = CommonStatus.STATUS_INIT;
        createAudioConsumer();
        mHandler.start();

        AVLog.iod(TAG, "MusicPlayer prepared at "+ mUrl);
        AVLog.iod(TAG, mMediaInfo.toString());
    }

    @Override
    public void pause() {
        mHandler.stop();
    }

    @Override
    public int prepare(String url) {
        if (TextUtils.isEmpty(url)) {
            return (mStatus = CommonStatus.GetErrorStatus(-1)).value();
        }
        mUrl = url;

        ThreadUtils.invokeAtFrontUninterruptibly(mPlayerThread.getHandler(), () -> {
            // An existing receiver is reused after closing its current stream, rather than being
            // recreated.
            if (mReceiver != null) {
                mReceiver.closeStream();
            }
            if (mReceiver == null) {
                mReceiver = new NativeReceiver(null, null);
            }
            setupReceiverOpt(mReceiver);

            int ret = mReceiver.openStream(mUrl);
            if (ret != 0) {
                onError(ret, "OpenStream error");
                return;
            }

            mMediaInfo = new TEBundle();
            mReceiver.getStreamInfo(mMediaInfo);

            if (!mMediaInfo.getBool("receiver_has_audio_stream")) {
                onError(-2, "no audio stream");
                return;
            }
            mDurationMs = mMediaInfo.getLong("receiver_total_duration");
            mHasVideoStream = mMediaInfo.getBool("receiver_has_video_stream");

            if (audioOnly()) {
                onPrepared(0, 0);
            }
        });
        return mStatus.isErrorStatus() ? mStatus.value() : 0;
    }

    /**
     * A nonzero read, including end of stream, stops the loop and fires onStop; returning false
     * tells the handler not to reschedule.
     */
    protected boolean readAudioFrame(double fixTimestamp) {
        if (mReceiver != null) {
            mReadBuffer.clear();
            int ret = mReceiver.readAudioBuffer(mReadBuffer, false, mTimeStampMs);
            if (ret != 0) { // read failed or end of stream
                pause();
                if (mStatusListener != null) {
                    mStatusListener.onStop();
                }
                return false;
            } else {
                consumeAudioFrame(mReadBuffer, mSamplesPerChannel, mSampleRate,
                        mChannel, mTimeStampMs.get(0));
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
        // Set first so isValid fails and any start task still queued does nothing.
        mStatus = CommonStatus.STATUS_ENDED;
        // Teardown runs blocking before the thread is unlocked, so receiver and sink are freed on
        // the player thread.
        ThreadUtils.invokeAtFrontUninterruptibly(mHandler, () -> {
            if (mReceiver != null) {
                mReceiver.closeStream();
                mReceiver.release();
                mReceiver = null;
            }
            destroyAudioConsumer();
        });

        if (mPlayerThread != null) {
            SafeHandlerThreadPoolExecutor.unlockThread(mPlayerThread);
            mPlayerThread = null;
        }

        VeLiveMediaPlayerManager manager =
                (VeLiveMediaPlayerManager) mObjBundle.getMediaPlayerManager();
        if (manager != null) {
            manager.onPlayerRelease(this);
        }
    }

    @Override
    public void resume() {
        mHandler.start();
    }

    @Override
    public int seek(final long timestampMs) {
        // Asynchronous: the return value is always 0, and progress moves only if the receiver
        // reports a successful seek.
        mHandler.post(() -> {
            if (mReceiver != null && mReceiver.seek(timestampMs, true) == 0) {
                mProgressMs = timestampMs;
            }
        });
        return 0;
    }

    @Override
    public void setBGMVolume(float volume) {
        // Applied directly on the caller's thread; before onPrepared creates the sink this does
        // nothing.
        if (mAudioSink != null) {
            mAudioSink.setVolume(volume);
        }
    }

    @Override
    public void setFrameListener(VeLivePusherDef.VeLiveMediaPlayerFrameListener listener) {
        mFrameListener = listener;
    }

    @Override
    public void setListener(VeLivePusherDef.VeLiveMediaPlayerListener listener) {
        mStatusListener = listener;
    }

    @Override
    public void setRenderView(View view) {
        // no-op
    }

    @Override
    public void setVoiceVolume(float volume) {
        // Changes the ADM microphone volume, not the music level.
        AudioDeviceModule adm = mObjBundle.getADM();
        if (adm != null) {
            adm.setMicVolume(volume);
        }
    }

    @Override
    public int start() {
        mHandler.post(() -> {
            // Ignored after an error, after release, or before a receiver exists.
            if (!isValid()) {
                return;
            }
            mStatus = CommonStatus.STATUS_STARTED;
            if (mStatusListener != null) {
                mStatusListener.onStart(fillInfo());
            }
        });
        return 0;
    }

    @Override
    public int stop() {
        mHandler.post(() -> {
            // Halts the read loop on the player thread itself, after any earlier posted tasks;
            // resume restarts it.
            mHandler.stop();
            mStatus = CommonStatus.STATUS_STOPPED;
            if (mStatusListener != null) {
                mStatusListener.onStop();
            }
        });
        return 0;
    }

    /**
     * Paces reads against wall-clock time so one 10 ms block is decoded roughly every 10 ms.
     */
    protected class EventHandler extends Handler {
        private static final int MSG_READ_AUDIO_FRAME = 0x63D;

        /**
         * Wall-clock time in ms at which the next block is due; a negative value means no block
         * has been scheduled yet.
         */
        private double mPushTimeSum = -1.0;
        private boolean started = false;

        private EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (MSG_READ_AUDIO_FRAME == msg.what && started) {
                // Drops duplicates so only one read message is ever pending.
                removeMessages(MSG_READ_AUDIO_FRAME);
                double endTimeMs = TimeUtils.currentTimeMs();
                if (mPushTimeSum < 0) {
                    mPushTimeSum = endTimeMs;
                }
                // With mPushTimeSum 1000 and now 1003, a block is read, the due time becomes 1010
                // and the next read is delayed 7 ms; with now 2500, the due time first jumps to
                // 2500; with now 995, nothing is read and it waits 5 ms.
                if (mPushTimeSum <= endTimeMs) {
                    // fell a second or more behind: resync to the current time
                    if (mPushTimeSum + 1000.0 <= endTimeMs) {
                        mPushTimeSum = endTimeMs;
                    }
                    if (!readAudioFrame(mPushTimeSum + 10.0)) {
                        return;
                    }
                    mPushTimeSum += 10.0;
                }
                // A negative delay is treated by Handler as zero, so a late loop reads again at
                // once.
                sendMessageDelayed(obtainMessage(MSG_READ_AUDIO_FRAME), (long) (
                        mPushTimeSum - TimeUtils.currentTimeMs()));
            }
        }

        /**
         * mPushTimeSum is kept across pauses, so after a pause of a second or more the first read
         * resyncs instead of bursting to catch up.
         */
        protected void start() {
            started = true;
            removeMessages(MSG_READ_AUDIO_FRAME);
            sendMessage(obtainMessage(MSG_READ_AUDIO_FRAME));
        }

        protected void stop() {
            started = false;
            removeMessages(MSG_READ_AUDIO_FRAME);
        }

    }

}
