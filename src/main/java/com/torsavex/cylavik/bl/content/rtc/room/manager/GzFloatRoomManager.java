/*
 * Keeps a live room running in a small floating window after the full live page is left, as a
 * single shared instance. bindFloatWindow, bindPlayer and bindRtcRoom take their state from an
 * EnterSmallWindowModel: the room and status models, the CDN player with its listener, and the RTC
 * room controller with its listener. registerImCallback then sends each incoming IM operation, by
 * its opt type, to handlers that update liveStatusModel, pause or resume playback, show a risk
 * dialog, queue ribbon strings or close the window. EventBus events for logout, app exit,
 * background/foreground and a close request end in closeFloatRoom or resetAll. Several handlers
 * dereference liveStatusModel or liveRoomInfo directly, so they rely on bindFloatWindow having run
 * first.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.live.rtc.model.BeetleRTCNetworkQualityInfo;
import com.torsavex.awesome.live.rtc.model.BeetleRTCRemoteStatistics;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.brl.flutter.liveplayer.LiveGroupManager;
import com.torsavex.beetle.mp.brl.flutter.liveplayer.SingleLiveConnector;
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCVideoManager;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerService;
import com.torsavex.beetle.mp.cbl.liveplayer.PlayViewListener;
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef;
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomListener;
import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCRoomController;
import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCVideoView;
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCRoomStatistics;
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCUserVolumeInfo;
import com.torsavex.cylavik.bl.content.rtc.LiveWatchServiceImpl;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveCommonMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveMicMsgExtraModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveRoomUserInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcMsgControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcVoiceRiskModel;
import com.torsavex.cylavik.bl.content.rtc.model.VideoStreamModel;
import com.torsavex.cylavik.bl.content.rtc.view.ChdLivePlayerContainer;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.AppExitEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Reached only through getInstance because the constructor is private. Its fields are replaced on
 * each bindFloatWindow, detached by closeFloatRoom and set back to their defaults by resetAll.
 */
public class GzFloatRoomManager {
    /**
     * Values written to liveStatusModel.liveRoomState: setRoomLive writes LIVE_STATUS_PLAYING and
     * setRoomEnded writes LIVE_STATUS_STOP.
     */
    public static final int LIVE_STATUS_END = 5;
    public static final int LIVE_STATUS_PLAYING = 3;
    public static final int LIVE_STATUS_STOP = 4;
    /**
     * Created lazily in getInstance under a class-level lock.
     */
    private static GzFloatRoomManager instance;
    /**
     * Shared status of the watched room, taken from the bind model. Handlers here write
     * cameraStatus, remoteImUid, isRenderFit, liveRoomState, isAppBackground and
     * streamAvailableMap into it.
     */
    private LiveWatchService.FlutterLiveStatusModel liveStatusModel;
    private LiveWatchService.FlutterCallSellerModel callSellerModel;
    /**
     * Null until bindFloatWindow sets it to the GzLiveFloatManager singleton. Most calls check it
     * for null first, so float UI updates before binding are skipped.
     */
    private GzLiveFloatManager floatManager;
    /**
     * Set by setPlayerContainer and cleared by releaseResources. While it is null, setVideoClosed
     * and setDefaultImage do nothing.
     */
    private ChdLivePlayerContainer playerContainer;
    /**
     * Last risk dialog created. It is kept so that handleVoiceRisk does not open a second one
     * while it is showing, and so that dismissRiskDialog can close it.
     */
    private Dialog riskDialog;
    private LiveWatchService.FlutterLiveRoomInfo liveRoomInfo;
    /**
     * 是否上麦
     */
    boolean isUpMic;

    /**
     * 当前房间状态
     */
    private int liveState = -1;
    /**
     * Set to true when an IM operation of type 16 arrives. Set to false by bindFloatWindow and
     * resetAll, and read through isCdnActive.
     */
    private boolean cdnActive;
    /**
     * 上麦，下麦，屏幕共享case消息回调
     */
    ImManagerService.RtcMsgCallBack msgCallback;
    /**
     * rtc 管理 id
     */
    int rtcManagerId;
    /**
     * rtc房间 id
     */
    public String roomId;

    /**
     * cdn 播放器
     */
    LivePlayerService playerService;
    /**
     * cdn 播放器状态回调
     */
    PlayViewListener playViewListener;
    /**
     * rtc 房间对象
     */
    IBeetleRTCRoomController roomController;
    /**
     * rtc 房间状态监听器
     */
    BeetleRTCRoomListener roomListener;

    /**
     * Queue of JSON strings filled by the anchor, sale, barrage and coupon handlers and cleared in
     * bindFloatWindow. getRibbonList returns this same list, so a caller sees later additions and
     * its own removals change this queue.
     */
    public ArrayList<String> ribbonList = new ArrayList<>();
    private GzFloatRoomManager() {
    }

