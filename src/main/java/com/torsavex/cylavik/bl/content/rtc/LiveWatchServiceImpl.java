/*
 * Sends a request to watch a live room to either a native RTC page or a Flutter route, and
 * isAppBackground chooses which from a stored flag or an A/B key. enterLiveRoom stores the request
 * in fields that every later step reads. It blocks the jump when a room is already open and no
 * target id is given, then either starts login or calls openLiveRoom; the LoginEvent subscriber
 * resumes after login. openLiveRoom enters, reopens or switches rooms: entering goes through an IM
 * request with a ten-second timeout, switching goes through an HTTP room-info fetch, and both end
 * in enterWatchRoom. The remaining methods expose room state held by RtcRoomManager, build status
 * JSON, and run the floating-window permission and small-window flows.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.room.manager.FlutterRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.GzFloatRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.GzLiveFloatManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.MicTrackManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.utils.FloatPermissionUtils;
import com.torsavex.cylavik.bl.content.rtc.view.ChdLivePlayerContainer;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.CloseLiveWaitEvent;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import ezy.assist.compat.SettingsCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 进入RTC直播间的封装
 */
public class LiveWatchServiceImpl implements LiveWatchService {

    /**
     * Event name used by every open-live tracking call in this class, from the pre-jump report and
     * from reportOpenLiveTrack.
     */
    public static final String TAG_TRACK_OEPN_LIVE = "LIVEWATCH_OPEN_LIVE";
    /**
     * Holds the one instance returned by getInstance, getSharedInstance and initialize; the
     * constructor is private, so every caller shares the request fields below.
     */
    private static final Singleton<LiveWatchServiceImpl> singleton = new Singleton<LiveWatchServiceImpl>() {
        @Override
        protected LiveWatchServiceImpl create() {
            return new LiveWatchServiceImpl();
        }
    };
    /**
     * Poll timer created by startRoomTimeout; it is set back to null when the timer cancels
     * itself, either on a granted permission or on finish.
     */
    private CountDownTimer countDownTimer;

    /**
     * Values from the latest accepted enterLiveRoom call. The IM callback, the timeout and the
     * room-info observer read them later, so a new call made before those finish changes what they
     * report and open.
     */
    private String storeId;
    private String clueId;
    private String newRoomId;
    /**
     * Written only through setRoomStatus; getClueId returns it, so it travels as businessExtra on
     * the Flutter route and as an argument of the room-info request.
     */
    private String liveExtra = "";
    /**
     * Written through setPMti and returned by getLiveRoomUrl.
     */
    private String pMti = "";
    private String alertBeforeClose = "";
    /**
     * Forwarded as key_auto_mic on both the native and the Flutter route.
     */
    private boolean autoMic;
    /**
     * True while an IM watch request is pending. Whichever comes first clears it: either IM
     * callback or the ten-second timeout. The timeout acts only while it is still true.
     */
    private boolean requesting;
    /**
     * Listener from the latest enterLiveRoom call; this class notifies it only on IM failure, with
     * -1.
     */
    private LiveStatusListener statusListener;
    /**
     * Status object rebuilt by updateLiveStatus, nulled by closeLiveRoom and recreated empty by
     * getRoomStatusJson when needed.
     */
    private JSONObject extraJson;
    /**
     * Set to -1 on failed or unusable responses, otherwise to gzUIType from the last response;
     * setRoomType can also overwrite it.
     */
    private int uiType = -1;

    private LiveWatchServiceImpl() {
        // Registering on the event bus here lets onEventMainThread continue opening a room after a
        // login that enterLiveRoom started.
        EventBusService.getInstance().register(this);
    }

    public static LiveWatchServiceImpl getInstance() {
        return singleton.get();
    }


