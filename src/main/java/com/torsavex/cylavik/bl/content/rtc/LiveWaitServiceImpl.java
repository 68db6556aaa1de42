/*
 * Keeps one shared waiting state for a call to a dealer's live room, and drives it from a
 * long-link wait or a small floating wait window until an answer arrives or the wait is closed.
 * Both start paths cache the clue, store, reserve and extra values, register IM callbacks, and
 * start a main-looper loop that reconnects RTC and sends a heartbeat every two seconds. An IM
 * answer whose reserveId matches the cached one does one of two things: it enters the live room
 * directly, or, when the small window is showing, queries the room status, joins the RTC room and
 * later applies for the microphone. Closing always goes through setExtra, which removes the float
 * manager and, except for a long link closed from a non-live scene, clears the cached ids and
 * stops the loop. EventBus events for login, logout and app exit cancel the reservation through
 * setCallStatus.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.model.AnchorClickAnswerModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcAnswerModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcApplyVoiceModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcWaitWindowInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcWaitWindowItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.DefaultLiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.MicTrackManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcFloatManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.FloatPermissionUtils;
import com.torsavex.cylavik.bl.content.rtc.view.CallWaitView;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.AppExitEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.cylavik.im.model.remote.bean.UserRoomBean;

import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LiveWaitService的实现
 */
public class LiveWaitServiceImpl implements LiveWaitService {
    private static final String TAG = "LiveWaitServiceImpl";
    /**
     * The instance is created lazily on the first get(), and the private constructor registers it
     * with EventBus at that moment, so the subscriber methods only receive events after some
     * caller has asked for the instance.
     */
    private static final Singleton<LiveWaitServiceImpl> instance = new Singleton<LiveWaitServiceImpl>() {
        @Override
        protected LiveWaitServiceImpl create() {
            return new LiveWaitServiceImpl();
        }
    };
    //缓存点击im的线索id
    private String clueId = "";
    //车商id
    private String storeId = "";
    //房间号
    private String roomId = "";
    //缓存C端的extra
    private String extra = "";
    /**
     * Key that incoming IM answers and click-answer messages must match before they are acted on.
     * It is null until a wait starts and is reset to "" by setExtra.
     */
    private String reserveId;
    /**
     * Bound to the main looper, so the heartbeat loop and the delayed cancel both run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A new manager is created for each small window, and setExtra sets it back to null. Because
     * of that, every use below checks it for null first.
     */
    private RtcFloatManager floatManager;
    /**
     * Is -1 when idle, 1 after a long-link start, and 2 once the small window has been tracked.
     * handleRtcAnswer chooses its path by checking for 2.
     */
    private int callState = -1;
    /**
     * While true, setExtra keeps the cached ids, the heartbeat and the message callback unless the
     * close scene is one of its listed live scenes.
     */
    private boolean startLongLink;
    //呼叫来源
    private String sourceModule;
    /**
     * Set as soon as a progress dialog is requested. It is cleared only once a dismissal finds a
     * usable activity.
     */
    private boolean progressShowing;

    //true:应用在后台。false:应用在前台
    private boolean inBackground;
    /**
     * Created once by registerImCallbacks and reused on every later connectRtc call. setExtra
     * unregisters it but keeps the reference.
     */
    private ImManagerService.RtcMsgCallBack rtcMsgCallBack;
    private ImManagerService.ConnectCallBack connectCallBack;
    /**
     * The latest non-null listener passed to registerImCallbacks. The single connect callback
     * reports its results to this listener.
     */
    private LongLinkWaitListener longLinkWaitListener;
    //标记是否已启动心跳轮询
    private boolean requestPending;


    /**
     * Cancels with reason 6 first, then reports wait result "4".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.BeforLogRequestEvent event) {
        setCallStatus(6);
        trackWaitResult("4");
    }

    /**
     * Same pattern as the login event, but uses cancel reason 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppExitEvent event) {
        setCallStatus(8);
        trackWaitResult("4");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // Logout cancels with reason 6 and reports no wait-result event.
        setCallStatus(6);
    }

    //IM通知应用前后台切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.ImBackgroundEvent event) {
        // A null event is treated as a move to the foreground.
        if (event != null && event.isBackground) {
            inBackground = true;
        } else {
            inBackground = false;
        }
    }

    /**
     * An empty fromPosition becomes "-". For example, pageKey "detail", fromPosition "" and
     * eventKey "" give "c2c.android.12.detail.-.".
     */
    private String buildTrackKey(String pageKey, String fromPosition, String eventKey) {
        String moduleKey = TextUtils.isEmpty(fromPosition) ? "-" : fromPosition;
        return "c2c.android.12." + pageKey + "." + moduleKey + "." + eventKey;
    }

