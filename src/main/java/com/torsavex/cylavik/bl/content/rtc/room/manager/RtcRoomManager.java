/*
 * Lazily built singleton that owns the three room models (liveInfo, liveMic, liveStatus) and hands
 * them by reference to RTCStreamManager and CDNStreamManager. Whenever a model object is replaced,
 * it is handed over again. setRoomInfo must come before setStatusListener, because chat starts
 * only with both a room id and a listener, and before startPlay, which picks CDN or RTC from the
 * stream type. The shared video view lives in one container that moves between the page and the
 * float window and is detached from its current parent before each move. exitRoom undoes play,
 * chat, toasts, float and listeners in one call.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.im.IRtcLiveImListener;
import com.torsavex.cylavik.bl.content.rtc.im.RtcLiveImHelper;
import com.torsavex.cylavik.bl.content.rtc.model.BaseRibbonAnimationModel;
import com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel;
import com.torsavex.cylavik.bl.content.rtc.model.ChatSendSourceModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.VideoStreamModel;
import com.torsavex.cylavik.bl.content.rtc.room.LiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveMicModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bl.content.rtc.utils.SyncToastHelper;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide holder of the live room being watched: the room info, the mic and status models,
 * the RTC/CDN stream managers, the float window, the room chat and the toast queue. Pages and
 * services talk to the room only through this class.
 */
public class RtcRoomManager {

    private static final String TAG = "RtcRoomManager";

    /**
     * Stream type 2 plays the CDN url; every other value plays the RTC room.
     */
    public static final int STREAM_TYPE_CDN = 2;

    /**
     * volatile, together with the second null check in getInstance, lets other threads see a fully
     * built instance; the lock is taken only while it is still null.
     */
    private static volatile RtcRoomManager instance;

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
     * The stream managers hold these same objects. Swapping one without calling setLiveModels or
     * setRoomInfo would leave a manager writing to the old room's state.
     */
    private LiveInfoModel liveInfo = new LiveInfoModel();

    private LiveMicModel liveMic = new LiveMicModel();

    private LiveStatusModel liveStatus = new LiveStatusModel();

    private LiveStatusListener statusListener;

    private RtcFloatManager floatManager;

    /**
     * Built on first use and kept, so the same video view moves between page and float instead of
     * being rebuilt.
     */
    private FrameLayout floatContainer;

    private TXCloudVideoView remoteView;

    private RtcLiveImHelper imHelper;

    private SyncToastHelper toastHelper;

    /**
     * Room page arguments; openWatchPage copies them and the float manager receives them.
     */
    private Bundle roomBundle;

    private Bundle pageParams;

    private String pageKey;

    private String ownerRole;

    private UserRoomBean.CarDealerBean carDealer;

    private CallSellerModel callSellerModel;

    private VideoStreamModel videoStreamModel;

    private String defaultImg;

    private String middleWebRoomId;

    private String middleWebUrl;

    private int supplierType;

    /**
     * Numeric form of liveInfo.roomType, which keeps the original text.
     */
    private int roomType;

    private int viewMarginBottom;

    /**
     * Kept apart from liveStatus.liveEnd; initRoom and exitRoom reset it, but switchRoom does not.
     */
    private boolean liveEnd;

    private boolean floatState;

    private boolean floatVisible;

    private boolean closeVideo;

    private boolean streamMirror;

    private boolean storeEnter;

    /**
     * Starts true and changes only through onCameraStatusOn and onCameraStatusOff, separate from
     * liveStatus.cameraStatus.
     */
    private boolean cameraOn = true;

    private boolean h5FragmentDisabled;

    /**
     * IM uid to user name of the current voice list; getVoiceUserMap returns this same map, not a
     * copy.
     */
    private final Map<String, String> voiceUserMap = new HashMap<>();

    private RtcRoomManager() {
    }

    // ---------------------------------------------------------------- room info

