/*
 * Records the pusher's output to a local file through its own media encode stream, separate from
 * the live push. start builds a video capturer and an audio capturer that listen to the pusher's
 * pre-encode frames and wraps each in a track. It then configures an encode stream for H.264 video
 * and AAC audio, binds the stream to a transport that does nothing, and begins recording to the
 * given path. Stream events come back through the observer callback and become listener calls.
 * start, stop and the event callback each repost themselves onto the bundle's work handler thread,
 * so recording state changes only on that thread.
 */
package com.ss.avframework.live.recorder;

import com.ss.avframework.codec.DefaultAudioEncoderFactory;
import com.ss.avframework.codec.DefaultVideoEncoderFactory;
import com.ss.avframework.engine.AudioEncoderFactory;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.engine.VideoEncoderFactory;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.TEBundle;
import com.ss.avframework.utils.ThreadUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Records to a local file through its own encode stream, fed with the pusher's pre-encode frames.
 */
public class VeLiveIndependentFileRecorder implements VeLiveFileRecorder, MediaEncodeStream.Observer {
    private final VeLiveObjectsBundle mObjBundle;
    /**
     * The factory is held weakly. Each create step reads it again and fails with code -1 if it has
     * been collected.
     */
    private final WeakReference<MediaEngineFactory> mMediaEngineFactory;
    private final VideoEncoderFactory mVideoEncoderFactory;
    private final AudioEncoderFactory mAudioEncoderFactory;
    private MediaEncodeStream mMediaEncodeStream;
    private Transport mDummyTransport;
    private VideoTrack mVideoTrack;
    private AudioTrack mAudioTrack;
    private TEBundle mEncodeOpt;
    /**
     * Never null, because start replaces a null listener with the default one.
     */
    private VeLivePusherDef.VeLiveFileRecordingListener mListener = mDefaultListener;
    /**
     * Starts as true so the first start runs. start clears it, and only stream events 10 and 11
     * set it back, so later starts are ignored until one of those events arrives.
     */
    private boolean mRecordingStopped = true;
    private boolean mReleased;
    private final VeLivePusherConfiguration mConfig;
    private VeLiveFileRecorderVideoCapturer mVideoCapturer;
    private VeLiveFileRecorderAudioCapturer mAudioCapturer;
    private String mFilePath;
    private VeLivePusherDef.VeLiveFileRecorderConfiguration mRecordConfig;

    /**
     * Carries the code given to the listener: -1 for a missing engine factory, -2 for a null video
     * track, -3 for a null audio track. Any other exception thrown during start is reported as -4.
     */
    private static class RecordingException extends Exception {
        private final int mErrorCode;

        RecordingException(int errorCode, String message) {
            super(message);
            this.mErrorCode = errorCode;
        }

        int getErrorCode() {
            return this.mErrorCode;
        }
    }

    public VeLiveIndependentFileRecorder(VeLivePusherConfiguration veLivePusherConfiguration, VeLiveObjectsBundle veLiveObjectsBundle) {
        this.mConfig = veLivePusherConfiguration;
        this.mObjBundle = veLiveObjectsBundle;
        this.mMediaEngineFactory = new WeakReference<>(veLiveObjectsBundle.getMediaEngineFactory());
        this.mVideoEncoderFactory = new DefaultVideoEncoderFactory();
        this.mAudioEncoderFactory = new DefaultAudioEncoderFactory();
    }

    private void createAudioSource() throws Exception {
        MediaEngineFactory mediaEngineFactory = this.mMediaEngineFactory.get();
        if (mediaEngineFactory == null) {
            throw new RecordingException(-1, "MediaEngineFactory is null");
        }
        this.mAudioCapturer = new VeLiveFileRecorderAudioCapturer(this.mConfig, this.mObjBundle);
        this.mAudioTrack = mediaEngineFactory.createAudioTrack(this.mAudioCapturer);
        // Starting the capturer registers it as an audio frame listener on the pusher.
        this.mAudioCapturer.start();
        if (this.mAudioTrack == null) {
            throw new RecordingException(-3, "AudioTrack is null");
        }
    }

    private void createDummyTransport() {
        // The encode stream gets a transport whose feedback registration calls do nothing. Encoded
        // output reaches the file through startRecord.
        this.mDummyTransport = new Transport() {
            @Override
            public void registerFeedbackObserber(Transport.FeedbackObserver observer) { }

            @Override
            public void unRegisterFeedbackObserber(Transport.FeedbackObserver observer) { }
        };
    }

