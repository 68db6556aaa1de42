/*
 * Drives a TTVideoEngine instance entirely through Method handles that a static initializer looks
 * up once, so a missing or changed engine API leaves the wrapper inert instead of failing at each
 * call site. Any lookup failure is kept in a static field, Available() reports it, and the
 * constructor then creates no engine. Each instance method checks isValid(), invokes the cached
 * handle on mVideoEngine and turns any Throwable into a printed stack trace plus a default result.
 * Engine events come back through proxies of EngineCallback and SeekCompleteCallback;
 * EngineCallback turns raw state codes into onPause, onStop, onStarted and onError by comparing
 * them with integers that ConstInts reads from engine constants.
 */
package com.ss.avframework.live.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.InterfaceImplBase;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TTVideoEngineWrapper {

    private static final String engineClassName = "com.ss.ttvideoengine.TTVideoEngine";
    private static final String callbackClassName = "com.ss.ttvideoengine.VideoEngineCallback";
    private static final String seekCallbackClassName = "com.ss.ttvideoengine.SeekCompletionListener";
    private static Class<?> engineClazz;
    private static Class<?> callbackClazz;
    private static Class<?> seekCallbackClazz;
    /**
     * Holds the Throwable from the static lookup; handles declared after the failing one stay
     * null, and they are never reached because the constructor then skips creating an engine and
     * every instance method first checks isValid().
     */
    private static Throwable exception;
    private static Constructor<?> ctor;
    private static Method mSetLongOption;
    private static Method mSetIntOption;
    private static Method mSetSurfaceHolder;
    private static Method mSetSurface;
    private static Method mSetLooping;
    private static Method mIsLooping;
    private static Method mPlay;
    private static Method mStop;
    private static Method mPause;
    private static Method mPrepare;
    private static Method mStart;
    private static Method mSeekTo;
    private static Method mGetVideoWidth;
    private static Method mGetVideoHeight;
    private static Method mGetPlayErrorInfo;
    private static Method mIsSystemPlayer;
    private static Method mRelease;
    private static Method mSetVideoEngineCallback;
    private static Method mGetCurrentPlaybackTime;
    private static Method mSetDirectURL;
    private static Method mGetEngineVersion;
    /**
     * Stored here so each callback stays reachable for as long as this wrapper is, since
     * EngineCallback only holds the wrapper weakly.
     */
    private EngineCallback mEngineCallback;
    private SeekCompleteCallback mSeekCallback;
    /**
     * Null when the lookup failed, when construction threw, or after a successful release();
     * isValid() tests exactly this field.
     */
    private Object mVideoEngine;

    static {
        try {
            // Reading the flag directly makes an engine without it fail here and be marked unavailable
            boolean sBuryDataOptimize = TTVideoEngine.sBuryDataOptimize;
            engineClazz = TTVideoEngine.class;
            // Looked up ahead of the instance methods, so getEngineVersion can still answer when a
            // later lookup fails.
            mGetEngineVersion = engineClazz.getDeclaredMethod("getEngineVersion");
            callbackClazz = VideoEngineCallback.class;
            seekCallbackClazz = SeekCompletionListener.class;
            ctor = engineClazz.getConstructor(Context.class, int.class);
            mRelease = engineClazz.getDeclaredMethod("release");
            mSetVideoEngineCallback = engineClazz.getDeclaredMethod("setVideoEngineCallback", callbackClazz);
            mSetSurfaceHolder = engineClazz.getDeclaredMethod("setSurfaceHolder", SurfaceHolder.class);
            mSetSurface = engineClazz.getDeclaredMethod("setSurface", Surface.class);
            mPrepare = engineClazz.getDeclaredMethod("prepare");
            mStart = engineClazz.getDeclaredMethod("start");
            mPlay = engineClazz.getDeclaredMethod("play");
            mStop = engineClazz.getDeclaredMethod("stop");
            mPause = engineClazz.getDeclaredMethod("pause");
            mSeekTo = engineClazz.getDeclaredMethod("seekTo", int.class, seekCallbackClazz);
            mSetLooping = engineClazz.getDeclaredMethod("setLooping", boolean.class);
            mIsLooping = engineClazz.getDeclaredMethod("isLooping");
            mIsSystemPlayer = engineClazz.getDeclaredMethod("isSystemPlayer");
            mSetDirectURL = engineClazz.getDeclaredMethod("setDirectURL", String.class);
            mGetCurrentPlaybackTime = engineClazz.getDeclaredMethod("getCurrentPlaybackTime");
            mSetLongOption = engineClazz.getDeclaredMethod("setLongOption", int.class, long.class);
            mSetIntOption = engineClazz.getDeclaredMethod("setIntOption", int.class, int.class);
            mGetVideoWidth = engineClazz.getDeclaredMethod("getVideoWidth");
            mGetVideoHeight = engineClazz.getDeclaredMethod("getVideoHeight");
            mGetPlayErrorInfo = engineClazz.getDeclaredMethod("getPlayErrorInfo");

        } catch (Throwable e) {
            exception = e;
        }
    }

    /**
     * True only when every lookup in the static block succeeded; whether a given instance actually
     * holds an engine is answered by isValid().
     */
    public static boolean Available() {
        return exception == null;
    }

    /**
     * Invokes the method with a null receiver, which reflection accepts only for a static method;
     * returns the text "null" when the handle was never found and an empty string when the call
     * throws.
     */
    public static String getEngineVersion() {
        if (mGetEngineVersion == null) return "null";
        try {
            return (String) mGetEngineVersion.invoke(null);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Values are read by name from the public static fields of TTVideoEngine. */
    public enum ConstInts {
        PLAYBACK_STATE_PAUSED,  //暂停
        PLAYBACK_STATE_STOPPED, //停止
        PLAYBACK_STATE_PLAYING, //播放
        PLAYBACK_STATE_ERROR,   //播放错误

        PLAYER_OPTION_ALWAYS_DO_AV_SYNC,
        PLAYER_OPTION_AUDIO_PROCESSOR_ADDR,
        PLAYER_OPTION_SET_VOICE,
        PLAYER_OPTION_GET_MASTER_CLOCK_BY_PTS,
        PLAYER_OPTION_ENABEL_HARDWARE_DECODE,
        PLAYER_OPTION_SET_MEDIA_CODEC_AUDIO,
        PLAYER_OPTION_DUMMY_AUDIO_SLEEP,

        PLAYER_TYPE_OWN,
        VOICE_DUMMY,

        ;

        /**
         * Filled once per constant when the enum is first used, so value() is a plain field read.
         */
        private final int mValue;

        ConstInts() {
            mValue = getTTVideoEngineConstInt(name());
        }

        /**
         * Reads the public static field named like the constant; an absent field, a non-int value
         * or a null engineClazz all give 0, so unresolved constants compare equal to each other
         * and to a raw state of 0.
         */
        private int getTTVideoEngineConstInt(String constName) {
            try {
                return (int) engineClazz.getField(constName).get(null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return 0;
        }

        public final int value() {
            return mValue;
        }
    }

    /**
     * Logs the engine version on every construction, then leaves mVideoEngine null if the static
     * lookup failed or the constructor throws, so callers should check isValid() afterwards.
     */
    public TTVideoEngineWrapper(Context context, int player) {
        AVLog.iow(TAG, "TTVideoEngine version: " + getEngineVersion());
        if (exception != null) {
            return;
        }
        try {
            mVideoEngine = ctor.newInstance(context, player);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the listener type to InterfaceImplBase; seekTo hands the engine this object's
     * getProxy() result, and subclasses receive onCompletion(success).
     */
    public static abstract class SeekCompleteCallback extends InterfaceImplBase {

        public SeekCompleteCallback() {
            super(seekCallbackClazz);
        }

        public abstract void onCompletion(boolean success);
    }

    /**
     * The Object-typed overloads below receive the engine's events, filter them by engine identity
     * and forward them to the abstract methods a subclass implements.
     */
    public static abstract class EngineCallback extends InterfaceImplBase {

        public abstract void onPrepared(int width, int height);

        public abstract void onError(int code, String msg);

        public abstract void onStarted();

        public abstract void onPause();

        public abstract void onStop();

        public abstract void onComplete();

        /**
         * Weak so that whatever keeps this callback alive does not also keep the wrapper alive;
         * once the wrapper is collected, checked events are dropped.
         */
        private final WeakReference<TTVideoEngineWrapper> mEngineWeak;

        public EngineCallback(TTVideoEngineWrapper engine) {
            super(callbackClazz);
            mEngineWeak = new WeakReference<>(engine);
        }

        /**
         * Returns the wrapper only while it is alive and the event's engine is the very object it
         * currently holds; after release() clears mVideoEngine, events from the released engine
         * get null and are ignored.
         */
        private TTVideoEngineWrapper checkEngineValid(Object engine) {
            final TTVideoEngineWrapper wrapper = mEngineWeak.get();
            if (wrapper == null) {
                return null;
            }
            if (wrapper.mVideoEngine != engine) {
                return null;
            }
            return wrapper;
        }

        /**
         * Unlike prepared and state events, completion skips checkEngineValid, so it reaches
         * onComplete even after release.
         */
        public void onCompletion(Object engine) {
            onComplete();
        }

        /**
         * Supplies replacement parameter types for four engine method names, Object for the engine
         * or error argument plus int for the state, which are exactly the signatures of the
         * Object-typed overloads in this class; any other name, or an exception, falls back to the
         * base behaviour.
         */
        @Override
        protected Class<?>[] getAlterParameterTypes(Method method) throws Exception {
            try {
                String name = method.getName();
                int i = -1;
                switch (name) {
                    case "onPlaybackStateChanged":
                        i = 0;
                        break;
                    case "onPrepared":
                        i = 1;
                        break;
                    case "onCompletion":
                        i = 2;
                        break;
                    case "onError":
                        i = 3;
                        break;
                }
                if (i == 0) {
                    return new Class[]{Object.class, int.class};
                } else if (i == 1 || i == 2 || i == 3) {
                    return new Class[]{Object.class};
                }
            } catch (Exception ignore) {
            }
            return super.getAlterParameterTypes(method);
        }

        /**
         * Reads a field named code declared directly on the error object's class without
         * setAccessible, so an inherited or non-public field, a null argument or a non-int value
         * ends in a printed stack trace and no onError call; otherwise the message is the object's
         * toString().
         */
        public void onError(Object errorInfo) {
            try {
                Field field = errorInfo.getClass().getDeclaredField("code");
                int code = (int) field.get(errorInfo);
                onError(code, errorInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only the four state constants are mapped and any other state is ignored; the checks run
         * in order, so if constants failed to resolve and share the value 0, a state of 0 goes to
         * onPause.
         */
        public void onPlaybackStateChanged(Object engine, int state) {
            final TTVideoEngineWrapper wrapper = checkEngineValid(engine);
            if (wrapper == null) {
                return;
            }
            if (state == ConstInts.PLAYBACK_STATE_PAUSED.value()) {
                onPause();
            } else if (state == ConstInts.PLAYBACK_STATE_STOPPED.value()) {
                onStop();
            } else if (state == ConstInts.PLAYBACK_STATE_PLAYING.value()) {
                onStarted();
            } else if (state == ConstInts.PLAYBACK_STATE_ERROR.value()) {
                // The error state value itself becomes the code, and the message is the engine's
                // error JSON, or "none" when it cannot be read.
                JSONObject errorInfo = wrapper.getPlayErrorInfo();
                String msg = errorInfo != null ? errorInfo.toString() : "none";
                onError(state, msg);
            }
        }

        public void onPrepared(Object engine) {
            final TTVideoEngineWrapper wrapper = checkEngineValid(engine);
            if (wrapper == null) {
                return;
            }
            // Width and height are queried from the engine when the event arrives and come through
            // as 0 if either query fails.
            onPrepared(wrapper.getVideoWidth(), wrapper.getVideoHeight());
        }

        /**
         * No engine check here; the state doubles as the code, so state 5 gives onError(5,
         * "VideoStatusException(5)").
         */
        public void onVideoStatusException(int state) {
            onError(state, "VideoStatusException(" + state + ")");
        }
    }

    private static final String TAG = TTVideoEngineWrapper.class.getSimpleName();

    /**
     * The only synchronized method, so concurrent release() calls do not both release the engine;
     * mVideoEngine is cleared only after the call returns normally, so if it throws the wrapper
     * stays valid and a later release() tries again.
     */
    public synchronized void release() {
        if (!isValid()) {
            return;
        }
        try {
            mRelease.invoke(mVideoEngine);
            mVideoEngine = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing engine or a failing call returns 0, which callers cannot tell apart from a real
     * position of 0.
     */
    public int getCurrentPlaybackTime() {
        if (!isValid()) {
            return 0;
        }
        try {
            return (int) mGetCurrentPlaybackTime.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * false covers a non-looping engine as well as a missing or failing one.
     */
    public boolean isLooping() {
        if (!isValid()) {
            return false;
        }
        try {
            return (boolean) mIsLooping.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSystemPlayer() {
        if (!isValid()) {
            return false;
        }
        try {
            return (boolean) mIsSystemPlayer.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValid() {
        return mVideoEngine != null;
    }

    public void pause() {
        if (!isValid()) {
            return;
        }
        try {
            mPause.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void play() {
        if (!isValid()) {
            return;
        }
        try {
            mPlay.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void prepare() {
        if (!isValid()) {
            return;
        }
        try {
            mPrepare.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback is stored before the call so it stays referenced while the seek is pending; a
     * null callback sends null to the engine and clears the stored one.
     */
    public void seekTo(int msec, SeekCompleteCallback callback) {
        if (!isValid()) {
            return;
        }
        try {
            mSeekCallback = callback;
            mSeekTo.invoke(mVideoEngine, msec, callback != null ? callback.getProxy() : null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setDirectURL(String url) {
        if (!isValid()) {
            return;
        }
        try {
            mSetDirectURL.invoke(mVideoEngine, url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setIntOption(int key, int value) {
        if (!isValid()) {
            return;
        }
        try {
            // key and value are autoboxed for invoke and unboxed again into the int parameters by
            // reflection.
            mSetIntOption.invoke(mVideoEngine, key, value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLongOption(int key, long value) {
        if (!isValid()) {
            return;
        }
        try {
            mSetLongOption.invoke(mVideoEngine, key, value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLooping(boolean looping) {
        if (!isValid()) {
            return;
        }
        try {
            mSetLooping.invoke(mVideoEngine, looping);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setSurface(Surface surface) {
        if (!isValid()) {
            return;
        }
        try {
            mSetSurface.invoke(mVideoEngine, surface);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        if (!isValid()) {
            return;
        }
        try {
            mSetSurfaceHolder.invoke(mVideoEngine, holder);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * mEngineCallback is assigned before getProxy() runs, so a null callback clears the stored
     * reference and then throws inside the try, and the engine's earlier callback stays
     * registered.
     */
    public void setVideoEngineCallback(EngineCallback callback) {
        if (!isValid()) {
            return;
        }
        try {
            mEngineCallback = callback;
            mSetVideoEngineCallback.invoke(mVideoEngine, callback.getProxy());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (!isValid()) {
            return;
        }
        try {
            mStart.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (!isValid()) {
            return;
        }
        try {
            mStop.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Private because only EngineCallback.onPrepared reads it, through the wrapper it has just
     * validated.
     */
    private int getVideoWidth() {
        if (!isValid()) {
            return 0;
        }
        try {
            return (int) mGetVideoWidth.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    private int getVideoHeight() {
        if (!isValid()) {
            return 0;
        }
        try {
            return (int) mGetVideoHeight.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A failing call or a result that is not a JSONObject yields null, which
     * onPlaybackStateChanged reports as "none".
     */
    private JSONObject getPlayErrorInfo() {
        if (!isValid()) {
            return null;
        }
        try {
            return (JSONObject) mGetPlayErrorInfo.invoke(mVideoEngine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