    /**
     * Keeps the ids and stream details of the room about to be played. The stream type decides
     * whether startPlay uses the CDN url or the RTC room.
     */
    public void setRoomInfo(String roomId, String storeId, String clueId, String signature,
                            String rtmpUrl, int streamType, String rtcSdkAppId, int supplierType) {
        // Writes into the current liveInfo object instead of replacing it, so earlier holders of
        // it see the new ids.
        liveInfo.roomId = roomId;
        liveInfo.storeId = storeId;
        liveInfo.clueId = clueId;
        liveInfo.userSign = signature;
        liveInfo.rtmpUrl = rtmpUrl;
        liveInfo.streamType = streamType;
        liveInfo.rtcSdkAppId = rtcSdkAppId;
        this.supplierType = supplierType;
        // Re-hands the models so both managers point at the current objects.
        RTCStreamManager.getInstance().setLiveModels(liveInfo, liveMic, liveStatus);
        CDNStreamManager.getInstance().setRoomInfo(liveInfo, liveStatus);
    }

    public void initRoom() {
        // Fresh model objects drop the old room's state. Chat, float, bundles and the video view
        // are left as they are.
        liveInfo = new LiveInfoModel();
        liveMic = new LiveMicModel();
        liveStatus = new LiveStatusModel();
        voiceUserMap.clear();
        callSellerModel = null;
        videoStreamModel = null;
        defaultImg = null;
        closeVideo = false;
        liveEnd = false;
        RTCStreamManager.getInstance().setLiveModels(liveInfo, liveMic, liveStatus);
        CDNStreamManager.getInstance().setRoomInfo(liveInfo, liveStatus);
    }

    public LiveInfoModel getLiveInfo() {
        return liveInfo;
    }

    public LiveStatusModel getLiveStatus() {
        return liveStatus;
    }

    public String getRoomId() {
        return liveInfo.roomId;
    }

    public String getStoreId() {
        return liveInfo.storeId;
    }

    public void setStoreId(String storeId) {
        liveInfo.storeId = storeId;
    }