    /**
     * Runs the pre-jump steps in order: notify the waiting screen, track the request, block a
     * second room, store the request, then log in or open. endWithJump appears only in the
     * tracking map and is not stored.
     */
    @Override
    public void enterLiveRoom(final Activity activity,
                              final String storeId,
                              final String clueId,
                              final String newRoomId,
                              final String liveExtra,
                              final String pMti,
                              final String endWithJump,
                              final String alertBeforeClose,
                              boolean autoMic, final LiveStatusListener listener) {
        // Posted before any check, so it goes out even when the jump is later blocked or login is
        // needed.
        EventBusService.getInstance().post(new CloseLiveWaitEvent());
        String lastRoomId = LiveWaitServiceImpl.getInstance().getRoomId();
        // Example: if the waiting room is "A" and the new id is "A", or either id is empty, the
        // waiting service gets extra "pre_jump_live". If the new id is "B", it gets call status 1
        // instead.
        if (TextUtils.isEmpty(newRoomId) || newRoomId.equals(lastRoomId) || TextUtils.isEmpty(lastRoomId)) {
            Common.getInstance().getService(LiveWaitService.class).setExtra("pre_jump_live");
        } else {
            Common.getInstance().getService(LiveWaitService.class).setCallStatus(1);
        }

        //拦截点击,已经在直播间了,直播间不是同一个,
        String oldRoomId = Common.getInstance().getService(LiveWatchService.class).getRoomType();
        //flutter直播间取flutter房间id
        if (isAppBackground()) {
            // In Flutter mode the current room id comes from the Flutter room manager instead of
            // RtcRoomManager.
            oldRoomId = FlutterRoomManager.getInstance().getExtraId();
        }
        Map<String, String> map = new HashMap<>();
        // Empty values are recorded as the text "null". Code 0 with point 1001 marks this
        // pre-processing report; later reports use other points.
        map.put("storeId", TextUtils.isEmpty(storeId) ? "null" : storeId);
        map.put("clueId", TextUtils.isEmpty(clueId) ? "null" : clueId);
        map.put("currentRoomId", TextUtils.isEmpty(oldRoomId) ? "null" : oldRoomId);
        map.put("newRoomId", TextUtils.isEmpty(newRoomId) ? "null" : newRoomId);
        map.put("pMti", TextUtils.isEmpty(pMti) ? "null" : pMti);
        map.put("liveExtra", TextUtils.isEmpty(liveExtra) ? "null" : liveExtra);
        map.put("endWithJump", TextUtils.isEmpty(endWithJump) ? "null" : endWithJump);
        map.put("alertBeforeClose", TextUtils.isEmpty(alertBeforeClose) ? "null" : alertBeforeClose);
        map.put("needAutoAudio", autoMic ? "1" : "0");
        map.put("code", String.valueOf(0));
        map.put("point", String.valueOf(1001));
        map.put("message", "进入直播间预处理");
        map.put("methodName", "preJump");
        Common.getService(ITrackingMonitorService.class).trackEvent("2300000003210001", TAG_TRACK_OEPN_LIVE, new ITrackingService.ParamsBuilder().putAll(map).getParams());

        // Blocks only when a room is active and the caller gave no target room. Example: current
        // "A", new "", and a float window showing or any RtcActivity in the stack gives a toast, a
        // point-2001 report and a return.
        if (!TextUtils.isEmpty(oldRoomId) && TextUtils.isEmpty(newRoomId)) {
            List<Activity> activitys = GzActivityHelper.getInstance().getActivityStack();
            boolean opened = isFloatWindowShowing();
            if (!opened && !EmptyUtil.isEmpty(activitys)) {
                for (Activity a : activitys) {
                    if (a instanceof RtcActivity) {
                        opened = true;
                        break;
                    }
                }
            }
            if (opened) {
                ToastUtil.showHint("请先退出当前房间");

                // Reuses the same map, so the block report carries every request value and changes
                // only point, message and methodName.
                map.put("point", String.valueOf(2001));
                map.put("message", "当前正在直播间-拦截");
                map.put("methodName", "preJump-liveOpened");
                Common.getService(ITrackingMonitorService.class).trackEvent("2300000003210001", TAG_TRACK_OEPN_LIVE, new ITrackingService.ParamsBuilder().putAll(map).getParams());
                return;
            }
        }
        // These fields are written only after the block check, so a blocked call leaves the
        // previous request state unchanged.
        this.storeId = storeId;
        this.clueId = clueId;
        this.newRoomId = newRoomId;
        this.alertBeforeClose = alertBeforeClose;
        this.autoMic = autoMic;
        this.statusListener = listener;
        setRoomStatus(liveExtra);
        setPMti(pMti);

        final boolean isLogin = Common.getInstance().getService(UserService.class).getUserData().isLogin();

        // When the user is not logged in, login starts with the LOGIN_FROM_DETAIL_LIVE_WATCH
        // source, and the event subscriber later calls openLiveRoom with the fields stored above.
        // With no usable activity the method tracks point 2002 and stops.
        if (!isLogin) {
            Activity tempActivity = getCurrentActivity();
            if (tempActivity == null) {
                reportOpenLiveTrack(2002, "isLogin-tempActivity", 0, "未登录-tempActivity null");
                return;
            }
            reportOpenLiveTrack(1002, "isLogin-jump", 0, "未登录-跳转登录页");
            Common.getInstance().getService(UserService.class).startLogin(tempActivity, UserService.LoginSourceConfig.LOGIN_FROM_DETAIL_LIVE_WATCH);
        } else {
            openLiveRoom();
        }
    }

