/*
 * Implements ImManagerService as one shared instance that sits over an IM account manager, a live
 * SDK and the video-look HTTP client. connect, startChat, sendMessage and fetchHistory first check
 * whether IM is ready; if it is not, they run register and then startAuth before doing their work,
 * and report a failure at either step to the caller's listener where one is given. Incoming RTC
 * messages reach one receiver registered with RtcCallbackManager, which filters each message by op
 * type, reservation id and the current roomId, then passes it to every listener in rtcCallbacks.
 * roomId is the shared state: it is set from a successful look request or loginIm, and cleared by
 * onExitRtcRoom or setAutoReconnect. disconnect installs the header provider that
 * VideoLookHttpManager uses, so startChat and fetchHistory call it before anything else.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.bl.customer.communicate.RtcCallbackManager;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.torsavex.cylavik.mp.api.LiveWaitService;
import com.torsavex.cylavik.mp.api.LiveWatchService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.sensitive.SensitiveDataGetter;
import com.cylavik.im.imhttplib.VideoLookHttpManager;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * im统一管理
 */
public class ImManagerServiceImpl implements ImManagerService {

    /**
     * getInstance and getSharedInstance both return instanceHolder.get(), and the private
     * constructor leaves create as the only place this class builds an instance.
     */
    private static final Singleton<ImManagerServiceImpl> instanceHolder = new Singleton<ImManagerServiceImpl>() {
        @Override
        protected ImManagerServiceImpl create() {
            return new ImManagerServiceImpl();
        }
    };

    /**
     * The room the user is in, used by the receiver's last filter branch; null or empty means no
     * room matches.
     */
    private String roomId;
    /**
     * Copy-on-write list, so notifyRtcCallbacks iterates a snapshot and a listener may be added or
     * removed during a notification without a ConcurrentModificationException.
     */
    private List<RtcMsgCallBack> rtcCallbacks = new CopyOnWriteArrayList<>();

