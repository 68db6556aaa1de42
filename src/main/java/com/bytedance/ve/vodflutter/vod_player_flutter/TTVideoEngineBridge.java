/*
 * Connects one Flutter-side video player to a native TTVideoEngine through a method channel and an
 * event channel that are both named with the player's hash code. A static global channel serves
 * only createPlayer and preRenderFirstFrame; createPlayer builds a bridge that wraps a new engine,
 * reuses a pre-render engine found by vid, or, when preCreated is set, creates an engine whose
 * callbacks go to a VideoEngineListenerRecorder until a later bridge adopts it. Calls on the
 * per-player channel reach the public method of the same name by reflection, and each one forwards
 * to the engine and completes the Result. Engine callbacks return through Listener, mostly as maps
 * with an "event" key on the event channel, and EngineParams holds side data per engine in a weak
 * map that all bridges share.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.bytedance.ve.vodflutter.vod_player_flutter.view.FlutterVideoView;
import com.bytedance.ve.vodflutter.vod_player_flutter.view.FlutterVideoViewFactory;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.SubDesInfoModel;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineMasterPlaylist;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.ttvideoengine.x;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one player instance. Each public method with the signature (Object,
 * MethodChannel.Result) can be called from Flutter by its exact name through onMethodCall. Almost
 * every handler replies null or a zero value when there is no engine instead of failing.
 */
public class TTVideoEngineBridge implements MethodChannel.MethodCallHandler {
    private static final String TAG = "Flutter_TTVideoEngineBridge";
    /**
     * The global channel uses this name as it is. Each bridge appends "_" and its Flutter hash
     * code, so every player gets a channel of its own.
     */
    private static final String METHOD_CHANNEL = "com.vevideoengine.ttvideoengine.methodchannel";
    /**
     * The event channel name gets the same "_" + hash code suffix per bridge. The global channel
     * has no event channel.
     */
    private static final String EVENT_CHANNEL = "com.vevideoengine.ttvideoengine.eventChannel";


    /**
     * Application context stored by registerChannel. It is null until that has run, and
     * setSuperResolutionInitConfig reads it to find the cache directory.
     */
    private static Context sContext;

    /**
     * Set by setTrackVolumeEnabled. While true, setVolume caches the values it is given and
     * getVolume reports those cached values instead of asking the engine.
     */
    private boolean mIsTrackVolumeEnabled = false;
    /**
     * Last left volume given to setVolume in track mode, as a 0..1 fraction before it is scaled by
     * the engine's max volume. It starts at 1.0 so getVolume reports full volume before any
     * setVolume.
     */
    private float mCurrentVolumeLeft = 1.0f;
    private float mCurrentVolumeRight = 1.0f;
    /**
     * Latest buffering percentage from Listener.onBufferingUpdate. getPlayableDuration reads it,
     * and it stays 0 until the first buffering callback.
     */
    private int mCachePercent;
    /**
     * Serial number of the most recent seek request. Both seek callbacks read the field when they
     * fire, so if a second seek is sent before the first completes, both callbacks report the
     * second number.
     */
    private int mSeekSerialNo;
    /**
     * Either a Listener bound to this bridge or, for a pre-created engine, the
     * VideoEngineListenerRecorder that is also stored in EngineParams. The constructor registers
     * the same object for every engine callback type.
     */
    private final VideoEngineListener mListener;


    /**
     * 每个 TTVideoEngineBridge 对应 Flutter 侧传入的唯一 hashCode，
     * 可通过该 hashCode 找到对应的 VideoEngine。
     */
    public final int mFlutterRefHashCode;

    /**
     * Chosen once in the constructor: a pre-render engine looked up by vid, or a new one from
     * create.
     */
    private final TTVideoEngine mVideoEngine;

    /**
     * One shared channel for the whole process. registerChannel replaces it and
     * onDetachedFromEngineStatic clears its handler.
     */
    private static SampleMethodChannel sGlobalChannel;

    private final SampleEventChannel mSampleEventChannel;
    private final SampleMethodChannel mMethodChannel;
    /**
     * Display mode after mapping Flutter's scaling value: 2 stays 2, 3 becomes 1, anything else
     * becomes 0. setScalingMode sets it and setPlayerContainerView applies it.
     */
    private int mDisPlayMode = 0;

    /**
     * Container view looked up by id in setPlayerContainerView. It stays null until then, and
     * becomes null again if a later id is not found.
     */
    private FlutterVideoView mFlutterVideoView;

    /**
     * Adds this bridge's identity hash in hex to TAG, so log lines from several players at once
     * can be told apart.
     */
    private final String mLogcatTag;

    /**
     * 说明当前的 mVideoEngine 是一个 PreRenderFirstFrame 的 VideoEngine。
     */
    private final boolean mPreRenderVideoEngine;
    /**
     * 标记当前使用的 VideoEngine 是否使用了加密视频
     */
    private final boolean mUseDrm;

    /**
     * 内部使用的工具线程池
     */
    private static ExecutorService sExecutorService = Executors.newCachedThreadPool();

