/*
 * Declares a live-room viewing service contract: methods to enter, exit and close a room, show or
 * hide a floating window and request its permission, and read or set room state. It also holds key
 * constants and many model and event classes with public fields. Some models are Serializable or
 * carry fastjson @JSONField names, so their field names and types decide how they map to
 * serialized or JSON form. Room type is a String in enterLiveRoom and getRoomType but an int in
 * setRoomType.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface LiveWatchService extends Service {

    String KEY_BUSINESS_EXTRA = "businessExtra";
    String BRA_RTC_CACHE_NAME = "rtc_cache";

    String BRA_RTC_CACHE_ROOM_INFO = "rtc_room_info";

    String PAGE_TYPE = "live_watch_page_type";

    /**
     * TYPE_ROOM_PAGE and TYPE_END_PAGE reuse 1 and 2, as do the TYPE_ROOM_PAGE_* values, so an int
     * alone does not say which group it belongs to; for example, 1 is both TYPE_ROOM_PAGE and
     * TYPE_ROOM_PAGE_LIVE.
     */
    int TYPE_ROOM_PAGE = 1;

    int TYPE_END_PAGE = 2;


    int TYPE_ROOM_PAGE_LIVE = 1;
    int TYPE_ROOM_PAGE_CHECK = 2;
    int TYPE_ROOM_PAGE_ONLINE = 5;

    /**
     * KEY_AUTO_MIC and KEY_FLUTTER_AUTO_MIC hold the same string, so a value stored under one key
     * is found under the other.
     */
    String KEY_AUTO_MIC = "key_auto_mic";

    String KEY_CLUE_ID = "key_clue_id";

    String KEY_ROOM_TYPE = "key_room_type";

    String KEY_STORE_ID = "key_store_id";
    String KEY_NO_REQUEST_ID = "key_no_request_id";
    String KEY_MODULE_ID = "key_module_id";

    String KEY_ALERT_BEFORE_CLOSE = "key_alert_before_close";

    class RtcRoomDialogDismissEvent {
    }

    String KEY_FLUTTER_STORE_ID = "storeId";
    String KEY_FLUTTER_CLUE_ID = "clueId";
    String KEY_FLUTTER_FROM_WINDOW_MODEL = "fromWindowModel";
    String KEY_FLUTTER_REQUEST_LOOK_BEAN = "requestLookBean";
    String KEY_FLUTTER_AUTO_MIC = "key_auto_mic";

    /**
     * Takes ten positional arguments, seven of them adjacent Strings from clueId to roomType, so
     * swapped arguments compile unnoticed. roomType is a String here, although setRoomType takes
     * an int.
     */
    void enterLiveRoom(Activity context,
                       String clueId, String storeId, String pageKey, String extra, String roomId, String businessExtra, String roomType, boolean needAutoMic, LiveStatusListener listener);

    void exitLiveRoom();

    void closeLiveRoom();

    void hideFloatWindow();


    boolean isAppBackground();

    void showFloatWindow();

    void requestFloatPermission(FloatPermissionListener listener);

    void checkFloatPermission(FloatPermissionListener listener);

    boolean isRoomShowing();

    boolean isFloatWindowShowing();

    String getClueId();

    String getStoreId();

    String getLiveRoomUrl();

    Map<String, String> getBusinessParams();

    Map<String, String> getCommonParams();

    String getRoomPageKey();

    int getPlayerId();

    String getRoomType();

    void setRoomType(int roomType);

    void setRoomStatus(String roomStatusJsonStr);

    String getRtcRoomId();

    String getRoomStatusJson();

    /**
     * 直播间查询附带的扩展参数(JSON)
     */
    String getExtParams();

    void setPlayerStatus(int playerStatus);

    void enterSmallWindow(EnterSmallWindowModel model);

    void updateLiveStatus(String type, boolean needCloseWaitService, String clueId, String storeId, String rtcRoomId);

    /**
     * Both listener interfaces below have one abstract method, so lambdas can implement them.
     */
    interface FloatPermissionListener {
        void onPermissionResult();
    }

    interface LiveStatusListener {
        void onLiveStatusChanged(int status);
    }


    class RtcShowEndPageEvent {
        public RtcShowEndPageEvent(boolean autoShowNext) {
            this.autoShowNext = autoShowNext;
        }

        public boolean autoShowNext;
    }

    class RtcRemoveMaskEvent {
    }

    class RtcRoomEndEvent {
    }


    /**
     * The Data and Node events have identical fields, so subscribers can tell them apart only by
     * class.
     */
    class H5ToNativeChangeNavBarDataEvent {
        public String json;

        public H5ToNativeChangeNavBarDataEvent(String json) {
            this.json = json;
        }
    }

    class H5ToNativeChangeNavBarNodeEvent {
        public String json;

        public H5ToNativeChangeNavBarNodeEvent(String json) {
            this.json = json;
        }
    }

    class RestartImDialogEvent {
    }

    class ImDialogFirstIntentEvent {
    }

    /**
     * The constructor's mti argument is stored in tk_p_mti.
     */
    class VideoPlayStatusModel {
        public VideoPlayStatusModel(String status, String mti) {
            this.status = status;
            this.tk_p_mti = mti;
        }

        public String status;
        public String tk_p_mti;
    }


    class FlutterCallSellerModel {
        /**
         * fastjson maps JSON keys to fields by these names: "toast" fills toastMsg, "text" fills
         * callingText and "icon" fills callingIcon, so {"toast":"hi"} sets toastMsg to "hi".
         * Renaming a field keeps the mapping, but changing a name attribute changes it.
         */
        @JSONField(name = "status")
        public String status;

        @JSONField(name = "toast")
        public String toastMsg;

        @JSONField(name = "text")
        public String callingText;

        @JSONField(name = "icon")
        public String callingIcon;

        @JSONField(name = "textShowTime")
        public int textShowTime;
    }

    class FlutterLiveRoomInfo {
        public String clueId;
        public String storeId;
        public String roomId;
        public String rtmpUrl;
        public String roomType;
        public String pageKey;
    }

    class FlutterLiveStatusModel {
        public String liveDefaultImg;
        /**
         * These boxed Booleans start as false but can be assigned null, and unboxing a null into a
         * boolean throws NullPointerException. Each instance gets its own new HashMap for
         * streamAvailableMap, and cameraStatus starts at 1.
         */
        public Boolean isRenderFit = false;
        public Boolean clearScreen = false;
        public Boolean isAppBackground = false;
        public Map<String, Boolean> streamAvailableMap = new HashMap<>();
        public int cameraStatus = 1;
        public int liveRoomState;
        public Boolean isOnlineSaleRoom = false;
        public String remoteImUid;
    }

    class RtcRoomInfoModel {
        public String clueId;
        public String storeId;
        public String roomId;
        public long localTime;
        public int source;

        /**
         * source is a plain int, so an unset model holds 0, which is neither of these two
         * constants.
         */
        public static final int SOURCE_AUTO_FROM_USER_APPLY_SET = 1;
        public static final int SOURCE_AUTO_FROM_ANCHOR_SET = 2;
    }

    class EnterSmallWindowModel implements Serializable {
        public int supplierType;
        public FlutterCallSellerModel callSellerModel;
        public FlutterLiveStatusModel liveStatusModel;
        public FlutterLiveRoomInfo liveInfoModel;
        public int livePlayerId;
        public int rtcManagerId;
        public boolean needReAddFlutterView;
        public String rtcRoomId;
        public boolean showInviteCallAlert;
        public boolean isUpMic;
        public int streamType;
        public ArrayList<String> ribbonAnimList;
    }

    class NativeApiSendChatEvent {
    }

    class NativeToH5ChangeNavBarEvent implements Serializable {
        public NativeToH5ChangeNavBarEvent(String name, String key) {
            this.name = name;
            this.key = key;
        }

        /**
         * Field initializers run before the constructor body, so every new instance starts with
         * action "tab" and the default target_pagekey; the constructor sets only name and key.
         */
        public String action = "tab";

        public String target_pagekey = "taro_live-reports";
        public String name;
        public String key;
    }

    class LiveRoomStatusEvent {
        public LiveRoomStatusEvent(String json) {
            this.roomStatusJsonStr = json;
        }

        public String roomStatusJsonStr;
    }
}
