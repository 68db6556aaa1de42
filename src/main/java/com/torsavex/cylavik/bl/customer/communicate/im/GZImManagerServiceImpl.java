/*
 * Routes the app's IM-service calls to the IM SDK's account, messaging and live-room managers
 * through a single shared instance. Each outgoing action (sending an RTC operation, connecting a
 * message listener, requesting to join the mic) first checks whether the long connection is ready.
 * If it is not ready, the action registers the account, then authenticates, and only then runs; a
 * failure in either step goes to the caller's callback and the action is dropped. Incoming
 * messages reach one shared RtcCallbackManager listener, which filters them by reservation id,
 * operation type and the tracked roomId before passing them to every registered RtcMsgCallBack.
 * The tracked roomId is set by setRoomId, joinImRoom or a successful join request, and is cleared
 * by setMicEnabled(true).
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.im.RtcCallbackManager;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatShowManager;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GZImManagerServiceImpl implements ImManagerService {
    /**
     * Tag shared by every log line this class writes, so all of its traces can be filtered
     * together.
     */
    private static final String TAG = "LiveWatchLog";

    /**
     * Scene id that the third branch of the incoming-message filter must match. It is null until
     * set, and TextUtils.isEmpty treats null as empty, so that branch forwards nothing before a
     * room is tracked.
     */
    private String roomId;

    /**
     * Factory that sSingleton uses to build the instance; since the constructor is private, this
     * is the only place one is created.
     */
    private static final Singleton<GZImManagerServiceImpl> sSingleton = new Singleton<GZImManagerServiceImpl>() {
        @Override
        protected GZImManagerServiceImpl create() {
            return new GZImManagerServiceImpl();
        }
    };

    public static GZImManagerServiceImpl getInstance(){
        return sSingleton.get();
    }

    /**
     * Listeners that receive filtered incoming messages. A copy-on-write list lets
     * notifyRtcCallBacks iterate while another thread, or a callback itself, adds or removes
     * entries, without a ConcurrentModificationException. Duplicates are kept out by
     * addRtcMsgCallBack2.
     */
    private List<RtcMsgCallBack> rtcMsgCallBacks =
            new CopyOnWriteArrayList<RtcMsgCallBack>();

    private GZImManagerServiceImpl() {}

    /**
     * Delivers one already-filtered message to each listener in registration order and skips null
     * entries.
     */
    private void notifyRtcCallBacks(ChatMsgEntity data) {
        if (EmptyUtil.isEmpty(rtcMsgCallBacks)) {
            return;
        }
        for (RtcMsgCallBack callBack : rtcMsgCallBacks) {
            if (callBack != null) {
                callBack.onSuccess(data);
            }
        }
    }

    @Override
    public GZImManagerServiceImpl initialize() {
        return getInstance();
    }

    @Override
    public int getRtcAppId() {
        return 3003;
    }

    /**
     * Assumes the long connection is ready. It sends as the account's current imUid and tags the
     * message with the device id, passing the other fixed arguments through unchanged. The SDK
     * callback logs the result and forwards success or failure to callBack, which may be null.
     * optType is final so the failure branch can log it.
     */
    private void sendVideoCallMsgInternal(final int optType, String conversationId, String content,
            String msgId, final SendMsgCallBack callBack) {
        RtcChatMsgHelper.getInstance().sendVideoCallMsg(optType, conversationId, content,
                0, ImAccountManager.getInstance().imUid, "", 1,
                msgId, DeviceInfoManager.getInstance().getDeviceId(), new GZSendMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity data) {
                        if (data != null) {
                            String dateDetail = data.getContent();
                            LogHelper.tag(TAG).d("sendMsgSuccess: sceneId=" + data.getSceneId() + ",optType=" + data.getOptType()
                                    + ",msgId=" + data.getMsgSvrId() + ",content=" + (TextUtils.isEmpty(dateDetail)?"null":dateDetail));
                        }
                        if (callBack != null) {
                            callBack.onSendMsgSuccess(data);
                        }
                    }

                    @Override
                    public void sendMsgFail(int errCode, String errMsg) {
                        LogHelper.tag(TAG).d("sendMsgFail code=" + errCode + ",msg=" + errMsg + ",optType=" + optType);
                        if (callBack != null) {
                            callBack.sendMsgFail(errCode, errMsg);
                        }
                    }
                });
    }


    /**
     * Sends at once when the connection is ready; otherwise it chains register, then startAuth,
     * then send. For example, if registration fails with code 500, the caller gets
     * sendMsgFail(500, msg) and no message is sent; if authentication fails after registration
     * succeeds, the caller gets that code instead.
     */
    @Override
    public void sendRtcOperation(final int optType, final String conversationId,
            final String content, final String msgId, final SendMsgCallBack callBack) {
        if (ImAccountManager.getInstance().isMarsReady()) {
            LogHelper.tag(TAG).d("sendVideoCallMsg 长链连接ok");
            sendVideoCallMsgInternal(optType, conversationId, content, msgId, callBack);
        } else {
            // The registration key (simple class name plus "rtc") is the same one that connectRtc
            // and sendImRequest use.
            ImAccountManager.getInstance().registerInternal(GZImManagerServiceImpl.class.getSimpleName(), "rtc", new GZApiCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    LogHelper.tag(TAG).d("sendVideoCallMsg userRegister onFailure code=" + code + ",msg=" + msg);
                    if (callBack != null) {
                        callBack.sendMsgFail(code, msg);
                    }
                }

                @Override
                public void onSuccess(Object entity) {
                    LogHelper.tag(TAG).d("sendVideoCallMsg userRegister onSuccess");
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onFail(int code, String msg) {
                            LogHelper.tag(TAG).d("sendVideoCallMsg auth onFailure code=" + code + ",msg=" + msg);
                            if (callBack != null) {
                                callBack.sendMsgFail(code, msg);
                            }
                        }

                        @Override
                        public void onSuccess(long msgSeqId) {
                            LogHelper.tag(TAG).d("sendVideoCallMsg auth onSuccess");
                            sendVideoCallMsgInternal(optType, conversationId, content, msgId, callBack);
                        }
                    });
                }
            });
        }
    }

    /**
     * Adds callBack only when it is non-null and not already present. The shared SDK listener is
     * handed to RtcCallbackManager on every call, even when callBack is null or a duplicate, so
     * this call also reattaches incoming delivery after setMicEnabled has detached it.
     */
    private void addRtcMsgCallBack2(RtcMsgCallBack callBack) {
        if (callBack != null && !rtcMsgCallBacks.contains(callBack)) {
            rtcMsgCallBacks.add(callBack);
        }
        RtcCallbackManager.getInstance().addCallback(customRtcMsgCallBack);
    }

    /**
     * Filters incoming messages in a fixed order. Example: content {"reserveId":"r1"}, operation
     * type 4 and LiveWaitService reserve id "r1" is forwarded. Operation type 48 with scene id ""
     * or "0" is forwarded whatever roomId holds. Any other message is forwarded only when its
     * scene id equals a non-empty roomId. The branches are exclusive, so each listener gets a
     * message at most once.
     */
    private RtcCallbackManager.CustomRtcMsgCallBack customRtcMsgCallBack = new RtcCallbackManager.CustomRtcMsgCallBack() {
        @Override
        public void receiveMsg(ChatMsgEntity data) {
            if (data == null) {
                return;
            }
            LogHelper.tag(TAG).d("receiveMsg: sceneId=" + data.getSceneId() + ",optType=" + data.getOptType() + ",msgId=" + data.getMsgSvrId());
            String content = data.getContent();
            String reserveId = "";
            String curReserveId = Common.getInstance().getService(LiveWaitService.class).getReserveId();

            if (!TextUtils.isEmpty(content)) {
                JSONObject object;
                // optString returns "" when the key is absent, and a malformed body leaves
                // reserveId "", so neither case can satisfy the reservation branch.
                try {
                    object = new JSONObject(content);
                    reserveId = object.optString("reserveId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String sceneId = data.getSceneId();
            if (data.getOptType() == 4 && !TextUtils.isEmpty(reserveId)
                    && reserveId.equals(curReserveId)) {
                notifyRtcCallBacks(data);
            } else if (data.getOptType() == 48 && (TextUtils.isEmpty(sceneId) || "0".equals(sceneId))) {
                notifyRtcCallBacks(data);
            } else if (!TextUtils.isEmpty(roomId) && TextUtils.equals(roomId, sceneId)) {
                notifyRtcCallBacks(data);
            }
        }
    };

    /**
     * Registers callBack for incoming messages only once the connection is ready, and then reports
     * success to connectCallBack. On a registration or authentication failure, both callbacks
     * receive the same code and message, and nothing is registered.
     */
    @Override
    public void connectRtc(final ConnectCallBack connectCallBack, final RtcMsgCallBack callBack) {
        if (ImAccountManager.getInstance().isMarsReady()) {
            LogHelper.tag(TAG).d("regRtcMsgCallback 长链连接ok");
            addRtcMsgCallBack2(callBack);
            if (connectCallBack != null) {
                connectCallBack.onSuccess();
            }
        } else {
            ImAccountManager.getInstance().registerInternal(GZImManagerServiceImpl.class.getSimpleName(), "rtc", new GZApiCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    LogHelper.tag(TAG).d("regRtcMsgCallback userRegister onFailure code=" + code + ",msg=" + msg);
                    if (callBack != null) {
                        callBack.onFailure(code, msg);
                    }
                    if (connectCallBack != null) {
                        connectCallBack.onFailure(code, msg);
                    }
                }

                @Override
                public void onSuccess(Object entity) {
                    LogHelper.tag(TAG).d("regRtcMsgCallback userRegister onSuccess");
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onFail(int code, String msg) {
                            LogHelper.tag(TAG).d("regRtcMsgCallback auth onFailure code=" + code + ",msg=" + msg);
                            if (callBack != null) {
                                callBack.onFailure(code, msg);
                            }
                            if (connectCallBack != null) {
                                connectCallBack.onFailure(code, msg);
                            }
                        }

                        @Override
                        public void onSuccess(long msgSeqId) {
                            LogHelper.tag(TAG).d("regRtcMsgCallback auth onSuccess");
                            addRtcMsgCallBack2(callBack);
                            if (connectCallBack != null) {
                                connectCallBack.onSuccess();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean isConnected() {
        return ImAccountManager.getInstance().isMarsReady();
    }

    @Override
    public void disconnect() {
        // Stops only TopChatShowManager's timers; message listeners and the shared SDK listener
        // stay attached.
        TopChatShowManager.getInstance().stopTimers();
    }

    @Override
    public String getRoomId() {
        // Returns the account's imUid when registered, otherwise "".
        if (ImAccountManager.getInstance().isRegistered()) {
            return ImAccountManager.getInstance().imUid;
        }
        return "";
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        // Regardless of enabled, this drops every listener and detaches the shared listener, so no
        // further messages are delivered until connectRtc or addRtcMsgCallBack runs again. Only
        // true also clears the tracked roomId.
        rtcMsgCallBacks.clear();
        RtcCallbackManager.getInstance().removeCallback(customRtcMsgCallBack);
        if (enabled) {
            roomId = "";
        }
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
        TopChatShowManager.getInstance().startTimerOnOpen(enabled);
    }

    @Override
    public boolean isCameraOpen() {
        return ImAccountManager.getInstance().isMarsReady();
    }

    /**
     * 增加注册回调
     *
     * @param rtcMsgCallBack 回调接口
     */
    @Override
    public void addRtcMsgCallBack(RtcMsgCallBack rtcMsgCallBack) {
        // Goes through connectRtc with no connect callback, so it may trigger registration and
        // authentication; failures then reach rtcMsgCallBack.onFailure.
        connectRtc(null, rtcMsgCallBack);
    }

    /**
     * 移除注册回调
     *
     * @param rtcMsgCallBack 回调接口
     */
    @Override
    public void removeRtcMsgCallBack(RtcMsgCallBack rtcMsgCallBack) {
        // Removing the last listener leaves the shared SDK listener attached; later messages are
        // still filtered but notifyRtcCallBacks returns early.
        if (rtcMsgCallBack == null) {
            return;
        }
        if (EmptyUtil.isEmpty(rtcMsgCallBacks)) {
            return;
        }
        rtcMsgCallBacks.remove(rtcMsgCallBack);
    }

    @Override
    public boolean isMicOpen() {
        return ImAccountManager.getInstance().isRegistered();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    /**
     * consultId is the account imUid; when it is empty, the listener fails with -100 and no
     * request is made. The bubble clue id comes from LiveWatchService at call time. On success, a
     * non-null result's roomId becomes the tracked room, so later messages for that room pass the
     * filter; a null result is still passed to the listener and leaves roomId unchanged.
     */
    private void userRequestLook2(String bizid, String clueId, String consultId,
                                  String sourceType, String sourceId, String sourceFrom, String chatId, final IIMService.IMRequestListener listener) {
        if (TextUtils.isEmpty(consultId)) {
            if (listener != null) {
                listener.onFailure(-100, "imUid为空");
            }
            return;
        }
        String bubbleClueId = Common.getInstance().getService(LiveWatchService.class).getClueId();
        LiveSdkManager.getInstance().userRequestLook(bizid, clueId, consultId,
                sourceType, sourceId, sourceFrom, chatId, bubbleClueId, new RemoteApiCallback<RequestLookBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogHelper.tag(TAG).d("发起连麦 onFailure code=" + code + ",msg=" + msg);
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(RequestLookBean resultBean) {
                        if (resultBean != null) {
                            LogHelper.tag(TAG).d("发起连麦 onSuccess status=" + resultBean.status);
                            roomId = resultBean.roomId;
                        }
                        if (listener != null) {
                            listener.onSuccess(resultBean);
                        }
                    }
                });
    }
    /**
     * 用户发起连麦请求
     */
    @Override
    public void sendImRequest(final String bizid, final String clueId, final String sourceType,
                              final String sourceId, final String sourceFrom, final String immediately, final IIMService.IMRequestListener listener) {
        // The unread count is cleared before the connection check, so it stays cleared even if
        // registration, authentication or the request later fails.
        Common.getService(IIMService.class).clearUnreadCount();
        if (ImAccountManager.getInstance().isMarsReady()) {
            LogHelper.tag(TAG).d("applyWatch 长链连接ok");
            String consultId = ImAccountManager.getInstance().imUid;
            userRequestLook2(bizid, clueId, consultId, sourceType, sourceId, sourceFrom, immediately, listener);
        } else {
            ImAccountManager.getInstance().registerInternal(GZImManagerServiceImpl.class.getSimpleName(), "rtc", new GZApiCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    LogHelper.tag(TAG).d("applyWatch userRegister onFailure code=" + code + ",msg=" + msg);
                    if (listener != null) {
                        listener.onFailure(code, msg);
                    }
                }

                @Override
                public void onSuccess(Object entity) {
                    LogHelper.tag(TAG).d("applyWatch userRegister onSuccess");
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onFail(int code, String msg) {
                            LogHelper.tag(TAG).d("applyWatch auth onFailure code=" + code + ",msg=" + msg);
                            if (listener != null) {
                                listener.onFailure(code, msg);
                            }
                        }

                        @Override
                        public void onSuccess(long msgSeqId) {
                            LogHelper.tag(TAG).d("applyWatch auth onSuccess");
                            // imUid is read here, after registration and authentication, rather
                            // than captured when the call started.
                            String consultId = ImAccountManager.getInstance().imUid;
                            userRequestLook2(bizid, clueId, consultId, sourceType, sourceId, sourceFrom, immediately, listener);
                        }
                    });
                }
            });
        }
    }
    /**
     * 获取imUid，未注册时先注册
     */
    @Override
    public void queryImUid(String clueId, String zoneId, final IMUidListener listener) {
        // Only registers and never authenticates, using the caller's clueId and zoneId rather than
        // the fixed key. A failure is reported as an empty uid, not as an error, so callers must
        // treat "" as failure.
        if (ImAccountManager.getInstance().isRegistered()) {
            if (listener != null) {
                listener.onUidReceived(ImAccountManager.getInstance().imUid);
            }
        } else {
            ImAccountManager.getInstance().registerInternal(clueId, zoneId, new GZApiCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    LogHelper.tag(TAG).d("getImUid userRegister onFailure code=" + code + ",msg=" + msg);
                    if (listener != null) {
                        listener.onUidReceived("");
                    }
                }

                @Override
                public void onSuccess(Object entity) {
                    LogHelper.tag(TAG).d("getImUid userRegister onSuccess");
                    if (listener != null) {
                        listener.onUidReceived(ImAccountManager.getInstance().imUid);
                    }
                }
            });
        }
    }

    @Override
    public void release() {
        // Releasing is delegated entirely to the account manager; the listeners and roomId held
        // here are not touched.
        ImAccountManager.getInstance().release();
    }

    @Override
    public void setUserId(String userId) {
        ImAccountManager.getInstance().setUserId(userId);

    }

    @Override
    public void setLiveStatus(int liveStatus) {
        ImAccountManager.getInstance().setLiveStatus(liveStatus);

    }

    /**
     * The IM uid of the signed-in account, or null before IM registration.
     */
    public String getImUserId() {
        return ImAccountManager.getInstance().imUid;
    }

    /**
     * The IM uid as a number; 0 when it is missing or not numeric.
     */
    public int getUid() {
        // parseInt throws for null, non-numeric or out-of-range text, and every such case returns
        // 0; for example "12345678901" exceeds the int range and yields 0.
        try {
            return Integer.parseInt(ImAccountManager.getInstance().imUid);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Follows the live room's IM messages from now on.
     */
    public void joinImRoom(String roomId) {
        // Only changes which room's messages pass the filter; it neither connects nor sends a join
        // request.
        setRoomId(roomId);
    }

    /**
     * Sends a live-room message of the given operation type into the room. bizData is not sent
     * separately.
     */
    public void sendLiveMessage(int type, String content, String bizData, String roomId, SendMsgCallBack callBack) {
        // Goes through sendRtcOperation with a null msgId, so it gets the same
        // register-then-authenticate fallback when the connection is not ready.
        sendRtcOperation(type, roomId, content, null, callBack);
    }

    /**
     * 设置当前需要跟踪的roomId
     */
    @Override
    public void setRoomId(String roomId) {
        // Takes effect on the next incoming message; an empty or null value disables the room
        // branch of the filter.
        this.roomId = roomId;
    }

    @Override
    public boolean isLiveRunning() {
        return ImAccountManager.getInstance().marsDisconnected;
    }


    public GZImManagerServiceImpl getSharedInstance() {
        return sSingleton.get();
    }
    /**
     * The lifecycle hooks below have no behavior of their own and delegate to ServiceDefaults with
     * this instance.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