    /**
     * This must run after the record configuration is stored and the transport is created, because
     * it reads both. Video size, fps and bitrate come from the record configuration, and the audio
     * format comes from the push configuration. The stream's audio mixer is turned off.
     */
    private void createMediaEngine() throws Exception {
        MediaEngineFactory mediaEngineFactory = this.mMediaEngineFactory.get();
        if (mediaEngineFactory == null) {
            throw new RecordingException(-1, "MediaEngineFactory is null");
        }
        PushBase pushBase = this.mConfig.getExtraParams().mPushBase;
        this.mMediaEncodeStream = mediaEngineFactory.createMediaEncodeStream(this.mVideoEncoderFactory, this.mAudioEncoderFactory);
        this.mMediaEncodeStream.setupTransport(this.mDummyTransport);
        this.mMediaEncodeStream.registerObserver(this);
        this.mEncodeOpt = this.mMediaEncodeStream.getParameter();
        this.mMediaEncodeStream.getAudioMixer().setEnable(false);
        this.mEncodeOpt.setString("video_type", "video/avc");
        this.mEncodeOpt.setBool("video_enable_accelera", true);
        this.mEncodeOpt.setInt("video_profileLevel", 3);
        this.mEncodeOpt.setInt("video_width", this.mRecordConfig.getWidth());
        this.mEncodeOpt.setInt("video_height", this.mRecordConfig.getHeight());
        this.mEncodeOpt.setInt("video_fps", this.mRecordConfig.getFps());
        // The configured bitrate is multiplied by 1000, so a value of 2000 becomes 2,000,000. The
        // cast to long before the multiplication keeps large values from overflowing int.
        this.mEncodeOpt.setLong("video_bitrate", ((long) this.mRecordConfig.getBitrate()) * 1000);
        this.mEncodeOpt.setBool("enableBFrame", false);
        this.mEncodeOpt.setInt("video_hard_enc_bitrate_mode", pushBase.videoBitrateMode);
        this.mEncodeOpt.setInt("configuration_type", 1);
        this.mEncodeOpt.setString("audio_type", "audio/mp4a-latm");
        this.mEncodeOpt.setInt("audio_profileLevel", 1);
        this.mEncodeOpt.setInt("audio_channels", pushBase.audioChannel.value());
        this.mEncodeOpt.setInt("audio_sample", pushBase.audioSample.value());
        this.mEncodeOpt.setInt("audio_bit_width", pushBase.audioBitDepth.value());
        // Audio bitrate is fixed at 128000 whatever either configuration says.
        this.mEncodeOpt.setLong("audio_bit_rate", 128000);
        this.mMediaEncodeStream.setParameter(this.mEncodeOpt);
    }

    private void createVideoSource() throws Exception {
        MediaEngineFactory mediaEngineFactory = this.mMediaEngineFactory.get();
        if (mediaEngineFactory == null) {
            throw new RecordingException(-1, "MediaEngineFactory is null");
        }
        this.mVideoCapturer = new VeLiveFileRecorderVideoCapturer(this.mObjBundle);
        // The capturer is started with the record size and fps before its track is created, and
        // starting it registers it for the pusher's video frames.
        this.mVideoCapturer.start(this.mRecordConfig.getWidth(), this.mRecordConfig.getHeight(), this.mRecordConfig.getFps());
        this.mVideoTrack = mediaEngineFactory.createVideoTrack(this.mVideoCapturer);
        if (this.mVideoTrack == null) {
            throw new RecordingException(-2, "VideoTrack is null");
        }
    }

    public void onMediaEncodeStreamEvent(int event, int code, long value, String message) {
        // Events raised on another thread are reposted to the work handler, so listener calls and
        // the stopped flag change only on that thread.
        if (this.mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            this.mObjBundle.getWorkHandler().post(() -> onMediaEncodeStreamEvent(event, code, value, message));
            return;
        }
        // 9: recording started, 10: recording stopped, 11: recording error
        switch (event) {
            case 9:
                this.mListener.onFileRecordingStarted();
                return;
            case 10:
                this.mRecordingStopped = true;
                // A stop counts as success only if the file at the recorded path is readable;
                // otherwise the listener receives error -1.
                if (new File(this.mFilePath).canRead()) {
                    this.mListener.onFileRecordingStopped();
                    return;
                } else {
                    this.mListener.onFileRecordingError(-1, "recording stopped but file can't read.");
                    return;
                }
            case 11:
                this.mRecordingStopped = true;
                this.mListener.onFileRecordingError(code, message);
                return;
            default:
                return;
        }
    }

