/*
 * String keys for added bus events about syncing a room id, re-adding a player view, small-window
 * mode, live end, window display and closing a native live window.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 新增事件
 */
public class CHDBusEventConstants {

    public static final String GZ_SYNC_FLUTTER_ROOM_ID = "gzSyncFlutterRoomId";

    public static final String GZ_CALL_FLUTTER_RE_ADD_PLAYER_VIEW = "gzCallFlutterReAddPlayerView";

    public static final String GZ_CALL_FLUTTER_ENTER_SMALL_WINDOW = "gzCallFlutterEnterSmallWindow";

    /**
     * The constant name and its value differ, so receivers must match on the string
     * "liveEndEvent".
     */
    public static final String FLUTTER_LIVE_END = "liveEndEvent";

    public static final String GZ_LIVE_PLAYER_ENTER_SMALL_WINDOW = "gzLivePlayerEnterSmallWindow";

    public static final String GZ_LIVE_CHANGE_WINDOW_DISPLAY = "changeWindowDisplay";

    public static final String RTC_CLOSE_NATIVE_LIVE_WINDOW = "rtcCloseNativeLiveWindow";

}