    /**
     * Returns without doing anything if no wait view exists. Otherwise it un-pauses the view,
     * resumes the float, and reports the page with pagestate set to the view's current index. It
     * relies on floatManager having been created by showCallWaitWindow.
     */
    private void trackSmallWindowWaiting() {
        if (callWaitView == null) {
            return;
        }
        callWaitView.setPaused(false);

        floatManager.resumeFloat();

        int time = callWaitView.getCurrentIndex();

        String pMti = MtiTrackCarExchangeConfig.buildPageMti(
                "smallwindow_waiting", "smallwindow_waiting",
                "smallwindow_waiting", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SMALLWINDOW_WAITING.getName(), "", LiveWaitServiceImpl.class.getName())
                .setMti(pMti)
                .put("carid", clueId)
                .put("dealer_id", storeId)
                .put("pagestate", String.valueOf(time))
                .getParams());

        // Marking state 2 makes a later matching answer take the queryLiveStatus path instead of
        // entering the room directly.
        callState = 2;
    }

    /**
     * The flag is set on the calling thread before the UI runnable runs. The dialog appears only
     * if the current activity is a BaseActivity that is not finishing.
     */
    private void showProgressDialog() {
        progressShowing = true;
        ThreadManager.runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity != null
                        && !activity.isFinishing()
                        && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showProgressDialog();
                }

            }
        });
    }

    /**
     * This does nothing unless showProgressDialog set the flag. The flag is cleared only when an
     * activity that is not finishing is found, so if none is found the next call tries again.
     */
    private void dismissProgressDelayed(int interval) {
        if (!progressShowing) {
            return;
        }
        // setExtra passes 0 here and the click-answer handler passes 3000. Either way the
        // dismissal is posted to the UI thread, not run inline.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).dismissDialog();
                    }
                    progressShowing = false;
                }
            }
        }, interval);
    }

    /**
     * Parses the message content as a LiveShopMsgModel and looks only at the click-answer action.
     * It then parses the nested extraData into an AnchorClickAnswerModel and shows a progress
     * dialog for 3000 ms when its reserveId equals the cached one. Parse errors are logged and
     * otherwise ignored.
     */
    private void handleCallClickAnswer(ChatMsgEntity imMsg) {
        if (imMsg == null) {
            return;
        }

        String param = imMsg.getContent();
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            LiveShopMsgModel model = JSON.parseObject(param, LiveShopMsgModel.class);
            if (model == null) {
                return;
            }
            if ("cheHaomaiCallClickAnswer".equals(model.action)) {
                Object extraData = model.extraData;
                if (extraData == null) {
                    return;
                }
                // extraData is turned back into text with toString and parsed a second time. With
                // fastjson, a nested object held in an Object field is a JSONObject, whose
                // toString gives JSON text.
                String json = extraData.toString();
                AnchorClickAnswerModel anchorClickAnswerModel = JSON.parseObject(json, AnchorClickAnswerModel.class);
                if (anchorClickAnswerModel == null) {
                    return;
                }
                String reserveId = anchorClickAnswerModel.reserveId;
                // If the cached reserveId is empty, no message ever matches.
                if (!TextUtils.isEmpty(this.reserveId) && this.reserveId.equals(reserveId)) {
                    showProgressDialog();
                    dismissProgressDelayed(3000);
                }
            }
        } catch (Exception e) {
            LogHelper.withTag(TAG).error(e.toString());
        }
    }

    private Runnable noopTask = new Runnable() {
        @Override
        public void run() {
        }
    };


    /**
     * Posted by handleSellerTimeout two seconds after the timeout. It closes with
     * "user_cancel_call", which is one of setExtra's live scenes, so the ids are cleared even
     * during a long link.
     */
    private Runnable cancelCallTask = new Runnable() {
        @Override
        public void run() {
            setExtra("user_cancel_call");
        }
    };

    /**
     * Every two seconds it reconnects RTC with null callbacks, sends a heartbeat, and reposts
     * itself. The loop keeps running until cancelCallTimeout removes the pending post.
     */
    private Runnable callTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Common.getInstance().getService(ImManagerService.class).connectRtc(null, null);
            sendHeartbeat();
            handler.postDelayed(callTimeoutTask, 2000);
        }
    };

    /**
     * requestPending keeps a second start from queueing a parallel heartbeat loop.
     */
    private void startCallTimeout() {
        if (requestPending) {
            return;
        }
        // The IM status is queried once, before the first tick. The first heartbeat follows 2000
        // ms later.
        Common.getService(IIMService.class).queryImStatus(null);
        if (handler != null) {
            handler.postDelayed(callTimeoutTask, 2000);
            requestPending = true;
        }
    }

    /**
     * Since the task only reposts itself while it is running, removing the pending post is enough
     * to stop the loop. Clearing requestPending then lets startCallTimeout start a new loop.
     */
    private void cancelCallTimeout() {
        if (handler != null) {
            handler.removeCallbacks(callTimeoutTask);
            requestPending = false;
        }
    }

    /**
     * setExtra pauses this view but does not clear it. trackWaitResult can therefore still read
     * its call and small-window times after the window has closed.
     */
    private CallWaitView callWaitView;

    private void createFloatManager() {
        // Each small-window wait replaces any earlier manager with a new one.
        floatManager = new RtcFloatManager(2);
    }

    /**
     * Builds a new wait view and attaches it to a new float manager. It takes reserveId from the
     * info model, using "" when the model is null, which is the id the IM handlers later match
     * against.
     */
    private void showCallWaitWindow(RtcWaitWindowInfoModel data) {
        createFloatManager();
        callWaitView = new CallWaitView(Common.getInstance().getContext());
        floatManager.attachCallWaitView(callWaitView);

        if (callWaitView != null) {
            callWaitView.setData(data);
        }

        if (data == null) {
            reserveId = "";
        } else {
            reserveId = data.reserveId;
        }
    }

    /**
     * A null model gives an info object with no reserveId and no status list. Otherwise it builds
     * two nodes: a call node (status 1) carrying the elapsed seconds, and a timeout node (status
     * 2).
     */
    private RtcWaitWindowInfoModel buildWaitWindowInfo(LiveWaitService.OpenSmallModel model) {
        RtcWaitWindowInfoModel data = new RtcWaitWindowInfoModel();
        if (model == null) {
            return data;
        }
        data.reserveId = model.reserveId;
        List<RtcWaitWindowItemModel> statusList = new ArrayList<>();
        RtcWaitWindowItemModel call = new RtcWaitWindowItemModel();
        call.nodeStatus = 1;
        call.desc = model.call_text;
        call.icon = model.call_icon_url;
        call.totalTime = model.maxCallTime;
        // callStartTime is taken as epoch milliseconds. For example, a start 10500 ms ago gives a
        // downTime of 10. A start time in the future gives a negative value, which is clamped to
        // 0.
        long downTime = (System.currentTimeMillis() - model.callStartTime) / 1000;
        call.downTime = downTime < 0 ? 0 : downTime;
        statusList.add(call);

        RtcWaitWindowItemModel timeout = new RtcWaitWindowItemModel();
        timeout.nodeStatus = 2;
        timeout.desc = model.time_out_text;
        timeout.icon = model.time_out_icon_url;
        statusList.add(timeout);
        data.statusList = statusList;
        return data;
    }

    private LiveWaitServiceImpl() {
        //在每个具体的实现类中注册自身
        EventBusService.getInstance().registerIfAbsent(this);
    }

    public static LiveWaitServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * Returns the singleton rather than this. The two are the same object whenever the instance
     * was obtained through getInstance.
     */
    @Override
    public com.torsavex.awesome.common.base.Service initialize() {
        return instance.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    /**
     * Returns the storeId field. trackWaitResult reports this value as dealer_id.
     */
    @Override
    public String getCallStatus() {
        return storeId;
    }

    /**
     * True only when the float manager reports a live call and its float is showing. isWaiting
     * checks only whether the float is showing.
     */
    @Override
    public boolean isCalling() {
        if (floatManager != null && floatManager.isCallLive()) {
            return floatManager.isFloatShowing();
        }
        return false;
    }

    @Override
    public boolean isWaiting() {
        if (floatManager != null) {
            return floatManager.isFloatShowing();
        }
        return false;
    }

    /**
     * Returns the clueId field. trackWaitResult reports this value as carid.
     */
    @Override
    public String getStoreId() {
        return clueId;
    }

    @Override
    public String getReserveId() {
        return reserveId;
    }

    /**
     * Returns the extra field. setCallStatus sends this value as clueId in the cancel request.
     */
    @Override
    public String getClueId() {
        return extra;
    }

    /**
     * Returns the sourceModule field. trackWaitResult reports this value as source_module.
     */
    @Override
    public String getExtra() {
        return sourceModule;
    }

    /**
     * Closes the wait window for the given scene. It dismisses any progress dialog, drops the
     * pending cancel tasks, pauses the view, removes the float and resets callState. The cached
     * ids are cleared only when no long link is held or the scene is in the list. For example,
     * with startLongLink true, "enter_live_room" clears everything, while any other scene leaves
     * the ids, the heartbeat loop and the message callback in place.
     */
    @Override
    public void setExtra(String scene) {
        boolean isFromLiveScene = "enter_live_room".equals(scene) || "enter_end_room".equals(scene)
                || "pre_jump_live".equals(scene)
                || "long_link_cancel_call".equals(scene)
                || "user_cancel_call".equals(scene);
        LogHelper.withTag(TAG).info("Live Wait closeWaitWindow source=%s startLongLink=%s", scene, startLongLink);
        dismissProgressDelayed(0);
        if (floatManager != null && floatManager.isLiving()) {
            floatManager.hideFloat();
        }

        // These removals come before the pending cancel could fire, so a close that happens before
        // the timeout's 2 s delay is not repeated by it.
        if (handler != null) {
            handler.removeCallbacks(cancelCallTask);
            handler.removeCallbacks(noopTask);
        }
        if (callWaitView != null) {
            callWaitView.setPaused(true);
        }
        if (floatManager != null) {
            floatManager.removeFloat();
            floatManager = null;
        }
        callState = -1;
        // Reduces to !startLongLink || isFromLiveScene. The connect callback stays registered in
        // both cases.
        if (!startLongLink || (startLongLink && isFromLiveScene)) {
            reserveId = "";
            clueId = "";
            storeId = "";
            roomId = "";
            extra = "";
            sourceModule = "";
            cancelCallTimeout();
            if (rtcMsgCallBack != null) {
                Common.getService(ImManagerService.class).removeRtcMsgCallBack(rtcMsgCallBack);
            }
            startLongLink = false;
        }
    }

    /**
     * 启动长链接。
     */
    @Override
    public void startLongLinkWait(Activity activity, LiveWaitService.LongLinkWaitModel model, LongLinkWaitListener listener) {
        // A null model only clears the cached ids. It registers nothing, changes no state flags
        // and sends no tracking.
        if (model == null) {
            clueId = "";
            storeId = "";
            extra = "";
            reserveId = "";
            sourceModule = "";
        } else {
            clueId = model.clueId;
            storeId = model.storeId;
            extra = model.extra;
            reserveId = model.reserveId;
            sourceModule = model.sourceModule;
            // A startOrStop value of 1 starts the wait. Any other value tracks a stop with reason
            // "1" and closes with "long_link_cancel_call". That scene is in setExtra's list, so
            // the ids are cleared.
            int status = model.startOrStop;
            // "0" is reported when no float manager exists.
            String trackingFloatType = "0";
            if (floatManager != null) {
                trackingFloatType = floatManager.getFloatStatus();
            }
            if (1 == status) {
                // Set before the callbacks and the loop start, so that closes from non-live scenes
                // during the long link keep the cached state.
                startLongLink = true;
                registerImCallbacks(1, listener);
                startCallTimeout();
                callState = 1;
                Common.getService(ITrackingMonitorService.class)
                        .trackEvent("2400241205001", "", new ITrackingService.ParamsBuilder()
                                .put("reserveId", reserveId)
                                .put("floatingType", trackingFloatType)
                                .getParams());
            } else {
                Common.getService(ITrackingMonitorService.class)
                        .trackEvent("2400241205003", "", new ITrackingService.ParamsBuilder()
                                .put("reserveId", reserveId)
                                .put("floatingType", trackingFloatType)
                                .put("reason", "1")
                                .getParams());
                setExtra("long_link_cancel_call");
            }

        }
    }


    /**
     * reserveId is not read from the model here. It is set later by showCallWaitWindow, and only
     * after the float permission is granted.
     */
    @Override
    public void startOpenSmallWait(Activity activity, final LiveWaitService.OpenSmallModel model, final OpenWaitListener listener) {
        if (model == null) {
            clueId = "";
            storeId = "";
            extra = "";
            sourceModule = "";
        } else {
            clueId = model.clueId;
            storeId = model.storeId;
            extra = model.extra;
            sourceModule = model.sourceModule;
        }
        // IM callbacks are registered before the activity check, so the RTC connection is
        // attempted even when the call ends early with result 0.
        registerImCallbacks(2, null);

        if (activity == null || activity.isFinishing()) {
            listener.onOpenWaitResult(0);
            return;
        }

        // Only decides whether the permission-popup exposure event is reported. The permission
        // request below runs in either case.
        if (!SettingsCompat.a(getCurrentActivity())) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    "buy_m-appointment-state", "authority_popup",
                    "authority_popup",
                    "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.BUY_M_APPOINTMENT_STATE.getName(), "", LiveWaitServiceImpl.class.getName())
                    .setMti(mti)
                    .put("carid", clueId)
                    .put("dealer_id", storeId)
                    .getParams());
        }
        // requestFloatPermission answers through exactly one of three callbacks. Only
        // onAlreadyGranted opens the window and reports 1. Confirm and cancel both report 0 and
        // send a click event.
        FloatPermissionUtils.requestFloatPermission(activity, new FloatPermissionUtils.FloatPmisClickListener() {
            @Override
            public void onAlreadyGranted() {
                if (model == null) {
                    if (listener != null) {
                        listener.onOpenWaitResult(0);
                    }
                    return;
                }
                // The two web container activities are matched by simple class name and finished
                // before the floating window appears.
                if ("Html5Activity".equals(activity.getClass().getSimpleName())
                        || "Html5NewContainerActivity".equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }
                RtcWaitWindowInfoModel data = buildWaitWindowInfo(model);
                // The window must exist before trackSmallWindowWaiting runs. That method returns
                // early without a view and uses floatManager.
                showCallWaitWindow(data);
                //请求系统权限成功之后才发消息给IM
                startCallTimeout();
                trackSmallWindowWaiting();
                if (listener != null) {
                    listener.onOpenWaitResult(1);
                }
                if (floatManager != null) {
                    // The model is handed to the new float manager last, after the window, the
                    // heartbeat and the tracking are set up.
                    floatManager.setOpenSmallModel(model);
                }
            }

            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onOpenWaitResult(0);
                }
                String mti = MtiTrackCarExchangeConfig.buildPageMti(
                        "buy_m-appointment-state", "authority_popup",
                        "confirm",
                        "");
                // buttontype "1" marks the confirm path. onCancel sends the same event with "2".
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.BUY_M_APPOINTMENT_STATE.getName(), "", LiveWaitServiceImpl.class.getName())
                        .setMti(mti)
                        .put("carid", clueId)
                        .put("dealer_id", storeId)
                        .put("buttontype", "1")
                        .getParams());
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onOpenWaitResult(0);
                }
                String mti = MtiTrackCarExchangeConfig.buildPageMti(
                        "buy_m-appointment-state", "authority_popup",
                        "confirm",
                        "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.BUY_M_APPOINTMENT_STATE.getName(), "", LiveWaitServiceImpl.class.getName())
                        .setMti(mti)
                        .put("carid", clueId)
                        .put("dealer_id", storeId)
                        .put("buttontype", "2")
                        .getParams());
            }
        });
    }

    /**
     * 注册IM回调。
     */
    private void registerImCallbacks(int type, LongLinkWaitListener listener) {
        // The message callback forwards only ChatMsgEntity payloads to dispatchImMessage. Failures
        // are ignored.
        if (rtcMsgCallBack == null) {
            rtcMsgCallBack = new ImManagerService.RtcMsgCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    if (obj instanceof ChatMsgEntity) {
                        dispatchImMessage((ChatMsgEntity) obj);
                    }
                }

                @Override
                public void onFailure(int code, String errorMessage) {

                }
            };
        }
        // The connect callback is created once and reports to the latest listener given.
        if (listener != null) {
            longLinkWaitListener = listener;
        }
        if (connectCallBack == null) {
            connectCallBack = new ImManagerService.ConnectCallBack() {
                @Override
                public void onSuccess() {
                    if (longLinkWaitListener != null) {
                        longLinkWaitListener.onLongLinkResult(1);
                    }
                }

                @Override
                public void onFailure(int code, String errorMessage) {
                    if (longLinkWaitListener != null) {
                        longLinkWaitListener.onLongLinkResult(0);
                    }
                }
            };
        }

        // Called on every registration, always with the same two callback objects.
        Common.getInstance().getService(ImManagerService.class).connectRtc(connectCallBack, rtcMsgCallBack);
    }

    /**
     * 取当前activity，如果不存在，去GzActivityHelper尝试获取一下。
     */
    private Activity getCurrentActivity() {
        Activity curActivity = Common.getInstance().getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed()) {
            curActivity = GzActivityHelper.getInstance().getTopActivity();
        }
        return curActivity;
    }

    /**
     * The stage values used in this class are "2" for an answer in the small window, "3" for a
     * dealer timeout, and "4" for login or app exit. The ids are read through the LiveWaitService
     * registered in Common. call_time and small_time are "" when no wait view exists.
     */
    public void trackWaitResult(String stage) {
        String callTime = "";
        String smallTime = "";
        if (callWaitView != null) {
            callTime = "" + callWaitView.getCallTime();
            smallTime = "" + callWaitView.getSmallTime();
        }
        PageType pageType = PageType.SMALLWINDOW_WAITING;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(
                pageType.getName(), "small_calling_app",
                "call_state",
                "");
        String from = Common.getService(LiveWaitService.class).getCallStatus();
        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .put("dealer_id", from)
                .put("carid", Common.getService(LiveWaitService.class).getStoreId())
                .put("reserve_id", Common.getService(LiveWaitService.class).getReserveId())
                .put("position", inBackground ? "2" : "1")
                .put("source_module", Common.getService(LiveWaitService.class).getExtra())
                .put("result", stage)
                .put("call_time", callTime)
                .put("small_time", smallTime)
                .getParams());
    }

    /**
     * dispatchImMessage has already rejected a null message. Content that is empty, unparseable to
     * a model, or carrying a different reserveId is ignored.
     */
    private void handleRtcAnswer(ChatMsgEntity imMsg) {
        String result = imMsg.getContent();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        RtcAnswerModel model = JSON.parseObject(result, RtcAnswerModel.class);
        if (model == null) {
            return;
        }
        //根据预约id来匹配
        //当对应不上的时候，说明不是小窗点击来的消息，放弃处理
        if (TextUtils.isEmpty(reserveId) || TextUtils.isEmpty(model.reserveId) || !reserveId.equals(model.reserveId)) {
            return;
        }
        // The scene id of the answer becomes the room used by queryLiveStatus, applyMic,
        // prepareRoom and the heartbeat-free room flow.
        roomId = imMsg.getSceneId();
        String trackKey = "";
        String mti = MtiTrackCarExchangeConfig.buildPageMti(
                "smallwindow_waiting", "buy_detail",
                "zhibo_pop",
                "");
        String trackingFloatType = floatManager != null ? floatManager.getFloatStatus() : "0";
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2400241205002", "", new ITrackingService.ParamsBuilder()
                        .put("reserveId", reserveId)
                        .put("floatingType", trackingFloatType)
                        .put("requestParams", JSON.toJSONString(model))
                        .put("pMti", mti)
                        .getParams());
        // In the small-window state (2), the room status is queried first. In any other state the
        // room is entered directly. For example, an extra of {"pageKey":"detail","moduleId":"m1"}
        // gives the track key "c2c.android.12.detail.m1.".
        if (2 == callState) {
            trackWaitResult("2");
            queryLiveStatus();
        } else {
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject extraObject = new JSONObject(extra);
                    String pageKey = extraObject.optString("pageKey");
                    String fromPosition = extraObject.optString("moduleId");
                    if (!TextUtils.isEmpty(pageKey)) {
                        trackKey = buildTrackKey(pageKey, fromPosition, "");
                    }
                } catch (JSONException e) {
                    // A malformed extra string is logged and the room is entered without a track key.
                    LogHelper.withTag(TAG).error(e.toString());
                }
            }
            LogHelper.withTag(TAG).info("Live Wait " + "IM Answer mStoreId=%s roomId=%s", storeId, roomId);
            Common.getInstance().getService(LiveWatchService.class)
                    .enterLiveRoom(getCurrentActivity(), storeId, clueId,
                            roomId, extra, trackKey, "", "", true, null);
        }
        // The heartbeat loop stops once any matching answer has been handled, on both paths.
        cancelCallTimeout();
    }

    //处理消息
    private void dispatchImMessage(ChatMsgEntity msg) {
        if (msg == null) {
            return;
        }
        // Only opt types 4 (answer) and 48 (click answer) are handled. Every other type is
        // dropped.
        switch (msg.getOptType()) {
            case 4:
                handleRtcAnswer(msg);
                break;
            case 48:
                handleCallClickAnswer(msg);
                break;
            default:
                break;
        }
    }

    /**
     * 申请上麦
     */
    private void applyMic() {
        // Nothing is sent without a roomId. extra, clueId, imUid and micId are added only when
        // non-empty, and phaseStatus is always "1".
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);

        String extra = this.extra;
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }

        if (!TextUtils.isEmpty(clueId)) {
            params.put("clueId", clueId);
        }

        params.put("phaseStatus", "1");

        String imUid = Common.getService(ImManagerService.class).getRoomId();
        if (!TextUtils.isEmpty(imUid)) {
            params.put("imUid", imUid);
        }

        String micId = MicTrackManager.getInstance().getMicId();
        if (!TextUtils.isEmpty(micId)) {
            params.put("micId", micId);
        }

        // A new LiveData and forever-observer are created for each request. Only resources with
        // status 2 are passed on to handleApplyVoiceResult.
        MutableLiveData<Resource<Model<RtcApplyVoiceModel>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<RtcApplyVoiceModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcApplyVoiceModel>> resource) {
                if (resource.status == 2) {
                    handleApplyVoiceResult(resource.model);
                }
            }
        });
        RepositoryApplyMic repository = new RepositoryApplyMic();
        //上麦接口
        repository.request(liveData, params);
    }


    //直播间申请上麦接口返回
    private void handleApplyVoiceResult(Model<RtcApplyVoiceModel> resultData) {
        // Stores the response's waitTime through setRtcRoomId, refreshes the live info, and calls
        // notifyMicUp(false) only when the response asks for the microphone.
        if (resultData != null && resultData.data != null) {
            RtcApplyVoiceModel data = resultData.data;
            if (data != null) {
                RtcRoomManager.getInstance().setRtcRoomId(data.waitTime);
                RtcRoomManager.getInstance().getLiveInfo();
                //判断是否需要上麦
                if (data.isNeedUpMic()) {
                    notifyMicUp(false);
                }
            }
        }
    }

    /**
     * 通知上麦
     */
    private void notifyMicUp(boolean isMic) {
        // Leaves the microphone with arguments true and 10 first, then sends RTC operation 13. The
        // extra sent is a JSON object holding micId, or null when no mic id exists.
        RtcRoomManager.getInstance().leaveMic(true, 10, null);
        String extra = null;
        String micId = MicTrackManager.getInstance().getMicId();
        if (!TextUtils.isEmpty(micId)) {
            Map<String, String> params = new HashMap<>();
            params.put("micId", micId);
            extra = JsonUtil.toJson(params);
        }
        Common.getService(ImManagerService.class)
                .sendRtcOperation(13, null, extra, roomId, null);
        if (floatManager != null) {
            floatManager.updateVoiceView();
        }
    }

    public void bindFloatManager() {
        // Passes the current float manager, possibly null, to RtcRoomManager.detachFloat.
        RtcRoomManager.getInstance().detachFloat(floatManager);
    }

    public void startRoomWithBundle(RequestLookBean data, Bundle bundle) {
        // prepareRoom runs first so the status listener, IM room id and page params are in place
        // before joinRtcRoom may start playback.
        prepareRoom(bundle);
        joinRtcRoom(data);
    }

    /**
     * 准备房间相关
     *
     * @param bundle
     */

    public void prepareRoom(Bundle bundle) {
        RtcRoomManager.getInstance().enterRoom(true);

        // Each preparation installs a new status listener in place of the previous one.
        registerLiveStatusListener();
        Common.getService(ImManagerService.class).setRoomId(roomId);
        RtcRoomManager.getInstance().setPageParams(bundle);
        if (floatManager != null) {
            floatManager.setRoomBundle(bundle);
        }
    }

    /**
     * Pauses the wait view even when there is no roomId to query. The IM request uses type "3003",
     * the selected city and the current time in milliseconds as its request id.
     */
    public void queryLiveStatus() {
        if (callWaitView != null) {
            callWaitView.setPaused(true);
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        String uid = roomId;
        Common.getService(ImManagerService.class).sendImRequest(clueId, storeId,
                Common.getService(CityService.class).getSelectedCityId(), "3003",
                System.currentTimeMillis() + "", uid, new IIMService.IMRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof RequestLookBean) {
                            RequestLookBean data = (RequestLookBean) result;
                            if (data != null) {
                                Common.getService(LiveWatchService.class).setRoomType(data.gzUIType);
                            }
                            try {
                                Bundle bundle = new Bundle();
                                int status = data.status;
                                // Status 3 or 5 adds page type 1 to the bundle. Other statuses
                                // leave the key unset.
                                if (status == 3 || status == 5) {
                                    bundle.putInt("live_watch_page_type", 1);
                                }
                                bundle.putString("key_store_id", storeId);
                                bundle.putString("key_clue_id", clueId);
                                bundle.putBoolean("key_no_request_id", true);
                                bundle.putSerializable("key_module_id", data);
                                bundle.putString("key_alert_before_close", "");
                                bundle.putBoolean("key_auto_mic", true);
                                startRoomWithBundle(data, bundle);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A result that is not a RequestLookBean sets the room type to -1 and
                            // starts nothing.
                            Common.getService(LiveWatchService.class).setRoomType(-1);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogHelper.withTag(TAG).debug("获取直播状态失败 code=" + code + ",msg=" + msg);
                        ToastUtil.showHint("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * 网络可用且申请的房间与当前房间一致时申请上麦
     */

    private void joinRoomIfNetworkOk() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        String applyRoomId = RtcRoomManager.getInstance().getApplyRoomId();
        if (RtcRoomManager.getInstance().isLiveEnd() || TextUtils.isEmpty(applyRoomId)) {
            return;
        }
        // The apply room id is cleared only after applying, so a repeated call does not apply
        // twice. If the ids do not match, the marker is left in place.
        if (applyRoomId.equals(roomId)) {
            applyMic();
            RtcRoomManager.getInstance().setApplyRoomId(null);
        }
    }

    /**
     * 请求录音权限 只处理RECORD_AUDIO
     */
    private void requestRecordPermission() {
        // Returns early if the user is already on the microphone. Otherwise a mic id is generated
        // and the room is marked before the permission check, so joinRoomIfNetworkOk can match it
        // later.
        if (RtcRoomManager.getInstance().isUpMic()) {
            return;
        }
        MicTrackManager.getInstance().generateMicId();
        RtcRoomManager.getInstance().setApplyRoomId(roomId);
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        IPermissionService service = Common.getService(IPermissionService.class);
        if (service.hasPermissions(Common.getInstance().getContext(), permissions)) {
            joinRoomIfNetworkOk();
            return;
        }
        // In the background no prompt is shown, and the apply room id set above stays pending.
        if (inBackground) {
            return;
        }

        String title = getCurrentActivity().getString(R.string.record_audio_live_watch_title);
        String desc = getCurrentActivity().getString(R.string.record_audio_live_watch_desc);
        IPermissionService.PermissionModel[] permissionModels = new IPermissionService.PermissionModel[]{
                new IPermissionService.PermissionModel(
                        Manifest.permission.RECORD_AUDIO,
                        title,
                        desc)
        };
        Common.getService(IPermissionService.class).requestPermissionModelsAndSettings(
                (FragmentActivity) Common.getInstance().getCurrentActivity(), permissionModels,
                new IPermissionService.RequestPermissionListener() {
                    @Override
                    public void onRequestResult(@NonNull String[] permissions, List<String> granted, List<String> deny) {
                        LogHelper.withTag(TAG).info("permission onSuccess");
                        if (EmptyUtil.isEmpty(granted)) {
                            return;
                        }
                        // Even after the permission is granted, the apply proceeds only if
                        // background pop-ups are allowed.
                        if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                            joinRoomIfNetworkOk();
                        }
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] permissions, List<String> deny) {
                    }
                },
                new IPermissionService.SettingPermissionListener() {
                    @Override
                    public void onSettingReturned() {

                    }

                    @Override
                    public void onCancel() {
                        // Leaving the settings prompt by cancelling only refreshes the voice view.
                        if (floatManager != null) {
                            floatManager.updateVoiceView();
                        }
                    }
                });

    }

    /**
     * Runs when the anchor leaves. extra is passed as both the room status and the type. A null
     * result is ignored; otherwise it sets the room type, checks the recording permission and
     * binds the float manager.
     */
    private void enterLiveRoom() {
        int rtcAppId = Common.getService(ImManagerService.class).getRtcAppId();
        String type = extra;
        Common.getService(LiveWatchService.class).setRoomStatus(extra);
        LiveSdkManager.getInstance().userEnterLiveRoom(Common.getService(ImManagerService.class).getRoomId(), roomId, String.valueOf(rtcAppId), clueId, Common.getService(CityService.class).getSelectedCityId(), type, new RemoteApiCallback<UserRoomBean>() {
            @Override
            public void onSuccess(UserRoomBean result) {
                if (result == null) {
                    return;
                }
                RtcRoomManager.getInstance().setRoomType(result.roomType);
                //检查录音权限
                requestRecordPermission();
                bindFloatManager();
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 通知IM开启房间
     *
     * @param request
     */

    private void joinRtcRoom(RequestLookBean request) {
        RtcRoomManager.getInstance().setRoomInfo(roomId, storeId, clueId,
                request.signature, request.rtmpUrl, request.streamType,
                request.rtcSdkAppId, request.supplierType);
        // Room info is stored even without a signature. Playback starts only when a signature is
        // present.
        if (TextUtils.isEmpty(request.signature)) {
            return;
        }
        RtcRoomManager.getInstance().startPlay(false);
    }

    private void registerLiveStatusListener() {
        RtcRoomManager.getInstance().setStatusListener(new DefaultLiveStatusListener() {

            @Override
            public void onMsgArrived(ChatMsgEntity msg) {
                // The default handling runs before this class's own status handling.
                super.onMsgArrived(msg);
                handleLiveStatusMessage(msg);
            }

            @Override
            public void onAnchorLeft() {
                enterLiveRoom();
            }
        });
    }

    /**
     * Marking the live as ended makes joinRoomIfNetworkOk refuse later applies. In the background
     * the wait is closed with "enter_end_room", which clears it even during a long link. In the
     * foreground the float's click handling runs instead.
     */
    protected void handleRoomEnd() {
        RtcRoomManager.getInstance().setLiveEnd(true);
        resetRoomState(-1, null);
        if (inBackground) {
            Common.getService(LiveWaitService.class).setExtra("enter_end_room");
        } else {
            if (floatManager != null) {
                floatManager.onFloatClick();
            }
        }
    }

    /**
     * 处理直播间状态消息
     *
     * @param imMsg
     */

    protected void handleLiveStatusMessage(ChatMsgEntity imMsg) {
        if (imMsg == null) {
            return;
        }
        switch (imMsg.getOptType()) {
            // Opt type 8 resets with cancel type 26, type 15 ends the room, and type 28 resets
            // with cancel type 29.
            case 8:
                resetRoomState(26, null);
                break;
            case 15:
                handleRoomEnd();
                break;
            case 28:
                resetRoomState(29, null);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves the microphone with the given cancel type and role, then refreshes the voice view and
     * turns off auto-mic on the float.
     */
    public void resetRoomState(int cancelType, String role) {
        RtcRoomManager.getInstance().leaveMic(false, cancelType, role);
        //消除悬浮窗状态
        if (floatManager != null) {
            floatManager.updateVoiceView();
            floatManager.disableAutoMic();
        }
    }

    /**
     * 车商未接通时取消呼叫，并延迟关闭小窗
     */
    public void handleSellerTimeout() {

        // Without a reserveId there is nothing to cancel, so no tracking, toast or close happens.
        if (TextUtils.isEmpty(reserveId) || handler == null) {
            return;
        }
        trackWaitResult("3");
        ToastUtil.showHint("车商暂未接通");
        //发起延迟关闭
        setCallStatus(5);
        handler.postDelayed(cancelCallTask, 2000);
    }

    /**
     * Sends RTC operation 9. content is a JSON object with storeId and roomType "0", and extra is
     * a JSON object with reserveId. Either one is "" when its id is empty, for example storeId
     * "s1" with an empty reserveId sends only content.
     */
    public void sendHeartbeat() {
        String content = "";
        if (!TextUtils.isEmpty(storeId)) {
            Map<String, String> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("roomType", "0");
            content = JsonUtil.toJson(params);
        }
        String extra = "";
        if (!TextUtils.isEmpty(reserveId)) {
            Map<String, String> params = new HashMap<>();
            params.put("reserveId", reserveId);
            extra = JsonUtil.toJson(params);
        }

        LogHelper.withTag(TAG).debug("发送心跳消息: optType=9" + ",content =" + content + ",extra =" + extra);
        Common.getService(ImManagerService.class).sendRtcOperation(9,
                content, extra, "", null);
    }

    /**
     * 取消预约
     *
     * @param reason 取消原因
     */
    @Override
    public void setCallStatus(int reason) {
        // The tracked reason is offset by 1000, so for example reason 6 is reported as "1006". The
        // float type is "0" when no manager exists.
        String trackingFloatType = floatManager != null ? floatManager.getFloatStatus() : "0";
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2400241205003", "", new ITrackingService.ParamsBuilder()
                        .put("reserveId", reserveId)
                        .put("floatingType", trackingFloatType)
                        .put("reason", String.valueOf(reason + 1000))
                        .getParams());
        // The cancel request is sent before setExtra, because setExtra clears reserveId. The clue
        // id comes from the service's getClueId, which in this class returns extra.
        if (!TextUtils.isEmpty(reserveId)) {
            RepositoryCancelApply apply = new RepositoryCancelApply();
            String clueId = Common.getInstance().getService(LiveWaitService.class).getClueId();
            apply.request(new MutableLiveData<>(), reserveId, String.valueOf(reason), clueId);
        }
        setExtra("user_cancel_call");

    }

    public boolean isFloatingShowing() {
        // Checks isLiving, unlike isCalling, which checks isCallLive.
        if (floatManager != null && floatManager.isLiving()) {
            return floatManager.isFloatShowing();
        }
        return false;
    }

    /**
     * Set from a matching answer's scene id and cleared by a full close in setExtra.
     */
    public String getRoomId() {
        return roomId;
    }
}
