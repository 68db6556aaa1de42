// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a player that never plays. Options are kept and read back;
// prepare/start/play report an error to the VideoEngineCallback on the main thread and leave the
// engine in the error state. Global values, preloading and play strategies are accepted and ignored.
package com.ss.ttvideoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int PLAYER_TYPE_OWN = 0;
    public static final int VOICE_DUMMY = 0;

    public static final int PLAYER_OPTION_ENABEL_HARDWARE_DECODE = 7;
    public static final int PLAYER_OPTION_ALWAYS_DO_AV_SYNC = 1001;
    public static final int PLAYER_OPTION_AUDIO_PROCESSOR_ADDR = 1002;
    public static final int PLAYER_OPTION_SET_VOICE = 1003;
    public static final int PLAYER_OPTION_GET_MASTER_CLOCK_BY_PTS = 1004;
    public static final int PLAYER_OPTION_SET_MEDIA_CODEC_AUDIO = 1005;
    public static final int PLAYER_OPTION_DUMMY_AUDIO_SLEEP = 1006;

    /** Error code reported when playback is asked for: there is no player here. */
    public static final int ERROR_CODE_UNAVAILABLE = -1;

    public static boolean sBuryDataOptimize;

    /** Receives a snapshot of the current frame. */
    public interface SnapshotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Object> mOptions = new HashMap<>();
    private VideoEngineCallback mCallback;
    private boolean mLooping;
    private float mVolume = 1f;
    private int mPlaybackState = PLAYBACK_STATE_STOPPED;
    private Error mPlayError;

    public TTVideoEngine(Context context, int playerType) {
    }

    /**
     * A fixed string, where the SDK reports its own version.
     */
    public static String getEngineVersion() {
        return "stand-in";
    }

    public static void setIntValue(int key, int value) {
    }

    public static void setStringValue(int key, String value) {
    }

    public static void setFloatValue(int key, float value) {
    }

    public static String getEngineUniqueId(Context context) {
        return null;
    }

    public static void enableEngineStrategy(int strategyType, int scene) {
    }

    public static void clearAllStrategy() {
    }

    public static void setStrategySources(List<? extends StrategySource> sources) {
    }

    public static void addStrategySources(List<? extends StrategySource> sources) {
    }

    public static void setEngineStrategyListener(EngineStrategyListener listener) {
    }

    /** No engine is ever pre-rendered. */
    public static TTVideoEngine getPreRenderEngine(String vid) {
        return null;
    }

    public static void addTask(PreloaderURLItem item) {
    }

    public static void addTask(PreloaderVidItem item) {
    }

    public static void cancelPreloadTask(String key) {
    }

    public static void cancelPreloadTaskByVideoId(String videoId) {
    }

    public static void cancelAllPreloadTasks() {
    }

    public static void clearAllCaches() {
    }

    public static void setPreloadChooseUrlCallback(TTVideoEnginePreloadHLSChooseUrlCallback callback) {
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        mCallback = callback;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
    }

    public void setPlayerHLSChooseStreamCallback(TTVideoEnginePlayHLSChooseStreamCallback callback) {
    }

    public void setSubInfoCallBack(SubInfoSimpleCallBack callback) {
    }

    public void setSubDesInfoModel(SubDesInfoModel model) {
    }

    /**
     * Options only go into this map and are echoed by the getters below, so a key never set reads
     * as 0, or as null through getStringOption, and a number reads as null through getStringOption
     * too; the SDK applies options to the player and answers some keys from its live state.
     */
    public void setIntOption(int key, int value) {
        mOptions.put(key, value);
    }

    public void setLongOption(int key, long value) {
        mOptions.put(key, value);
    }

    public void setFloatOption(int key, float value) {
        mOptions.put(key, value);
    }

    public void setStringOption(int key, String value) {
        mOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLongOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public float getFloatOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    public String getStringOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof String ? (String) v : null;
    }

    public void setStrategySource(StrategySource source) {
    }

    public void setDirectURL(String url) {
    }

    public void setDrmLicenseAuthToken(String token) {
    }

    public void setCustomHeader(String key, String value) {
    }

    public void setTag(String tag) {
    }

    public void setSubTag(String subTag) {
    }

    public void setSubAuthToken(String token) {
    }

    public void setStartTime(int msec) {
    }

    public void setSurface(Surface surface) {
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void setDisplayMode(View view, int mode) {
    }

    public void setRotation(int degrees) {
    }

    public void setMirrorHorizontal(boolean enable) {
    }

    public void setMirrorVertical(boolean enable) {
    }

    public void setRadioMode(boolean onlyAudio) {
    }

    public void setIsMute(boolean mute) {
    }

    public void setPlaybackParams(PlaybackParams params) {
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVolume(float left, float right) {
        mVolume = Math.max(left, right);
    }

    public float getVolume() {
        return mVolume;
    }

    public float getMaxVolume() {
        return 1f;
    }

    public void configResolution(Resolution resolution) {
    }

    public Resolution getCurrentResolution() {
        return Resolution.Undefine;
    }

    /**
     * Always empty, as no source is loaded; the SDK lists the resolutions the current source
     * offers.
     */
    public Resolution[] supportedResolutionTypes() {
        return new Resolution[0];
    }

    public void prepare() {
        fail();
    }

    public void start() {
        fail();
    }

    public void play() {
        fail();
    }

    public void pause() {
    }

    public void stop() {
        mPlaybackState = PLAYBACK_STATE_STOPPED;
    }

    public void release() {
        mCallback = null;
    }

    public void releaseAsync() {
        release();
    }

    /** Nothing is loaded, so a seek never completes successfully. */
    public void seekTo(int msec, final SeekCompletionListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompletion(false);
                }
            });
        }
    }

    public void forceDraw() {
    }

    /**
     * Always hands the listener a null bitmap and a zero size on the main thread, where the SDK
     * captures the frame on screen.
     */
    public void snapshot(final SnapshotListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSnapShot(null, 0, 0);
                }
            });
        }
    }

    /**
     * Always false, even after prepare(); in the SDK it turns true once the source is prepared.
     */
    public boolean isPrepared() {
        return false;
    }

    public boolean isSystemPlayer() {
        return false;
    }

    public int getPlaybackState() {
        return mPlaybackState;
    }

    public int getCurrentPlaybackTime() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** The last play error as JSON (domain, code, description), or null. */
    public JSONObject getPlayErrorInfo() {
        Error error = mPlayError;
        if (error == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("domain", error.domain);
            json.put("code", error.code);
            json.put("description", error.description);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public void asyncInitSR(boolean async) {
    }

    public void dynamicControlSR(boolean enable) {
    }

    public void setSRInitConfig(int algType, String kernelBinPath, String oclModuleName, String dspModuleName,
                                int backendType, int scaleType, int poolSize) {
    }

    public void ignoreSRResolutionLimit(boolean ignore) {
    }

    public void openTextureSR(boolean useTexture, boolean open) {
    }

    public boolean isSupportSR() {
        return false;
    }

    public boolean isplaybackUsedSR() {
        return false;
    }

    private void fail() {
        mPlayError = new Error("kTTVideoErrorDomainStandIn", ERROR_CODE_UNAVAILABLE, "video engine not available");
        mPlaybackState = PLAYBACK_STATE_ERROR;
        final Error error = mPlayError;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                VideoEngineCallback cb = mCallback;
                if (cb != null) {
                    cb.onError(error);
                    cb.onPlaybackStateChanged(TTVideoEngine.this, PLAYBACK_STATE_ERROR);
                }
            }
        });
    }
}