    /**
     * Returns liveExtra, the value last given to setRoomStatus; the clueId field is separate and
     * is not returned here.
     */
    @Override
    public String getClueId() {
        return liveExtra;
    }

    public void setPMti(String p) {
        this.pMti = p;
    }

    /**
     * 打开直播间：当前未在直播间则进入，在同一个直播间则重新打开直播页，在其他直播间则切换
     */
    private void openLiveRoom() {
        // Flutter mode has its own rules in openFlutterLiveRoom. For native mode, with current
        // "A": new "A" reopens the watch page, new "B" goes through leaveCurrentRoom, and an empty
        // current or new id goes through requestWatchRoom.
        if (isAppBackground()) {
            openFlutterLiveRoom();
            return;
        }
        String currentRoomId = Common.getInstance().getService(LiveWatchService.class).getRoomType();
        if (TextUtils.isEmpty(currentRoomId) || TextUtils.isEmpty(newRoomId)) {
            //当前未在直播间，进入直播间
            reportOpenLiveTrack(1005, "openLiveRoom", 0, "当前未在直播间-进入直播间");
            requestWatchRoom();
        } else if (TextUtils.equals(currentRoomId, newRoomId)) {
            //当前在直播间-打开同一个直播间
            reportOpenLiveTrack(1003, "openLiveRoom", 0, "当前在直播间-打开同一个直播间");
            RtcRoomManager.getInstance().openWatchPage(0, true);
        } else {
            //当前在直播间-切换直播间
            reportOpenLiveTrack(1004, "openLiveRoom", 0, "当前在直播间-切换直播间");
            leaveCurrentRoom();
        }
    }

    /**
     * flutter直播间：已在其他直播间时先关闭flutter直播页再切换
     */
    void openFlutterLiveRoom() {
        // Compares ids against the Flutter room manager. For the same room it only reopens the
        // page when the float is showing, otherwise it does nothing. An empty newRoomId with a
        // current room set is not equal, so it takes the switch branch.
        String currentRoomId = FlutterRoomManager.getInstance().getExtraId();
        if (TextUtils.isEmpty(currentRoomId)) {
            reportOpenLiveTrack(1005, "openLiveRoom", 0, "当前未在直播间-进入直播间");
            requestWatchRoom();
        } else if (TextUtils.equals(currentRoomId, newRoomId)) {
            if (GzLiveFloatManager.getInstance().isFloatShowing()) {
                GzLiveFloatManager.getInstance().openLivePage();
            }
        } else {
            if (GzLiveFloatManager.getInstance().isFloatShowing()) {
                GzFloatRoomManager.getInstance().closeFloatRoom();
            }
            reportOpenLiveTrack(1004, "openLiveRoom", 0, "当前在直播间-切换直播间");
            // Finishes every FlutterLiveActivity in the stack before the room-info fetch, so the
            // old Flutter page is gone before the new room opens.
            for (Activity activity : GzActivityHelper.getInstance().getActivityStack()) {
                if (activity instanceof FlutterLiveActivity) {
                    activity.finish();
                }
            }
            leaveCurrentRoom();
        }
    }

    /**
     * 重新打开当前直播间
     */
    private void openCurrentRoom() {
        // Re-enters the current room through enterLiveRoom, passing getClueId as liveExtra so that
        // value is kept, with autoMic off and no listener. It does this only when neither an
        // RtcActivity nor a float window is showing.
        String currentRoomId = getRoomType();
        if (TextUtils.isEmpty(currentRoomId)) {
            return;
        }
        //把页面带回来
        if (!GzActivityHelper.getInstance().isRtcActivityOpen() && !isFloatWindowShowing()) {
            enterLiveRoom(getCurrentActivity(), "", "", currentRoomId, getClueId(), pMti, "", "", false, null);
        }
    }

    /**
     * 获取实时的房间信息或者IM状态
     */
    private void leaveCurrentRoom() {
        // Does not leave the room itself. It clears every pending main-handler callback, including
        // an earlier ten-second timeout, shows the dialog, queries IM status without a listener,
        // and fetches fresh room info.
        ThreadManager.getMainHandler().removeCallbacksAndMessages(null);
        showProgressDialog();
        Common.getInstance().getService(IIMService.class).queryImStatus(null);
        fetchNewRoomInfo();
    }


