/*
 * Declares the contract for live rooms: start and stop, room status, viewer count, stream, play
 * and cover URLs, opening a room or a watch session, and the floating-window permission. Nested
 * event classes carry navigation-bar data between H5 and native code, room status and RTC room
 * signals. RtcRoomInfoModel holds RTC join data.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.Map;

/**
 * 直播服务
 */
public interface LiveWatchService extends Service {

    /**
     * 开始直播
     */
    void startLive();

    /**
     * 停止直播
     */
    void stopLive();

    /**
     * 设置直播间状态
     */
    void setLiveStatus(int status);

    /**
     * 获取当前直播id
     */
    String getLiveId();

    /**
     * 是否正在直播中
     */
    boolean isLiving();

    /**
     * Whether no live room is open (neither hosting nor watching).
     */
    boolean isIdle();

    /**
     * Whether the user is watching a live room.
     */
    boolean isWatching();

    /**
     * 获取直播间状态
     */
    String getRoomStatus();

    /**
     * 获取观众人数
     */
    int getViewerCount();

    /**
     * Takes ten positional parameters, nine of them Strings including status, so swapped arguments
     * still compile. The listener is a LiveStatusListener, which declares no methods.
     */
    void openLiveRoom(Activity activity, String liveId, String sellerId, String sellerName, String uid, String from, String status, String onceKey, boolean isAudience, LiveStatusListener listener);

    void setRoomId(String roomId);

    String getAnchorName();

    String getCoverUrl();

    String getPlayUrl();

    void requestFloatPermission(FloatPermissionListener floatPermissionListener);

    boolean isFloatWindowShown();

    String getLiveTitle();

    String getStreamUrl();

    Map<String, String> getLiveParams();

    void sendRoomInfo(String userId, boolean isHost, String userName, String roomId, String roomName);

    /**
     * 直播状态监听器
     */
    interface LiveStatusListener {
    }

    /**
     * Both H5-to-native events carry the raw string passed to the constructor, with no parsing.
     */
    class H5ToNativeChangeNavBarDataEvent {
        public String navBarData;

        public H5ToNativeChangeNavBarDataEvent(String navBarData) {
            this.navBarData = navBarData;
        }
    }

    class H5ToNativeChangeNavBarNodeEvent {
        public String navBarNode;

        public H5ToNativeChangeNavBarNodeEvent(String navBarNode) {
            this.navBarNode = navBarNode;
        }
    }

    /**
     * The constructor fills action and target_pagekey with fixed values, and only name and key
     * come from the caller. The fields stay public, so a sender may overwrite them before posting.
     * This event is Serializable, unlike the other events here.
     */
    class NativeToH5ChangeNavBarEvent implements Serializable {
        public String name;
        public String key;
        public String action;
        public String target_pagekey;

        public NativeToH5ChangeNavBarEvent(String name, String key) {
            action = "tab";
            target_pagekey = "taro_live-reports";
            this.name = name;
            this.key = key;
        }
    }

    class LiveRoomStatusEvent {
        public String status;

        public LiveRoomStatusEvent(String status) {
            this.status = status;
        }
    }

    class NativeApiSendChatEvent {
    }

    class RtcShowEndPageEvent {
        public boolean showEndPage;

        public RtcShowEndPageEvent(boolean showEndPage) {
            this.showEndPage = showEndPage;
        }
    }

    class RtcRemoveMaskEvent {
    }

    class RtcRoomEndEvent {
    }

    class RtcRoomDialogDismissEvent {
    }

    class ImDialogFirstIntentEvent {
    }

    class RestartImDialogEvent {
    }

    /**
     * roomId is a long here, while setRoomId and the other methods take a String, so convert with
     * Long.toString(model.roomId) when passing it on.
     */
    class RtcRoomInfoModel {
        public long roomId;
        public String channelName;
        public String rtcToken;
        public String rtcAppId;
        public int userRole;
    }

    /**
     * 浮窗权限监听器
     */
    interface FloatPermissionListener {
        /**
         * Declares only a granted callback, so a denial is not reported through this interface.
         */
        void onGranted();
    }

    String getClueId();

    String getStoreId();

    String getNode();

    boolean hasAlarmPermission();

    boolean isSmallWindowShowing();

    /**
     * Like openLiveRoom, it relies on many positional String parameters in a fixed order;
     * needAutoAudio is the only boolean.
     */
    void openLiveWatch(Activity activity, String storeId, String clueId, String roomId, String extra, String tkPMti, String endWithJump, String alertBeforeClose, boolean needAutoAudio, LiveStatusListener listener);
}