    /**
     * The RTC app id as a number; 0 when it is missing or not numeric.
     */
    public int getAppId() {
        // For example " 12 " gives 12; "abc", a value beyond int range or a missing id gives 0.
        if (TextUtils.isEmpty(liveInfo.rtcSdkAppId)) {
            return 0;
        }
        try {
            return Integer.parseInt(liveInfo.rtcSdkAppId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getStreamType() {
        return liveInfo.streamType;
    }

    public void setStreamType(int streamType) {
        liveInfo.streamType = streamType;
    }

    public boolean isCdnMode() {
        // Only 2 means CDN; 0, 1 and every other value mean RTC.
        return liveInfo.streamType == STREAM_TYPE_CDN;
    }

    /**
     * The player kind reported to the watch service: the stream type of the room.
     */
    public int getRoomMode() {
        return liveInfo.streamType;
    }

    public void setRoomType(String roomType) {
        liveInfo.roomType = roomType;
        try {
            // "3 " becomes 3, while null, empty or non-numeric text becomes 0.
            this.roomType = TextUtils.isEmpty(roomType) ? 0 : Integer.parseInt(roomType.trim());
        } catch (NumberFormatException e) {
            this.roomType = 0;
        }
    }

    public void setRoomArguments(Bundle arguments) {
        this.roomBundle = arguments;
        // Keeps an existing float in step with the new arguments.
        if (floatManager != null) {
            floatManager.setRoomBundle(arguments);
        }
    }

    public Bundle getRoomBundle() {
        return roomBundle;
    }

    public void setPageParams(Bundle params) {
        this.pageParams = params;
        // Page params fill roomBundle only while no room arguments are set; a later
        // setRoomArguments replaces them.
        if (roomBundle == null) {
            roomBundle = params;
        }
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setOwnerRole(String ownerRole) {
        this.ownerRole = ownerRole;
    }

    public void setCarDealer(UserRoomBean.CarDealerBean carDealer) {
        this.carDealer = carDealer;
    }

    public void setOnlineSaleRoom(boolean onlineSaleRoom) {
        liveStatus.isOnlineSaleRoom = onlineSaleRoom;
    }

    public void setStoreEnter(boolean storeEnter) {
        this.storeEnter = storeEnter;
    }

    public String getSayingClueId() {
        return liveStatus.sayingClueId;
    }

    public void setSayingClueId(String clueId) {
        liveStatus.sayingClueId = clueId;
    }

    public boolean isLiveEnd() {
        // The room counts as ended if either flag is set.
        return liveEnd || liveStatus.liveEnd;
    }

    public void setLiveEnd(boolean liveEnd) {
        this.liveEnd = liveEnd;
        liveStatus.liveEnd = liveEnd;
    }

    public void setAnchorLive(boolean anchorLive) {
        liveStatus.anchorLive = anchorLive;
    }

    public void setClearScreen(boolean clearScreen) {
        liveStatus.clearScreen = clearScreen;
    }

    public boolean isH5FragmentDisabled() {
        return h5FragmentDisabled;
    }

    // ---------------------------------------------------------------- tracking

    /**
     * Room-level tracking values: room, store and car ids and the page key.
     */
    public HashMap<String, String> getTrackingParams() {
        HashMap<String, String> params = new HashMap<>();
        // Null ids are sent as empty strings so the keys are always present; page_key is added
        // only when set.
        params.put("live_id", liveInfo.roomId == null ? "" : liveInfo.roomId);
        params.put("dealer_id", liveInfo.storeId == null ? "" : liveInfo.storeId);
        params.put("carid", liveInfo.clueId == null ? "" : liveInfo.clueId);
        if (!TextUtils.isEmpty(pageKey)) {
            params.put("page_key", pageKey);
        }
        return params;
    }

    /**
     * Stream-level tracking values on top of getTrackingParams: stream and room type and whether
     * the user is on the mic.
     */
    public HashMap<String, String> getTrackParams() {
        // Starts from a new map built by getTrackingParams, so adding keys here does not touch any
        // earlier map.
        HashMap<String, String> params = getTrackingParams();
        params.put("stream_type", String.valueOf(liveInfo.streamType));
        params.put("room_type", String.valueOf(roomType));
        params.put("supplier_type", String.valueOf(supplierType));
        params.put("is_up_mic", liveMic.isUpMic ? "1" : "0");
        if (!TextUtils.isEmpty(ownerRole)) {
            params.put("owner_role", ownerRole);
        }
        return params;
    }

    // ---------------------------------------------------------------- status listener and chat

    public void setStatusListener(LiveStatusListener listener) {
        this.statusListener = listener;
        // Both managers get the listener whatever the stream type, and chat then restarts for the
        // current room.
        RTCStreamManager.getInstance().setStatusListener(listener);
        CDNStreamManager.getInstance().setLiveStatusListener(listener);
        startChat();
    }

    private void startChat() {
        // The previous chat is closed first so only one helper delivers messages.
        if (imHelper != null) {
            imHelper.closeChat();
            imHelper = null;
        }
        // With no listener or no room id, imHelper stays null and sendChatMsg drops every message.
        if (statusListener == null || TextUtils.isEmpty(liveInfo.roomId)) {
            return;
        }
        imHelper = new RtcLiveImHelper(liveInfo.roomId);
        imHelper.startChat(new IRtcLiveImListener() {
            // Each callback reads statusListener when it fires, so messages that arrive after
            // exitRoom clears it are dropped.
            @Override
            public BaseRoomFragment getRoomFragment() {
                return statusListener != null ? statusListener.getFragment() : null;
            }

            @Override
            public void receiveOneMsg(ChatMsgEntity message) {
                if (statusListener != null) {
                    statusListener.receiveOneMsg(message);
                }
            }

            @Override
            public void receiveMsgList(List<ChatMsgEntity> message) {
                if (statusListener != null) {
                    statusListener.receiveMsgList(message);
                }
            }

            @Override
            public void sendMsgSuccess(ChatMsgEntity message) {
                if (statusListener != null) {
                    statusListener.sendMsgSuccess(message);
                }
            }
        });
    }

    public void sendChatMsg(String msg, boolean noToast, ChatSendSourceModel sourceModel) {
        // With no chat running, the message is silently lost.
        if (imHelper != null) {
            imHelper.sendTextMsg(msg, noToast, sourceModel);
        }
    }

    public void sendUserMsg(String msg, boolean noToast) {
        sendChatMsg(msg, noToast, sourceModel(ChatSendSourceModel.SOURCE_USER));
    }

    public void sendReplaceUserMsg(String msg, boolean noToast) {
        sendChatMsg(msg, noToast, sourceModel(ChatSendSourceModel.SOURCE_REPLACE_USER));
    }

    /**
     * Sends only into the room being watched; a message for another room is dropped.
     */
    public void sendRoomMsg(String roomId, String msg, boolean noToast) {
        // Watching room "b", a message for "a" is dropped, and so is one for a null or empty id.
        if (TextUtils.isEmpty(roomId) || !roomId.equals(liveInfo.roomId)) {
            return;
        }
        sendUserMsg(msg, noToast);
    }

    private ChatSendSourceModel sourceModel(String source) {
        ChatSendSourceModel model = new ChatSendSourceModel();
        model.sendSource = source;
        // Only the source differs between the senders; the type is always TYPE_ALL.
        model.sendType = ChatSendSourceModel.TYPE_ALL;
        return model;
    }

    public void showSyncToast(String msg, int level) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Created and initialised on the first non-empty toast. exitRoom clears its queue but
        // keeps it.
        if (toastHelper == null) {
            toastHelper = new SyncToastHelper();
            toastHelper.init();
        }
        toastHelper.enqueue(msg, level);
    }

    // ---------------------------------------------------------------- playing

    public TXCloudVideoView getRemoteView() {
        if (remoteView == null) {
            // Built on the application context, so the view does not hold any page's activity.
            remoteView = new TXCloudVideoView(getContext());
        }
        return remoteView;
    }

    /**
     * The container that holds the video view; it moves between the room page and the float.
     */
    public FrameLayout getFloatContainer() {
        if (floatContainer == null) {
            floatContainer = new FrameLayout(getContext());
            // The remote view fills the container, which is built once; page and float show the
            // same view instance.
            floatContainer.addView(getRemoteView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return floatContainer;
    }

    /**
     * Starts the stream of the current room: the CDN player for stream type 2, the RTC room
     * otherwise. isResume is true when the same room is played again.
     */
    public void startPlay(boolean isResume) {
        TXCloudVideoView view = getRemoteView();
        // Decided at call time from liveInfo.streamType, so the stream type must be set before
        // this call.
        if (isCdnMode()) {
            CDNStreamManager.getInstance().setRenderView(view);
            CDNStreamManager.getInstance().enterRoom(isResume);
        } else {
            RTCStreamManager.getInstance().setVideoView(view);
            RTCStreamManager.getInstance().enterRoom(isResume);
        }
        LogHelper.withTag(TAG).debug("startPlay " + liveInfo.streamType);
    }

    public void enterRoom(boolean isChangeRoom) {
        // Always goes to RTC, whatever the stream type, after re-handing the current models.
        RTCStreamManager.getInstance().setLiveModels(liveInfo, liveMic, liveStatus);
        RTCStreamManager.getInstance().setVideoView(getRemoteView());
        RTCStreamManager.getInstance().enterRoom(isChangeRoom);
    }

    /**
     * Leaves the current stream before another room is played. With needCacheRtc the RTC room is
     * kept entered and only its pushing stops.
     */
    public void switchRoom(boolean needCacheRtc) {
        // CDN is always stopped. RTC is either exited or, with needCacheRtc, only taken off the
        // mic.
        stopCdnStream();
        if (!needCacheRtc) {
            stopRtcStream();
        } else {
            stopRtcPush();
        }
        // New status and mic objects for the next room. liveInfo is kept and later filled by
        // setRoomInfo.
        liveStatus = new LiveStatusModel();
        liveMic = new LiveMicModel();
        voiceUserMap.clear();
        callSellerModel = null;
        RTCStreamManager.getInstance().setLiveModels(liveInfo, liveMic, liveStatus);
        CDNStreamManager.getInstance().setRoomInfo(liveInfo, liveStatus);
    }

    public void stopCdnStream() {
        CDNStreamManager.getInstance().exitRoom();
    }

    public void resumeCdnStream() {
        if (isCdnMode()) {
            CDNStreamManager.getInstance().startPlay();
        }
    }

    public void stopRtcStream() {
        RTCStreamManager.getInstance().exitRoom();
    }

    public void resumeRtcStream() {
        if (!isCdnMode()) {
            RTCStreamManager.getInstance().onResume();
        }
    }

    /**
     * Stops the local audio push: the user goes off the mic without leaving the room.
     */
    public void stopRtcPush() {
        // The RTC manager is called only when the user is on the mic; the three flags are cleared
        // in every case.
        if (liveMic.isUpMic) {
            RTCStreamManager.getInstance().setUpMic(false);
        }
        liveMic.isUpMic = false;
        liveMic.isMicWaiting = false;
        liveMic.mMicConnected = false;
    }

    public void exitRoom() {
        // Push stops before both streams exit. Chat and toasts go next, then the float, and the
        // listeners are cleared in both managers last.
        stopRtcPush();
        CDNStreamManager.getInstance().exitRoom();
        RTCStreamManager.getInstance().exitRoom();
        RTCStreamManager.getInstance().stopWaitCountdown();
        if (imHelper != null) {
            imHelper.closeChat();
            imHelper = null;
        }
        if (toastHelper != null) {
            toastHelper.clear();
        }
        removeFloatView();
        statusListener = null;
        RTCStreamManager.getInstance().setStatusListener(null);
        CDNStreamManager.getInstance().setLiveStatusListener(null);
        // Resets only this flag; liveStatus.liveEnd keeps its value until the model is replaced.
        liveEnd = false;
    }

    /**
     * Used when the watch service leaves the live room from outside the page.
     */
    public void setupPremierLicence() {
        exitRoom();
    }

    public boolean isRemoteStreamAvailable() {
        // With {u1: false, u2: true}, a remoteImUid of u1 gives false, and an empty remoteImUid
        // gives true because some stream is live.
        Map<String, Boolean> map = liveStatus.streamAvailableMap;
        if (map == null || map.isEmpty()) {
            return false;
        }
        if (!TextUtils.isEmpty(liveStatus.remoteImUid)) {
            return Boolean.TRUE.equals(map.get(liveStatus.remoteImUid));
        }
        return map.containsValue(Boolean.TRUE);
    }

    public void setVideoStream(VideoStreamModel model) {
        this.videoStreamModel = model;
        // The model is kept even when it has no streams, but nothing else happens.
        if (model == null || model.streamList == null || model.streamList.isEmpty()) {
            return;
        }
        // Only the first stream item is used. The RTC view starts only in RTC mode with a uid, and
        // the listener is told even when the item is null.
        VideoStreamModel.StreamItemModel item = model.streamList.get(0);
        if (item != null && !TextUtils.isEmpty(item.imUid) && !isCdnMode()) {
            RTCStreamManager.getInstance().startRemoteView(item.imUid);
        }
        if (statusListener != null) {
            statusListener.onStreamChanged(item);
        }
    }

    public void setStreamMirror(boolean mirror) {
        this.streamMirror = mirror;
        if (remoteView != null) {
            // scaleX -1 flips the picture horizontally; only a view that already exists is
            // changed.
            remoteView.setScaleX(mirror ? -1f : 1f);
        }
    }

    /**
     * Moves the video up by half the space the bottom area takes, so it stays visible above it.
     */
    public void setViewMode(int marginBottom) {
        this.viewMarginBottom = marginBottom;
        if (remoteView != null) {
            // Moves the view up by the full marginBottom in pixels.
            remoteView.setTranslationY(-marginBottom);
        }
    }

    public boolean isError() {
        return liveStatus.isError;
    }

    public void setError(boolean error) {
        liveStatus.isError = error;
    }

    public boolean isLoading() {
        return liveStatus.isLoading;
    }

    public void setLoading(boolean loading) {
        liveStatus.isLoading = loading;
    }

    public void setCloseVideo(boolean closeVideo) {
        this.closeVideo = closeVideo;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    /**
     * Brings the room page's cover and error views in line with the kept state.
     */
    public void updateRetryView(RtcRoomFragmentBinding binding) {
        if (binding == null) {
            return;
        }
        binding.setCloseVideo(closeVideo);
        binding.setDefaultImg(defaultImg);
        // With isError true and closeVideo true the error view stays hidden, because the
        // closed-video cover takes its place.
        binding.setShowError(liveStatus.isError && !closeVideo);
    }

    // ---------------------------------------------------------------- camera

    public int getCameraStatus() {
        return liveStatus.cameraStatus;
    }

    public boolean isCameraStatusOn() {
        return cameraOn;
    }

    public void onCameraStatusOn() {
        // Notifies the listener with null as the second argument.
        cameraOn = true;
        if (statusListener != null) {
            statusListener.onCameraStateChanged(true, null);
        }
    }

    public void onCameraStatusOff() {
        cameraOn = false;
        if (statusListener != null) {
            statusListener.onCameraStateChanged(false, null);
        }
    }

    // ---------------------------------------------------------------- middle web

    public void setMiddleData(String url, boolean show, boolean needClueId) {
        liveStatus.middleDataUrl = url;
        liveStatus.middleDataShow = show;
        liveStatus.middleUrlNeedClueId = needClueId;
    }

    public void setMiddleWeb(String roomId, String url, boolean visible) {
        this.middleWebRoomId = roomId;
        this.middleWebUrl = url;
        liveStatus.middleWebUrl = url;
        liveStatus.middleWebVisible = visible;
    }

    // ---------------------------------------------------------------- mic

    public boolean isUpMic() {
        return liveMic.isUpMic;
    }

    public boolean isMicOn() {
        // True only on the mic and not muted.
        return liveMic.isUpMic && !liveMic.isMute;
    }

    public boolean isMicWaiting() {
        return liveMic.isMicWaiting;
    }

    public boolean isMicConnected() {
        return liveMic.mMicConnected;
    }

    public void setMicConnected(boolean connected) {
        liveMic.mMicConnected = connected;
    }

    /**
     * True while the user waits for or holds the mic.
     */
    public boolean isCalling() {
        return liveMic.isMicWaiting || liveMic.isUpMic;
    }

    public boolean isMute() {
        return liveMic.isMute;
    }

    public void toggleMute() {
        // Flips the local flag and passes the new value to the RTC manager.
        boolean mute = !liveMic.isMute;
        liveMic.isMute = mute;
        RTCStreamManager.getInstance().setMicMute(mute);
    }

    public String getApplyRoomId() {
        return liveMic.mApplyRoomId;
    }

    public void setApplyRoomId(String roomId) {
        liveMic.mApplyRoomId = roomId;
        // Waiting follows the apply room id: any non-empty id sets it and an empty one clears it.
        liveMic.isMicWaiting = !TextUtils.isEmpty(roomId);
    }

    /**
     * Takes the wait time limit that the apply answer carries.
     */
    public void setRtcRoomId(String waitTime) {
        // Forwards the text unchanged to the RTC manager, the same as setSellerOnlineNum.
        RTCStreamManager.getInstance().setWaitTimeMax(waitTime);
    }

    /**
     * Takes the wait time limit that the voice answer carries.
     */
    public void setSellerOnlineNum(String waitTime) {
        RTCStreamManager.getInstance().setWaitTimeMax(waitTime);
    }

    public void setOnlineSaleNum(int num) {
        // Once true it stays true; a count of 0 never clears it.
        liveStatus.isOnlineSaleRoom = num > 0 || liveStatus.isOnlineSaleRoom;
    }

    public boolean hasSellerOnline() {
        return !TextUtils.isEmpty(liveStatus.onlineSaleImUid);
    }

    public int getWaitTime() {
        return liveMic.waitTime;
    }

    public int getApplyWaitTime() {
        return liveMic.waitTimeMax;
    }

    /**
     * upMic true takes the user onto the mic (the apply was accepted); false takes the user off
     * with the given reason, which goes to the mic flow tracking.
     */
    public void leaveMic(boolean upMic, int reason, String bizData) {
        // Waiting ends and the countdown stops in both directions before the new mic state is
        // applied.
        liveMic.isMicWaiting = false;
        RTCStreamManager.getInstance().stopWaitCountdown();
        RTCStreamManager.getInstance().setUpMic(upMic);
        liveMic.isUpMic = upMic;
        if (!upMic) {
            liveMic.mMicConnected = false;
            // Only going off the mic is tracked, with code 3000 and the reason; bizData is added
            // when it is non-empty.
            Map<String, String> extras = new HashMap<>();
            extras.put(MicTrackManager.KEY_DOWN_EVENT, String.valueOf(reason));
            if (!TextUtils.isEmpty(bizData)) {
                extras.put(MicTrackManager.KEY_ERR_DETAIL, bizData);
            }
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_3000, extras);
        }
    }

    public void setVoiceInfo(boolean show, List<LiveVoiceItemModel> voiceInfoList) {
        liveMic.showVoiceInfo = show;
        liveMic.voiceInfoList = voiceInfoList;
        // Rebuilt from scratch. Items without a uid are skipped, and for a repeated uid the last
        // name wins.
        voiceUserMap.clear();
        if (voiceInfoList != null) {
            for (LiveVoiceItemModel item : voiceInfoList) {
                if (item != null && !TextUtils.isEmpty(item.imUid)) {
                    voiceUserMap.put(item.imUid, item.userName);
                }
            }
        }
    }

    public Map<String, String> getVoiceUserMap() {
        return voiceUserMap;
    }

    public CallSellerModel getCallSellerModel() {
        return callSellerModel;
    }

    public void setCallSeller(CallSellerModel model) {
        this.callSellerModel = model;
    }

    // ---------------------------------------------------------------- ribbons and coupons

    public List<BaseRibbonAnimationModel> getRibbonList() {
        // Created in the current liveStatus, so a room switch starts with a new empty list.
        if (liveStatus.ribbonList == null) {
            liveStatus.ribbonList = new ArrayList<>();
        }
        return liveStatus.ribbonList;
    }

    public int getShowCouponIndex() {
        return liveStatus.showCouponIndex;
    }

    public void setShowCouponIndex(int index) {
        liveStatus.showCouponIndex = index;
    }

    // ---------------------------------------------------------------- dialogs

    private boolean dialogShowing;

    public boolean hasDialogShowing() {
        return dialogShowing;
    }

    public void dismissDialog() {
        dialogShowing = false;
    }

    // ---------------------------------------------------------------- float window

    public void setFloatState(boolean state) {
        this.floatState = state;
    }

    public void setFloatVisible(boolean visible) {
        this.floatVisible = visible;
    }

    public boolean isFloatShowing() {
        return floatManager != null && floatManager.isFloatShowing();
    }

    /**
     * Hands the float window of the wait service to the room, so the room video can be shown in it.
     */
    public void detachFloat(RtcFloatManager manager) {
        this.floatManager = manager;
        RTCStreamManager.getInstance().setFloatManager(manager);
        if (manager != null && roomBundle != null) {
            manager.setRoomBundle(roomBundle);
        }
    }

    /**
     * The page is left for the float window: the video moves into the float and the float shows.
     */
    public void attachFloatToRoom() {
        if (floatManager == null) {
            // A float is built here only if none was handed over through detachFloat.
            floatManager = new RtcFloatManager(RtcFloatManager.TYPE_LIVING_WINDOW);
            RTCStreamManager.getInstance().setFloatManager(floatManager);
        }
        if (roomBundle != null) {
            floatManager.setRoomBundle(roomBundle);
        }
        FrameLayout container = getFloatContainer();
        // A View can have only one parent, so the container leaves the page before the float takes
        // it.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // isCalling lets the float know whether the user is waiting for or on the mic.
        floatManager.attachLiveView(container, isCalling());
        floatManager.showFloat();
        floatState = true;
        floatVisible = true;
    }

    public void hideFloat() {
        if (floatManager != null) {
            floatManager.hideFloat();
        }
        floatVisible = false;
    }

    /**
     * The page is back in front: the float goes away and gives the video back.
     */
    public void closeFloat() {
        if (floatManager != null) {
            floatManager.dismissFloat();
        }
        // The container is detached but kept, so getFloatContainer returns the same one to the
        // page.
        FrameLayout container = floatContainer;
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        floatState = false;
        floatVisible = false;
    }

    private void removeFloatView() {
        if (floatManager != null) {
            // The float is removed and forgotten, and the RTC manager drops it too.
            floatManager.removeFloat();
            floatManager = null;
        }
        RTCStreamManager.getInstance().setFloatManager(null);
        if (floatContainer != null && floatContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatContainer.getParent()).removeView(floatContainer);
        }
        floatState = false;
        floatVisible = false;
    }

    /**
     * Opens the room page again (from the float or the watch service). Unless shouldWakeUp is
     * set, this happens only while the float is showing.
     */
    public void openWatchPage(int optType, boolean shouldWakeUp) {
        // With shouldWakeUp false and no float showing, nothing happens.
        if (!shouldWakeUp && !isFloatShowing()) {
            return;
        }
        // A copy keeps the added keys out of the stored bundle.
        Bundle args = roomBundle != null ? new Bundle(roomBundle) : new Bundle();
        args.putBoolean("fromFloat", true);
        args.putInt("live_watch_page_type", optType);
        ARouterManager.navigate("/rtc/room", args);
        // The float is only hidden, not removed, after navigation.
        hideFloat();
    }

    private static Context getContext() {
        // Views made here use the application context, so they outlive any page.
        return Common.getInstance().getApplicationContext();
    }
}