    /**
     * Parses the message content as RtcMsgControlModel and opens its action as a web page on the
     * current Activity. Parse errors are printed and dropped.
     */
    private void handleControlMsg(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            RtcMsgControlModel controlModel = JSON.parseObject(entity.getContent(), RtcMsgControlModel.class);
            if (controlModel == null || TextUtils.isEmpty(controlModel.action)) {
                return;
            }
            LogHelper.tag("GzFloatImManager").debug("handleAction action=%s executeInCleanMode=%s", controlModel.action, controlModel.executeInCleanMode);
            // In clear-screen mode a control message runs only when executeInCleanMode is 1. For
            // example, clearScreen true with executeInCleanMode 0 returns here; clearScreen false
            // always continues.
            if (liveStatusModel != null && liveStatusModel.clearScreen && 1 != controlModel.executeInCleanMode) {
                // 清屏没值或者为0时，且在清屏模式下，不执行
                return;
            }
            // openWebPage needs a live Activity, so a missing, finishing or destroyed top Activity
            // drops the action.
            Activity topActivity = Common.getInstance().getCurrentActivity();
            if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
                return;
            }
            Common.getService(OpenAPIService.class).openWebPage(topActivity, controlModel.action, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Queues an anchor-entry ribbon only when extraData is a String that parses to an
     * AuthorVoiceInfoModel with type 1. The raw string is queued, not the parsed model. Any other
     * extraData type, or any other type value, is dropped.
     */
    private void handleAnchorEnterMsg(LiveShopMsgModel msgModel) {
        Log.d("GzFloatImManager", "handleAnchorEnterMsg: " + msgModel);
        if (msgModel == null) {
            return;
        }
        Log.d("GzFloatImManager", "handleAnchorEnterMsg: extraData " + msgModel.extraData);
        Object extraModel = msgModel.extraData;
        if (extraModel == null) {
            return;
        }
        AuthorVoiceInfoModel authorVoiceInfoModel = extraModel instanceof String ? JSON.parseObject((String) extraModel, AuthorVoiceInfoModel.class) : null;
        if (authorVoiceInfoModel == null) {
            return;
        }
        Log.d("GzFloatImManager", "handleAnchorEnterMsg: authorVoiceInfoModel " + authorVoiceInfoModel.imUid);
        Log.d("GzFloatImManager", "handleAnchorEnterMsg: authorVoiceInfoModel.type " + authorVoiceInfoModel.type);
        if (authorVoiceInfoModel.type != 1) {
            return;
        }
        Log.d("GzFloatImManager", "handleAnchorEnterMsg: 主播进场消息插入队列 " + extraModel);
        ribbonList.add((String) extraModel);
    }

    /**
     * Queues extraData without parsing it. A non-String value makes the cast throw, and the
     * exception is logged by handleShopMsg's catch.
     */
    private void handleBehaviorBarrageMsg(LiveShopMsgModel msgModel) {
        Log.d("GzFloatImManager", "handleBehaviorBarrageMsg: " + msgModel);
        if (msgModel == null) {
            return;
        }
        Log.d("GzFloatImManager", "handleBehaviorBarrageMsg: extraData " + msgModel.extraData);
        Object extraModel = msgModel.extraData;
        if (extraModel == null) {
            return;
        }
        ribbonList.add((String) extraModel);
    }

    /**
     * Turns extraData into JSON text with JsonUtil, then parses it into a FlutterCallSellerModel.
     */
    private void handleCallSellerMsg(LiveShopMsgModel msgModel) {
        if (msgModel == null) {
            return;
        }
        Object extraData = msgModel.extraData;
        if (extraData == null) {
            return;
        }
        LiveWatchService.FlutterCallSellerModel callSellerModel = JSON.parseObject(JsonUtil.toJson(extraData), LiveWatchService.FlutterCallSellerModel.class);
        // Stored before the null check, so a message that parses to null clears the previously
        // stored model.
        setCallSellerModel(callSellerModel);
        if (callSellerModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(callSellerModel.toastMsg)) {
            ToastUtil.showSuccess(callSellerModel.toastMsg);
        }
// 超时上报一次失败
        if ("timeout".equals(callSellerModel.status)) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    liveRoomInfo.pageKey,
                    "dealer_calling",
                    "result",
                    ""
            );
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), liveRoomInfo.pageKey, GzFloatRoomManager.class.getName())
                    .setMti(mti)
                    .put("carid", liveRoomInfo.clueId)
                    .put("sceneid", liveRoomInfo.roomId)
                    .put("dealer_id", liveRoomInfo.storeId)
                    .put("result", "0")
                    .getParams()
            );
        }
    }

    /**
     * 处理播放状态消息
     *
     * @param entity
     */
    private void handleVideoUpdateMsg(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        String msgContent = entity.getContent();
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        try {
            // Only the "videoUpdate" action is forwarded; handleVideoStream then parses its
            // extraData. Parse errors are swallowed silently.
            LiveCommonMsgModel commonMsgModel = JSON.parseObject(msgContent, LiveCommonMsgModel.class );
            if (commonMsgModel == null) {
                return;
            }
            String action = commonMsgModel.action;
            if ("videoUpdate".equals(action)) {
                Object extraModel = commonMsgModel.extraData;
                handleVideoStream(extraModel);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs both bound models. Parse failures are swallowed, including a null parse result, which
     * throws on the field read below.
     */
    private void handleUserInfoMsg(ChatMsgEntity entity) {
        if (liveStatusModel == null || liveRoomInfo == null || entity == null) {
            return;
        }
        String msgContent = entity.getContent();
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        try {
            LiveRoomUserInfoModel userInfoModel = JSON.parseObject(msgContent, LiveRoomUserInfoModel.class);
            // Only businessLine 10 is handled. It replaces the room's storeId with the message's
            // shopId and clears any pending call-seller model.
            if (10 == userInfoModel.businessLine) {
                liveRoomInfo.storeId = userInfoModel.shopId;
                setCallSellerModel(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same parsing as handleAnchorEnterMsg, but there is no type filter: any String extraData that
     * parses to a model is queued.
     */
    private void handleSaleEnterMsg(LiveShopMsgModel msgModel) {
        Log.d("GzFloatImManager", "handleSaleEnterMsg: " + msgModel);
        if (msgModel == null) {
            return;
        }
        Log.d("GzFloatImManager", "handleSaleEnterMsg: extraData " + msgModel.extraData);
        Object extraModel = msgModel.extraData;
        if (extraModel == null) {
            return;
        }
        AuthorVoiceInfoModel authorVoiceInfoModel = extraModel instanceof String ? JSON.parseObject((String) extraModel, AuthorVoiceInfoModel.class) : null;
        if (authorVoiceInfoModel == null) {
            return;
        }
        Log.d("GzFloatImManager", "handleSaleEnterMsg: 主播进场消息插入队列 authorVoiceInfoModel "
                + authorVoiceInfoModel.imUid + " , type :" + authorVoiceInfoModel.type);
        ribbonList.add((String) extraModel);
    }

    /**
     * Converts extraData to JSON and checks that it parses as a coupon message before queueing.
     */
    private void handleShopCouponMsg(LiveShopMsgModel msgModel) {
        if (msgModel == null) {
            return;
        }
        Object extraData = msgModel.extraData;
        if (extraData == null) {
            return;
        }
        String extraDataJson = JsonUtil.toJson(extraData);
        LiveShopCouponMsgModel couponMsgModel = JSON.parseObject(extraDataJson, LiveShopCouponMsgModel.class);
        if (couponMsgModel == null) {
            return;
        }
        // trackingData, when present, is converted to a String-to-String map and attached to the
        // parsed model as trackParams. The queued ribbon entry is extraDataJson, the text built
        // before this step.
        Object data = msgModel.trackingData;
        if (data != null) {
            String trackParams = JsonUtil.toJson(data);
            if (!TextUtils.isEmpty(trackParams)) {
                Map<String, String> trackParamsMap = JSON.parseObject(trackParams, new TypeReference<Map<String, String>>() {
                });
                couponMsgModel.trackParams = trackParamsMap;
            }
        }
        LogHelper.debug("handleShopCouponMsg: " + extraDataJson);
        ribbonList.add(extraDataJson);
    }

    /**
     * Only a String payload is parsed into a VideoStreamModel. A payload of any other type is
     * ignored.
     */
    private void handleVideoStream(Object extraModel) {
        if (extraModel == null) {
            return;
        }
        // json实体
        if (extraModel instanceof String) {
            VideoStreamModel videoStreamModel = JSON.parseObject((String) extraModel, VideoStreamModel.class);
            handleVideoStreamModel(videoStreamModel);
        }
    }

    /**
     * 退出im房间
     */
    private void exitImRoom() {
        // Skipped while roomId is empty. The first argument comes from ImManagerService.getRoomId,
        // the second is this manager's roomId, and the clue id comes from LiveWatchService. Both
        // callbacks are empty, so the outcome is not observed.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        String oldClueId = Common.getInstance().getService(LiveWatchService.class).getClueId();
        LiveSdkManager.getInstance().userExitLiveRoom(
                Common.getInstance().getService(ImManagerService.class).getRoomId(),
                roomId, oldClueId, new RemoteApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Called from onAppForeground to catch a room state change missed while in the background.
     * Skipped while roomId is empty.
     */
    private void queryRoomInfo() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        String oldClueId = Common.getInstance().getService(LiveWatchService.class).getClueId();
        int appId = Common.getInstance().getService(ImManagerService.class).getRtcAppId();
        LiveSdkManager.getInstance().userQueryUserLiveRoomInfo(roomId, String.valueOf(appId), oldClueId,
                new RemoteApiCallback<UserRoomInfoBean>() {
                    @Override
                    public void onSuccess(UserRoomInfoBean userRoomInfoBean) {
                        if (userRoomInfoBean == null) {
                            return;
                        }
                        // Status 5 is routed as opt type 15, the same path the IM callback uses
                        // for that type. In the foreground this opens the live page and closes the
                        // float when it is showing; in the background it only closes the float
                        // room.
                        if (userRoomInfoBean.status == 5) {
                            // 展示结束
                            handleRoomStatus(15, false);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * 注册im消息回调
     */
    private void registerImCallback() {
        // Any earlier callback is removed first, so binding twice does not deliver each message
        // twice.
        ImManagerService service = Common.getInstance().getService(ImManagerService.class);
        if (msgCallback != null) {
            service.removeRtcMsgCallBack(msgCallback);
        }

        msgCallback = new ImManagerService.RtcMsgCallBack() {
            @Override
            public void onSuccess(Object response) {
                // 处理im消息
                if (response instanceof ChatMsgEntity) {
                    ChatMsgEntity msgEntity = (ChatMsgEntity) response;
                    // Dispatches on the IM operation type. Types not listed fall to default and
                    // are ignored, and responses that are not ChatMsgEntity are dropped.
                    switch (msgEntity.getOptType()) {
                        case 8:
                            // Code 26 selects the KEY_DOWN_EVENT "8" tracking branch in leaveRoom,
                            // and the float manager is then released.
                            leaveRoomAndClose(26, null);
                            break;
                        case 14:
                            setCallSellerModel(null);
                            break;
                        case 15:
                            handleRoomStatus(msgEntity.getOptType(), false);
                            isCdnPlaying();
                            break;
                        case 16:
                            // The mic id is recorded from extra before the status is handled, so a
                            // later leaveRoom can include it in its IM extra.
                            handleMicTrack(msgEntity.getExtra());
                            cdnActive = true;
                            handleRoomStatus(msgEntity.getOptType(), false);
                            break;
                        case 17:
                            handleUserInfoMsg(msgEntity);
                            break;
                        case 22:
                            // cameraStatus is updated before playback is paused, so readers of the
                            // status model see the new value first.
                            if (liveStatusModel != null) {
                                liveStatusModel.cameraStatus = 2;
                            }
                            handleResumeLive();
                            break;
                        case 23:
                            if (liveStatusModel != null) {
                                liveStatusModel.cameraStatus = 1;
                            }
                            resumePlayback();
                            break;
                        case 28:
                            // Code 29 selects the KEY_DOWN_EVENT "28" tracking branch in
                            // leaveRoom.
                            leaveRoomAndClose(29, null);
                            break;
                        case 31:
                            // 暂停直播
                            handlePauseLive(msgEntity);
                            break;
                        case 32:
                            // The camera status is read from the message JSON, then CDN playback
                            // is resumed when the player was stopped.
                            handleCameraStatus(msgEntity.getContent());
                            resumePlayback();
                            break;
                        case 38:
                            // 风控消息
                            handleVoiceRisk(msgEntity);
                            break;
                        case 40:
                            handleControlMsg(msgEntity);
                            break;
                        case 46:
                            handleCouponOrCallMsg(msgEntity.getContent());
                            break;
                        case 48:
                            handleShopMsg(msgEntity.getContent());
                            break;
                        case 50:
                            handleVideoUpdateMsg(msgEntity);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        };

        service.addRtcMsgCallBack(this.msgCallback);
    }

    /**
     * True only when liveState is 2. pausePlayback and resumePlayback touch the CDN player only
     * when this is true, and handleVideoStreamModel switches the RTC stream only when it is false.
     */
    private boolean isCdnPlaying() {
        return liveState == 2;
    }

    /**
     * Maps the flag to the player's render mode: true gives 1 and false gives 0. No audio call is
     * made here.
     */
    void setPlayerMuted(boolean mute) {
        LivePlayerService playerService = this.playerService;
        if (playerService == null) {
            return;
        }
        // 填充效果
        playerService.setRenderMode(mute ? 1 : 0);
    }

    /**
     * Puts the render mode back to 0, stops playback and detaches the listener. playerService is
     * then set to null, so later pause and resume calls skip the CDN player.
     */
    private void stopPlayer() {
        if (playerService == null) {
            return;
        }
        setPlayerMuted(false);
        playerService.stop();
        if (playViewListener != null) {
            playerService.removePlayViewListener(playViewListener);
        }
        playerService = null;
    }

    /**
     * 处理风控消息
     */
    private void handleVoiceRisk(ChatMsgEntity entity) {
        // A risk message opens a dialog only when it is a voice risk, a live Activity exists, a
        // warnMsg is present and no earlier risk dialog is still showing. Parse errors, including
        // a null model, are printed and dropped.
        if (entity == null) {
            return;
        }
        try {
            RtcVoiceRiskModel riskModel = JSON.parseObject(entity.getContent(), RtcVoiceRiskModel.class);
            if (!riskModel.isVoiceRisk()) {
                return;
            }
            Activity topActivity = Common.getInstance().getCurrentActivity();
            if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
                return;
            }
            if (riskModel.extras == null || TextUtils.isEmpty(riskModel.extras.warnMsg)) {
                return;
            }
            if (riskDialog != null && riskDialog.isShowing()) {
                return;
            }
            // 弹出风控弹窗
            String confirmText = TextUtils.isEmpty(riskModel.extras.yesBtn) ? "确定" : riskModel.extras.yesBtn;
            // Touching outside the dialog does not cancel it, and the confirm listener does no
            // work of its own.
            riskDialog = new SimpleDialog.Builder(topActivity)
                    .setType(1)
                    .setTitleHidden(true)
                    .setMessage(riskModel.extras.warnMsg)
                    .setCanceledOnTouchOutside(false)
                    .setConfirmButton(confirmText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 什么都不做
                        }
                    }).create();
            riskDialog.show();
            // 上麦时延时自动下麦
            if (isUpMic()) {
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        leaveRoom(false, 5, "risk");
                    }
                }, riskModel.getStayTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses FIT when isCompute is true and FILL otherwise, then restarts the remote view for uid
     * in liveRoomInfo.roomId. Nothing happens without a controller, room info or uid.
     */
    private void setRenderMode(String uid, boolean isCompute) {
        if (roomController == null || liveRoomInfo == null || TextUtils.isEmpty(uid)) {
            return;
        }
        BeetleRTCRoomDef.RenderMode mode = isCompute ? BeetleRTCRoomDef.RenderMode.FIT : BeetleRTCRoomDef.RenderMode.FILL;
        roomController.startRemoteView(uid, liveRoomInfo.roomId, mode);
    }

    /**
     * Shortcut that sends a status code with no content and no extra.
     */
    private void sendRoomStatus(int code) {
        sendRoomStatusWithText(code, null);
    }

    /**
     * app 切换后台
     */
    private void onAppBackground() {
        // Sends status 33 over IM, calls the float manager's showFloatIfNeeded, and leaves the mic
        // with type "background" if the user is on it.
        sendRoomStatus(33);
        closeFloatWindow();
        if (isUpMic) {
            leaveRoom(false, 5, "background");
        }
    }

    private void sendRoomStatusWithText(int code, String content) {
        sendRoomStatusToIm(code, content, null);
    }

    /**
     * app 切换前台
     */
    private void onAppForeground() {
        // Refreshes IM status, sends status 34, tells the float manager the page resumed, then
        // asks the server for the room state.
        Common.getInstance().getService(IIMService.class).queryImStatus(null);
        sendRoomStatus(34);
        showFloatWindow();
        queryRoomInfo();
    }

    /**
     * The common sender for status codes. It does nothing while roomId is null; otherwise it sends
     * the code, content, extra and roomId through ImManagerService.
     */
    private void sendRoomStatusToIm(int code, String content, String extra) {
        if (roomId == null) {
            return;
        }
        Common.getInstance().getService(ImManagerService.class).sendRtcOperation(code, content, extra, roomId, null);
    }

    /**
     * Switches RTC playback to uid: it stops the previous remote stream, binds the float's video
     * view, starts the view in the stored render mode, then sets the room to live or ended from
     * streamAvailableMap. remoteImUid is not changed here.
     */
    private void renderRemoteStream(String uid) {
        if (roomController == null || liveStatusModel == null) {
            return;
        }
        String lastImUid = liveStatusModel.remoteImUid;
        //停止接收旧流
        if (!TextUtils.isEmpty(lastImUid) && !lastImUid.equals(uid)) {
            roomController.setRemoteStreamType(lastImUid);
        }
        //切换UI
        IBeetleRTCVideoView rtcVideoView = RTCVideoManager.getInstance().getVideoView(rtcManagerId);
        if (rtcVideoView != null) {
            roomController.bindRemoteView(rtcVideoView, uid);
        }
        //自动填充或者铺满
        BeetleRTCRoomDef.RenderMode renderMode = liveStatusModel.isRenderFit ? BeetleRTCRoomDef.RenderMode.FIT : BeetleRTCRoomDef.RenderMode.FILL;
        // liveRoomInfo is read without a null check, so this needs bindFloatWindow to have
        // supplied it.
        roomController.startRemoteView(uid, liveRoomInfo.roomId, renderMode);
        //同步流的关闭开启状态
        Map<String, Boolean> streamMap = liveStatusModel.streamAvailableMap;
        // With no availability recorded, an online-sale room is marked ended. Otherwise uid must
        // map to TRUE to go live. For example, a map of {"a": true} with uid "b" gives null, which
        // is not TRUE, so a sale room is marked ended.
        if (EmptyUtil.isMapEmpty(streamMap)) {
            // rtc源
            if (liveStatusModel.isOnlineSaleRoom) {
                setRoomEnded("", 20);
            }
        } else {
            if (Boolean.TRUE.equals(streamMap.get(uid))) {
                // 有数据
                setRoomLive();
            } else {
                if (liveStatusModel.isOnlineSaleRoom) {
                    setRoomEnded("", 20);
                }
            }
        }
    }

    /**
     * Stores the mic id from the message extra. An empty, unparsable or null result stores "",
     * which makes leaveRoom send a null extra.
     */
    private void handleMicTrack(String extra) {
        if (TextUtils.isEmpty(extra)) {
            MicTrackManager.getInstance().setMicId("");
            return;
        }
        try {
            LiveMicMsgExtraModel extraModel = JSON.parseObject(extra, LiveMicMsgExtraModel.class);
            if (extraModel == null) {
                MicTrackManager.getInstance().setMicId("");
                return;
            }
            MicTrackManager.getInstance().setMicId(extraModel.micId);
        } catch (Exception e) {
            MicTrackManager.getInstance().setMicId("");
            e.printStackTrace();
        }
    }

    /**
     * Null-safe wrapper; before binding nothing happens.
     */
    private void closeFloatWindow() {
        if (floatManager != null) {
            floatManager.showFloatIfNeeded();
        }
    }

    private void showFloatWindow() {
        if (floatManager != null) {
            floatManager.onActivityResumed();
        }
    }

    /**
     * Creates the instance once. The second null check inside the lock stops two threads that both
     * saw null from each creating one.
     */
    public static GzFloatRoomManager getInstance() {
        if (instance == null) {
            synchronized (GzFloatRoomManager.class) {
                if (instance == null) {
                    instance = new GzFloatRoomManager();
                }
            }
        }

        return instance;
    }

    public ArrayList<String> getRibbonList() {
        return ribbonList;
    }

    /**
     * Returns false before bindFloatWindow, so handleRoomStatus then acts only when forceShowFloat
     * is set.
     */
    public boolean isFloatShowing() {
        if (floatManager != null) {
            return floatManager.isFloatShowing();
        }
        return false;
    }

    public LiveWatchService.FlutterLiveRoomInfo getLiveRoomInfo() {
        return liveRoomInfo;
    }

    /**
     * Routes a shop message by action to the anchor-entry, sale-entry or barrage handler. Any
     * other action is ignored, and exceptions are logged.
     */
    public void handleShopMsg(String extraContent) {
        if (TextUtils.isEmpty(extraContent)) {
            return;
        }
        try {
            LiveShopMsgModel msgModel = JSON.parseObject(extraContent, LiveShopMsgModel.class);
            if (msgModel == null) {
                return;
            }
            String action = msgModel.action;
            if ("cylaVikAuthorVoiceTopInfo".equals(action)) {
                // 主播进房
                handleAnchorEnterMsg(msgModel);
            } else if ("gzSaleEnterInfo".equals(action)) {
                // 司仪进房提示
                handleSaleEnterMsg(msgModel);
            } else if ("userBehaviorBarrage".equals(action)) {
                handleBehaviorBarrageMsg(msgModel);
            }
        } catch (Exception e) {
            LogHelper.tag("GzFloatImManager").error(e.toString());
        }
    }

    /**
     * Reads the field through a local copy, so a concurrent resetAll cannot null it between the
     * check and the write.
     */
    public void handleCameraStatus(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            LiveWatchService.FlutterLiveStatusModel liveStatusModel = this.liveStatusModel;
            if (liveStatusModel == null) {
                return;
            }
            JSONObject cameraStatusJSON = new JSONObject(content);
            // optInt returns 0 when the key is missing or not numeric, so such a message sets
            // cameraStatus to 0.
            liveStatusModel.cameraStatus = cameraStatusJSON.optInt("cameraStatus");
        } catch (Exception e) {
            LogHelper.tag("GzFloatImManager").error(e.toString());
        }
    }

    /**
     * Routes by action to the coupon or call-seller handler. Other actions are ignored, and
     * exceptions are logged.
     */
    public void handleCouponOrCallMsg(String extraContent) {
        if (TextUtils.isEmpty(extraContent)) {
            return;
        }
        try {
            LiveShopMsgModel msgModel = JSON.parseObject(extraContent, LiveShopMsgModel.class);
            if (msgModel == null) {
                return;
            }
            String action = msgModel.action;
            if ("live_dealer_coupon_notify".equals(action)) {
// 直播间点券包消息
                handleShopCouponMsg(msgModel);
            } else if ("sale_accompany_call_notify".equals(action)) {
// 呼叫司仪
                handleCallSellerMsg(msgModel);
            }
        } catch (Exception e) {
            LogHelper.tag("GzFloatImManager").error(e.toString());
        }
    }

    /**
     * 重置数据绑定悬浮窗
     *
     * @param model
     */
    public void bindFloatWindow(LiveWatchService.EnterSmallWindowModel model) {
        // registerIfAbsent keeps repeated binds from adding a second EventBus subscription. The
        // ribbon queue is cleared and the fields are replaced before registerImCallback, so
        // messages arriving after registration see the new state.
        rtcManagerId = model.rtcManagerId;
        EventBusService.getInstance().registerIfAbsent(this);
        ribbonList.clear();
        floatManager = GzLiveFloatManager.getInstance();
        liveRoomInfo = model.liveInfoModel;
        isUpMic = model.isUpMic;
        liveStatusModel = model.liveStatusModel;
        callSellerModel = model.callSellerModel;
        cdnActive = false;
        registerImCallback();
    }

    /**
     * 绑定 cdn 播放器
     *
     * @param model
     */
    public void bindPlayer(LiveWatchService.EnterSmallWindowModel model) {
        // Takes the CDN player from the connector registered under livePlayerId. When there is no
        // connector, playerService and playViewListener keep their earlier values.
        SingleLiveConnector singleLiveConnector = LiveGroupManager.getInstance().getConnectors().get(model.livePlayerId);
        if (null != singleLiveConnector) {
            playerService = singleLiveConnector.getPlayer();
            playViewListener = new PlayViewListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onBuffering() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onError(int errorCode, @NonNull String errorMsg) {

                }

                @Override
                public void onComplete() {

                }

                // A first frame marks the room live, which also reopens the video view. Every
                // other player callback is empty.
                @Override
                public void onFirstFrame(boolean isFirst) {
                    LogHelper.debug("onVideoPlaying,firstPlay:" + isFirst);
                    setRoomLive();
                }

                @Override
                public void onStatistics(@NonNull Map<String, String> statistics) {

                }

                @Override
                public void onDisconnected() {

                }
            };
            playerService.setPlayViewListener(playViewListener);
        }
    }

    /**
     * 重置数据rtc回调
     *
     * @param model
     */
    public void bindRtcRoom(LiveWatchService.EnterSmallWindowModel model) {
        // The controller is looked up by the model's rtcManagerId. The listener is created even
        // when there is no controller but is attached only to a non-null one; releaseResources
        // later removes it using the stored rtcManagerId.
        roomController = RTCVideoManager.getInstance().getRoomController(model.rtcManagerId);
        roomListener = new BeetleRTCRoomListener() {
            @Override
            public void onError(int errorCode, @Nullable String msg) {
                // NOP
            }

            @Override
            public void onEnterRoomError(int errCode, @Nullable String roomId) {
                // NOP
            }

            @Override
            public void onExitRoom(int reason, long duration) {
                // NOP
            }

            @Override
            public void onExitRoomError(int errCode, @Nullable String roomId) {
                // NOP
            }

            @Override
            public void onRoomReset() {
                // NOP
            }

            @Override
            public void onUserAudioAvailable(@Nullable String uid, boolean available) {
                // Records availability per uid so that renderRemoteStream can later decide between
                // live and ended. liveStatusModel must be bound, since it is read without a check.
                liveStatusModel.streamAvailableMap.put(uid, available);
                if (available) {
                    renderRemoteStream(uid);
                } else {
                    // When the audio goes away, that uid's remote stream is changed through
                    // setRemoteStreamType, and an online-sale room is marked ended.
                    roomController.setRemoteStreamType(uid);
                    if (liveStatusModel.isOnlineSaleRoom) {
                        setRoomEnded("", 20);
                    }
                }
            }

            @Override
            public void onUserVideoAvailable(@Nullable String uid, boolean available) {
                // NOP
            }

            @Override
            public void onFirstAudioFrame(@Nullable String uid) {
                // NOP
            }

            @Override
            public void onFirstVideoFrame(@Nullable String uid, @Nullable Integer width, @Nullable Integer height, @Nullable BeetleRTCRoomDef.StreamType type) {
                // NOP
            }

            @Override
            public void onLocalVolume(int value) {
                // NOP
            }

            @Override
            public void onUserVolumes(@Nullable ArrayList<BeetleRTCUserVolumeInfo> uids, int audioMixingVolume) {
                // Forwards a volume only while the user is on the mic, and only for the entry
                // whose user id equals ImManagerService.getRoomId(). Null entries are skipped.
                if (EmptyUtil.isEmpty(uids)) {
                    return;
                }
                for (BeetleRTCUserVolumeInfo info : uids) {
                    if (info == null) {
                        continue;
                    }
                    if (!isUpMic) {
                        continue;
                    }
                    if (Common.getInstance().getService(ImManagerService.class).getRoomId().equals(info.getUserId())) {
                        if (floatManager != null) {
                            floatManager.updateVolume(info.getVolume());
                        }
                    }
                }
            }

            @Override
            public void onNetworkQuality(@Nullable BeetleRTCNetworkQualityInfo localQuality, @Nullable ArrayList<BeetleRTCNetworkQualityInfo> remoteQualities) {
                // NOP
            }

            @Override
            public void onStatistics(@Nullable BeetleRTCRoomStatistics statistics) {
                // Looks only at the first remote statistics entry. Zero fps or zero video bitrate
                // means no usable data (for example, 15 fps with bitrate 0 is ignored). Otherwise
                // the room goes live when that entry belongs to the current remoteImUid.
                if (statistics == null) {
                    return;
                }
                if (EmptyUtil.isEmpty(statistics.getRemoteStatistics())) {
                    return;
                }
                BeetleRTCRemoteStatistics remoteStatistics = statistics.getRemoteStatistics().get(0);
                if (remoteStatistics == null) {
                    return;
                }
                int videoFps = remoteStatistics.getFrameRate();
                int videoBitRate = remoteStatistics.getVideoBitrate();
                if (videoFps == 0 || videoBitRate == 0) {
                    return;
                }
                if (liveStatusModel != null
                        && !TextUtils.isEmpty(liveStatusModel.remoteImUid)
                        && liveStatusModel.remoteImUid.equals(remoteStatistics.getUserId())
                ) {
                    setRoomLive();
                }
            }
        };
        if (null != roomController) {
            roomController.addListener(roomListener);
        }
    }

    public boolean isCdnActive() {
        return cdnActive;
    }

    /**
     * 处理房间状态的统一入口
     */
    public void handleRoomStatus(int code, boolean forceShowFloat) {
        // In the background, only code 15 does anything, and it just closes the float room. In the
        // foreground, a forced or visible float preloads the web view, opens the live page, then
        // closes the float room.
        boolean isBackground = liveStatusModel != null ? liveStatusModel.isAppBackground : false;
        if (isBackground) {
            if (code == 15) {
                closeFloatRoom();
            }
            return;
        }
        if (forceShowFloat || isFloatShowing()) {
            Common.getInstance().getService(H5WebviewService.class).preloadWebview();
            floatManager.openLivePage();
            closeFloatRoom();
        }
    }

    /**
     * Covers the video and records LIVE_STATUS_STOP. The arguments are not read, and
     * liveStatusModel must be non-null.
     */
    void setRoomEnded(String result, int errCode) {
        setVideoClosed(true);
        liveStatusModel.liveRoomState = LIVE_STATUS_STOP;
    }

    /**
     * 处理暂停直播
     *
     * @param msgEntity
     */
    public void handlePauseLive(ChatMsgEntity msgEntity) {
        // The content is parsed only to log playStatus. pausePlayback sits after the try, so it
        // runs even when parsing fails.
        try {
            String content = msgEntity.getContent();
            JSONObject resultJson = new JSONObject(content);
            resultJson.optString("title");
            int playStatus = resultJson.optInt("playStatus");
            LogHelper.tag("GzFloatImManager").debug("pauseLive playStatus =" + playStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pausePlayback();
    }

    /**
     * 暂停播放
     */
    public void handleResumeLive() {
        // Takes the same path as handlePauseLive: it stops CDN playback when active and covers the
        // video.
        pausePlayback();
    }

    void releaseResources() {
        // Detaches every listener this manager added (IM, EventBus, RTC, CDN player) and drops the
        // player and container references. The room and status models stay until resetAll. After
        // this, logout and app-exit events no longer reach the instance until bindFloatWindow
        // registers again.
        final ImManagerService imService = Common.getInstance().getService(ImManagerService.class);
        imService.removeRtcMsgCallBack(msgCallback);
        this.msgCallback = null;

        EventBusService.getInstance().unregister(this);
        IBeetleRTCRoomController rtcRoom = RTCVideoManager.getInstance().getRoomController(rtcManagerId);
        if (null != rtcRoom && null != roomListener) {
            rtcRoom.removeListener(roomListener);
        }
        this.roomListener = null;

        if (null != playerService && null != playViewListener) {
            playerService.removePlayViewListener(playViewListener);
        }
        this.playerService = null;
        this.playerContainer = null;
    }

    /**
     * Uncovers the video and records LIVE_STATUS_PLAYING. liveStatusModel must be non-null.
     */
    void setRoomLive() {
        setVideoClosed(false);
        liveStatusModel.liveRoomState = LIVE_STATUS_PLAYING;
    }

    public void exitRtcRoom() {
        if (roomController == null || liveStatusModel == null || liveRoomInfo == null) {
            return;
        }
        // 先开预览再关预览
        roomController.startLocalPreview();
        // The current remote uid's stream is changed between starting and stopping the local
        // preview.
        roomController.setRemoteStreamType(liveStatusModel.remoteImUid);
        roomController.stopLocalPreview();
        LogHelper.tag("GzFloatImManager").debug("rtc room exit");
    }

    /**
     * Same stream switch as renderRemoteStream but without the availability sync. The render mode
     * goes through setRenderMode, which also needs liveRoomInfo. liveStatusModel is read without a
     * null check.
     */
    public void switchRemoteStream(final String uid) {
        if (roomController == null) {
            return;
        }
        String oldUid = liveStatusModel.remoteImUid;
        //停止接收旧流
        if (!TextUtils.isEmpty(oldUid) && !oldUid.equals(uid)) {
            roomController.setRemoteStreamType(oldUid);
        }
        //切换UI
        IBeetleRTCVideoView renderView = RTCVideoManager.getInstance().getVideoView(rtcManagerId);
        if (renderView != null) {
            roomController.bindRemoteView(renderView, uid);
        }
        //自动填充或者铺满
        setRenderMode(uid, liveStatusModel.isRenderFit);
    }

    /**
     * The video is always covered. The CDN player is stopped only in CDN mode and only while it is
     * playing.
     */
    public void pausePlayback() {
        if (isCdnPlaying()) {
            if (playerService != null && playerService.isPlaying()) {
                playerService.stop();
                LogHelper.tag("GzFloatImManager").debug("cdn player stop");
            }
        }
        setVideoClosed(true);
    }

    public void setCallSellerModel(LiveWatchService.FlutterCallSellerModel callSellerModel) {
        this.callSellerModel = callSellerModel;
    }

    /**
     * 恢复直播状态
     */
    public void resumePlayback() {
        // Restarts the CDN player on liveRoomInfo.rtmpUrl only in CDN mode and only while it is
        // stopped. The video cover is not lifted here; the player's first-frame callback does that
        // through setRoomLive.
        if (isCdnPlaying()) {
            if (playerService != null && !playerService.isPlaying()) {
                playerService.play(liveRoomInfo.rtmpUrl);
                LogHelper.tag("GzFloatImManager").debug("cdn player start");
            }
        }
    }


    public void setPlayerContainer(ChdLivePlayerContainer container) {
        this.playerContainer = container;
    }

    /**
     * 设置关闭视频
     */
    public void setVideoClosed(boolean closed) {
        // Reads the field once, so a concurrent release cannot null it between the check and the
        // call.
        ChdLivePlayerContainer container = playerContainer;
        if (container == null)
            return;
        container.setCloseVideo(closed);
    }

    /**
     * 设置默认图片
     */
    public void setDefaultImage(String url) {
        // Same single read as setVideoClosed; nothing happens without a container.
        ChdLivePlayerContainer container = playerContainer;
        if (container == null)
            return;
        container.setDefaultImg(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent logoutEvent) {
        // Logging out tears the room down completely.
        resetAll();
    }

    /**
     * Hides the float and detaches listeners but keeps the room and status data. resetAll goes
     * further.
     */
    public void closeFloatRoom() {
        if (floatManager != null){
            floatManager.hideFloat();
        }
        releaseResources();
    }

    public void renderRemoteStreamOf(String uid) {
        renderRemoteStream(uid);
    }

    public void dismissRiskDialog() {
        try {
            if (null != riskDialog && riskDialog.isShowing()) {
                riskDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void leaveRoom(boolean open, int code, String type) {
        // getInstance() returns this same object, so this reads the room info stored here.
        LiveWatchService.FlutterLiveRoomInfo roomInfo = getInstance().getRoomInfo();
        // With open true, only the mic button view is refreshed. With false, the user is moved off
        // the mic.
        this.isUpMic = open;
        if (!open) {
            // Tracking depends on code. 26 records down event "8" and 29 records "28", both with
            // CODE_MIC_4030. Any other code records the type under CODE_MIC_3000; for example,
            // code 5 with "background" tracks operation type "background".
            if (code == 26) {
                Map<String, String> paramsMap = new HashMap<>(1);
                paramsMap.put(MicTrackManager.KEY_DOWN_EVENT, String.valueOf(8));
                MicTrackManager.getInstance().trackMicFlowForFlutter(roomInfo, MicTrackManager.CODE_MIC_4030, paramsMap);
            } else if (code == 29) {
                Map<String, String> paramsMap = new HashMap<>(1);
                paramsMap.put(MicTrackManager.KEY_DOWN_EVENT, String.valueOf(28));
                MicTrackManager.getInstance().trackMicFlowForFlutter(roomInfo, MicTrackManager.CODE_MIC_4030, paramsMap);
            } else {
                Map<String, String> paramsMap = new HashMap<>(1);
                paramsMap.put(MicTrackManager.KEY_OPERATION_TYPE, type);
                MicTrackManager.getInstance().trackMicFlowForFlutter(roomInfo, MicTrackManager.CODE_MIC_3000, paramsMap);
            }
            // Switching to the audience role and starting the local preview happen before the IM
            // notice is sent.
            if (roomController != null) {
                roomController.switchRole(BeetleRTCRoomDef.UserRoleType.ROLE_TYPE_AUDIENCE);
                roomController.startLocalPreview();
            }
            String content;
            // A non-empty type becomes content {"type": type}, and a stored mic id becomes extra
            // {"micId": id}. Empty values are sent as null.
            if (!TextUtils.isEmpty(type)) {
                Map<String, String> typeMap = new HashMap<>();
                typeMap.put("type", type);
                content = JsonUtil.toJson(typeMap);
            } else {
                content = "";
            }
            String micStr = MicTrackManager.getInstance().getMicId();
            String extra;
            if (!TextUtils.isEmpty(micStr)) {
                Map<String, String> micMap = new HashMap<>();
                micMap.put("micId", micStr);
                extra = JsonUtil.toJson(micMap);
            } else {
                extra = null;
            }
            // Code -1 skips the IM notice, while tracking and the role switch still happen.
            if (code != -1) {
                // 通过IM的方式通知下麦
                sendRoomStatusToIm(code, TextUtils.isEmpty(content) ? null : content, extra);
            }
        }
        // 切换按钮样式
        if (floatManager != null) {
            floatManager.updateMicStatusView();
        }
    }

    /**
     * Leaves the mic with the given code, refreshes the mic button and then releases the float
     * manager.
     */
    public void leaveRoomAndClose(int code, String type) {
        leaveRoom(false, code, type);
        if (floatManager != null) {
            floatManager.updateMicStatusView();
            floatManager.onRelease();
        }
    }

    /**
     * Uses only the first stream item. The type "computerScreenSharing" sets the CDN render mode
     * to 1 and the RTC mode to FIT, and any other type gives 0 and FILL. The flag is also stored
     * as isRenderFit for later renders.
     */
    public void handleVideoStreamModel(VideoStreamModel videoStreamModel) {
        if (videoStreamModel == null) {
            return;
        }
        List<VideoStreamModel.StreamItemModel> streamList = videoStreamModel.streamList;
        if (EmptyUtil.isEmpty(streamList)) {
            return;
        }
        VideoStreamModel.StreamItemModel streamItemModel = streamList.get(0);
        if (streamItemModel == null) {
            return;
        }
        String item = streamItemModel.streamType;
        boolean isMultiStream = "computerScreenSharing".equals(item);
        setPlayerMuted(isMultiStream);
        setRenderMode(streamItemModel.imUid, isMultiStream);
        if (liveStatusModel != null) {
            liveStatusModel.isRenderFit = isMultiStream;
        }
        // The RTC stream is switched before remoteImUid is overwritten below, because
        // switchRemoteStream reads the old uid to stop it.
        if (!isCdnPlaying()) {
            //处于rtc
            switchRemoteStream(streamItemModel.imUid);
        }
        //记录当前远端流
        if (liveStatusModel != null) {
            String oldUid = liveStatusModel.remoteImUid;
            liveStatusModel.remoteImUid = streamItemModel.imUid;
        }
    }

    public void resetAll() {
        // Steps run in order. Leaving the mic and exiting the IM room both need roomId and the
        // controller, so all fields are cleared only at the end. closeFloatRoom detaches listeners
        // before the IM room is left.
        if (isUpMic) {
            leaveRoom(false, 5, "exitRoom");
        }
        stopPlayer();
        exitRtcRoom();
        // The IM microphone is switched back on once the RTC side is torn down.
        Common.getInstance().getService(ImManagerService.class).setMicEnabled(true);
        dismissRiskDialog();
        closeFloatRoom();
        exitImRoom();
        EventBusService.getInstance().unregister(this);
        LiveWatchServiceImpl.getInstance().setRoomStatus("");

        //重置
        liveRoomInfo = null;
        roomId = null;
        isUpMic = false;
        liveStatusModel = null;
        liveState = -1;
        cdnActive = false;
    }

    public LiveWatchService.FlutterCallSellerModel getCallSellerModel() {
        return callSellerModel;
    }

    public boolean isUpMic() {
        return isUpMic;
    }

    public LiveWatchService.FlutterLiveRoomInfo getRoomInfo() {
        return liveRoomInfo;
    }

    public LiveWatchService.FlutterLiveStatusModel getLiveStatusModel() {
        return liveStatusModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICHDBusService.CHDBusEvent event) {
        // Only the "rtcCloseNativeLiveWindow" event is handled; it closes the float room. Null
        // events and events without a name are ignored.
        if (event == null) {
            return;
        }
        String eventName = event.eventName;
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        //关闭直播间界面
        if (eventName.equals("rtcCloseNativeLiveWindow")) {
            closeFloatRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppExitEvent event) {
        // App exit tears the room down the same way logout does.
        resetAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.ImBackgroundEvent event) {
        if (event == null) {
            return;
        }
        // The background and foreground handlers run first, and isAppBackground is stored
        // afterwards. handleRoomStatus reads it later, for example when the room query started in
        // onAppForeground returns.
        if (event.isBackground) {
            onAppBackground();
        } else {
            onAppForeground();
        }
        if (liveStatusModel != null) {
            liveStatusModel.isAppBackground = event.isBackground;
        }
    }
}
