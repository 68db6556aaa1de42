/*
 * Declares a real-time messaging and live-room service contract: int operation codes, string scene
 * values, methods to connect, send operations and messages, toggle microphone and camera, and
 * register listeners, plus four callback interfaces. Connecting, sending and the uid query are
 * void and report their outcome through the callback arguments. Room id and the mic and camera
 * flags are read back through plain getters.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IIMService;

public interface ImManagerService extends Service {

    /**
     * Both constants hold "2", so the two cannot be told apart by value.
     */
    String BUSINESS_SCENE_ID = "2";
    String BUSINESS_TYPE_ZUOXI = "2";

    /**
     * These operation codes are not in numeric order (44 sits between 38 and 40, and 48 comes
     * after 49), so check the numbers, not their position, before choosing a value for a new code.
     */
    int OPT_TYPE_ANTHOR_AGREE_MIC = 36;

    int OPT_TYPE_ANTHOR_REFUSE_MIC = 37;

    int OPT_TYPE_CLIENT_TOAST = 38;

    int OPT_TYPE_REVERT_STATUS = 44;

    int OPT_TYPE_CLIENT_CONTROL = 40;

    int OPT_TYPE_CLIENT_SOP = 41;

    int OPT_TYPE_STATUS_INSPECT = 43;


    int OPT_TYPE_SHOP_MSG = 46;

    int OPT_TYPE_SALE_MSG = 49;
    int OPT_TYPE_CDP_MSG = 48;
    int OPT_TYPE_COMMON_MSG = 50;

    int LIVE_APP_ID_ONLINE = 3003;

    int LIVE_APP_ID_TEST = 9003;

    int CREATE_USER_DOMAIN = 7;

    int CREATE_DEALER_DOMAIN = 13;

    int OPT_TYPE_CANCEL = 1;

    int OPT_TYPE_TIMEOUT_CANCEL = 2;

    int OPT_TYPE_REJECT = 3;

    int OPT_TYPE_ANSWER = 4;

    int OPT_TYPE_HANG_UP = 5;

    int OPT_TYPE_ANTHOR_DOWN_USER = 8;

    int OPT_TYPE_KEEPLIVE = 9;

    int OPT_TYPE_APPLY_VOICE = 10;

    int OPT_TYPE_CANCLE_APPLY_VOICE = 11;

    int OPT_TYPE_USER_REJECT = 12;

    int OPT_TYPE_USER_ANSWER = 13;

    int OPT_TYPE_START_LIVE = 14;

    int OPT_TYPE_STOP_LIVE = 15;

    int OPT_TYPE_ANTHOR_UP_USER = 16;

    /**
     * OPT_TYPE_ENTER_LIVE and OPT_TYPE_ALL_ENTER_LIVE are both 17, just as OPT_TYPE_LEAVE_LIVE and
     * OPT_TYPE_ALL_AWAY_LIVE are both 18. A switch cannot use both names of a pair as case labels,
     * because that is a duplicate-label compile error.
     */
    int OPT_TYPE_ENTER_LIVE = 17;

    int OPT_TYPE_ALL_ENTER_LIVE = 17;

    int OPT_TYPE_LEAVE_LIVE = 18;

    int OPT_TYPE_ALL_AWAY_LIVE = 18;

    int OPT_TYPE_TOP_CAR = 19;

    int OPT_TYPE_ONLINE_USER_NUM = 20;


    int OPT_TYPE_WHEAT_USER = 21;

    int OPT_TYPE_CLOSE_CAMERA = 22;

    int OPT_TYPE_OPEN_CAMERA = 23;

    int OPT_TYPE_CLOSE_MICROPHONE = 24;

    int OPT_TYPE_OPEN_MICROPHONE = 25;

    int OPT_TYPE_ANTHOR_DOWN_USER_SUCCESS = 26;

    int OPT_TYPE_ANTHOR_DOWN_USER_FAILD = 27;

    int OPT_TYPE_ANTHOR_DOWN_USER_BY_SWITCH_MIC = 28;

    int OPT_TYPE_ANTHOR_DOWN_USER_SUCCESS_BY_SWITCH_MIC = 29;

    int OPT_TYPE_ANTHOR_DOWN_USER_FAILD_BY_SWITCH_MIC = 30;

    int OPT_TYPE_ANTHOR_SUSPEND_LIVE = 31;

    int OPT_TYPE_ANTHOR_RECOVER_LIVE = 32;

    int OPT_TYPE_USER_INTO_BACKGROUND = 33;

    int OPT_TYPE_USER_RECOVER_VALUE = 34;

    /**
     * Scene values are compared as case-sensitive strings, so "switchRoom" does not equal
     * "switchroom".
     */
    String SCENE_DOWN_MIC_USER = "user";

    String SCENE_DOWN_MIC_BACKGROUND = "background";

    String SCENE_DOWN_MIC_RISK = "risk";

    String SCENE_DOWN_MIC_SWITCHROOM = "switchRoom";

    String SCENE_DOWN_MIC_EXITROOM = "exitRoom";


    void connectRtc(ConnectCallBack connectCallBack, RtcMsgCallBack callBack);

    void queryImUid(String phone, String type, IMUidListener imUidListener);

    int getRtcAppId();


    void setRoomId(String roomId);


    void setUserId(String userId);


    void setLiveStatus(int status);

    void sendRtcOperation(int operation, String clueId, String ucarUid, String toUserId, SendMsgCallBack callBack);


    /**
     * The arguments are six positional Strings followed by a callback from IIMService rather than
     * one declared in this interface, so swapped Strings still compile.
     */
    void sendImRequest(String mSceneId, String storeId, String clueId, String mSource, String mBusinessType, String phoneNumber, IIMService.IMRequestListener callBack);


    void release();


    boolean isLiveRunning();


    boolean isConnected();

    void disconnect();



    void addRtcMsgCallBack(RtcMsgCallBack callBack);

    void removeRtcMsgCallBack(RtcMsgCallBack callBack);

    String getRoomId();

    void setMicEnabled(boolean isOn);

    boolean isMicOpen();

    void setCameraEnabled(boolean isOn);

    boolean isCameraOpen();

    /**
     * 当前账号的 IM uid，未注册 IM 时为 null
     */
    String getImUserId();

    /**
     * 数字形式的 IM uid，缺失时为 0
     */
    int getUid();

    /**
     * 加入直播间 IM 房间
     */
    void joinImRoom(String roomId);

    /**
     * 向直播间发送一条指定类型的消息
     */
    void sendLiveMessage(int type, String content, String bizData, String roomId, SendMsgCallBack cb);


    /**
     * Has two methods, so a lambda cannot implement it. The response is typed Object, so receivers
     * must cast it to the type they expect.
     */
    interface SendMsgCallBack {
        void onSendMsgSuccess(Object response);

        void sendMsgFail(int code, String failReason);
    }

    interface ConnectCallBack {
        void onSuccess();

        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * Shares the onFailure(int, String) signature with ConnectCallBack, so one class implementing
     * both handles failures from both in a single method. onSuccess() and onSuccess(Object) remain
     * separate overloads.
     */
    interface RtcMsgCallBack {
        void onSuccess(Object response);

        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * Has a single method, so a lambda can serve as the listener passed to queryImUid.
     */
    interface IMUidListener {
        void onUidReceived(String ucarUid);
    }

}