    private void releaseEncoderFactories() {
        this.mVideoEncoderFactory.release();
        this.mAudioEncoderFactory.release();
    }

    public synchronized void release() {
        // The flag, checked under the lock, lets only the first call release anything. The encoder
        // factories are released on the work handler through invokeAtFrontUninterruptibly.
        // Recording objects are not touched here.
        if (!this.mReleased) {
            this.mReleased = true;
            ThreadUtils.invokeAtFrontUninterruptibly(this.mObjBundle.getWorkHandler(), () -> releaseEncoderFactories());
        }
    }

    public void start(String filePath, VeLivePusherDef.VeLiveFileRecorderConfiguration veLiveFileRecorderConfiguration, VeLivePusherDef.VeLiveFileRecordingListener veLiveFileRecordingListener) {
        // Calls from other threads are reposted to the work handler and return at once, so any
        // errors reach the listener later.
        if (this.mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            this.mObjBundle.getWorkHandler().post(() -> start(filePath, veLiveFileRecorderConfiguration, veLiveFileRecordingListener));
        } else if (this.mRecordingStopped) {
            this.mRecordingStopped = false;
            this.mFilePath = filePath;
            this.mRecordConfig = veLiveFileRecorderConfiguration;
            VeLivePusherDef.VeLiveFileRecordingListener listener = veLiveFileRecordingListener == null ? mDefaultListener : veLiveFileRecordingListener;
            this.mListener = listener;
            try {
                // The sources come first so their tracks exist before addTrack. The stream is
                // started before startRecord opens the file.
                createVideoSource();
                createAudioSource();
                createDummyTransport();
                createMediaEngine();
                this.mMediaEncodeStream.addTrack(this.mVideoTrack);
                this.mMediaEncodeStream.addTrack(this.mAudioTrack);
                this.mMediaEncodeStream.start();
                this.mMediaEncodeStream.startRecord(this.mFilePath);
            } catch (RecordingException e) {
                // Failures go only to the listener. Objects created so far stay in their fields,
                // and because the stopped flag stays false, stop still releases them.
                this.mListener.onFileRecordingError(e.getErrorCode(), e.getMessage());
            } catch (Exception e2) {
                this.mListener.onFileRecordingError(-4, e2.getMessage());
            }
        }
    }

    public void stop() {
        if (this.mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            this.mObjBundle.getWorkHandler().post(this::stop);
        } else if (!this.mRecordingStopped) {
            MediaEncodeStream mediaEncodeStream = this.mMediaEncodeStream;
            if (mediaEncodeStream != null) {
                // Recording and the stream are stopped, and the tracks removed from the stream,
                // before any object is released.
                mediaEncodeStream.stopRecord();
                this.mMediaEncodeStream.stop();
                if (this.mVideoTrack != null) {
                    this.mMediaEncodeStream.removeTrack(this.mVideoTrack);
                }
                if (this.mAudioTrack != null) {
                    this.mMediaEncodeStream.removeTrack(this.mAudioTrack);
                }
            }
            if (this.mEncodeOpt != null) {
                this.mEncodeOpt.release();
                this.mEncodeOpt = null;
            }
            if (this.mMediaEncodeStream != null) {
                // The observer is cleared before the stream is released, so later stream events no
                // longer reach this recorder.
                this.mMediaEncodeStream.registerObserver(null);
                this.mMediaEncodeStream.release();
                this.mMediaEncodeStream = null;
            }
            if (this.mDummyTransport != null) {
                this.mDummyTransport.release();
                this.mDummyTransport = null;
            }
            if (this.mVideoTrack != null) {
                this.mVideoTrack.release();
                this.mVideoTrack = null;
            }
            if (this.mVideoCapturer != null) {
                // Each capturer is stopped, which unregisters it from the pusher, before it is
                // released.
                this.mVideoCapturer.stop();
                this.mVideoCapturer.release();
                this.mVideoCapturer = null;
            }
            if (this.mAudioTrack != null) {
                this.mAudioTrack.release();
                this.mAudioTrack = null;
            }
            if (this.mAudioCapturer != null) {
                this.mAudioCapturer.stop();
                this.mAudioCapturer.release();
                this.mAudioCapturer = null;
            }
        }
    }
}