    /**
     * Sets up both channels before choosing an engine, so Flutter calls can arrive as soon as the
     * constructor returns. With preCreated, a new engine gets a recorder listener and a weak
     * back-reference in EngineParams. Otherwise a pre-render engine registered for vid is reused;
     * if there is none, a new engine is created. All three paths end by registering mListener for
     * the same five callback kinds.
     */
    public TTVideoEngineBridge(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding,
                               @NonNull Context context,
                               int flutterRefHashCode,
                               String vid,
                               boolean preCreated,
                               boolean drm) {
        mFlutterRefHashCode = flutterRefHashCode;
        mUseDrm = drm;
        // With a flutterRefHashCode of 42 the channel is named
        // "com.vevideoengine.ttvideoengine.methodchannel_42". The Flutter side must open the same
        // name to reach this bridge.
        mMethodChannel = new SampleMethodChannel(new MethodChannel(flutterPluginBinding.getBinaryMessenger(), METHOD_CHANNEL + "_" + flutterRefHashCode));
        mMethodChannel.setMethodCallHandler(this);
        mLogcatTag = TAG + "@" + Integer.toHexString(this.hashCode());
        mSampleEventChannel = new SampleEventChannel(flutterPluginBinding, EVENT_CHANNEL + "_" + flutterRefHashCode);
        // This path marks the engine as not pre-render, so setUrlSource and setVidSource stay
        // active for this bridge.
        if (preCreated) {
            mVideoEngine = create(context, findSource(vid), drm);
            mPreRenderVideoEngine = false;
            // EngineParams.get creates the entry on demand. A later bridge that reuses this engine
            // reads the recorder from it in syncPreRenderState and the back-reference in clear.
            final EngineParams p = EngineParams.get(mVideoEngine);
            mListener = p.recorder = new VideoEngineListenerRecorder();
            // The reference is weak, so this entry does not keep the pre-created bridge alive.
            // findEngine skips the entry once the bridge has been collected.
            p.preCreatedTTVideoEngineBridge = new WeakReference<TTVideoEngineBridge>(this);
            TTVideoEngineLog.d(mLogcatTag, "constructor hashCode:" + flutterRefHashCode + " preCreate engine:" + Integer.toHexString(mVideoEngine.hashCode()) + " vid:" + vid);
        } else {
            // Only reached when preCreated is false. A non-null engine here is taken over by this
            // bridge.
            final TTVideoEngine preRenderEngine = TTVideoEngine.getPreRenderEngine(vid);
            if (preRenderEngine != null) {
                mVideoEngine = preRenderEngine;
                // clear detaches the channels of any pre-created bridge still recorded for this
                // engine, so Flutter calls on its old channel no longer reach it. The recorder
                // stays in the entry so that play can still hand it this bridge's listener.
                EngineParams.get(mVideoEngine).clear();
                // Setting this flag makes setUrlSource and setVidSource ignore their calls and
                // lets syncPreRenderState run.
                mPreRenderVideoEngine = true;
                mListener = new Listener(this);
                TTVideoEngineLog.d(mLogcatTag, "preRenderLog hashCode:" + flutterRefHashCode + " reuse engine:" + Integer.toHexString(mVideoEngine.hashCode()) + " vid:" + vid);
            } else {
                mPreRenderVideoEngine = false;
                mVideoEngine = create(context, findSource(vid), drm);
                mListener = new Listener(this);
                TTVideoEngineLog.d(mLogcatTag, "constructor hashCode:" + flutterRefHashCode + " create engine:" + Integer.toHexString(mVideoEngine.hashCode()) + " vid:" + vid);
            }
        }
        // Replaces whatever callbacks the engine had before; for a reused pre-render engine this
        // moves its callbacks to this bridge. The HLS and subtitle adapters wrap mListener so that
        // a single object serves every interface.
        mVideoEngine.setVideoEngineCallback(mListener);
        mVideoEngine.setVideoEngineInfoListener(mListener);
        mVideoEngine.setPlayerHLSChooseStreamCallback(new VideoEngineListener.TTVideoEnginePlayHLSChooseStreamCallbackAdapter(mListener));
        mVideoEngine.setVideoInfoListener(mListener);
        mVideoEngine.setSubInfoCallBack(new VideoEngineListener.SubInfoSimpleCallBackAdapter(mListener));
    }

    /**
     * Builds an engine and sets integer options by numeric key. Three keys are always set. A DRM
     * engine gets seven more, and a non-DRM engine gets key 199 instead, the same key that
     * openTextureRender later toggles only for non-DRM engines. Keys 7, 258 and 670 are also
     * written by setHardwareDecode, setSmoothSwitchEnable and setVidSource.
     */
    private static TTVideoEngine create(@NonNull Context context, @Nullable StrategySource source, boolean drm) {
        TTVideoEngine ve = new TTVideoEngine(context, 0);
        ve.setIntOption(331, 1);
        ve.setIntOption(1120, 1);
        ve.setIntOption(258, 1);
        if (drm) {
            ve.setIntOption(39, 1);
            ve.setIntOption(34, 3);
            ve.setIntOption(7, 1);
            ve.setIntOption(216, 1);
            ve.setIntOption(670, 0);
            ve.setIntOption(488, 1);
            ve.setIntOption(160, 0);
        } else {
            ve.setIntOption(199, 1);
        }
        return ve;
    }

    /**
     * vod_player_flutter 可以提前创建 VideoEngine
     */
    private static void createPlayer(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding,
                                     @NonNull Context context,
                                     Object arguments,
                                     @NonNull MethodChannel.Result result) {
        Map<String, Object> map = (HashMap) arguments;
        int flutterRefHashCode = (int) map.get("hashCode");
        String vid = (String) map.get("vid");
        boolean preCreated = (boolean) map.get("preCreated");
        boolean drm = (boolean) map.get("useDrm");
        final TTVideoEngineBridge bridge = new TTVideoEngineBridge(flutterPluginBinding, context, flutterRefHashCode, vid, preCreated, drm);
        // Replies with the engine's identity hash in hex, for example 0x1a2b becomes "1a2b", so
        // Flutter can identify which native engine it got.
        final String engineHashCode = Integer.toHexString(bridge.mVideoEngine.hashCode());
        result.success(engineHashCode);
    }

    /**
     * Searches StrategyManager's current sources for the first whose vid equals vid, and returns
     * null if none match or the list is null.
     */
    @Nullable
    private static StrategySource findSource(String vid) {
        List<StrategySource> sources = StrategyManager.instance().getSource();
        if (sources != null) {
            // The loop runs over a copy, so changes to the manager's list during the search do not
            // affect it.
            sources = new ArrayList<>(sources); //拷贝一份再遍历，降低并发修改的风险
            for (StrategySource source : sources) {
                // TextUtils.equals treats two nulls as equal, so a null vid matches a source whose
                // vid() is also null.
                if (TextUtils.equals(vid, source.vid())) {
                    return source;
                }
            }
        }
        return null;
    }

