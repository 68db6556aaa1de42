/*
 * A process-wide singleton owns one real-time room session. initRoom builds the RtcVideoRoom, the
 * remote video view, the TRTC entry params and the floating window, and registers for EventBus and
 * IM callbacks. enterRoom then joins as audience, and switchRole moves the user between anchor
 * (mic on) and audience. exitRoom tears everything down and destroys the shared TRTC instance, so
 * initRoom must be called again before the next enterRoom; until then most methods are no-ops
 * because videoRoom is null. SDK callbacks and IM messages are forwarded to one RtcStatusListener.
 * App background and foreground events send IM commands, mute or unmute the remote streams and
 * hide or restore the float.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bls.common.event.ImBackgroudEvent;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.base.EnvironmentManager;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtcRoomManager {

    /**
     * A single shared instance, created on the first getInstance call.
     */
    private static RtcRoomManager instance;

    /**
     * lastNetworkQuality and lowQualityCount together throttle the "poor network" toast. Both are
     * reset by enterRoom.
     */
    private int lastNetworkQuality = TRTCCloudDef.TRTC_QUALITY_Excellent;

    /**
     * Counts how many poor-network toasts have been shown since the quality last changed. It is
     * capped at 5.
     */
    private int lowQualityCount = 0;

    public static RtcRoomManager getInstance() {
        if (instance == null) {
            synchronized (RtcRoomManager.class) {
                if (instance == null) {
                    instance = new RtcRoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * This is null before initRoom and after exitRoom. Almost every method checks it and returns
     * early.
     */
    private RtcVideoRoom videoRoom;

    private RtcFloatManager floatManager;

    private RtcStatusListener statusListener;

    private boolean isAnchor;

    private boolean localAudioMuted;

    /**
     * Holds the tag from the last setLocalMute call. toggleMic passes it back unchanged.
     */
    private String muteTag;

    private TXCloudVideoView remoteView;

    /**
     * The params are created in initRoom and completed with user, room and signature in enterRoom.
     */
    private TRTCCloudDef.TRTCParams trtcParams;

    private String userId;

    private String roomId;

    private String remoteUserId;

    private boolean muteNotify;

    private boolean inRoom;

    private Bundle extras;

    /**
     * 初始化入房参数
     */
    public void initRoom() {
        // A non-empty roomId means the previous session was never exited, so it is torn down
        // first. Passing false keeps the live room itself open on the IM side.
        if (!TextUtils.isEmpty(roomId)) {
            exitRoom(false);
        }

        final Context context = Common.getInstance().getApplicationContext();
        // Registration must come after the exitRoom above, because exitRoom unregisters this
        // object from EventBus.
        EventBusService.getInstance().register(this);

        // The room and the params at the following lines take the same environment-dependent SDK
        // app id, and the two must match.
        videoRoom = new RtcVideoRoom(context,
                EnvironmentManager.getInstance().isTest() ? 1400230849 : 1400719947);

        // A fresh remote view is created per session and handed to the float manager. Remote video
        // is rendered into it in onUserVideoAvailable.
        remoteView = new TXCloudVideoView(context);
        if (context != null && context.getResources() != null) {
            remoteView.setBackground(context.getResources().getDrawable(R.color.common_black, null));
        }

        trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = EnvironmentManager.getInstance().isTest() ? 1400230849 : 1400719947;
        // Everyone enters as audience. switchRole is the only way to become an anchor.
        trtcParams.role = TRTCCloudDef.TRTCRoleAudience; // 默认为观众

        // This enables the periodic volume reports that reach onUserVoiceVolume.
        videoRoom.enableAudioVolumeEvaluation(true);

        bindRtcListener();
        initFloatManager();
        registerImCallback();
    }

    private void initFloatManager() {
        floatManager = new RtcFloatManager();
        floatManager.setVideoView(remoteView);
    }

    private void registerImCallback() {
        ImManagerService imManagerService = Common.getInstance().getService(ImManagerService.class);
        imManagerService.addRtcCallback(new ImManagerService.RtcMsgCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Every IM room message goes to the status listener first. Opt types 15 and 16
                // then also reopen the room page, but only when the float is showing, because
                // shouldWakeUp is false.
                if (object instanceof ChatMsgEntity) {
                    final ChatMsgEntity entity = (ChatMsgEntity) object;
                        if (statusListener != null) {
                            statusListener.onMessage(entity);
                        }
                        int type = entity.getOptType();
                        switch (type) {
                            case 15:
                            case 16:
                                openRoomPage(entity.getOptType(), false);
                                break;
                            default:
                                break;
                        }
                }
            }

            @Override
            public void onFailure(int error, String errorMessage) {
            }
        });
    }

    private void bindRtcListener() {
        if (videoRoom == null) {
            return;
        }
        videoRoom.setRtcCloudListener(new RtcCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                LogHelper.withTag("RtcRoomManager").debug("enter room result=" + result);
                // In the TRTC SDK a positive result is the time taken to enter in milliseconds and
                // a negative result is an error code. Only a successful entry therefore reaches
                // the listener.
                if (result > 0 && statusListener != null) {
                    statusListener.onRoomEntered();
                }
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                // In this method userId is the callback parameter, which shadows the manager's own
                // userId field.
                if (TextUtils.isEmpty(userId) || videoRoom == null) {
                    return;
                }
                if (remoteView == null) {
                    return;
                }
                // Remote rendering is attached to or detached from the single shared remote view,
                // which may currently sit inside the float.
                if (available) {
                    videoRoom.startRemoteView(userId, remoteView);
                } else {
                    videoRoom.stopRemoteView(userId);
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int s) {
                super.onUserVoiceVolume(volumeInfos, s);
                if (EmptyUtil.isEmpty(volumeInfos)) {
                    return;
                }
                for (TRTCCloudDef.TRTCVolumeInfo info : volumeInfos) {
                    if (info == null) {
                        continue;
                    }
                    // An entry is forwarded if its userId is empty, which TRTC uses for the local
                    // user, or if it matches the manager's own userId field. Only the local
                    // speaker's volume reaches the listener.
                    if (TextUtils.isEmpty(info.userId)
                            || (!TextUtils.isEmpty(userId) && userId.equals(info.userId))) {
                        if (statusListener != null) {
                            statusListener.onVolumeChanged(info.volume);
                        }
                    }
                }
            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
                super.onNetworkQuality(trtcQuality, arrayList);
                if (trtcQuality == null) {
                    return;
                }
                // A quality change restarts the toast budget. For example, 7 reports of Vbad in a
                // row give 5 toasts. If a report of Good then follows, the next Vbad toasts again.
                if (lastNetworkQuality != trtcQuality.quality) {
                    // 网络变化时重置计数
                    lowQualityCount = 0;
                }
                // Only the two worst quality levels trigger a toast, and at most 5 per run of
                // unchanged quality.
                if ((trtcQuality.quality == TRTCCloudDef.TRTC_QUALITY_Vbad
                        || trtcQuality.quality == TRTCCloudDef.TRTC_QUALITY_Down)
                        && lowQualityCount < 5) {
                    ToastUtil.showToast("网络不给力");
                    lowQualityCount++;
                }
                lastNetworkQuality = trtcQuality.quality;
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
                // Reason 0 means this client left, 1 means it was kicked by the server and 2 means
                // the room was dissolved. Only a log line is written for each.
                if (reason == 0) {
                    LogHelper.withTag("RtcRoomManager").debug("Exit current room by calling the 'exitRoom' api of sdk ...");
                } else if (reason == 1) {
                    LogHelper.withTag("RtcRoomManager").debug("Kicked out of the current room by server through the restful api...");
                } else if (reason == 2) {
                    LogHelper.withTag("RtcRoomManager").debug("Current room is dissolved by server through the restful api...");
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                LogHelper.withTag("RtcRoomManager").debug("error errCode=" + errCode + " errMsg=" + (TextUtils.isEmpty(errMsg) ? "" : errMsg));

            }
        });
    }

    public void setStatusListener(RtcStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * An empty roomId is ignored. Otherwise all per-session flags and the network throttle are
     * reset before the entry params are filled.
     */
    public void enterRoom(String roomId, String userId, String userSig) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        this.roomId = roomId;
        this.userId = userId;
        isAnchor = false;
        muteNotify = false;
        localAudioMuted = false;
        lastNetworkQuality = TRTCCloudDef.TRTC_QUALITY_Excellent;
        lowQualityCount = 0;

        if (trtcParams != null) {
            trtcParams.userId = userId;
            trtcParams.strRoomId = roomId;
            trtcParams.userSig = userSig;
        }

        // inRoom becomes true only if initRoom has created the room. Without it, this call only
        // stores the ids.
        if (videoRoom != null) {
            videoRoom.enterRoom(trtcParams, TRTCCloudDef.TRTCAppSceneLIVE);
            inRoom = true;
        }
    }

    /**
     * 切换用户角色, 是否开启本地音频采集
     *
     * @param anchor  主播或者听众
     */
    public void switchRole(boolean anchor, String newTag) {
        if (videoRoom == null) {
            return;
        }

        isAnchor = anchor;
        if (anchor) {
            videoRoom.switchAnchor();
            videoRoom.startLocalAudio();
        } else {
            videoRoom.switchAudience();
            videoRoom.stopLocalAudio();
        }
        setLocalMute(!anchor, newTag, false);
    }

    /**
     * true means play the remote stream and false means mute it, so callers pass the opposite of
     * "in background". Nothing happens until setRemoteUserId has supplied a user id.
     */
    public void muteRemote(boolean state) {
        if (videoRoom == null || remoteView == null) {
            return;
        }

        if (TextUtils.isEmpty(remoteUserId)) {
            return;
        }

        if (state) {
            videoRoom.muteRemoteVideoStream(remoteUserId, 0, false);
            videoRoom.muteAllRemoteAudio(false);
        } else {
            videoRoom.muteRemoteVideoStream(remoteUserId, 0, true);
            videoRoom.muteAllRemoteAudio(true);
        }
    }

    public void toggleMic() {
        // The toggle reuses the last tag and always sets the notify flag, unlike switchRole.
        setLocalMute(!localAudioMuted, muteTag, true);
    }

    public void setLocalMute(boolean mute, String newTag, boolean isNeedNotify) {
        if (videoRoom == null) {
            return;
        }
        localAudioMuted = mute;
        muteTag = newTag;
        muteNotify = isNeedNotify;

        videoRoom.muteLocalAudio(mute);
    }

    /**
     * The live room is exited first while roomId still holds the current room, because roomId is
     * cleared at the end of this method.
     */
    public void exitRoom(boolean shouldExitLiveRoom) {
        exitLiveRoom();
        if (videoRoom != null) {
            videoRoom.stopLocalAudio();
            videoRoom.stopLocalPreview();
            videoRoom.exitRoom();
            videoRoom.setRtcCloudListener(null);
        }
        // Destroying the shared TRTC instance makes the old videoRoom unusable, so it is dropped
        // below. After exitRoom, EventBus logout and background events are no longer received
        // until the next initRoom.
        TRTCCloud.destroySharedInstance();
        EventBusService.getInstance().unregister(this);
        Common.getInstance();
        Common.getService(ImManagerService.class).onExitRtcRoom(shouldExitLiveRoom);
        videoRoom = null;

        inRoom = false;
        // Clearing roomId to "" makes initRoom's isEmpty check treat the session as closed.
        roomId = "";
        userId = "";
    }

    /**
     * The extras are kept here for openRoomPage and forwarded to the float manager for its click
     * navigation and tracking.
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
        if (floatManager != null) {
            floatManager.setExtras(extras);
        }
    }

    public void setRemoteUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    public TXCloudVideoView getRemoteView() {
        return remoteView;
    }

    public boolean isMicMuted() {
        return localAudioMuted;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    /**
     * This moves the shared remote view back into the float's card and shows the float.
     */
    public void refreshFloat() {
        if (floatManager != null) {
            floatManager.setVideoView(remoteView);
            floatManager.showFloat();
        }
    }

    /**
     * With shouldWakeUp false, the page opens only if the float is visible; the IM path uses false
     * and the room status query uses true. The stored extras Bundle itself receives the navigation
     * flags. fromAnchorApply is true only for opt type 16. The float is hidden after navigating.
     */
    public void openRoomPage(int optType, boolean shouldWakeUp) {
        if (!shouldWakeUp && !isFloatShowing()) {
            return;
        }

        Bundle args;
        if (extras != null) {
            args = extras;
        } else {
            args = new Bundle();
        }
        Common.getInstance();
        com.torsavex.awesome.common.base.Common.getService(H5WebviewService.class).closeWebviewPages();
        args.putInt("live_watch_page_type", 1);
        args.putBoolean("fromFloat", true);
        args.putBoolean("fromAnchorApply", optType == 16);
        ARouterManager.navigate("/rtc/room", args);
        hideFloat();
    }

    public void hideFloat() {
        if (floatManager != null) {
            floatManager.hideFloat();
        }
    }

    public boolean isFloatShowing() {
        if (floatManager != null) {
           return floatManager.isFloatShowing();
        }
        return false;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void hideFloatTemporarily() {
        if (floatManager != null) {
            floatManager.hideTemporarily();
        }
    }

    public void restoreFloat() {
        if (floatManager != null) {
            floatManager.restoreFloat();
        }
    }
    /**
     * Sends the given opt type over IM for the current roomId, with no extra payload.
     */
    private void sendImCommand(int optType) {
        Common.getInstance();
        Common.getService(ImManagerService.class).sendRtcMsg(optType, null, roomId, null);
    }

    /**
     * The user is always switched to audience and the listener is told. An IM command is sent only
     * for the three known reasons, and any other reason sends nothing.
     */
    private void handleDownMic(String reason) {
        switchRole(false, reason);
        if ("down_mic_from_user".equals(reason)) {
            sendImCommand(5);
        } else if ("down_mic_from_anchor".equals(reason)) {
            sendImCommand(26);
        } else if ("down_mic_from_switch".equals(reason)) {
            sendImCommand(29);
        }
        if (statusListener != null) {
            statusListener.onDownMic();
        }
    }

    /**
     * Logout exits the room, including the live room, and then hides the float.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        exitRoom(true);
        hideFloat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImBackgroudEvent event) {
        // Going to background sends 33, hides the float temporarily and mutes the remote streams.
        // Coming to the foreground sends 34, queries the room status, restores the float and plays
        // the remote streams again. An anchor who goes to background is also stepped down from the
        // mic.
        if (event != null) {
            if (event.background) {
                sendImCommand(33);
                hideFloatTemporarily();
            } else {
                sendImCommand(34);
                queryRoomInfo();
                restoreFloat();
            }
            muteRemote(!event.background);
            boolean isAnchor = isAnchor();
            if (event.background && isAnchor) {
                handleDownMic("down_mic_from_user");
            }
        }
    }

    private void queryRoomInfo() {
        LiveSdkManager.getInstance().userQueryUserLiveRoomInfo(roomId, Common.getInstance().getService(ImManagerService.class).getUserId(), new RemoteApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleRoomInfo((UserRoomInfoBean) o);
            }

            public void handleRoomInfo(UserRoomInfoBean bean) {
                if (bean == null) {
                    return;
                }
                // Status 5 forces the room page open with opt type 15 even when no float is
                // showing. Status 4 reports the room as closed, and any other status passes the
                // bean to the listener.
                switch (bean.status) {
                    case 5:
                        openRoomPage(15, true);
                        break;
                    case 4:
                        if (statusListener != null) {
                            statusListener.onRoomClosed();
                        }
                        break;
                    default:
                        if (statusListener != null) {
                            statusListener.onRoomInfo(bean);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * Leaving the live room is fire-and-forget: neither success nor failure is acted on.
     */
    private void exitLiveRoom() {
        LiveSdkManager.getInstance().userExitLiveRoom(Common.getInstance().getService(ImManagerService.class).getUserId(), roomId, new RemoteApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

}