    /**
     * Sends the watch request over IM with the selected city id, the type code as a string, the
     * current time in milliseconds as a string, and newRoomId. The main handler is cleared first
     * so an older timeout cannot fire against this request.
     */
    private void requestWatchRoom() {
        try {
            requesting = true;
            ThreadManager.getMainHandler().removeCallbacksAndMessages(null);
            showProgressDialog();
            ImManagerService imManagerService = Common.getInstance().getService(ImManagerService.class);

            imManagerService.sendImRequest(clueId, storeId,
                    Common.getInstance().getService(CityService.class).getSelectedCityId(),
                    String.valueOf(3003),
                    String.valueOf(System.currentTimeMillis()), newRoomId, new IIMService.IMRequestListener() {

                        @Override
                        public void onFailure(int code, String msg) {
                            // Resets the request state, reports -1 to the listener and tracks
                            // point 3002 with the IM error code and message.
                            LogHelper.withTag("LiveWatchLog").debug("发起带看失败 code=" + code + ",msg=" + msg);
                            ToastUtil.showHint("网络异常，请稍后再试");
                            requesting = false;
                            dismissProgressDialog();
                            if (statusListener != null) {
                                statusListener.onLiveStatusChanged(-1);
                            }
                            uiType = -1;
                            reportOpenLiveTrack(3002, "getLiveStatus-onFailure", code, msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // Only a RequestLookBean opens a room; any other data sets uiType to
                            // -1 and tracks point 3001. Both branches then clear requesting and
                            // dismiss the dialog, after enterWatchRoom has been called.
                            if (data instanceof RequestLookBean) {
                                RequestLookBean bean = ((RequestLookBean) data);
                                if (bean != null) {
                                    uiType = bean.gzUIType;
                                }
                                enterWatchRoom(bean);
                            } else {
                                uiType = -1;
                                reportOpenLiveTrack(3001, "getLiveStatus-success", 0, "getLiveStatus成功-data not RequestLookBean");
                            }
                            requesting = false;
                            dismissProgressDialog();
                        }
                    });
            //定时器超时
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    if (requesting) {
                        requesting = false;
                        dismissProgressDialog();
                        ToastUtil.showHint("接口超时，请稍后再试");

                        Map<String, String> map = new HashMap<>();
                        map.put("message", "接口超时，请稍后再试");
                        // Map keys are kept as they stand: loginBean holds isMicOpen() and
                        // isMarsDisconnected holds isLiveRunning().
                        map.put("authResult", "" + ImSdkManager.getInstance().isAuthResult());
                        map.put("loginBean", "" + Common.getService(ImManagerService.class).isMicOpen());
                        map.put("isMarsDisconnected", "" + Common.getService(ImManagerService.class).isLiveRunning());
                        map.put("storeId", storeId);
                        map.put("clueId", clueId);
                        map.put("roomId", newRoomId);
                        map.put("pMti", pMti);
                        map.put("alertBeforeClose", alertBeforeClose);
                        Common.getService(ITrackingMonitorService.class).trackEvent("2200000000071105", "liveWatchTimeout", map);
                    }
                }
            }, 1000 * 10);
        } catch (Exception e) {
            // An exception thrown during setup is only printed; the caller receives no failure
            // signal.
            e.printStackTrace();
        }
    }

    private void enterWatchRoom(RequestLookBean data) {
        // The route is chosen when the response arrives, by the mode in effect at that moment.
        if (isAppBackground()) {
            openWatchRouter(data);//跳转路由flutter
        } else {
            openNativeRtcRoom(data);//原生
        }
    }

    //跳转原生房间
    private void openNativeRtcRoom(RequestLookBean data) {
        Bundle bundle = new Bundle();
        // Statuses 3 and 5 set page type 1; they are also the only statuses fetchNewRoomInfo
        // accepts before entering.
        if (data.status == 3 || data.status == 5) {
            bundle.putInt("live_watch_page_type", 1);
        }
        bundle.putString("key_store_id", storeId);
        bundle.putString("key_clue_id", clueId);
        // The bean already fetched is passed under key_module_id, with key_no_request_id set to
        // true.
        bundle.putBoolean("key_no_request_id", true);
        bundle.putSerializable("key_module_id", data);
        bundle.putString("key_alert_before_close", alertBeforeClose);

        bundle.putBoolean("key_auto_mic", autoMic);
        Common.getService(OpenAPIService.class).invokeService("/rtc/room", bundle);
    }

    //跳转路由
    private void openWatchRouter(RequestLookBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("clueId", clueId);
        // The bean is stored as a JSON string; businessExtra is liveExtra, read through getClueId.
        bundle.putSerializable("requestLookBean", JsonUtil.toJson(data));
        bundle.putBoolean("key_auto_mic", autoMic);
        bundle.putString("businessExtra", getClueId());
        bundle.putString("cityId", Common.getService(CityService.class).getSelectedCityId());
        Common.getService(IRouterService.class).openRouter(Common.getInstance().getContext(), "cylavik://router/live/watch", bundle);
    }

    private Activity getCurrentActivity() {
        // Prefers the activity known to Common while it is still alive. Otherwise it falls back to
        // the helper's top activity, which is returned unchecked and may be null.
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return GzActivityHelper.getInstance().getTopActivity();
    }

    private void showProgressDialog() {
        // Runs on the UI thread and only on a BaseActivity; other activity types get no dialog.
        ThreadManager.runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showProgressDialog();
                }
            }
        });
    }

    private void dismissProgressDialog() {
        // Looks up the current activity again, so it can reach a different activity from the one
        // that showed the dialog.
        ThreadManager.runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialog();
                }
            }
        });
    }

    //获取最新的房间信息
    private void fetchNewRoomInfo() {
        // Handles resource status 2 as success, ignores status 1, and treats any other status as
        // an error with a toast, uiType -1 and point 4004.
        BaseObserver<Resource<Model<RequestLookBean>>> observer = new BaseObserver<Resource<Model<RequestLookBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RequestLookBean>> modelResource) {
                switch (modelResource.status) {
                    case 2:
                        // The dialog is dismissed before the checks, so every early return below
                        // also leaves it closed.
                        dismissProgressDialog();
                        if (modelResource.model == null) {
                            reportOpenLiveTrack(4001, "httpNewRoomInfo-success", 0, "httpNewRoomInfo成功-modelResource.model-null");
                            return;
                        }
                        RequestLookBean data = modelResource.model.data;
                        if (data != null) {
                            // uiType changes only when data is present; a null payload keeps the
                            // previous value.
                            uiType = data.gzUIType;
                        }
                        if (data == null) {
                            reportOpenLiveTrack(4002, "httpNewRoomInfo-success", 0, "httpNewRoomInfo成功-modelResource.model.data-null");
                            return;
                        }
                        // Only statuses 3 and 5 enter the room. Any other status shows a
                        // please-wait toast and tracks point 4003 without entering.
                        if (data.status != 3 && data.status != 5) {
                            ToastUtil.showHint("直播即将开始，请耐心等待...");
                            reportOpenLiveTrack(4003, "httpNewRoomInfo-success", 0, "httpNewRoomInfo成功-modelResource.model.data.status-error");
                            return;
                        }
                        enterWatchRoom(data);
                        // The RTC float is closed after the new room has been entered.
                        RtcRoomManager.getInstance().closeFloat();
                        break;
                    case 1:

                        break;
                    default:
                        uiType = -1;
                        dismissProgressDialog();
                        ToastUtil.showHint("网络异常，请稍后再试");
                        reportOpenLiveTrack(4004, "httpNewRoomInfo-error", modelResource.code, modelResource.message);

                        break;
                }
            }
        };

        // A new LiveData is created for each fetch and observed with observeForever, so the result
        // is delivered without a lifecycle owner.
        MutableLiveData<Resource<Model<RequestLookBean>>> liveData = new MutableLiveData<>();
        liveData.observeForever(observer);
        RepositoryGetRoomInfo repositoryGetRoomInfo = new RepositoryGetRoomInfo();
        // Sends storeId, newRoomId, liveExtra (through getClueId) and the IM service's current
        // room id.
        repositoryGetRoomInfo.requestRoomInfo(liveData, storeId, newRoomId, getClueId(), Common.getInstance().getService(ImManagerService.class).getRoomId());
    }


    /**
     * Builds the same fields as the pre-jump report, minus endWithJump and needAutoAudio, from the
     * fields at report time. currentRoomId always comes from RtcRoomManager, even in Flutter mode.
     */
    private void reportOpenLiveTrack(int point, String methodName, int code, String msg) {
        String oldRoomId = Common.getInstance().getService(LiveWatchService.class).getRoomType();
        Map<String, String> map = new HashMap<>();
        map.put("storeId", TextUtils.isEmpty(storeId) ? "null" : storeId);
        map.put("clueId", TextUtils.isEmpty(clueId) ? "null" : clueId);
        map.put("currentRoomId", TextUtils.isEmpty(oldRoomId) ? "null" : oldRoomId);
        map.put("newRoomId", TextUtils.isEmpty(newRoomId) ? "null" : newRoomId);
        map.put("pMti", TextUtils.isEmpty(pMti) ? "null" : pMti);
        map.put("liveExtra", TextUtils.isEmpty(liveExtra) ? "null" : liveExtra);
        map.put("alertBeforeClose", TextUtils.isEmpty(alertBeforeClose) ? "null" : alertBeforeClose);
        map.put("point", String.valueOf(point));
        map.put("code", String.valueOf(code));
        map.put("message", TextUtils.isEmpty(msg) ? "null" : msg);
        map.put("methodName", TextUtils.isEmpty(methodName) ? "null" : methodName);
        Common.getService(ITrackingMonitorService.class).trackEvent("2300000003210001", TAG_TRACK_OEPN_LIVE, new ITrackingService.ParamsBuilder().putAll(map).getParams());
    }

    @Override
    public String getRoomType() {
        // An empty result counts as not being in a room in openLiveRoom and checkFloatPermission.
        return RtcRoomManager.getInstance().getRoomId();
    }

    @Override
    public boolean isFloatWindowShowing() {
        // Asks the Flutter float manager in Flutter mode and RtcRoomManager otherwise.
        if (Common.getService(LiveWatchService.class).isAppBackground()) {
            return GzLiveFloatManager.getInstance().isFloatShowing();
        }
        return RtcRoomManager.getInstance().isFloatShowing();
    }

    @Override
    public void exitLiveRoom() {
        RtcRoomManager.getInstance().setupPremierLicence();
    }

    public LiveWatchServiceImpl getSharedInstance() {
        // Returns the same instance as getInstance.
        return singleton.get();
    }

    @Override
    public int getPlayerId() {
        return RtcRoomManager.getInstance().getRoomMode();
    }

    @Override
    public boolean isRoomShowing() {
        return RtcRoomManager.getInstance().isLiveEnd();
    }

    @Override
    public void hideFloatWindow() {
        try {
            // On API 31 and above, opens the system exact-alarm permission screen for this package
            // as a new task, because the application context is used. Below API 31 it does
            // nothing. Exceptions are printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//12
                reportOpenLiveTrack(9991, "click_alarmPermission", 0, "去开启闹钟权限");
                String packageName = Common.getInstance().getContext().getPackageName();
                Uri uri = Uri.parse("package:" + packageName);
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Common.getInstance().getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFloatWindow() {
        // Without overlay permission nothing happens; no request is made here.
        if (SettingsCompat.canDrawOverlays(getCurrentActivity())) {
            RtcRoomManager.getInstance().attachFloatToRoom();
        }
    }

    @Override
    public void updateLiveStatus(String status, boolean onLine, String watcherNum, String watcherId, String callClueId) {
        // Replaces extraJson on every call. Example: onLine false and watcherNum null give
        // watcherType 2 and callClueNum "", added to the parsed status or to an empty object.
        if (TextUtils.isEmpty(status)) {
            extraJson = new JSONObject();
        } else {
            extraJson = JSON.parseObject(status);
        }
        int watcherType = onLine ? 1 : 2;
        String watcherCount = TextUtils.isEmpty(watcherNum) ? "" : watcherNum;
        String watcheCall = callClueId;
        extraJson.put("watcherType", watcherType);
        extraJson.put("callClueNum", watcherCount);
        extraJson.put("dealerId", watcherId);
        extraJson.put("extra", watcheCall);
    }

    @Override
    public String getStoreId() {
        // Reads key_store_id, the key openNativeRtcRoom writes, from the room bundle, or returns
        // "" when there is no bundle.
        BaseBundle baseBundle = RtcRoomManager.getInstance().getRoomBundle();
        if (baseBundle != null) {
            return baseBundle.getString("key_store_id");
        }
        return "";
    }

    @Override
    public boolean isAppBackground() {
        // When the stored click flag is set, the stored debug flag decides; otherwise the A/B key
        // does. Example: click true and debug false give false even if the A/B key exists. A true
        // result selects the Flutter paths throughout this class.
        boolean isOpen = false;
        boolean clicked = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault("sp_key_flutter_live_click", false);
        boolean debug = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault("sp_key_flutter_live_debug", false);
        if (clicked) {
            isOpen = debug;
        } else {
            isOpen = Common.getService(IABService.class).containsAbKey("live_flutter_native_android_ab");
        }
        return isOpen;
    }

    @Override
    public com.torsavex.awesome.common.base.Service initialize() {
        // Returns the shared singleton rather than a new object.
        return singleton.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    /**
     * Reacts only to logins started by enterLiveRoom's login source and uses the request fields
     * stored before login began.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        if (loginEvent != null && loginEvent.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_DETAIL_LIVE_WATCH) {
            openLiveRoom();
        }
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
    public void closeLiveRoom() {
        // Clears only extraJson; getRoomStatusJson then starts again from an empty object.
        extraJson = null;
    }

    @Override
    public void setRoomStatus(String param) {
        liveExtra = param;
    }

    @Override
    public void checkFloatPermission(LiveWatchService.FloatPermissionListener permissionListener) {
        //判断当前状态
        String oldRoomId = Common.getInstance().getService(LiveWatchService.class).getRoomType();
        if (TextUtils.isEmpty(oldRoomId)) {
            if (permissionListener != null) {
                permissionListener.onPermissionResult();
            }
            return;//没有在直播间直接返回即可
        }
        if (RtcRoomManager.getInstance().isLiveEnd()) {
            permissionListener.onPermissionResult();
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            permissionListener.onPermissionResult();
            return;
        }
        //不管在哪个房间,都去检查权限.
        ThreadManager.postOnUiDelayed(() -> checkFloatPermission2(permissionListener), 50);
    }


    private void checkFloatPermission2(LiveWatchService.FloatPermissionListener permissionListener) {
        showFloatPermissionDialog(permissionListener);
    }

    private void showFloatPermissionDialog(LiveWatchService.FloatPermissionListener permissionListener) {
        // Confirm reports the result and polls for the permission; cancel reopens the current room
        // without reporting; already-granted reports and, if overlay is still allowed, attaches
        // the float after 200 ms.
        FloatPermissionUtils.requestFloatPermission(getCurrentActivity(), new FloatPermissionUtils.FloatPmisClickListener() {
            @Override
            public void onConfirm() {
                if (permissionListener != null) {
                    permissionListener.onPermissionResult();
                }
                startRoomTimeout();
            }

            @Override
            public void onCancel() {
                openCurrentRoom();
            }

            @Override
            public void onAlreadyGranted() {
                if (permissionListener != null) {
                    permissionListener.onPermissionResult();
                }
                boolean isFloatOpen = SettingsCompat.canDrawOverlays(getCurrentActivity());
                if (isFloatOpen) {
                    ThreadManager.postOnUiDelayed(() -> showRoomWindow(), 200);
                }
            }
        });
    }

    /**
     * Static so the delayed lambda needs no reference to the instance.
     */
    private static void showRoomWindow() {
        RtcRoomManager.getInstance().attachFloatToRoom();
    }

    /**
     * 20秒内每2秒检查一次悬浮窗权限，获得权限后将直播间附加到小窗
     */
    private void startRoomTimeout() {
        try {
            // Polls every 2,000 ms for 20,000 ms, about ten checks. The first check that finds
            // overlay permission cancels and clears the timer, then attaches the float. Errors in
            // a tick are ignored.
            countDownTimer = new CountDownTimer(20 * 1000, 1000 * 2) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        if (getCurrentActivity() != null) {
                            boolean isFloatOpen = SettingsCompat.canDrawOverlays(getCurrentActivity());
                            if (isFloatOpen) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                RtcRoomManager.getInstance().attachFloatToRoom();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                }
            };
            countDownTimer.start();
        } catch (Exception ignored) {
        }
    }

    @Override
    public String getRtcRoomId() {

        // Reads key_clue_id from the room bundle, or returns "" when there is no bundle.
        BaseBundle baseBundle = RtcRoomManager.getInstance().getRoomBundle();
        if (baseBundle != null) {
            return baseBundle.getString("key_clue_id");
        }
        return "";
    }

    @Override
    public void requestFloatPermission(FloatPermissionListener permissionListener) {
        // Runs the Flutter permission flow only when the current or previous activity is a
        // FlutterLiveActivity; otherwise it reports at once. The listener must be non-null.
        final Activity activity = getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            permissionListener.onPermissionResult();
            return;
        }
        Activity preActivity = ActivityHelper.getInstance().getPreviousActivity();
        if (activity instanceof FlutterLiveActivity || preActivity instanceof FlutterLiveActivity) {
            checkFloatPermissionForFlutter(permissionListener);
        } else {
            permissionListener.onPermissionResult();
        }
    }

    private void checkFloatPermissionForFlutter(FloatPermissionListener permissionListener) {
        // Cancel reopens the current room; already-granted reports and, if overlay is still
        // allowed, asks Flutter to enter the small window after 200 ms.
        FloatPermissionUtils.requestFloatPermission(getCurrentActivity(), new FloatPermissionUtils.FloatPmisClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                openCurrentRoom();
            }

            @Override
            public void onAlreadyGranted() {
                if (permissionListener != null) {
                    permissionListener.onPermissionResult();
                }
                boolean isFloatOpen = SettingsCompat.canDrawOverlays(getCurrentActivity());
                if (isFloatOpen) {
                    ThreadManager.postOnUiDelayed(() -> enterFlutterSmallWindow(), 200);
                }
            }
        });
    }

    private static void enterFlutterSmallWindow() {
        // Payload asks Flutter to reload its view and is sent on the gzCallFlutterEnterSmallWindow
        // bus event.
        String smallParam = "{\"needReloadFlutterView\":\"1\"}";
        Common.getService(ICHDBusService.class).dispatchEvent("gzCallFlutterEnterSmallWindow", smallParam);
    }

    @Override
    public String getRoomStatusJson() {
        // Adds clueNum from getRoomPageKey on every call, overwriting the previous value. Example:
        // after closeLiveRoom the result holds only clueNum.
        String clueNum = getRoomPageKey();
        if (extraJson == null) {
            extraJson = new JSONObject();
        }
        extraJson.put("clueNum", clueNum);
        return extraJson.toJSONString();
    }

    @Override
    public String getLiveRoomUrl() {
        return pMti;
    }

    @Override
    public void enterSmallWindow(EnterSmallWindowModel windowModel) {
        // Order matters. The model is bound first, then a container is built on the top activity,
        // handed to the float room manager, and starts its stream before the float view attaches
        // and reports. Image and video state follow, and player and RTC room binding come last.
        GzFloatRoomManager.getInstance().bindFloatWindow(windowModel);
        //处理小窗口逻辑
        ChdLivePlayerContainer container = new ChdLivePlayerContainer(ActivityHelper.getInstance().getTopActivity());
        GzFloatRoomManager.getInstance().setPlayerContainer(container);
        container.playStream(windowModel.supplierType, windowModel.rtcRoomId, windowModel.livePlayerId, windowModel.rtcManagerId);
        container.setStreamType(windowModel.streamType);
        GzLiveFloatManager floatManager = GzLiveFloatManager.getInstance().showFloat(1);
        floatManager.setWindowModel(windowModel);
        floatManager.attachFloatView(container, false);
        floatManager.reportAndClose();
        if (windowModel.liveStatusModel != null) {
            GzFloatRoomManager.getInstance().setDefaultImage(windowModel.liveStatusModel.liveDefaultImg);
            // The video is marked closed only when liveRoomState is 4.
            GzFloatRoomManager.getInstance().setVideoClosed(windowModel.liveStatusModel.liveRoomState == 4);
        }
        GzFloatRoomManager.getInstance().bindPlayer(windowModel);
        GzFloatRoomManager.getInstance().bindRtcRoom(windowModel);
    }

    @Override
    public Map<String, String> getBusinessParams() {
        // Delegates to RtcRoomManager; getExtParams serializes this map.
        return RtcRoomManager.getInstance().getTrackingParams();
    }

    /**
     * The extra data sent with live-room queries: the room's business params as JSON.
     */
    public String getExtParams() {
        Map<String, String> params = getBusinessParams();
        return params == null ? "" : JSON.toJSONString(params);
    }

    @Override
    public Map<String, String> getCommonParams() {
        return RtcRoomManager.getInstance().getTrackParams();
    }

    @Override
    public void setRoomType(int type) {
        // Overwrites any gzUIType stored from a response.
        uiType = type;
    }

    @Override
    public void setPlayerStatus(int status) {
        // Uses the current newRoomId and storeId. Status 1 and status 2 each track a different mic
        // code, and any other status tracks nothing.
        LiveInfoModel liveInfoModel = new LiveInfoModel();
        liveInfoModel.roomId = newRoomId;
        liveInfoModel.storeId = storeId;
        if (status == 1) {
            MicTrackManager.getInstance().trackMicFlow(liveInfoModel, MicTrackManager.CODE_MIC_1125, null);
        } else if (status == 2) {
            MicTrackManager.getInstance().trackMicFlow(liveInfoModel, MicTrackManager.CODE_MIC_2425, null);
        }
    }

    @Override
    public String getRoomPageKey() {
        // Also used as clueNum by getRoomStatusJson.
        return RtcRoomManager.getInstance().getSayingClueId();
    }

}
