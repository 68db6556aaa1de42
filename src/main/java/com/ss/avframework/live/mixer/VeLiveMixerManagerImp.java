/*
 * Manages the stream mixer for a live pusher. It keeps a camera/mic "origin" stream pair plus
 * caller-added extra video and audio streams, and hands their media tracks and layouts to a lazily
 * created VeLiveMixerWrapper. Map and mixer changes mostly run on the bundle's work handler
 * thread: public entry points either post a lambda there or re-post themselves when called from
 * another thread. Layout descriptions are keyed by track id. Mixing is switched on per media kind
 * only when the current streams and layouts require it. After release() every further wrapper
 * request yields a Dummy wrapper.
 */
package com.ss.avframework.live.mixer;

import android.os.Build;
import android.text.TextUtils;

import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaTrack;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.live.VeLiveAudioFrame;
import com.ss.avframework.live.VeLiveMixerManager;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.TEBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class VeLiveMixerManagerImp implements VeLiveMixerManager {

    private static final String TAG = "VeLiveMixerManagerImp";
    /**
     * Ids 1 and 2 are reserved for the fixed origin and screen/system-audio streams; the id
     * counters below start at 3 so generated ids never collide with them.
     */
    static final int VIDEO_STREAM_ID_ORIGIN = 1;
    static final int VIDEO_STREAM_ID_SCREEN = 2;
    static final int AUDIO_STREAM_ID_ORIGIN = 1;
    static final int AUDIO_STREAM_ID_SYSTEM_AUDIO = 2;

    private final VeLivePusherConfiguration mConfig;
    private final PushBase mPushBase;
    private final VeLiveObjectsBundle mObjBundle;
    private final VeLiveMixedVideoFrameSink mMixedVideoFrameSink;
    private final VeLiveMixedAudioFrameSink mMixedAudioFrameSink;

    /**
     * Created asynchronously on the work thread by the constructor, so these can still be null
     * right after construction; findVideoStream and findAudioStream serve id 1 from these fields
     * rather than from the maps.
     */
    private VeLiveMixVideoStream.OriginVideoStream mOriginVideoStream;
    private VeLiveMixAudioStream.OriginAudioStream mOriginAudioStream;
    private VeLiveMixerWrapper mMixerWrapper;
    /**
     * Once true, getMixerWrapper only hands out a Dummy wrapper and onOriginTrackStatusChange
     * ignores calls.
     */
    private boolean released;

    /**
     * Horizontal mirror flag; besides being sent as a mixer parameter, it alone is enough to force
     * video mixing on in checkEnableMix.
     */
    private boolean mHorMirror;

    /**
     * Background color as converted by toAVFBackgroundColor, written into the video mixer
     * parameters; only changed by updateStreamMixDescription when the converted value differs.
     */
    private int mVideoMixBgColor = 0;

    private final AtomicInteger mVideoStreamIdCreater = new AtomicInteger(3);
    private final AtomicInteger mAudioStreamIdCreater = new AtomicInteger(3);

    /**
     * Extra video streams by id, including the screen stream under id 2 once requested; read and
     * changed on the work thread.
     */
    private final HashMap<Integer, VeLiveMixVideoStream> mVideoStreams = new HashMap<>();
    private final HashMap<Integer, VeLiveMixAudioStream> mAudioStreams = new HashMap<>();

    /**
     * Read only when a wrapper is first built, so it picks between the encode-stream and
     * editor-stream wrapper variants; changing it later does not replace an existing wrapper.
     */
    private boolean mMixDependOnPushStream = false;

    /**
     * Shared snapshot of the last requested mix description, guarded by synchronizing on this
     * object; off-thread callers copy into it and the posted task reads it back.
     */
    private VeLivePusherDef.VeLiveStreamMixDescription mMixDesc;

    public VeLiveMixerManagerImp(VeLivePusherConfiguration config, VeLiveObjectsBundle bundle) {
        mMixDesc = new VeLivePusherDef.VeLiveStreamMixDescription();
        mConfig = config;
        mPushBase = config.getExtraParams().mPushBase;
        mMixDependOnPushStream = config.getExtraParams().switchParams.getMixDependOnPushStream();
        mObjBundle = bundle;
        mObjBundle.setMixerManager(this);

        // Origin streams are built on the work thread, so the sinks below exist before the origin
        // fields are set.
        mObjBundle.getWorkHandler().post(() -> {
            mOriginVideoStream = (VeLiveMixVideoStream.OriginVideoStream) VeLiveMixVideoStream.CreateVideoStream(config,
                    bundle, VIDEO_STREAM_ID_ORIGIN);
            mOriginAudioStream = (VeLiveMixAudioStream.OriginAudioStream) VeLiveMixAudioStream.CreateAudioStream(config,
                    bundle, AUDIO_STREAM_ID_ORIGIN);
        });

        mMixedVideoFrameSink = new VeLiveMixedVideoFrameSink(bundle);
        mMixedAudioFrameSink = new VeLiveMixedAudioFrameSink(bundle);
    }

    @Override
    public int addAudioStream(VeLivePusherDef.VeLiveAudioMixType mixType) {
        // Push-type mixing goes through the normal track path; any other type creates a render
        // stream that is registered in the map but never added to the mixer as a track, and does
        // not re-evaluate mixing.
        if (mixType == VeLivePusherDef.VeLiveAudioMixType.VeLiveAudioMixPush) {
            return addAudioStream();
        } else {
            // getAndIncrement hands out ids 3, 4, 5 and so on; ids are shared by both audio
            // branches and never reused after removal.
            final int streamId = mAudioStreamIdCreater.getAndIncrement();
            VeLiveMixAudioRenderStream audioStream = new VeLiveMixAudioRenderStream(mConfig, mObjBundle, streamId);
            mObjBundle.getWorkHandler().post(() -> mAudioStreams.put(streamId, audioStream));
            return audioStream.mLayout.streamId;
        }
    }

    @Override
    public int addAudioStream() {
        final int streamId = mAudioStreamIdCreater.getAndIncrement();
        // Creation runs on the caller's thread, but map insertion and track registration are
        // posted, so the returned id is usable only after the work thread has run the task; -1
        // means the stream could not be created.
        VeLiveMixAudioStream audioStream = VeLiveMixAudioStream.CreateAudioStream(mConfig, mObjBundle, streamId);
        if (audioStream != null) {
            mObjBundle.getWorkHandler().post(() -> {
                mAudioStreams.put(streamId, audioStream);
                List<MediaTrack> toAdd = new ArrayList<>();
                toAdd.add(audioStream.getAudioTrack());
                getMixerWrapper().addTracks(toAdd);

                // Re-evaluated after adding the track so audio mixing turns on as soon as one
                // stream carries a track.
                checkEnableMix(false);
            });
            return audioStream.mLayout.streamId;
        }
        return -1;
    }

    @Override
    public int addVideoStream() {
        final int streamId = mVideoStreamIdCreater.getAndIncrement();
        // Same pattern as addAudioStream: create now, register on the work thread, return the id
        // or -1.
        VeLiveMixVideoStream videoStream = VeLiveMixVideoStream.CreateVideoStream(mConfig, mObjBundle, streamId);
        if (videoStream != null) {
            mObjBundle.getWorkHandler().post(() -> {
                mVideoStreams.put(streamId, videoStream);
                List<MediaTrack> toAdd = new ArrayList<>();
                toAdd.add(videoStream.getVideoTrack());
                getMixerWrapper().addTracks(toAdd);

                checkEnableMix(true);
            });
            return videoStream.mLayout.streamId;
        }
        return -1;
    }

    public void addPreEncodeFrameListener(VeLivePusherDef.VeLiveAudioFrameListener audioFrameListener) {
        mMixedAudioFrameSink.addListener(audioFrameListener);
    }

    public void addPreEncodeFrameListener(VeLivePusherDef.VeLiveVideoFrameListener videoFrameListener) {
        mMixedVideoFrameSink.addListener(videoFrameListener);
    }

    /**
     * Fills the mixer parameter bundle for the given media kind and re-checks whether that mixer
     * should be enabled; the video branch takes output size from the push settings and adds the
     * current background color and mirror flag.
     */
    void applyMixerParameter(TEBundle bundle, boolean video) {
        if (video) {
            checkEnableMix(true);
            bundle.setInt("vmixer_width", mPushBase.getWidth());
            bundle.setInt("vmixer_height", mPushBase.getHeight());
            bundle.setInt("vmixer_bg_color", mVideoMixBgColor);
            bundle.setBool("vmixer_hor_mirror", mHorMirror);
            bundle.setBool("vmixer_planar_render", mPushBase.publishPlanarRender);
            bundle.setBool("draw_with_diff_size", true);
            bundle.setBool("vmixer_clear_stencil", mPushBase.clearStencilWhenResize);
        } else {
            checkEnableMix(false);
        }
    }

    /**
     * Video mixing is needed when any extra video stream exists, mirroring is on, or the origin
     * layout differs from full-frame default; for example one added stream gives size 1 and
     * enables it. Audio mixing is needed only when some extra audio stream already has a track, so
     * the origin audio stream alone does not enable it.
     */
    private void checkEnableMix(boolean video) {
        if (video) {
            getMixerWrapper().enableMixer(mVideoStreams.size() != 0 || mHorMirror || isOriginVideoStreamLayoutUpdated(), true);
        } else {
            boolean audioEnable = false;
            for (VeLiveMixAudioStream audioStream : mAudioStreams.values()) {
                if (audioStream != null && audioStream.getAudioTrack() != null) {
                    audioEnable = true;
                    break;
                }
            }
            getMixerWrapper().enableMixer(audioEnable, false);
        }
    }

    /**
     * Attaches or detaches the mixed-audio sink that feeds pre-encode audio listeners; off the
     * work thread the call re-posts itself so the wrapper is only touched there.
     */
    public void checkAudioFrameSink(boolean add) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                checkAudioFrameSink(add);
            });
        } else {
            if (add) {
                getMixerWrapper().addMixerSink(mMixedAudioFrameSink, false);
            } else {
                getMixerWrapper().removeMixerSink(mMixedAudioFrameSink, false);
            }
        }
    }

    /**
     * Video counterpart of checkAudioFrameSink, using the same re-post-to-work-thread pattern with
     * the mixed-video sink.
     */
    public void checkVideoFrameSink(boolean add) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                checkVideoFrameSink(add);
            });
        } else {
            if (add) {
                getMixerWrapper().addMixerSink(mMixedVideoFrameSink, true);
            } else {
                getMixerWrapper().removeMixerSink(mMixedVideoFrameSink, true);
            }
        }
    }

    /**
     * Builds fresh layout objects instead of keeping the caller's references, so later edits to
     * the caller's description cannot change the stored snapshot; the old lists are cleared first,
     * so streams missing from src drop out.
     */
    private void deepCopyStreamMixDescription(VeLivePusherDef.VeLiveStreamMixDescription src) {
        synchronized (mMixDesc) {
            mMixDesc.mixVideoStreams.clear();
            for (VeLivePusherDef.VeLiveMixVideoLayout layout : src.mixVideoStreams) {
                VeLivePusherDef.VeLiveMixVideoLayout dstLayout = new VeLivePusherDef.VeLiveMixVideoLayout();
                dstLayout.streamId = layout.streamId;
                dstLayout.update(layout);
                mMixDesc.mixVideoStreams.add(dstLayout);
            }

            mMixDesc.mixAudioStreams.clear();
            for (VeLivePusherDef.VeLiveMixAudioLayout layout : src.mixAudioStreams) {
                VeLivePusherDef.VeLiveMixAudioLayout dstLayout = new VeLivePusherDef.VeLiveMixAudioLayout();
                dstLayout.streamId = layout.streamId;
                dstLayout.update(layout);
                mMixDesc.mixAudioStreams.add(dstLayout);
            }

            mMixDesc.backgroundColor = src.backgroundColor;
        }
    }

    /**
     * Id 1 resolves to the origin field; every other id, including the system-audio id 2, is
     * looked up in the map and gives null when absent.
     */
    private VeLiveMixAudioStream findAudioStream(int streamId) {
        if (streamId == AUDIO_STREAM_ID_ORIGIN) {
            return mOriginAudioStream;
        }
        return mAudioStreams.get(streamId);
    }

    private VeLiveMixVideoStream findVideoStream(int streamId) {
        if (streamId == VIDEO_STREAM_ID_ORIGIN) {
            return mOriginVideoStream;
        }
        return mVideoStreams.get(streamId);
    }

    /**
     * Rebuilds the mixer's track set from scratch: gathers origin video, extra video, origin audio
     * and extra audio tracks in that order with descriptions keyed by track id, and always removes
     * them first. With setOriginFromWrapper it re-adds them, marks the origin tracks, pushes
     * descriptions and refreshes both parameter sets; otherwise the tracks stay removed and only
     * the enable state is re-checked, which release() relies on.
     */
    void fullyUpdateTracks(boolean setOriginFromWrapper) {
        final ArrayList<MediaTrack> tracks = new ArrayList<MediaTrack>();
        final Map<String, Object> mixDescriptions = new HashMap<String, Object>();
        String originVideoTrackId = null;
        String originAudioTrackId = null;
        MediaTrack originVideoTrack = mOriginVideoStream != null ? mOriginVideoStream.getVideoTrack() : null;
        if (originVideoTrack != null) {
            tracks.add(originVideoTrack);
            originVideoTrackId = originVideoTrack.id();
            mixDescriptions.put(originVideoTrackId, mOriginVideoStream.mLayout.toAVFMixDescription());
        }

        for (VeLiveMixVideoStream item : mVideoStreams.values()) {
            MediaTrack track = item != null ? item.getVideoTrack() : null;
            if (track != null) {
                tracks.add(track);
                mixDescriptions.put(track.id(), item.mLayout.toAVFMixDescription());
            }
        }
        MediaTrack originAudioTrack = mOriginAudioStream != null ? mOriginAudioStream.getAudioTrack() : null;
        if (originAudioTrack != null) {
            tracks.add(originAudioTrack);
            originAudioTrackId = originAudioTrack.id();
            mixDescriptions.put(originAudioTrackId, mOriginAudioStream.mLayout.toAVFMixDescription());
        }

        for (VeLiveMixAudioStream item : mAudioStreams.values()) {
            MediaTrack track = item != null ? item.getAudioTrack() : null;
            if (track != null) {
                tracks.add(track);
                mixDescriptions.put(track.id(), item.mLayout.toAVFMixDescription());
            }
        }

        VeLiveMixerWrapper mixerWrapper = getMixerWrapper();
        // Removing before re-adding keeps a track from being registered twice with the wrapper.
        mixerWrapper.removeTracks(tracks);
        if (setOriginFromWrapper) {
            mixerWrapper.addTracks(tracks);

            if (!TextUtils.isEmpty(originVideoTrackId)) {
                mixerWrapper.setOriginTrack(originVideoTrackId, true);
            }
            if (!TextUtils.isEmpty(originAudioTrackId)) {
                mixerWrapper.setOriginTrack(originAudioTrackId, false);
            }

            mixerWrapper.updateMixDescription(mixDescriptions);

            mixerWrapper.updateMixerParameter(true);
            mixerWrapper.updateMixerParameter(false);
        } else {
            checkEnableMix(true);
            checkEnableMix(false);
        }
    }

    /**
     * Synchronized lazy factory. Before release it builds a real wrapper chosen by
     * mMixDependOnPushStream; after release it returns a Dummy, and if a real wrapper is still
     * held it is released and swapped for a Dummy, so callers never get a null wrapper.
     */
    public synchronized VeLiveMixerWrapper getMixerWrapper() {
        if (mMixerWrapper == null) {
            if (released) {
                mMixerWrapper = new VeLiveMixerWrapper.Dummy(mConfig, mObjBundle);
            } else {
                if (mMixDependOnPushStream) {
                    mMixerWrapper = new VeLiveMixerWrapper.MixerFromMediaEncodeStream(mConfig, mObjBundle);
                } else {
                    mMixerWrapper = new VeLiveMixerWrapper.MixerFromMediaEditorStream(mConfig, mObjBundle);
                }
            }
        } else if (released && !(mMixerWrapper instanceof VeLiveMixerWrapper.Dummy)) {
            mMixerWrapper.release();
            mMixerWrapper = new VeLiveMixerWrapper.Dummy(mConfig, mObjBundle);
        }
        return mMixerWrapper;
    }

    @Override
    public int getOriginAudioStream() {
        return AUDIO_STREAM_ID_ORIGIN;
    }

    @Override
    public int getOriginScreenStream() {
        // The screen stream is created lazily on the work thread on first request; the id 2 is
        // returned at once even though creation may still fail, in which case later lookups for it
        // find nothing.
        mObjBundle.getWorkHandler().post(() -> {
            VeLiveMixVideoStream videoStream = findVideoStream(VIDEO_STREAM_ID_SCREEN);
            if (videoStream == null) {
                videoStream = VeLiveMixVideoStream.CreateVideoStream(mConfig, mObjBundle, VIDEO_STREAM_ID_SCREEN);
                if (videoStream == null) {
                    return;
                }
                mVideoStreams.put(VIDEO_STREAM_ID_SCREEN, videoStream);
                List<MediaTrack> toAdd = new ArrayList<>();
                toAdd.add(videoStream.getVideoTrack());
                getMixerWrapper().addTracks(toAdd);
                checkEnableMix(true);
            }
        });
        return VIDEO_STREAM_ID_SCREEN;
    }

    @Override
    public int getOriginSystemAudioStream() {
        return AUDIO_STREAM_ID_SYSTEM_AUDIO;
    }

    /**
     * Throws if called before the constructor's posted task has created the origin streams or
     * after release has cleared them.
     */
    public MediaTrack getOriginTrack(boolean video) {
        return video ? mOriginVideoStream.getVideoTrack() : mOriginAudioStream.getAudioTrack();
    }

    @Override
    public int getOriginVideoStream() {
        return VIDEO_STREAM_ID_ORIGIN;
    }

    /**
     * Compares the origin layout with the full-frame default (x 0, y 0, size 1.0, alpha 1.0,
     * zOrder 0, fill mode); for example a width of 0.5 returns true and forces video mixing on.
     */
    private boolean isOriginVideoStreamLayoutUpdated() {
        if (mOriginVideoStream == null) {
            return false;
        }
        VeLivePusherDef.VeLiveMixVideoLayout layout = mOriginVideoStream.mLayout;
        return layout.x != 0 || layout.y != 0 || layout.width != 1.0f || layout.height != 1.0f
                || layout.alpha != 1.0f || layout.zOrder != 0
                || layout.renderMode != VeLivePusherDef.VeLivePusherRenderMode.VeLivePusherRenderModeFill;
    }

    /**
     * Keeps the origin stream and wrapper in step when the camera or mic track appears or
     * disappears. On add the track is registered, flagged as the origin for its kind and given the
     * origin layout; on removal it is only taken out. The mixer enable state for that kind is then
     * re-checked.
     */
    public void onOriginTrackStatusChange(MediaTrack track, boolean video, boolean add) {
        if (released) return;
        Map<String, Object> origins = new HashMap<>();
        Map<String, Object> description = new HashMap<>();
        // A track whose type does not match the video flag still gets added or removed below, but
        // without updating the origin stream or carrying a description.
        if (video && track instanceof VideoTrack) {
            mOriginVideoStream.setVideoTrack((VideoTrack) track, add);
            description.put(track.id(), mOriginVideoStream.mLayout.toAVFMixDescription());
        } else if (!video && track instanceof AudioTrack) {
            mOriginAudioStream.setAudioTrack((AudioTrack) track, add);
            description.put(track.id(), mOriginAudioStream.mLayout.toAVFMixDescription());
        }
        VeLiveMixerWrapper mixerWrapper = getMixerWrapper();
        final List<MediaTrack> toAddOrRemove = new ArrayList<MediaTrack>();
        toAddOrRemove.add(track);
        if (add) {
            mixerWrapper.addTracks(toAddOrRemove);
            mixerWrapper.setOriginTrack(track.id(), video);
            mixerWrapper.updateMixDescription(description);
        } else {
            mixerWrapper.removeTracks(toAddOrRemove);
        }
        checkEnableMix(video);
    }

    public void removeFrameListener(VeLivePusherDef.VeLiveAudioFrameListener audioFrameListener) {
        mMixedAudioFrameSink.removeListener(audioFrameListener);
    }

    public void removeFrameListener(VeLivePusherDef.VeLiveVideoFrameListener videoFrameListener) {
        mMixedVideoFrameSink.removeListener(videoFrameListener);
    }

    @Override
    public void removeAudioStream(int streamId) {
        // Removal must touch the map and wrapper on the work thread, so other threads re-post the
        // same call.
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                removeAudioStream(streamId);
            });
        } else {
            // The origin stream is not stored in the map and cannot be removed through this path.
            if (streamId == AUDIO_STREAM_ID_ORIGIN) return;
            VeLiveMixAudioStream audioStream = mAudioStreams.remove(streamId);
            if (audioStream != null) {
                // Only streams that got a track were registered with the wrapper; the stream
                // itself is released either way.
                if (audioStream.getAudioTrack() != null) {
                    List<MediaTrack> toRemove = new ArrayList<>();
                    toRemove.add(audioStream.getAudioTrack());
                    getMixerWrapper().removeTracks(toRemove);
                    checkEnableMix(false);
                }
                audioStream.release();
            }
        }
    }

    @Override
    public void removeVideoStream(int streamId) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                removeVideoStream(streamId);
            });
        } else {
            // Video counterpart of removeAudioStream, with the same origin guard and release
            // order.
            if (streamId == VIDEO_STREAM_ID_ORIGIN) return;
            VeLiveMixVideoStream videoStream = mVideoStreams.remove(streamId);
            if (videoStream != null) {
                if (videoStream.getVideoTrack() != null) {
                    List<MediaTrack> toRemove = new ArrayList<>();
                    toRemove.add(videoStream.getVideoTrack());
                    getMixerWrapper().removeTracks(toRemove);
                    checkEnableMix(true);
                }
                videoStream.release();
            }
        }
    }

    @Override
    public void sendCustomAudioFrame(VeLiveAudioFrame audioFrame, int streamId) {
        VeLiveMixAudioStream audioStream = findAudioStream(streamId);
        if (audioStream != null) {
            audioStream.pushExternalAudioFrame(audioFrame);
        }
    }

    @Override
    public void sendCustomVideoFrame(VeLiveVideoFrame videoFrame, int streamId) {
        VeLiveMixVideoStream videoStream = findVideoStream(streamId);
        if (videoStream != null) {
            videoStream.pushExternalVideoFrame(videoFrame);
        }
    }

    /**
     * Affects only the next wrapper built by getMixerWrapper, not one already created.
     */
    public void setMixDependOnPushStream(boolean mixDependOnPushStream) {
        mMixDependOnPushStream = mixDependOnPushStream;
    }

    /**
     * Stores the flag and pushes new video parameters on the work thread; applyMixerParameter then
     * reads mHorMirror and re-evaluates whether video mixing is needed.
     */
    public void setVideoMirror(boolean mirror) {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                setVideoMirror(mirror);
            });
        } else {
            mHorMirror = mirror;
            getMixerWrapper().updateMixerParameter(true);
        }
    }

    /**
     * 当前只有 Android 29 以上才可以使用
     */
    public void startOriginSystemAudioStream() {
        // Below Android 10 (API 29) the call does nothing, matching the comment above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        mObjBundle.getWorkHandler().post(() -> {
            // Only creates the system-audio stream if id 2 is not already registered, so repeated
            // start calls do not add a second track.
            VeLiveMixAudioStream audioStream = findAudioStream(AUDIO_STREAM_ID_SYSTEM_AUDIO);
            if (audioStream == null) {
                audioStream = VeLiveMixAudioStream.CreateAudioStream(mConfig, mObjBundle, AUDIO_STREAM_ID_SYSTEM_AUDIO);
                if (audioStream == null) {
                    return;
                }
                mAudioStreams.put(AUDIO_STREAM_ID_SYSTEM_AUDIO, audioStream);
                List<MediaTrack> toAdd = new ArrayList<>();
                toAdd.add(audioStream.getAudioTrack());
                getMixerWrapper().addTracks(toAdd);
                checkEnableMix(false);
            }
        });
    }

    public void stopOriginSystemAudioStream() {
        // Does nothing when no system-audio stream is registered; otherwise the track is taken out
        // of the mixer before the stream is released.
        mObjBundle.getWorkHandler().post(() -> {
            VeLiveMixAudioStream audioStream = findAudioStream(AUDIO_STREAM_ID_SYSTEM_AUDIO);
            if (audioStream != null) {
                audioStream = mAudioStreams.remove(AUDIO_STREAM_ID_SYSTEM_AUDIO);
                List<MediaTrack> toRemove = new ArrayList<>();
                toRemove.add(audioStream.getAudioTrack());
                getMixerWrapper().removeTracks(toRemove);
                checkEnableMix(false);
                audioStream.release();
            }
        });
    }

    @Override
    public void updateStreamMixDescription(VeLivePusherDef.VeLiveStreamMixDescription desc) {
        // Off the work thread the caller's description is copied into mMixDesc immediately and the
        // posted task passes mMixDesc itself; because the task reads the shared snapshot when it
        // runs, several quick calls end up applying the latest copy.
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            deepCopyStreamMixDescription(desc);
            mObjBundle.getWorkHandler().post(() -> {
                updateStreamMixDescription(mMixDesc);
            });
        } else {
            // When re-entered from the posted task desc is mMixDesc, and copying it onto itself
            // would clear the lists it is reading from.
            if (desc != mMixDesc) {
                deepCopyStreamMixDescription(desc);
            }
            final Map<String, Object> mixDescriptions = new HashMap<String, Object>();

            synchronized (mMixDesc) {
                // Layouts naming unknown stream ids are skipped; a stream without a track has its
                // layout updated but sends no description.
                for (VeLivePusherDef.VeLiveMixVideoLayout item : mMixDesc.mixVideoStreams) {
                    VeLiveMixVideoStream videoStream = item != null ? findVideoStream(item.streamId) : null;
                    if (videoStream != null) {
                        videoStream.mLayout.update(item);
                        if (videoStream.getVideoTrack() != null) {
                            mixDescriptions.put(videoStream.getVideoTrack().id(), videoStream.mLayout.toAVFMixDescription());
                        }
                    }
                }

                for (VeLivePusherDef.VeLiveMixAudioLayout item : mMixDesc.mixAudioStreams) {
                    VeLiveMixAudioStream audioStream = item != null ? findAudioStream(item.streamId) : null;
                    if (audioStream != null) {
                        // Render streams manage their own audio layout and are not mixer tracks,
                        // so they get no description entry.
                        if (audioStream instanceof VeLiveMixAudioRenderStream) {
                           ((VeLiveMixAudioRenderStream) audioStream).updateMixAudioLayout(item);
                        } else {
                            audioStream.mLayout.update(item);
                            if (audioStream.getAudioTrack() != null) {
                                mixDescriptions.put(audioStream.getAudioTrack().id(), audioStream.mLayout.toAVFMixDescription());
                            }
                        }
                    }
                }
            }

            getMixerWrapper().updateMixDescription(mixDescriptions);

            boolean mixParameterUpdated = false;

            // A null conversion leaves the current color unchanged; mixer parameters are pushed
            // again only when the color actually changed.
            Integer bgColor = VeLivePusherDef.VeLiveStreamMixDescription.toAVFBackgroundColor(mMixDesc.backgroundColor);
            if (bgColor != null && bgColor != mVideoMixBgColor) {
                mVideoMixBgColor = bgColor;
                mixParameterUpdated = true;
            }

            if (mixParameterUpdated) {
                getMixerWrapper().updateMixerParameter(true);
            }
        }
    }

    /**
     * Synchronized like getMixerWrapper. Off the work thread it re-posts itself. On it, all tracks
     * are first removed from the wrapper, and that call also guarantees a wrapper exists before it
     * is detached here.
     */
    public synchronized void release() {
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(this::release);
        } else {
            fullyUpdateTracks(false);
            VeLiveMixerWrapper mixerWrapper = mMixerWrapper;
            // Clearing the field and setting released before releasing the old wrapper means any
            // later getMixerWrapper call gets a fresh Dummy instead of the released wrapper.
            mMixerWrapper = null;
            released = true;
            mixerWrapper.release();

            if (mOriginVideoStream != null) {
                mOriginVideoStream.release();
                mOriginVideoStream = null;
            }

            if (mOriginAudioStream != null) {
                mOriginAudioStream.release();
                mOriginAudioStream = null;
            }

            // Every stream, including the screen and system-audio ones kept in the maps, is
            // released before the maps are cleared.
            for (VeLiveMixVideoStream videoStream : mVideoStreams.values()) {
                videoStream.release();
            }

            for (VeLiveMixAudioStream audioStream : mAudioStreams.values()) {
                audioStream.release();
            }

            mVideoStreams.clear();
            mAudioStreams.clear();
        }
    }
}
