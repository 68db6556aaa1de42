/*
 * Wraps a media stream's video and audio mixers behind one set of track, sink, description and
 * parameter operations for the live pusher. Each operation goes through the shared mEditStream
 * field and does nothing while it is null. Three variants decide where that stream comes from: one
 * creates its own editor stream and feeds its mixed output into an encoder's sinks, one adopts the
 * encoder stream itself as the mixing stream, and one does nothing. Each operation calls
 * checkThread first, a hook that is empty here.
 */
package com.ss.avframework.live.mixer;

import android.text.TextUtils;

import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaEditorStream;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.MediaTrack;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.mixer.AudioMixer;
import com.ss.avframework.mixer.Mixer;
import com.ss.avframework.mixer.NativeMixer;
import com.ss.avframework.mixer.VideoMixer;
import com.ss.avframework.utils.TEBundle;

import java.util.List;
import java.util.Map;

public abstract class VeLiveMixerWrapper {
    /**
     * Stream whose mixers are driven; while it is null, the track, sink, description and parameter
     * methods below return without effect.
     */
    protected MediaEditorStream mEditStream;
    protected final VeLivePusherConfiguration mConfig;
    protected final VeLiveObjectsBundle mObjBundle;

    VeLiveMixerWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mObjBundle = objBundle;
    }

    /**
     * A null or empty name is ignored, so this method never passes an empty track name to the
     * stream.
     */
    void setOriginTrack(String name, boolean isVideo) {
        checkThread();
        if (mEditStream != null && !TextUtils.isEmpty(name)) {
            if (isVideo) {
                mEditStream.setOriginVideoTrack(name);
            } else {
                mEditStream.setOriginAudioTrack(name);
            }
        }
    }

    void enableMixer(boolean enable, boolean isVideo) {
        checkThread();
        final Mixer mixer = (mEditStream == null) ? null :
                (isVideo ? mEditStream.getVideoMixer() : mEditStream.getAudioMixer());
        // Comparing first skips redundant calls: enabling an already enabled mixer makes no
        // setEnable call.
        if (mixer != null && mixer.enable() != enable) {
            mixer.setEnable(enable);
        }
    }

    void addTracks(List<MediaTrack> tracks) {
        checkThread();
        if (mEditStream != null && tracks != null) {
            for (MediaTrack track : tracks) {
                mEditStream.addTrack(track);
            }
        }
    }

    void removeTracks(List<MediaTrack> tracks) {
        checkThread();
        if (mEditStream != null && tracks != null) {
            for (MediaTrack track : tracks) {
                mEditStream.removeTrack(track);
            }
        }
    }

    /**
     * The map itself must not be null because it is iterated unchecked. Entries with an empty key
     * or null value are skipped, and a value of any other type, such as a String, is ignored.
     */
    void updateMixDescription(Map<String, Object> mixTrackDescription) {
        checkThread();
        if (mEditStream == null) return;

        for (Map.Entry<String, Object> entry : mixTrackDescription.entrySet()) {
            final String name = entry.getKey();
            final Object description = entry.getValue();
            if (TextUtils.isEmpty(name) || description == null)
                continue;

            if (description instanceof VideoMixer.VideoMixerDescription) {
                mEditStream.setVideoMixerDescription(name, (VideoMixer.VideoMixerDescription) description);
            } else if (description instanceof AudioMixer.AudioMixerDescription) {
                mEditStream.setAudioMixerDescription(name, (AudioMixer.AudioMixerDescription) description);
            }
        }
    }

    /**
     * The sink must match the mixer kind: an AudioSink passed with isVideo true matches neither
     * branch and is ignored.
     */
    void removeMixerSink(Object sink, boolean isVideo) {
        checkThread();
        if (isVideo) {
            final VideoMixer videoMixer = mEditStream == null ? null : mEditStream.getVideoMixer();
            if (videoMixer != null && (sink instanceof VideoSink)) {
                videoMixer.removeVideoSink((VideoSink) sink);
            }
        } else {
            final AudioMixer audioMixer = mEditStream == null ? null : mEditStream.getAudioMixer();
            if (audioMixer != null && (sink instanceof AudioSink)) {
                audioMixer.removeAudioSink((AudioSink) sink);
            }
        }
    }

    /**
     * Same kind matching as removeMixerSink: a VideoSink with isVideo false is silently dropped.
     */
    void addMixerSink(Object sink, boolean isVideo) {
        checkThread();
        if (isVideo) {
            final VideoMixer videoMixer = mEditStream == null ? null : mEditStream.getVideoMixer();
            if (videoMixer != null && (sink instanceof VideoSink)) {
                videoMixer.addVideoSink((VideoSink) sink);
            }
        } else {
            final AudioMixer audioMixer = mEditStream == null ? null : mEditStream.getAudioMixer();
            if (audioMixer != null && (sink instanceof AudioSink)) {
                audioMixer.addAudioSink((AudioSink) sink);
            }
        }
    }

    abstract void release();

    public abstract void setMediaEncodeStream(MediaEncodeStream mEncodeStream);

    /**
     * The flag picks the mixer: true selects the video mixer, false the audio mixer. Current
     * parameters are read into a fresh bundle, the mixer manager edits them, they are written
     * back, and the bundle is released. Nothing happens unless both the stream and the manager
     * exist.
     */
    public void updateMixerParameter(boolean applyPitu) {
        checkThread();
        final VeLiveMixerManagerImp mixerManager = mObjBundle == null ? null : mObjBundle.getMixerManager();

        final NativeMixer mixer = (mEditStream == null || mixerManager == null) ? null :
                (applyPitu ? mEditStream.getVideoMixer() : mEditStream.getAudioMixer());
        if (mixer != null) {
            final TEBundle paramBundle = new TEBundle();
            mixer.getParameter(paramBundle);
            mixerManager.applyMixerParameter(paramBundle, applyPitu);
            mixer.setParameter(paramBundle);
            paramBundle.release();
        }
    }

    /**
     * Called first by each operation; it does nothing in this class and none of the subclasses
     * here overrides it.
     */
    protected void checkThread() {
        //do nothing here
    }

    /**
     * Owns a separately created editor stream, mixes tracks there, and pushes the result into
     * whichever encoder stream is attached through its sinks.
     */
    static class MixerFromMediaEditorStream extends VeLiveMixerWrapper {
        private MediaEncodeStream mEncodeStream;

        MixerFromMediaEditorStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            super(config, objBundle);
            // The stream is created here, so release is the only place that frees it.
            mEditStream = objBundle.getMediaEngineFactory().createMediaEditStream();
            // Posting defers both parameter updates until the work handler runs them, after the
            // constructor has returned; video is applied before audio.
            objBundle.getWorkHandler().post(() -> {
                updateMixerParameter(true);
                updateMixerParameter(false);
            });
        }

        /**
         * Nulling the field after release makes later calls fall into the null checks instead of
         * touching a released stream.
         */
        public void release() {
            checkThread();
            if (mEditStream != null) {
                mEditStream.release();
                mEditStream = null;
            }
        }

        @Override
        public void setMediaEncodeStream(MediaEncodeStream encodeStream) {
            checkThread();
            if (encodeStream != null) {
                final Mixer encoderVMixer = encodeStream.getVideoMixer();
                final Mixer encoderAMixer = encodeStream.getAudioMixer();

                //如果视频的 MediaEncodeStream 使用了自己的 mixer，mixer 全部设置为 disable
                if (encoderVMixer != null) {
                    encoderVMixer.setEnable(false);
                }
                if (encoderAMixer != null) {
                    encoderAMixer.setEnable(false);
                }
            }

            // Old encoder sinks are removed before new ones are added, so passing the same stream
            // again removes and re-adds its sinks, and passing null only detaches the previous
            // encoder.
            final VideoMixer videoMixer = mEditStream == null ? null : mEditStream.getVideoMixer();
            final AudioMixer audioMixer = mEditStream == null ? null : mEditStream.getAudioMixer();
            if (videoMixer != null) {
                final VideoSink mOldEncoderVideoSink = mEncodeStream == null ? null : mEncodeStream.getVideoSink();
                if (mOldEncoderVideoSink != null) {
                    videoMixer.removeVideoSink(mOldEncoderVideoSink);
                }

                final VideoSink encoderVideoSink = encodeStream == null ? null : encodeStream.getVideoSink();
                if (encoderVideoSink != null) {
                    videoMixer.addVideoSink(encoderVideoSink);
                }
            }
            if (audioMixer != null) {
                final AudioSink mOldEncoderAudioSink = mEncodeStream == null ? null : mEncodeStream.getAudioSink();
                if (mOldEncoderAudioSink != null) {
                    audioMixer.removeAudioSink(mOldEncoderAudioSink);
                }

                final AudioSink encoderAudioSink = encodeStream == null ? null : encodeStream.getAudioSink();
                if (encoderAudioSink != null) {
                    audioMixer.addAudioSink(encoderAudioSink);
                }
            }

            // Stored last so the next call can find and remove these sinks.
            mEncodeStream = encodeStream;
        }
    }

    /**
     * Uses the encoder stream itself as the mixing stream, so mixing happens inside the encoder
     * and no separate stream is created or released.
     */
    public static class MixerFromMediaEncodeStream extends VeLiveMixerWrapper {
        public MixerFromMediaEncodeStream(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            super(config, objBundle);
        }

        @Override
        public void release() {

        }

        @Override
        public void setMediaEncodeStream(MediaEncodeStream encodeStream) {
            checkThread();
            // Adopting a non-null stream before notifying the manager lets it rebuild tracks on
            // the new stream. A MediaEncodeStream can be stored here because it is a
            // MediaEditorStream.
            if (encodeStream != null) {
                mEditStream = encodeStream;
            }
            // The flag tells the manager whether a stream is now attached. When null is passed,
            // mEditStream still holds the previous stream while the manager runs.
            final VeLiveMixerManagerImp mixerManager = mObjBundle.getMixerManager();
            if (mixerManager != null) {
                mixerManager.fullyUpdateTracks(encodeStream != null);
            }
            // Runs after the manager so a null argument only clears the field once the manager is
            // done.
            mEditStream = encodeStream;
        }
    }

    /**
     * Does nothing; used where no mixing stream is needed.
     */
    static class Dummy extends VeLiveMixerWrapper {
        Dummy(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
            // Both arguments are dropped, so mConfig and mObjBundle stay null and the inherited
            // methods that are not overridden hit their null checks and return.
            super(null, null);
        }

        @Override
        void release() {

        }

        @Override
        public void setMediaEncodeStream(MediaEncodeStream encodeStream) {

        }

        /**
         * Overload, not an override: calls with a single map reach the inherited version, which
         * returns at once because mEditStream is null.
         */
        void updateMixDescription(Map<VideoTrack, VideoMixer.VideoMixerDescription> mixVideoTrackDescription,
                                  Map<AudioTrack, AudioMixer.AudioMixerDescription> mixAudioTrackDescription) {

        }

        @Override
        void setOriginTrack(String name, boolean isVideo) {

        }

        @Override
        void enableMixer(boolean enable, boolean isVideo) {

        }

        @Override
        void addMixerSink(Object sink, boolean isVideo) {

        }

        @Override
        void removeMixerSink(Object sink, boolean isVideo) {

        }

        @Override
        void addTracks(List<MediaTrack> tracks) {

        }

        @Override
        void removeTracks(List<MediaTrack> tracks) {

        }

        /**
         * Also an overload; the one-argument updateMixerParameter is inherited and returns because
         * it finds no stream and no mixer manager.
         */
        void updateMixerParameter(boolean applyPitu, boolean applyCapture) {

        }
    }
}