    /**
     * The single receiver handed to RtcCallbackManager; it decides which incoming messages reach
     * the listeners in rtcCallbacks.
     */
    private RtcCallbackManager.CustomRtcMsgCallBack rtcMsgReceiver = new RtcCallbackManager.CustomRtcMsgCallBack() {

        @Override
        public void receiveMsg(ChatMsgEntity chatMsgEntity) {
            if (chatMsgEntity != null) {
                LogHelper.tag("LiveWatchLog").d("receiveMsg: sceneId=" + chatMsgEntity.getSceneId() + ",optType=" + chatMsgEntity.getOptType()
                        + ",msgId=" + chatMsgEntity.getMsgSvrId());
                String content = chatMsgEntity.getContent();
                Common.getInstance();
                // Reservation id the live-wait service reports as its source module; an op-type 4
                // message is delivered only when its content carries the same id.
                String liveReserverId = Common.getService(LiveWaitService.class).getSourceModule();
                String reserveId = "";
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // optString gives an empty string when the key is absent, so a message
                        // without reserveId never takes the first branch.
                        reserveId = jsonObject.optString("reserveId");
                    } catch (JSONException e) {
                        // On malformed JSON, reserveId stays empty and the message can still pass
                        // the later branches.
                        e.printStackTrace();
                    }
                }

                String chatMsgSceneId = chatMsgEntity.getSceneId();
                // Example: optType 4 with content {"reserveId":"a"} and source module "a" is
                // delivered here; with source module "b" it falls through to the room check below.
                if (chatMsgEntity.getOptType() == 4 && !TextUtils.isEmpty(reserveId) && reserveId.equals(liveReserverId)) {
                    notifyRtcCallbacks(chatMsgEntity);
                } else if (chatMsgEntity.getOptType() == 48
                        && (TextUtils.isEmpty(chatMsgSceneId) || "0".equals(chatMsgSceneId))) {
                    // Op type 48 is delivered without a room when its scene id is missing or "0";
                    // any other scene id falls through to the room check.
                    notifyRtcCallbacks(chatMsgEntity);
                } else if (!TextUtils.isEmpty(roomId)
                        && TextUtils.equals(roomId, chatMsgSceneId)) {
                    // Example: with roomId "r1", a message whose sceneId is "r1" is delivered and
                    // one with "r2" is dropped; with roomId null or empty nothing reaches this
                    // branch.
                    notifyRtcCallbacks(chatMsgEntity);
                }
            }
        }
    };

    private ImManagerServiceImpl() {
    }

    public static ImManagerServiceImpl getInstance() {
        return instanceHolder.get();
    }

    /**
     * Reads the OS brand by reflection on the BuildEx system class; any Throwable (class or method
     * absent, null brand) yields false, so stock Android reports false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString().toLowerCase(Locale.ROOT));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Listeners get each matching message through onSuccess; null entries are skipped, and an
     * empty list returns early.
     */
    private void notifyRtcCallbacks(ChatMsgEntity chatMsgEntity) {
        if (EmptyUtil.isEmpty(rtcCallbacks)) {
            return;
        }
        for (RtcMsgCallBack rtcMsgCallBack : rtcCallbacks) {
            if (rtcMsgCallBack != null) {
                rtcMsgCallBack.onSuccess(chatMsgEntity);
            }
        }
    }

    /**
     * 发送消息
     */
    private void sendCallMsg(final int optType, String sceneId, String toImUid, String content, final SendMsgCallBack sendMsgCallBack) {
        // Sends as the current account's imUid with the device guid; success and failure are only
        // logged, and the caller's sendMsgCallBack is not passed to the SDK.
        RtcChatMsgHelper.getInstance().sendVideoCallMsg(optType, sceneId, toImUid, 0, ImAccountManager.getInstance().imUid,
                "", 1, content, DeviceInfoManager.getInstance().getGuid(), new GZSendMsgCallBack() {
                    @Override
                    public void sendMsgFail(int code, String msg) {
                        LogHelper.tag("LiveWatchLog").d("sendMsgFail code=" + code + ",msg=" + msg + ",optType=" + optType);
                    }

                    @Override
                    public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                        if (chatMsgEntity != null) {
                            String content = chatMsgEntity.getContent();
                            LogHelper.tag("LiveWatchLog").d("sendMsgSuccess: sceneId="
                                    + chatMsgEntity.getSceneId() + ",optType=" + chatMsgEntity.getOptType() + ",msgId="
                                    + chatMsgEntity.getMsgSvrId() + ",content=" + (TextUtils.isEmpty(content) ? "null" : content));
                        }
                    }
                });
    }

    /**
     * 生产系统描述
     */
    private String buildOsDescription() {
        // Produces the ostype header value: "HarmonyOS " or "Android " followed by the OS version
        // from DeviceInfoManager.
        if (isHarmonyOs()) {
            return "HarmonyOS " + DeviceInfoManager.getInstance().getOsVersion();
        }
        return "Android " + DeviceInfoManager.getInstance().getOsVersion();
    }

    /**
     * 注册回调
     */
    private void registerRtcCallback(RtcMsgCallBack rtcCallBack) {
        // Adds the listener at most once; a null listener is ignored but the receiver is still
        // registered below.
        if (rtcCallBack != null) {
            if (!rtcCallbacks.contains(rtcCallBack)) {
                rtcCallbacks.add(rtcCallBack);
            }
        }
        // Runs on every call, even when rtcCallBack is null or already in the list.
        RtcCallbackManager.getInstance().addCallback(rtcMsgReceiver);
    }

    /**
     * 发起连麦
     */
    private void requestLook(String teacherId, String toImUid, String storeId, String sellerId,
                             String channel, String srcType, String visitId, IMRequestListener callBack) {
        Common.getInstance();
        // The live room id sent with the look request comes from LiveWatchService.getLiveTitle.
        String liveRoomId = Common.getService(LiveWatchService.class).getLiveTitle();
        LiveSdkManager.getInstance().userRequestLook(teacherId, toImUid, storeId, sellerId, channel, srcType, visitId, liveRoomId, new RemoteApiCallback<RequestLookBean>() {
            @Override
            public void onSuccess(RequestLookBean requestLookBean) {
                if (requestLookBean != null) {
                    LogHelper.tag("LiveWatchLog").d("发起连麦 onSuccess status=" + requestLookBean.status);
                    // Stores the server's roomId so that the receiver starts delivering messages
                    // whose scene id matches it.
                    roomId = requestLookBean.roomId;
                }
                if (callBack != null) {
                    // The listener gets the bean even when it is null; roomId is then left as it
                    // was.
                    callBack.onSuccess(requestLookBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogHelper.tag("LiveWatchLog").d("发起连麦 onFailure code=" + code + ",msg=" + msg);
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    @Override
    public void connect(ConnectCallBack connectCallBack, RtcMsgCallBack rtcCallBack) {
        // When IM is ready, the listener is registered and success reported at once; otherwise
        // both wait on register and then startAuth.
        if (ImAccountManager.getInstance().isImReady()) {
            LogHelper.tag("LiveWatchLog").d("regRtcMsgCallback 长链连接ok");
            registerRtcCallback(rtcCallBack);
            if (connectCallBack != null) {
                connectCallBack.onSuccess();
            }
        } else {
            // A failure at register or at auth goes to both rtcCallBack and connectCallBack, and
            // in that case no listener is registered.
            ImAccountManager.getInstance().register(ImManagerServiceImpl.class.getSimpleName(),
                    "rtc", new GZApiCallBack() {

                        @Override
                        public void onFailure(int i, String s) {
                            LogHelper.tag("LiveWatchLog").d("regRtcMsgCallback userRegister onFailure code=" + i + ",msg=" + s);
                            if (rtcCallBack != null) {
                                rtcCallBack.onFailure(i, s);
                            }
                            if (connectCallBack != null) {
                                connectCallBack.onFailure(i, s);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            LogHelper.tag("LiveWatchLog").d("regRtcMsgCallback userRegister onSuccess");
                            ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                                @Override
                                public void onFail(int i, String s) {
                                    LogHelper.tag("LiveWatchLog").d("regRtcMsgCallback auth onFailure code=" + i + ",msg=" + s);
                                    if (rtcCallBack != null) {
                                        rtcCallBack.onFailure(i, s);
                                    }
                                    if (connectCallBack != null) {
                                        connectCallBack.onFailure(i, s);
                                    }
                                }

                                @Override
                                public void onSuccess(long myCurrentIMFlag) {
                                    LogHelper.tag("LiveWatchLog").d("regRtcMsgCallback auth onSuccess");
                                    // The listener joins rtcCallbacks only after auth succeeds.
                                    registerRtcCallback(rtcCallBack);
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
    public boolean isReady() {
        // Readiness is taken from the account manager's isImReady, the same check connect and
        // sendMessage use.
        return ImAccountManager.getInstance().isImReady();
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void startChat(String teacherId, String imUid, String storeId, String sellerId, String channel, String visitId, IMRequestListener callBack) {
        // Installs the request header provider before the look request below is made.
        disconnect();
        if (ImAccountManager.getInstance().isImReady()) {
            LogHelper.tag("LiveWatchLog").d("applyWatch 长链连接ok");
            requestLook(teacherId, imUid, ImAccountManager.getInstance().imUid, storeId, sellerId, channel, visitId, callBack);
        } else {
            // The listener gets onFailure from register or auth, or otherwise the look request's
            // result.
            ImAccountManager.getInstance().register(ImManagerServiceImpl.class.getSimpleName(), "rtc", new GZApiCallBack() {

                @Override
                public void onFailure(int i, String s) {
                    LogHelper.tag("LiveWatchLog").d("applyWatch userRegister onFailure code=" + i + ",msg=" + s);
                    if (callBack != null) {
                        callBack.onFailure(i, s);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    LogHelper.tag("LiveWatchLog").d("applyWatch userRegister onSuccess");
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onFail(int i, String s) {
                            LogHelper.tag("LiveWatchLog").d("applyWatch auth onFailure code=" + i + ",msg=" + s);
                            if (callBack != null) {
                                callBack.onFailure(i, s);
                            }
                        }

                        @Override
                        public void onSuccess(long myCurrentIMFlag) {
                            LogHelper.tag("LiveWatchLog").d("applyWatch auth onSuccess");
                            requestLook(teacherId, imUid, ImAccountManager.getInstance().imUid, storeId, sellerId, channel, visitId, callBack);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public boolean isConnected() {
        // Connected here means the account manager reports being logged in, not that IM is ready.
        return ImAccountManager.getInstance().isLoggedIn();
    }

    @Override
    public void joinRoom(String msgId) {
        // Passes msgId straight to the account manager's registerIm.
        ImAccountManager.getInstance().registerIm(msgId);
    }

    @Override
    public void sendMessage(int optType, String sceneId, String toImUid, String content, SendMsgCallBack sendMsgCallBack) {
        // When IM is not ready, the message is sent after register and auth succeed; on failure it
        // is only logged.
        if (ImAccountManager.getInstance().isImReady()) {
            LogHelper.tag("LiveWatchLog").d("sendVideoCallMsg 长链连接ok");
            sendCallMsg(optType, sceneId, toImUid, content, sendMsgCallBack);
        } else {
            ImAccountManager.getInstance().register(ImManagerServiceImpl.class.getSimpleName(),
                    "rtc", new GZApiCallBack() {

                        @Override
                        public void onFailure(int i, String s) {
                            LogHelper.tag("LiveWatchLog").d("sendVideoCallMsg userRegister onFailure code=" + i + ",msg=" + s);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            LogHelper.tag("LiveWatchLog").d("sendVideoCallMsg userRegister onSuccess");
                            ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                                @Override
                                public void onFail(int i, String s) {
                                    LogHelper.tag("LiveWatchLog").d("sendVideoCallMsg auth onFailure code=" + i + ",msg=" + s);
                                }

                                @Override
                                public void onSuccess(long myCurrentIMFlag) {
                                    LogHelper.tag("LiveWatchLog").d("sendVideoCallMsg auth onSuccess");
                                    // On this delayed path, null is passed instead of
                                    // sendMsgCallBack.
                                    sendCallMsg(optType, sceneId, toImUid, content, null);
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public String getUserId() {
        // The raw imUid string from the account manager, possibly null.
        return ImAccountManager.getInstance().imUid;
    }

    /**
     * The IM uid as a number; 0 when it is missing or not numeric.
     */
    @Override
    public int getUid() {
        try {
            // Example: "12345" gives 12345; null, "abc" or "3000000000" (beyond int range) throw
            // and give 0.
            return Integer.parseInt(ImAccountManager.getInstance().imUid);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Stops matching messages against the room; with exitLiveRoom the server is also told that
     * this user left the live room.
     */
    @Override
    public void onExitRtcRoom(boolean exitLiveRoom) {
        // roomId is cleared before the server call, so the receiver stops matching the room at
        // once, whatever the server replies.
        String oldRoomId = roomId;
        roomId = null;
        // The server is told only when asked to and when there was a room; success is ignored and
        // failure logged.
        if (exitLiveRoom && !TextUtils.isEmpty(oldRoomId)) {
            LiveSdkManager.getInstance().userExitLiveRoom(getUserId(), oldRoomId, new RemoteApiCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogHelper.tag("LiveWatchLog").d("userExitLiveRoom onFailure code=" + code + ",msg=" + msg);
                }
            });
        }
    }

    /**
     * Sends an RTC operation message into the room, as sendMessage does with the room as scene.
     */
    @Override
    public void sendRtcMsg(int optType, String content, String roomId, SendMsgCallBack callBack) {
        // The parameter roomId shadows the field; the field is not read or changed, and no target
        // uid is given.
        sendMessage(optType, roomId, null, content, callBack);
    }

    @Override
    public void setAutoReconnect(boolean autoReconnect) {
        // Drops every listener and unregisters the receiver, so no messages are delivered until
        // connect registers again.
        rtcCallbacks.clear();
        RtcCallbackManager.getInstance().removeCallback(rtcMsgReceiver);
        if (autoReconnect) {
            // An empty roomId disables the room branch just as null does, because
            // TextUtils.isEmpty treats both alike.
            roomId = "";
        }
    }

    @Override
    public String getImToken() {
        // Gives the imUid when logged in and an empty string otherwise; disconnect sends this as
        // the imUid header.
        if (ImAccountManager.getInstance().isLoggedIn()) {
            return ImAccountManager.getInstance().imUid;
        }
        return "";
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void queryUid(String callFrom, String uidFrom, IMUidListener imUidListener) {
        // Checks isLoggedIn rather than isImReady, and uses the caller's callFrom and uidFrom for
        // registration.
        if (ImAccountManager.getInstance().isLoggedIn()) {
            if (imUidListener != null) {
                imUidListener.onUidResult(ImAccountManager.getInstance().imUid);
            }
        } else {
            ImAccountManager.getInstance().register(callFrom, uidFrom,
                    new GZApiCallBack() {

                        @Override
                        public void onFailure(int i, String s) {
                            LogHelper.tag("LiveWatchLog").d("getImUid userRegister onFailure code=" + i + ",msg=" + s);
                            if (imUidListener != null) {
                                // A registration failure is reported as an empty uid, not as an
                                // error.
                                imUidListener.onUidResult("");
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            LogHelper.tag("LiveWatchLog").d("getImUid userRegister onSuccess");
                            if (imUidListener != null) {
                                // The uid is read right after register succeeds, without running
                                // startAuth.
                                imUidListener.onUidResult(ImAccountManager.getInstance().imUid);
                            }
                        }
                    });
        }
    }

    @Override
    public void fetchHistory(IMRequestListener imRequestListener) {
        // Installs the header provider first, as startChat does.
        disconnect();
        if (ImAccountManager.getInstance().isImReady()) {
            LogHelper.tag("LiveWatchLog").d("applyWatch 长链连接ok");
            if (imRequestListener != null) {
                // The listener gets null when IM was already ready, or the auth flag as a boxed
                // long after a fresh auth.
                imRequestListener.onSuccess(null);
            }
        } else {
            ImAccountManager.getInstance().register(ImManagerServiceImpl.class.getSimpleName(), "rtc", new GZApiCallBack() {

                @Override
                public void onFailure(int i, String s) {
                    LogHelper.tag("LiveWatchLog").d("applyWatch userRegister onFailure code=" + i + ",msg=" + s);
                    if (imRequestListener != null) {
                        imRequestListener.onFailure(i, s);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    LogHelper.tag("LiveWatchLog").d("applyWatch userRegister onSuccess");
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onFail(int i, String s) {
                            LogHelper.tag("LiveWatchLog").d("applyWatch auth onFailure code=" + i + ",msg=" + s);
                            if (imRequestListener != null) {
                                imRequestListener.onFailure(i, s);
                            }
                        }

                        @Override
                        public void onSuccess(long myCurrentIMFlag) {
                            LogHelper.tag("LiveWatchLog").d("applyWatch auth onSuccess");
                            if (imRequestListener != null) {
                                imRequestListener.onSuccess(myCurrentIMFlag);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Returns the account manager's marsNeedInit field as stored.
        return ImAccountManager.getInstance().marsNeedInit;
    }

    @Override
    public void disconnect() {
        // Installs a header provider whose getHeaders builds a fresh map on every call, so each
        // request carries a new RequestId and the current user and token.
        VideoLookHttpManager.getInstance().setCustomerHeaderConfigs(new VideoLookHttpManager.CustomerHeaderConfigs() {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("guid", DeviceInfoManager.getInstance().getGuid());
                headers.put("network", SensitiveDataGetter.getInstance().getNetworkType());

                Common.getInstance();
                // getUserInfo() is dereferenced directly, so a null user info throws here, inside
                // getHeaders.
                String userId = Common.getService(UserService.class).getUserInfo().userId;
                headers.put("userId", userId);

                headers.put("ostype", buildOsDescription());
                // A random UUID with its dashes removed: 32 hexadecimal characters.
                headers.put("RequestId", UUID.randomUUID().toString().replaceAll("-", ""));
                // Sends the fixed value from getUnreadCount as the liveAppId header.
                headers.put("liveAppId", (String.valueOf(getUnreadCount())));
                headers.put("appVersion", PackageUtil.getVersionName());
                Common.getInstance();
                // The token is taken through the service registry rather than from this instance
                // directly.
                String imToken = Common.getService(ImManagerService.class).getImToken();
                headers.put("imUid", imToken);
                return headers;
            }
        });
    }

    @Override
    public int getUnreadCount() {
        // Always 3003, whatever the messages.
        return 3003;
    }

    @Override
    public void setConnectMode(int connectMode) {
        // Passes connectMode to the account manager's logout.
        ImAccountManager.getInstance().logout(connectMode);
    }

    @Override
    public void addRtcCallback(RtcMsgCallBack rtcCallback) {
        // Removes the given listener from rtcCallbacks when present; a null listener or an empty
        // list does nothing.
        if (rtcCallback != null && !EmptyUtil.isEmpty(rtcCallbacks)) {
            rtcCallbacks.remove(rtcCallback);
        }
    }

    @Override
    public void removeRtcCallback(RtcMsgCallBack rtcCallback) {
        // Calls connect with no connect listener, so rtcCallback is added to rtcCallbacks once IM
        // is ready.
        connect(null, rtcCallback);
    }

    @Override
    public boolean isRunning() {
        // Reports whether the account manager says the app is in the foreground.
        return ImAccountManager.getInstance().isInForeground();
    }

    @Override
    public void release() {
        // Hands release to the account manager; rtcCallbacks and roomId are left as they are.
        ImAccountManager.getInstance().release();
    }

    @Override
    public void loginIm(String callFrom) {
        // Makes callFrom the room the receiver matches scene ids against.
        roomId = callFrom;
    }

    /**
     * Same shared instance as getInstance, reached through an existing reference.
     */
    public ImManagerServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }
}
