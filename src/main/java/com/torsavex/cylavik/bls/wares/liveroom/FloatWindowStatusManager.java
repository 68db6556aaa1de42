/*
 * Holds three process-wide static flags about the live room and its float window, which callers
 * read and write directly because the class has no methods.
 */
package com.torsavex.cylavik.bls.wares.liveroom;

public class FloatWindowStatusManager {

    /**
     * 是否处于直播间前台
     */
    public static volatile boolean isLiveRoomForeground = false;

    /**
     * 用户是否手动关闭过悬浮窗
     */
    public static boolean isFloatWindowDismissed = false;

    /**
     * 悬浮窗是否展示过
     */
    public static boolean isFloatWindowShowing = false;
}