    /**
     * Moves PNG encoding and the file write onto the shared cached pool, off the calling thread.
     * Flutter learns the result only through the "snapshotCompletion" call, which carries
     * "success" and "filePath".
     */
    private void handSnapshot(String filePath, Bitmap bitmap) {
        sExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final Map<String, Object> map = new HashMap<>();
                map.put("success", saveBitmapToFile(filePath, bitmap));
                map.put("filePath", filePath);
                mMethodChannel.invokeMethod("snapshotCompletion", map);
            }
        });
    }


    /**
     * Removes only the global handler. Per-player channels are detached separately through
     * closeAsync or EngineParams.clear.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    /**
     * Attaches the pre-render engine for vid to the view with the given viewId and forces a frame,
     * so a first frame can show before any bridge exists. The reply is vid on success, or null if
     * either the engine or the view is not found.
     */
    private static void preRenderFirstFrame(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding,
                                            @NonNull Context context,
                                            Object arguments,
                                            @NonNull MethodChannel.Result result) {
        final Map<String, Object> map = (HashMap) arguments;
        final int viewId = (int) map.get("viewId");
        final String vid = (String) map.get("vid");
        int displayMode = (int) map.get("displayMode");
        // Same mapping as setScalingMode: for example, Flutter value 3 becomes 1 and value 5
        // becomes 0.
        switch (displayMode) {
            case 2:
                displayMode = 2;
                break;
            case 3:
                displayMode = 1;
                break;
            default:
                displayMode = 0;
        }
        TTVideoEngine videoEngine = TTVideoEngine.getPreRenderEngine(vid);
        TTVideoEngineLog.d("EngineStrategy", "preRenderFirstFrame: " + displayMode);
        if (videoEngine != null) {
            FlutterVideoView flutterVideoView = FlutterVideoViewFactory.getFlutterVideoView(viewId);
            if (flutterVideoView != null) {
                // The display mode is set on the view before the view gets the player, and
                // forceDraw comes last so the frame is drawn with both in place.
                videoEngine.setDisplayMode(flutterVideoView.getVideoView(), displayMode);
                flutterVideoView.setPlayer(videoEngine);
                videoEngine.forceDraw();
                result.success(vid);
                return;
            }
        }
        result.success(null);
    }

    /**
     * Must run before any Flutter call on the global channel. It also stores the application
     * context that setSuperResolutionInitConfig needs. Method names other than the two handled
     * ones are answered with notImplemented.
     */
    public static void registerChannel(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding,
                                       @NonNull Context context) {
        sContext = context.getApplicationContext();
        sGlobalChannel = new SampleMethodChannel(new MethodChannel(flutterPluginBinding.getBinaryMessenger(), METHOD_CHANNEL));
        sGlobalChannel.setMethodCallHandler((call, result) -> {
            final Object arguments = call.arguments();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);
            switch (call.method) {
                case "preRenderFirstFrame":
                    preRenderFirstFrame(flutterPluginBinding, context, arguments, result);
                    break;
                case "createPlayer":
                    createPlayer(flutterPluginBinding, context, arguments, result);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }


    /**
     * Writes bmp as a PNG at quality 100 and returns true only if no IOException occurred. The
     * bitmap is recycled afterwards whether the write worked or failed, so callers must not use it
     * again; with a null path or bitmap it returns false before recycling.
     */
    private boolean saveBitmapToFile(String filePath, Bitmap bmp) {
        if (filePath == null || bmp == null) {
            return false;
        }
        File f = new File(filePath);
        boolean success = false;
        try {
            FileOutputStream out = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            success = true;
        } catch (IOException e) {
            TTVideoEngineLog.d(mLogcatTag, "saveBitmapToFile error:" + e);
        }
        bmp.recycle();
        return success;
    }

    /**
     * Runs only once for a given engine, because EngineParams.remove takes the entry out of the
     * shared map. It acts only for a reused pre-render engine that is prepared and reports
     * playback state 0; the recorder then receives this bridge's listener through execute.
     */
    private void syncPreRenderState() {
        if (mVideoEngine == null) {
            return;
        }
        if (mPreRenderVideoEngine && mVideoEngine.isPrepared() && mVideoEngine.getPlaybackState() == 0) {
            final EngineParams p = EngineParams.remove(mVideoEngine);
            if (p != null && p.recorder != null) {
                p.recorder.execute(mListener);
            }
        }
    }

    /**
     * Detaches the instance method handler and destroys the event stream. Called from closeAsync
     * and from EngineParams.clear when another bridge takes over this engine.
     */
    private void unregisterChannel() {
        if (mMethodChannel != null) {
            mMethodChannel.setMethodCallHandler(null);
        }
        if (mSampleEventChannel != null) {
            mSampleEventChannel.destroy();
        }
    }


    /**
     * Replies before detaching the channels. After the release starts, no further calls on this
     * player's channel reach this bridge.
     */
    public void closeAsync(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.releaseAsync();
        result.success(null);
        unregisterChannel();
    }

    /**
     * Expects an int that SourceUtils.int2Resolution converts to a Resolution. A non-int argument
     * throws, and onMethodCall answers that with notImplemented.
     */
    public void configResolution(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        int resolution = (int) arguments;
        Resolution resolution1 = SourceUtils.int2Resolution(resolution);
        mVideoEngine.configResolution(resolution1);
        result.success(null);
    }

    /**
     * Same behaviour as configResolution. It exists so Flutter can call this name too, because
     * dispatch goes by exact method name.
     */
    public void configResolutionAfterStart(Object arguments, @NonNull MethodChannel.Result result) {
        configResolution(arguments, result);
    }

    /**
     * Sets three numeric option keys to 1. Nothing here turns them back off.
     */
    public void enablePlayCachedSource(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.setIntOption(1405, 1);
        mVideoEngine.setIntOption(21, 1);
        mVideoEngine.setIntOption(299, 1);
        result.success(null);
    }

    public void forceDraw(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.forceDraw();
        result.success(null);
    }

    /**
     * Negative times are clamped, so an engine value of -1 is reported as 0.0. The value is sent
     * as a double, matching the 0. sent when there is no engine.
     */
    public void getCurrentPlaybackTime(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.);
            return;
        }
        double currentPlaybackTime = Math.max(mVideoEngine.getCurrentPlaybackTime(), 0);
        TTVideoEngineLog.d(mLogcatTag, "getCurrentPlaybackTime:" + currentPlaybackTime);
        result.success(currentPlaybackTime);
    }

    public void getCurrentResolution(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        Resolution resolution = mVideoEngine.getCurrentResolution();
        result.success(SourceUtils.resolution2Int(resolution));
    }

    /**
     * The engine's float is widened to double because Flutter's codec carries floating-point
     * values as doubles.
     */
    public void getDoubleOption(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.0);
            return;
        }
        int key = (int) arguments;
        result.success((double) mVideoEngine.getFloatOption(key));
    }

    public void getDuration(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.);
            return;
        }
        double duration = mVideoEngine.getDuration();
        TTVideoEngineLog.d(mLogcatTag, "getDuration:" + duration);
        result.success(duration);
    }

    public void getHardwareDecode(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.getIntOption(43) == 2);
    }

    public void getIntOption(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0);
            return;
        }
        int key = (int) arguments;
        result.success(mVideoEngine.getIntOption(key));
    }

    public void getIsLooping(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.isLooping());
    }

    public void getIsSupportSuperResolution(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.isSupportSR());
    }

    public void getIsUseSuperResolutionPlayback(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.isplaybackUsedSR());
    }

    public void getLongOption(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0L);
            return;
        }
        int key = (int) arguments;
        result.success(mVideoEngine.getLongOption(key));
    }

    /**
     * Always replies null whatever key is passed. Typed reads go through getIntOption,
     * getLongOption, getDoubleOption and getStringOption.
     */
    public void getOption(Object arguments, @NonNull MethodChannel.Result result) {
        result.success(null);
    }

    /**
     * The integer product is formed before dividing by 100d. For example, a duration of 120000 at
     * 25 percent gives 3000000 / 100d = 30000.0. It stays 0 until the first buffering update
     * arrives.
     */
    public void getPlayableDuration(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.);
            return;
        }
        result.success(mVideoEngine.getDuration() * mCachePercent / 100d);
    }

    public void getPlaybackState(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0);
            return;
        }
        result.success(mVideoEngine.getPlaybackState());
    }

    public void getStringOption(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        int key = (int) arguments;
        result.success(mVideoEngine.getStringOption(key));
    }

    /**
     * Converts each supported Resolution to its integer code in the engine's order, so an empty
     * array gives an empty int array.
     */
    public void getSupportedResolutionTypes(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        Resolution[] resolutions = mVideoEngine.supportedResolutionTypes();
        int[] ints = new int[resolutions.length];
        for (int i = 0; i < resolutions.length; i++) {
            Resolution resolution = resolutions[i];
            ints[i] = SourceUtils.resolution2Int(resolution);
        }
        result.success(ints);
    }

    public void getVideoHeight(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.getVideoHeight());
    }

    public void getVideoWidth(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.getVideoWidth());
    }

    /**
     * Returns a map with "left" and "right". In track mode these are the cached fractions from
     * setVolume. Otherwise both sides carry the engine's single getVolume value.
     */
    public void getVolume(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        Map<String, Double> map = new HashMap<>();
        if (mIsTrackVolumeEnabled) {
            map.put("left", (double) mCurrentVolumeLeft);
            map.put("right", (double) mCurrentVolumeRight);
        } else {
            double volume = mVideoEngine.getVolume();
            map.put("left", volume);
            map.put("right", volume);
        }
        result.success(map);
    }

    /**
     * Looks up a method declared directly on the runtime class that has the incoming name and the
     * (Object, Result) signature, then invokes it. getDeclaredMethod does not search superclasses.
     * Any exception, including one thrown inside the handler and wrapped by invoke, is logged and
     * answered with notImplemented, so a wrong argument type looks to Flutter like an unknown
     * method.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        final Object arguments = call.arguments();
        TTVideoEngineLog.d(mLogcatTag, "onMethodCall " + call.method + ", arguments:" + arguments);
        final Class<?> cls = getClass();
        try {
            Method method = cls.getDeclaredMethod(call.method, Object.class, MethodChannel.Result.class);
            method.invoke(this, arguments, result);
        } catch (Exception e) {
            TTVideoEngineLog.d(mLogcatTag, "onMethodCall " + e);
            result.notImplemented();
        }
    }

    /**
     * Ignored for DRM engines, which create sets up without key 199. Otherwise key 199 is set to 1
     * or 0.
     */
    public void openTextureRender(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null || mUseDrm) {
            result.success(null);
            return;
        }
        final boolean enable = (boolean) arguments;
        mVideoEngine.setIntOption(199, enable ? 1 : 0);
        result.success(null);
    }

    public void pause(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.pause();
        result.success(null);
    }

    /**
     * syncPreRenderState must run before play, so that a reused pre-render engine's recorder is
     * handed this bridge's listener before playback starts.
     */
    public void play(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        syncPreRenderState();
        mVideoEngine.play();
        result.success(null);
    }

    /**
     * Replies without doing anything. The engine is not changed.
     */
    public void setClipToBounds(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        //目前没有 setClipToBounds
        result.success(null);
    }

    /**
     * Expects "time" as a double and "seekSerialNo" as an int. The time is truncated, so 1500.7
     * becomes 1500. The reply is sent at once; completion comes later as "seekCompleted" with
     * "success" and the serial number, and a rendered seek comes as "seekRenderCompleted" from
     * onVideoEngineInfos.
     */
    public void setCurrentPlaybackTime(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final Map<String, Object> map = (HashMap) arguments;
        double time = (double) map.get("time");
        mSeekSerialNo = (int) map.get("seekSerialNo");
        mVideoEngine.seekTo((int) time, new SeekCompletionListener() {
            @Override
            public void onCompletion(boolean b) {
                final Map<String, Object> map = new HashMap<>();
                map.put("success", b);
                map.put("seekSerialNo", mSeekSerialNo);
                mMethodChannel.invokeMethod("seekCompleted", map);
            }
        });
        result.success(null);
    }

    /**
     * Only the key is logged. The value is passed to the engine without being written to the log.
     */
    public void setCustomHeader(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        Map<String, Object> map = (HashMap) arguments;
        String key = (String) map.get("key");
        String value = (String) map.get("value");
        TTVideoEngineLog.d(mLogcatTag, "setCustomHeader key:" + key);
        mVideoEngine.setCustomHeader(key, value);
        result.success(null);
    }

    /**
     * Writes option key 7, the same key create sets to 1 for DRM engines.
     */
    public void setHardwareDecode(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean enable = (boolean) arguments;
        mVideoEngine.setIntOption(7, enable ? 1 : 0);
        result.success(null);
    }

    public void setLooping(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean isLooping = (boolean) arguments;
        mVideoEngine.setLooping(isLooping);
        result.success(null);
    }


    public void setMirrorHorizontal(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean enable = (boolean) arguments;
        mVideoEngine.setMirrorHorizontal(enable);
        result.success(null);
    }

    public void setMirrorVertical(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean enable = (boolean) arguments;
        mVideoEngine.setMirrorVertical(enable);
        result.success(null);
    }

    public void setMuted(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean muted = (boolean) arguments;
        mVideoEngine.setIsMute(muted);
        result.success(null);
    }

    /**
     * Chooses the setter by the runtime type of "value": Integer goes to setIntOption, String to
     * setStringOption, and Double to setFloatOption after narrowing to float. Any other type, such
     * as Boolean, null, or the Long the standard codec produces for values beyond 32 bits, is
     * skipped but still gets a success reply.
     */
    public void setOption(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        Map<String, Object> map = (HashMap) arguments;
        int key = (int) map.get("key");
        Object value = map.get("value");
        if (value != null) {
            TTVideoEngineLog.d(TAG, "setOption " + value.getClass());
        }
        if (value instanceof Integer) {
            final int i = (int) value;
            mVideoEngine.setIntOption(key, i);
        } else if (value instanceof String) {
            mVideoEngine.setStringOption(key, (String) value);
        } else if (value instanceof Double) {
            float f = (float) (double) value;
            mVideoEngine.setFloatOption(key, f);
        }
        result.success(null);
    }

    /**
     * Builds fresh PlaybackParams with only the speed set, narrowed from double, for example 1.5
     * becomes 1.5f.
     */
    public void setPlaybackSpeed(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        double speed = (double) arguments;
        PlaybackParams playbackParams = new PlaybackParams();
        playbackParams.setSpeed((float) speed);
        mVideoEngine.setPlaybackParams(playbackParams);
        result.success(null);
    }

    /**
     * Works even with no engine, so the view is still remembered. When both exist, the stored
     * display mode is applied before the view gets the player, so a setScalingMode call made
     * earlier takes effect here.
     */
    public void setPlayerContainerView(Object arguments, @NonNull MethodChannel.Result result) {
        final int viewId = (int) arguments;
        mFlutterVideoView = FlutterVideoViewFactory.getFlutterVideoView(viewId);
        if (mVideoEngine != null && mFlutterVideoView != null) {
            mVideoEngine.setDisplayMode(mFlutterVideoView.getVideoView(), mDisPlayMode);
            mFlutterVideoView.setPlayer(mVideoEngine);
        }
        result.success(null);
    }

    public void setRadioMode(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean onlyAudio = (boolean) arguments;
        mVideoEngine.setRadioMode(onlyAudio);
        result.success(null);
    }

    public void setRotation(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        int degrees = (int) arguments;
        mVideoEngine.setRotation(degrees);
        result.success(null);
    }

    /**
     * Maps Flutter's value 2 to 2, 3 to 1 and anything else to 0. The mode is stored for
     * setPlayerContainerView and applied now only if a view is already attached.
     */
    public void setScalingMode(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final int mode = (int) arguments;
        switch (mode) {
            case 2:
                mDisPlayMode = 2;
                break;
            case 3:
                mDisPlayMode = 1;
                break;
            default:
                mDisPlayMode = 0;
                break;
        }
        if (mFlutterVideoView != null) {
            mVideoEngine.setDisplayMode(mFlutterVideoView.getVideoView(), mDisPlayMode);
        }
        result.success(null);
    }


    /**
     * Only an Integer argument is applied, to option key 530. Any other type is logged and
     * ignored.
     */
    public void setSelectedSubtitle(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSelectedSubtitle " + arguments);
        if (arguments instanceof Integer) {
            final int sub = (int) arguments;
            mVideoEngine.setIntOption(530, sub);
        }
        result.success(null);
    }

    /**
     * Enabling sets six option keys. Disabling resets only four of them, so keys 258 and 489 keep
     * the values they had.
     */
    public void setSmoothSwitchEnable(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean enable = (boolean) arguments;
        if (enable) {
            mVideoEngine.setIntOption(671, 1);
            mVideoEngine.setIntOption(258, 1);
            mVideoEngine.setIntOption(489, 6);
            mVideoEngine.setIntOption(33, 1);
            mVideoEngine.setIntOption(17, 1);
            mVideoEngine.setIntOption(46501, 1);
        } else {
            mVideoEngine.setIntOption(671, 0);
            mVideoEngine.setIntOption(33, 0);
            mVideoEngine.setIntOption(17, 0);
            mVideoEngine.setIntOption(46501, 0);
        }
        result.success(null);
    }

    /**
     * The start time arrives as a double and is truncated to int, for example 3000.9 becomes 3000.
     */
    public void setStartTime(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        double startTime = (double) arguments;
        mVideoEngine.setStartTime((int) startTime);
        result.success(null);
    }

    public void setSubTag(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        String subTag = (String) arguments;
        mVideoEngine.setSubTag(subTag);
        result.success(null);
    }

    public void setSubtitleAuthToken(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitleAuthToken");
        String subAuthToken = (String) arguments;
        mVideoEngine.setSubAuthToken(subAuthToken);
        result.success(null);
    }

    /**
     * A Boolean turns keys 534 and 669 on or off together. Any other argument type is logged and
     * ignored.
     */
    public void setSubtitleEnabled(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitleEnabled " + arguments);
        if (arguments instanceof Boolean) {
            boolean enabled = (boolean) arguments;
            mVideoEngine.setIntOption(534, enabled ? 1 : 0);
            mVideoEngine.setIntOption(669, enabled ? 1 : 0);
        }
        result.success(null);
    }

    /**
     * Only a Boolean argument is applied, to option key 533. Other types are ignored.
     */
    public void setSubtitleShow(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitleShow " + arguments);
        if (arguments instanceof Boolean) {
            boolean enabled = (boolean) arguments;
            mVideoEngine.setIntOption(533, enabled ? 1 : 0);
        }
        result.success(null);
    }

    /**
     * The argument must be a JSON string. A parse error is logged and skipped, leaving the
     * engine's previous model in place. A non-String argument throws a ClassCastException that
     * escapes this try and becomes notImplemented in onMethodCall.
     */
    public void setSubtitles(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitles " + arguments);
        JSONObject json = null;
        try {
            json = new JSONObject((String) arguments);
        } catch (JSONException e) {
            TTVideoEngineLog.d(e);
        }
        if (json != null) {
            mVideoEngine.setSubDesInfoModel(new SubDesInfoModel(json));
        }
        result.success(null);
    }

    /**
     * The flag is passed as the second argument of openTextureSR, with true always as the first,
     * the same pattern setSuperResolutionInitConfig uses for autoStart.
     */
    public void setSuperReoslutionEnabled(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean enable = (boolean) arguments;
        mVideoEngine.openTextureSR(true, enable);
        result.success(null);
    }

    /**
     * The static setIntValue runs before the engine null check, so it takes effect even when this
     * bridge has no engine. The map needs "autoStart", "asynInit", "scaleType" and "algorithm". A
     * scaleType above 0 gives scaleRate 1 and anything else gives 0. An algorithm of -1 is
     * replaced by 5, so {scaleType: 2, algorithm: -1} results in algorithm 5 and scaleRate 1.
     */
    public void setSuperResolutionInitConfig(Object arguments, @NonNull MethodChannel.Result result) {
        TTVideoEngine.setIntValue(719, 1);
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSuperResolutionInitConfig " + arguments);
        Map<String, Object> map = (HashMap) arguments;
        boolean autoStart = (boolean) map.get("autoStart");
        boolean asyncInit = (boolean) map.get("asynInit");
        int scaleType = (int) map.get("scaleType");
        int scaleRate = scaleType > 0 ? 1 : 0;
        int algorithmType = (int) map.get("algorithm");
        if (algorithmType == -1) {
            algorithmType = 5;
        }
        // Needs sContext from registerChannel. The "vodbmf" directory under the app cache is
        // created if it is missing, and its absolute path is passed to setSRInitConfig.
        File dir = new File(sContext.getCacheDir(), "vodbmf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mVideoEngine.asyncInitSR(asyncInit);
        mVideoEngine.dynamicControlSR(true);
        mVideoEngine.setSRInitConfig(algorithmType, dir.getAbsolutePath() , "SR", "SR", 2, scaleRate, 0);
        mVideoEngine.ignoreSRResolutionLimit(true);
        mVideoEngine.openTextureSR(true, autoStart);
        result.success(null);
    }

    public void setTag(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        String tag = (String) arguments;
        mVideoEngine.setTag(tag);
        result.success(null);
    }

    /**
     * Stores the flag that setVolume and getVolume check, and mirrors it into option key 415.
     */
    public void setTrackVolumeEnabled(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        boolean enabled = (boolean) arguments;
        mIsTrackVolumeEnabled = enabled;
        mVideoEngine.setIntOption(415, enabled ? 1 : 0);
        result.success(null);
    }


    /**
     * Ignored when this bridge reused a pre-render engine, so that engine's existing source is not
     * replaced. A map that SourceUtils cannot turn into a source is skipped, but the call still
     * succeeds.
     */
    public void setUrlSource(Object arguments, @NonNull MethodChannel.Result result) {
        if (mPreRenderVideoEngine) {
            result.success(null);
            return;
        }
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        HashMap map = (HashMap) arguments;
        DirectUrlSource source = SourceUtils.map2DirectUrlSource(map);
        if (source != null) {
            mVideoEngine.setStrategySource(source);
        }
        result.success(null);
    }

    /**
     * The DRM auth token is applied only when a source was built and the token is not empty. For
     * DRM engines, key 670 is written as 0 again after the source, the same value create used.
     */
    public void setVidSource(Object arguments, @NonNull MethodChannel.Result result) {
        if (mPreRenderVideoEngine) {
            result.success(null);
            return;
        }
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        HashMap map = (HashMap) arguments;
        final StrategySource source = SourceUtils.map2StrategySource(map);
        final String authToken = SourceUtils.getDrmLicenseAuthToken(map);
        if (source != null) {
            mVideoEngine.setStrategySource(source);
            if (!TextUtils.isEmpty(authToken)) {
                mVideoEngine.setDrmLicenseAuthToken(authToken);
            }
        }
        if (mUseDrm) {
            mVideoEngine.setIntOption(670, 0);
        }

        result.success(null);
    }

    /**
     * Flutter sends fractions that are scaled by the engine's max volume; for example, left 0.5
     * with a max of 15 gives 7.5. In track mode the fractions are also cached for getVolume.
     * Values are not clamped.
     */
    public void setVolume(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        Map<String, Object> map = (HashMap) arguments;
        double left = (double) map.get("left");
        double right = (double) map.get("right");

        if (mIsTrackVolumeEnabled) {
            TTVideoEngineLog.e(TAG, "setTrackVolume: left: " + left + ", right: " + right);
            mCurrentVolumeLeft = (float) left;
            mCurrentVolumeRight = (float) right;
            float maxVolume = mVideoEngine.getMaxVolume();
            mVideoEngine.setVolume(mCurrentVolumeLeft * maxVolume, mCurrentVolumeRight * maxVolume);
        } else {
            float maxVolume = mVideoEngine.getMaxVolume();
            TTVideoEngineLog.e(TAG, "setSystemVolume: left: " + left + ", right: " + right + "maxVolume: " + maxVolume);
            mVideoEngine.setVolume((float) left * maxVolume, (float) right * maxVolume);
        }
        result.success(null);
    }

    /**
     * Needs a container view from setPlayerContainerView, because mFlutterVideoView is read
     * without a null check. For a surface view, the engine captures the frame asynchronously;
     * otherwise the view's own snapshot is taken on the calling thread. In both cases saving
     * happens on the pool, and the immediate reply does not mean the file has been written.
     */
    public void snapshot(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final String filePath = (String) arguments;
        if (mFlutterVideoView.isSurfaceView()) {
            mVideoEngine.snapshot((bmp, width, height) -> {
                TTVideoEngineLog.d(mLogcatTag, "onSnapshot");
                handSnapshot(filePath, bmp);
            });
        } else {
            handSnapshot(filePath, mFlutterVideoView.snapshot());
        }
        result.success(null);
    }

    public void stop(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.stop();
        result.success(null);
    }

    /**
     * Writes the rendition id from Flutter to option key 675.
     */
    public void switchHlsAudioRendition(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        int renditionId = (int) arguments;
        mVideoEngine.setIntOption(675, renditionId);
        result.success(null);
    }

    /**
     * Writes the requested bitrate to option key 755. onVideoStreamBitrateChanged later reports
     * the bandwidth that is actually used.
     */
    public void switchHlsVideoBitrate(Object arguments, @NonNull MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        int bitrate = (int) arguments;
        TTVideoEngineLog.d(mLogcatTag, "TTF switchHlsVideoBitrate :" + bitrate);
        mVideoEngine.setIntOption(755, bitrate);
        result.success(null);
    }

    /**
     * Holds a strong reference to its bridge and turns engine callbacks into Flutter messages.
     * Most events become maps with an "event" key sent on the event stream. Seek, HLS and snapshot
     * results go over the method channel instead, and the callbacks this bridge does not need are
     * handed on with their arguments unchanged.
     */
    private static class Listener implements VideoEngineListener {
        private final TTVideoEngineBridge mBridge;

        public Listener(@NonNull TTVideoEngineBridge bridge) {
            mBridge = bridge;
        }

        /**
         * Blocks on a synchronous "selectHlsRendition" call to Flutter. An Integer reply is
         * returned as the rendition id, and any other reply, null included, gives -1.
         */
        @Override
        public int chooseRenditionInfoId(int i) {
            Object index = mBridge.mMethodChannel.invokeMethodSyncWithResult("selectHlsRendition", i);
            if (index instanceof Integer) {
                final Integer renditionId = (int) index;
                TTVideoEngineLog.d(mBridge.mLogcatTag, "TTF chooseRenditionInfoId :" + renditionId);
                return renditionId;
            }
            return -1;
        }

        /**
         * Same pattern as chooseRenditionInfoId, but calls "selectHlsVideoStream" with no
         * argument. A non-Integer reply gives -1.
         */
        @Override
        public int chooseVariantBandWidth() {
            Object index = mBridge.mMethodChannel.invokeMethodSyncWithResult("selectHlsVideoStream", null);
            if (index instanceof Integer) {
                final Integer r = (int) index;
                TTVideoEngineLog.d(mBridge.mLogcatTag, "TTF chooseVariantBandWidth :" + r);
                return r;
            }
            return -1;
        }

        @Override
        public String getEncryptedLocalTime() {
            return x.a(this);
        }

        @Override
        public void onABRPredictBitrate(int i, int i1) {
            x.b(this, i, i1);
        }

        @Override
        public void onAVBadInterlaced(Map map) {
            x.c(this, map);
        }

        @Override
        public void onBufferEnd(int error) {
            x.d(this, error);
        }

        @Override
        public void onBufferStart(int i1, int i2, int i3) {
            x.e(this, i1, i2, i3);
        }

        /**
         * Only stored, with no event sent. getPlayableDuration reads it when Flutter asks.
         */
        @Override
        public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int percent) {
            mBridge.mCachePercent = percent;
        }

        /**
         * Sends "didFinish" without an "error" entry. onError sends the same event name with one,
         * so Flutter tells the two apart by whether "error" is present.
         */
        @Override
        public void onCompletion(TTVideoEngine ttVideoEngine) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "didFinish");
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onCurrentPlaybackTimeUpdate(TTVideoEngine ttVideoEngine, int i) {
            x.h(this, ttVideoEngine, i);
        }

        /**
         * A null error still sends "didFinish", but without the "error" map, so Flutter sees it as
         * a normal finish.
         */
        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "didFinish");
            if (error != null) {
                Map<String, Object> error1 = new HashMap<>();
                error1.put("code", error.code);
                error1.put("msg", error.description);
                map.put("error", error1);
            }
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * Only tells Flutter that a model was fetched. The model itself is not sent.
         */
        @Override
        public boolean onFetchedVideoInfo(VideoModel videoModel) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "fetchedVideoModel");
            mBridge.mSampleEventChannel.sendEventToStream(map);
            return false;
        }

        @Override
        public void onFirstAVSyncFrame(TTVideoEngine ttVideoEngine) {
            x.j(this, ttVideoEngine);
        }

        @Override
        public void onFrameAboutToBeRendered(TTVideoEngine ttVideoEngine, int i, long l, long l1, Map map) {
            x.k(this, ttVideoEngine, i, l, l1, map);
        }

        @Override
        public void onFrameDraw(int i, Map map) {
            x.l(this, i, map);
        }

        @Override
        public void onInfoIdChanged(int i) {
            x.m(this, i);
        }

        /**
         * Forwards the engine's load state integer unchanged under "loadState".
         */
        @Override
        public void onLoadStateChanged(TTVideoEngine ttVideoEngine, int loadState) {

            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "loadStateDidChanged");
            map.put("loadState", loadState);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onPlayUrlChanged(int i, String s, String s1) {
            x.o(this, i, s, s1);
        }

        /**
         * Forwards the engine's playback state integer unchanged. This is the same value
         * getPlaybackState returns on request.
         */
        @Override
        public void onPlaybackStateChanged(TTVideoEngine ttVideoEngine, int playbackState) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "playbackStateDidChanged");
            map.put("playbackState", playbackState);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onPrepare(TTVideoEngine ttVideoEngine) {
            x.q(this, ttVideoEngine);
        }

        @Override
        public void onPrepared(TTVideoEngine ttVideoEngine) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "onPrepared");
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onReadyForDisplay(TTVideoEngine ttVideoEngine) {
            x.s(this, ttVideoEngine);
        }


        @Override
        public void onRefreshSurface(TTVideoEngine ttVideoEngine) {
            x.t(this, ttVideoEngine);
        }

        /**
         * Flutter learns that rendering has started through the "readyToDisplay" event.
         */
        @Override
        public void onRenderStart(TTVideoEngine ttVideoEngine) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "readyToDisplay");
            mBridge.mSampleEventChannel.sendEventToStream(map);

        }

        @Override
        public void onSARChanged(int i, int i1) {
            x.v(this, i, i1);

        }

        @Override
        public int onSetSurface(TTVideoEngine ttVideoEngine, VideoSurface videoSurface, Surface surface) {
            return x.w(this, ttVideoEngine, videoSurface, surface);
        }

        @Override
        public void onStreamChanged(TTVideoEngine ttVideoEngine, int i) {
            x.x(this, ttVideoEngine, i);
        }

        /**
         * Reads "info", "pts" and "duration" from the JSON text. Missing fields become "" or 0
         * through optString and optLong. If the text cannot be parsed, no event is sent at all.
         */
        @Override
        public void onSubInfoCallback(int i, String s) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "onSubtitleShow");
            try {
                JSONObject json = new JSONObject(s);
                String info = json.optString("info");
                map.put("content", info);
                map.put("pts", json.optLong("pts"));
                map.put("duration", json.optLong("duration"));
            } catch (JSONException e) {
                TTVideoEngineLog.d(e);
                return;
            }
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * Left empty. The two-argument onSubLoadFinished2 reports subtitle load results instead.
         */
        @Override
        public void onSubLoadFinished(int i) {
        }

        /**
         * Only the success flag is sent. The subtitle URL is not forwarded.
         */
        @Override
        public void onSubLoadFinished2(int success, String url) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "onSubtitleFileLoadResult");
            map.put("success", success);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * The subtitle info string is sent as received, and an "error" map is added only when the
         * engine supplies an error.
         */
        @Override
        public void onSubPathInfo(String s, com.ss.ttvideoengine.utils.Error error) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "onSubtitlesFetched");
            map.put("subtitleInfo", s);
            if (error != null) {
                Map<String, Object> error1 = new HashMap<>();
                error1.put("code", error.code);
                error1.put("msg", error.description);
                map.put("error", error1);
            }
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onSubSwitchCompleted(int success, int subId) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("event", "onSubtitleSelected");
            map.put("success", success);
            map.put("subtitleId", subId);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * Reacts only to the "renderSeekComplete" key. It sends the serial number stored at that
         * moment, which matches the most recent setCurrentPlaybackTime call.
         */
        @Override
        public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
            if (TextUtils.equals(videoEngineInfos.getKey(), "renderSeekComplete")) {
                final Map<String, Object> map = new HashMap<>();
                map.put("seekSerialNo", mBridge.mSeekSerialNo);
                mBridge.mMethodChannel.invokeMethod("seekRenderCompleted", map);
            }
        }

        @Override
        public void onVideoSecondFrame(TTVideoEngine ttVideoEngine) {
            x.y(this, ttVideoEngine);
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine ttVideoEngine, int i, int i1) {
            x.z(this, ttVideoEngine, i, i1);
        }

        @Override
        public void onVideoStatusException(int i) {
            x.A(this, i);
        }

        /**
         * Only the bandwidth goes to Flutter. The Resolution argument is dropped.
         */
        @Override
        public void onVideoStreamBitrateChanged(Resolution resolution, int bandwidth) {
            mBridge.mMethodChannel.invokeMethod("switchHlsBitrate", bandwidth);
        }

        @Override
        public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String s) {
            x.C(this, error, s);
        }

        /**
         * Serializes the whole master playlist with the shared Gson instance and sends the JSON
         * string, which is also logged in full.
         */
        @Override
        public void streamInfos(TTVideoEngineMasterPlaylist ttVideoEngineMasterPlaylist) {
            String streamInfo = Utils.getGson().toJson(ttVideoEngineMasterPlaylist);
            TTVideoEngineLog.d(mBridge.mLogcatTag, "TTF streamInfos :" + streamInfo);
            mBridge.mMethodChannel.invokeMethod("getHlsStreamInfos", streamInfo);
        }
    }


    /**
     * 记录与 TTVideoEngine 对应的关联信息
     */
    static class EngineParams {
        /**
         * Keys are weak, so an entry disappears once its engine is no longer reachable elsewhere.
         * get and remove lock on the class while they change the map.
         */
        private static final WeakHashMap<TTVideoEngine, EngineParams> MAP = new WeakHashMap<>();
        /**
         * Acts only while the pre-created bridge is still alive. It detaches that bridge's
         * channels and drops the reference, so a second call does nothing; the recorder field is
         * left in place.
         */
        private void clear(){
            final TTVideoEngineBridge bridge;
            if (preCreatedTTVideoEngineBridge != null && (bridge = preCreatedTTVideoEngineBridge.get()) != null) {
                bridge.unregisterChannel();
                preCreatedTTVideoEngineBridge.clear();
                preCreatedTTVideoEngineBridge = null;
            }
        }
        /**
         * Set only on the preCreated path. syncPreRenderState passes the adopting bridge's
         * listener to it.
         */
        VideoEngineListenerRecorder recorder;
        /**
         * preCreatedTTVideoEngineBridge 可能为空，或者可能会被回收掉
         */
        WeakReference<TTVideoEngineBridge> preCreatedTTVideoEngineBridge;

        /**
         * 通过 flutterRefHashCode 查找对应的 TTVideoEngine
         */
        @Nullable
        public static TTVideoEngine findEngine(int flutterRefHashCode) {
            // Scans the entries one by one and returns the first engine whose pre-created bridge
            // is still alive and has the given hash code. Returns null when none match, including
            // after clear has dropped the reference.
            TTVideoEngineBridge bridge;
            for (Map.Entry<TTVideoEngine, EngineParams> entry : MAP.entrySet()) {
                final EngineParams params = entry.getValue();
                if (params.preCreatedTTVideoEngineBridge != null) {
                    bridge = params.preCreatedTTVideoEngineBridge.get();
                    if (bridge != null && bridge.mFlutterRefHashCode == flutterRefHashCode) {
                        return entry.getKey();
                    }
                }
            }
            return null;
        }

        /**
         * Creates and stores an empty entry on the first request for an engine, so callers always
         * get a non-null value.
         */
        public static synchronized EngineParams get(TTVideoEngine engine) {
            EngineParams p = MAP.get(engine);
            if (p == null) {
                p = new EngineParams();
                MAP.put(engine, p);
            }
            return p;
        }

        /**
         * Returns the removed entry, or null if the engine had none. syncPreRenderState relies on
         * this so that it acts only once per engine.
         */
        public static synchronized EngineParams remove(TTVideoEngine engine) {
            return MAP.remove(engine);
        }
    }

}
