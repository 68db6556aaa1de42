package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.ServiceDefaults;

/**
 * IM connection service; connect takes both a connection callback and an RTC message callback.
 */
public interface ImManagerService extends Service {

    /**
     * 连接IM主通道
     */
    void connect(ConnectCallBack connectListener, RtcMsgCallBack rtcMsgCallBack);

    /**
     * 释放连接
     */
    void release();

    /**
     * 登录IM
     */
    void loginIm(String userId);

    /**
     * 是否已登录
     */
    boolean isLoggedIn();

    /**
     * 是否已连接
     */
    boolean isConnected();

    /**
     * 是否正在运行
     */
    boolean isRunning();

    /**
     * 启动聊天会话
     */
    void startChat(String userId, String sellerId, String carId, String cityId, String source, String from, IMRequestListener imRequestListener);

    /**
     * 发送消息
     */
    void sendMessage(int msgType, String msg, String ext, String extType, SendMsgCallBack sendMsgCallBack);

    /**
     * 拉取历史消息
     */
    void fetchHistory(IMRequestListener imRequestListener);

    /**
     * 添加RTC消息监听
     */
    void addRtcCallback(RtcMsgCallBack rtcMsgCallBack);

    /**
     * 移除RTC消息监听
     */
    void removeRtcCallback(RtcMsgCallBack rtcMsgCallBack);

    /**
     * 获取未读消息数
     */
    int getUnreadCount();

    /**
     * 是否准备就绪
     */
    boolean isReady();

    /**
     * 设置自动重连
     */
    void setAutoReconnect(boolean auto);

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 获取IM Token
     */
    String getImToken();

    /**
     * 设置连接模式
     */
    void setConnectMode(int mode);

    /**
     * 加入房间
     */
    void joinRoom(String roomId);

    /**
     * 查询并获取消息列表Uid
     */
    void queryUid(String userId, String clueID, IMUidListener imUidListener);

    /**
     * IM uid of the signed-in account.
     */
    String getUserId();

    /**
     * IM uid of the signed-in account, as a number.
     */
    int getUid();

    /**
     * The RTC room was left; exitLiveRoom also leaves the live room.
     */
    void onExitRtcRoom(boolean exitLiveRoom);

    /**
     * Sends an RTC operation message into the room.
     */
    void sendRtcMsg(int optType, String content, String roomId, SendMsgCallBack callBack);

    /**
     * Grant-policy hook that the other app services declare; nothing to set up by default.
     */
    default void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }


    // --- 回调接口 ---

    interface ConnectCallBack {
        /**
         * Called once the IM connection is established.
         */
        void onSuccess();

        /**
         * Called with an error code and message when connecting fails.
         */
        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * Declares no methods, so callers cannot be told how a send ended through this type.
     */
    interface SendMsgCallBack {

    }

    /**
     * Callback for RTC messages; result is untyped and receivers must cast it themselves.
     */
    interface RtcMsgCallBack {
        void onSuccess(Object result);

        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * Request callback; on success the argument is the conversation id as an untyped Object.
     */
    interface IMRequestListener {
        public void onSuccess(Object convId);

        public void onFailure(int errorCode, String failedText);
    }

    /**
     * Returns the uid found by queryUid; the value can be null or empty.
     */
    interface IMUidListener {
        public void onUidResult(String uid);
    }
}
