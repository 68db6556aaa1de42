package com.oblalor.android.utils;

/**
 * Shared flags of the floating windows (live room, audio/video call) that other screens read
 * before they open something that would clash with them.
 */
public class FloatWindowStatusManager {

    private static final FloatWindowStatusManager INSTANCE = new FloatWindowStatusManager();

    /**
     * 是否正在语音/视频通话
     */
    public static volatile boolean isCalling = false;

    /**
     * The older name of the call flag, set together with isCalling by the call screens.
     */
    public static volatile boolean isInCall = false;

    /**
     * 是否正在播放直播
     */
    public static volatile boolean isLivePlaying = false;

    public static volatile boolean isPlayingLive = false;

    /**
     * 悬浮窗是否正在展示
     */
    public static volatile boolean isShowing = false;

    /**
     * 悬浮窗是否展示过
     */
    public static volatile boolean floatWindowShown = false;

    public static volatile boolean floatShowing = false;

    /**
     * 金牌车商视频是否正在打开，防止重复进入
     */
    public static volatile boolean isGoldDealerVideoOpening = false;

    private FloatWindowStatusManager() {
    }

    public static FloatWindowStatusManager getInstance() {
        return INSTANCE;
    }
}
