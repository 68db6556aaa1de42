/*
 * Keeps a single IM account session: it registers the user with the IM SDK (by account when logged
 * in, by device id otherwise), stores the resulting LoginBean, uid and JWT, and then starts
 * authentication. Activity lifecycle callbacks count started activities to track whether the app
 * is in the foreground, starting the Mars connection when the app comes forward and stopping or
 * disconnecting it when the app goes to the background. The marsDisconnected flag is shared by
 * every path: disconnectMars sets it, and each re-init path clears it before calling initMars.
 * Login, logout and kickout signals from the user service and the SDK trigger re-registration,
 * cleanup or a dialog. init should run after setAccountListener, because init only calls the
 * listener hooks that are already set.
 */
package com.torsavex.beetle.mp.bsl.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.ui.SimpleDialog;
import com.torsavex.beetle.mp.bsl.im.debug.ImMessageDebugHelper;
import com.torsavex.beetle.mp.bsl.im.util.ImUserRegTrackHelper;
import com.torsavex.beetle.mp.bsl.im.util.OnInterceptMultiClickListener;
import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.GZKickoutCallBack;
import com.cylavik.im.imsdk.callback.IGZGlobalCustomerListener;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.conv.PullConversationUtils;
import com.cylavik.im.imsdk.parser.NotificationUtil;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callers reach one shared instance through getInstance. Its fields are plain instance state read
 * and written from lifecycle callbacks, main-thread event handlers and SDK callbacks; the only
 * locks besides the class lock in getInstance are regLock and authLock, which guard the two
 * callback lists.
 */
public class ImAccountManager {

    /**
     * volatile pairs with the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees the constructed object.
     */
    private static volatile ImAccountManager instance;

    public static final int CREATE_DEALER_DOMAIN = 13;

    public static final int CREATE_SYSTEM_DOMAIN = 8;

    /**
     * Panel id that openChatWithParams gives DealerManager when businessType is non-empty and
     * matches none of the specific values it checks.
     */
    public static final String BUSINESS_SCENE_ID = "2";

    public static final String BUSINESS_TYPE = "1";

    /**
     * A businessType that openChatWithParams maps to panel id "3", not to its own value.
     */
    public static final String BUSINESS_TYPE_ZUOXI = "2";

    /**
     * A businessType whose panel id in openChatWithParams is the same string, "8".
     */
    public static final String BUSINESS_TYPE_PAY_GUWEN = "8";

    public static final int sBusinessLine = 3;

    public static final int CLIENT_APP_ID = 1;

    /**
     * Optional hooks. Every use in this class checks for null first, and each hook falls back to a
     * default: no interception, login decided from live activities alone, non-anonymous, and no
     * message or token forwarding.
     */
    private IIMService.ImAccountListener accountListener;

    private Application application;

    private String logTag = ImAccountManager.class.getSimpleName();

    /**
     * Non-null only after a registration callback delivered a LoginBean. isRegistered and
     * isMarsReady depend on it, and logout and release clear it.
     */
    private LoginBean loginBean;

    /**
     * Copied from the LoginBean on registration and cleared by logout. It is also sent with each
     * Mars-init and login-status tracking event.
     */
    public String imUid;

    /**
     * Only disconnectMars sets this to true. onActivityCreated, startMars and initMarsWithSource
     * each clear it before calling initMars, so one disconnect leads to at most one re-init,
     * whichever path runs first.
     */
    public boolean marsDisconnected = false;

    private String liveUserId;

    private int liveStatus;

    /**
     * Copied from the LoginBean on registration. It goes into auth and login-status tracking
     * parameters, and logout clears it.
     */
    protected String jwtToken;

    public static String TRANSFER_TO_LABOR = "TRANSFER_TO_lABOR";

    /**
     * Bound to the main looper. The logout event handler uses it to run its check after the
     * current main-thread message finishes.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Becomes true when any activity starts and false only when foregroundFlag drops to zero. The
     * kickout dialog and updateForegroundState read it.
     */
    private boolean appInForeground;

    /**
     * Number of started activities minus stopped ones, clamped at zero in onActivityStopped.
     */
    private int foregroundFlag;

    /**
     * Set by init, or filled lazily from Common in registerInternal. saveGuaguaUid builds its
     * LocalStorage from it, so one of those two must run before a uid is saved.
     */
    private Context context;

    /**
     * Simple class names. While any of these activities is still in the stack, the app can go to
     * the background without checkLiveActivities disconnecting Mars, unless the listener overrides
     * that.
     */
    private List<String> liveActivityNames = new ArrayList<>();

    /**
     * Clears the list before adding, so running init more than once does not duplicate the five
     * names.
     */
    private void initLiveActivityNames() {
        if (liveActivityNames != null) {
            liveActivityNames.clear();
            liveActivityNames.add("GZDealerImChatActivity");
            liveActivityNames.add("MessageCenterActivity");
            liveActivityNames.add("RtcActivity");
            liveActivityNames.add("FlutterLiveActivity");
            liveActivityNames.add("ReactNativeAIActivity");
        }
    }

    /**
     * Callers waiting for a registration result. Whichever SDK registration finishes first
     * notifies every queued callback and then empties the list, so each callback fires once. For
     * example, if two registerInternal calls overlap, the first result reaches both callers and
     * the second result finds the list empty.
     */
    List<GZApiCallBack> regCallbacks = new ArrayList<>();

    /**
     * Guards regCallbacks both while callers add to it and while a result is delivered and the
     * list cleared.
     */
    Object regLock = new Object();

    /**
     * Callers waiting for an auth result. It is drained and cleared by the same rule as
     * regCallbacks.
     */
    List<GZAuthCallBack> authCallbacks = new ArrayList<>();

    /**
     * Guards authCallbacks in startAuth and in both auth result branches.
     */
    Object authLock = new Object();

    /**
     * Registered with the Application in init. These callbacks drive the foreground count and the
     * Mars start, stop and disconnect decisions.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // If Mars was disconnected and the listener asks to intercept this activity, Mars is
            // re-initialised at creation time. onStartMars is not called here; onActivityStarted
            // calls startMarsService for the same activity shortly after.
            boolean shouldIntercept = shouldIntercept(activity);
            if (marsDisconnected && shouldIntercept) {
                marsDisconnected = false;
                ImSdkManager.getInstance().initMars();
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put("imUid", imUid);
                extraMap.put("source", "mars_init_source_activity_start");
                extraMap.put("registed", loginBean == null ? "0" : "1");
                Common.getService(ITrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", extraMap);
                LogHelper.withTag(logTag).info("initMars at onActivityCreated");
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogHelper.withTag(logTag).info("onActivityStarted()");
            // Only the first start after a background period runs this block. It starts Mars,
            // tells the SDK the app is in the foreground and passes ImBackgroundEvent(false) to
            // EventBusService.register.
            if (!appInForeground) {
                // 后台切前台
                LogHelper.withTag(logTag).info("onStartMars");
                startMars();

                ImSdkManager.getInstance().setAppInForeground(true);
                EventBusService.getInstance().register(new IIMService.ImBackgroundEvent(false));
            }
            // Example: A starts (count 1, foreground), B starts (count 2), then A stops (count 1,
            // still foreground); only B's stop brings the count to 0.
            appInForeground = true;
            ++foregroundFlag;
            LogHelper.withTag(logTag).info("mIsAppInForeground=" + appInForeground + " mForegroundFlag=" + foregroundFlag);

            // Intercepted activities start the Mars service on every start, whether or not the app
            // just came to the foreground.
            if (shouldIntercept(activity)) {
                LogHelper.withTag(logTag).info("onActivityStarted startMarsAndKeepService...");
                ImSdkManager.getInstance().startMarsService();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogHelper.withTag(logTag).info("onActivityStop()");

            // Activities started before init registered these callbacks were never counted, so
            // their stops can push the count below zero. The clamp resets it to zero and marks the
            // app as in the background.
            --foregroundFlag;
            if (foregroundFlag <= 0) {
                // 前台切后台
                foregroundFlag = 0;
                appInForeground = false;
            }

            // Runs on every stop while the app is in the background. It passes
            // ImBackgroundEvent(true) to EventBusService.register, stops Mars and tells the SDK,
            // then decides in checkLiveActivities whether to disconnect fully. It also tracks the
            // page with the login flag and the account phone.
            if (!appInForeground) {
                EventBusService.getInstance().register(new IIMService.ImBackgroundEvent(true));
                LogHelper.withTag(logTag).info("onStopMars()");
                ImSdkManager.getInstance().onStopMars();
                ImSdkManager.getInstance().setAppInForeground(false);
                checkLiveActivities();

                Common.getService(ITrackingMonitorService.class).trackEvent("2500250411001", "",
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo("index", "", activity.getClass().getSimpleName())
                                .put("is_login", Common.getService(IUserService.class).getUserInfo().isLogin() ? "1" : "0")
                                .put("account", Common.getService(IUserService.class).getUserInfo().phone)
                                .getParams());
            }
            LogHelper.withTag(logTag).info("mIsAppInForeground=" + appInForeground + " mForegroundFlag=" + foregroundFlag);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogHelper.withTag(logTag).info("onActivityDestroyed activity=" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    };

    /**
     * Scans the activity stack for a class whose simple name is in liveActivityNames and
     * disconnects Mars unless the result says stay logged in. The listener's onLoginCheck can
     * override what the scan found. Example: the stack is [MainActivity, RtcActivity] and no
     * listener is set, so contain is true and Mars stays connected. A null or empty stack skips
     * the whole check.
     */
    private void checkLiveActivities() {
        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        if (!EmptyUtil.isEmpty(activities)) {
            boolean contain = false;
            List<String> liveActivityNames = getLiveActivityNames();
            for (Activity activity : activities) {
                if (activity == null) {
                    continue;
                }
                String simpleName = activity.getClass().getSimpleName();
                if (!TextUtils.isEmpty(simpleName) && !EmptyUtil.isEmpty(liveActivityNames) && liveActivityNames.contains(simpleName)) {
                    contain = true;
                    break;
                }
            }
            boolean isLogin;
            if (accountListener != null) {
                isLogin = accountListener.onLoginCheck(contain);
            } else {
                isLogin = contain;
            }
            if (!isLogin) {
                disconnectMars();
            }
        }
    }

    /**
     * Called when the app comes to the foreground. After a disconnect it re-initialises and starts
     * Mars, tracks the re-init, and registers again when the user is logged in, because
     * disconnectMars also cleared the SDK auth result. Without a disconnect it only resumes Mars.
     */
    private void startMars() {
        if (marsDisconnected) {
            marsDisconnected = false;
            ImSdkManager.getInstance().initMars();
            ImSdkManager.getInstance().onStartMars();

            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("imUid", imUid);
            extraMap.put("source", "mars_init_source_forground");
            extraMap.put("registed", loginBean == null ? "0" : "1");
            Common.getService(ITrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", extraMap);
            if (Common.getService(IUserService.class).getUserInfo().isLogin()) {
                registerUser(ImAccountManager.class.getName());
            }
        } else {
            ImSdkManager.getInstance().onStartMars();
        }
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static ImAccountManager getInstance() {
        if (instance == null) {
            synchronized (ImAccountManager.class) {
                if (instance == null) {
                    instance = new ImAccountManager();
                }
            }
        }
        return instance;
    }

    private List<String> getLiveActivityNames() {
        return liveActivityNames;
    }

    public boolean isForeground() {
        return appInForeground;
    }

    /**
     * All three must hold: a registration has succeeded, the SDK reports a successful auth, and
     * Mars has not been disconnected since.
     */
    public boolean isMarsReady() {
        return loginBean != null && ImSdkManager.getInstance().isAuthResult() && !marsDisconnected;
    }

    public boolean isRegistered() {
        return loginBean != null;
    }

    /**
     * The live room's business user id, kept for the IM session.
     */
    public void setUserId(String userId) {
        this.liveUserId = userId;
    }

    /**
     * The live room's live status, kept for the IM session.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public boolean isAnonymous() {
        return false;
    }

    /**
     * Registers only when the user is logged in. The network receiver is registered either way,
     * and the foreground state is sent to the SDK one second later through updateForegroundState.
     */
    public void launch(String pageName) {
        LogHelper.withTag(logTag).info("launch()");
        if (Common.getService(IUserService.class).getUserInfo().isLogin()) {
            //已登录
            registerUser(pageName);
        }
        registerNetReceiver();

        ThreadManager.postOnUiDelayed(this::updateForegroundState, 1000);
    }

    /**
     * Clears the stored identity and saves an empty uid. Source 1, used by the logout event, calls
     * logoutSdk(true). Other sources, such as 2 and 3 from the login handlers, call
     * loginLogoutSdk(false).
     */
    public void logout(int source) {
        imUid = null;
        loginBean = null;
        jwtToken = null;
        saveGuaguaUid("");

        if (source == 1) {
            ImSdkManager.getInstance().logoutSdk(true);
        } else {
            ImSdkManager.getInstance().loginLogoutSdk(false);
        }
    }

    /**
     * The SDK is told the app is in the foreground only when appInForeground is true and the
     * listener does not report an anonymous account. With no listener, the account counts as
     * non-anonymous.
     */
    private void updateForegroundState() {
        boolean anonymous = accountListener != null ? accountListener.isAnonymousAccount() : false;
        if (appInForeground && !anonymous) {
            ImSdkManager.getInstance().setAppInForeground(true);
        } else {
            ImSdkManager.getInstance().setAppInForeground(false);
        }
    }

    /**
     * Routes to "/beetle_im/chat/detail" with a bundle built from the dealer id, name and raw
     * data. Unlike openChatWithParams, it sets no DealerManager panel id and no send limit.
     */
    public void openChatDetail(String dealerId, String dealerName, String id, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("chat_id", dealerId);
        bundle.putString("chat_name", dealerName);
        bundle.putBoolean("show_panel", true);
        bundle.putString("extra_data", data);
        Common.getService(IRouterService.class).invokeService("/beetle_im/chat/detail", bundle);
    }
    /**
     * Opens the chat with window mode "1" and an empty message extra.
     */
    public void openChat(String dealerId, String dealerName, String data, String from, String traceData, String businessType, String tkPMti, String incidentId, String extraMessage, int readReceipt) {
        openChatWithParams(dealerId, dealerName, data, from, traceData, businessType, tkPMti, incidentId, extraMessage, "1", "", readReceipt);
    }

    //打开im 会话框
    public void openChatWithParams(String dealerId, String dealerName, String data, String from, String traceData,
                                    String businessType, String tkPMti, String incidentId, String extraMessage, String windowModel, String messageExtra, int readReceipt) {
        // Any failure while building the bundle or routing is printed and swallowed, so the caller
        // gets no signal when the chat does not open.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("chat_id", dealerId);
            bundle.putString("chat_name", dealerName);
            bundle.putBoolean("show_panel", true);
            bundle.putString("extra_data", data);
            try {
                // data is parsed as JSON only to set from_rtc_live. Null or non-JSON data throws
                // here, and only that one flag is skipped.
                JSONObject dataJson = new JSONObject(data);
                String pos = dataJson.optString("pos");
                if ("live_video_bottom_im_consult".equals(pos)) {
                    bundle.putBoolean("from_rtc_live", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("entrance", from);
            }
            if (!TextUtils.isEmpty(traceData)) {
                bundle.putString("trackingData", traceData);
            }
            if (!TextUtils.isEmpty(tkPMti)) {
                bundle.putString("tk_p_mti", tkPMti);
            }

            if (!TextUtils.isEmpty(incidentId)) {
                bundle.putString("incident_id", incidentId);
            }

            // setCanSendMore(true) is reset on every call, so a previous business type "14" chat
            // does not leave sending disabled for the next one.
            String businessSceneId = BUSINESS_SCENE_ID;

            //可以继续发送消息
            ImSdkManager.getInstance().setCanSendMore(true);

            // Maps businessType to a DealerManager panel id and a hint. Examples: empty gives
            // panel "", "2" gives "3", "14" gives "14" and blocks sending more, "15" gives "13",
            // "8" gives "8", and any other value such as "1" gives BUSINESS_SCENE_ID "2".
            if (TextUtils.isEmpty(businessType)) {
                DealerManager.getInstance().setBusinessPanelId("");
                bundle.putString("panel_hint", "");
            } else if(TextUtils.equals(businessType,BUSINESS_TYPE_ZUOXI)){
                //坐席
                DealerManager.getInstance().setBusinessPanelId("3");
                bundle.putString("panel_hint", "有问题请咨询小呱");
            } else if (TextUtils.equals(businessType, "14")) {
                DealerManager.getInstance().setBusinessPanelId("14");
                bundle.putString("panel_hint", "多一次沟通，多一份成交");
                ImSdkManager.getInstance().setCanSendMore(false);
            } else if (TextUtils.equals(businessType, "15")) {
                DealerManager.getInstance().setBusinessPanelId("13");
                bundle.putString("panel_hint", "有问题请咨询检测师");
            } else if(TextUtils.equals(businessType,BUSINESS_TYPE_PAY_GUWEN)) {
                DealerManager.getInstance().setBusinessPanelId("8");
                bundle.putString("panel_hint", "有问题请咨询交付顾问");
            } else {
                DealerManager.getInstance().setBusinessPanelId(businessSceneId);
                bundle.putString("panel_hint", "有问题请咨询车商哦");
            }
            if (!TextUtils.isEmpty(extraMessage)) {
                bundle.putString("extra_message", extraMessage);
            }
            if (!TextUtils.isEmpty(messageExtra)) {
                bundle.putString("message_extra", messageExtra);
            }
            bundle.putBoolean("isImPage", true);
            bundle.putString("businessType", businessType);
            bundle.putInt("read_receipt", readReceipt);
            try {
                // windowModel must be an integer string. A null or non-numeric value throws, the
                // exception is caught, and window_mode is left out of the bundle.
                int i = Integer.parseInt(windowModel);
                bundle.putInt("window_mode", i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Common.getService(IRouterService.class).invokeService("/im/chat/detail", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the source "qidong". Because the source is non-empty, the result tracking runs. On
     * success, if the user is still logged in, it saves the SDK uid (a "0" uid is saved as empty),
     * prepares the conversation pull and starts auth without a callback.
     */
    public void registerUser(String pageName) {
        registerInternal(pageName, "qidong", new GZApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogHelper.withTag(logTag).info("userRegister success");
                if (Common.getService(IUserService.class).getUserInfo().isLogin()) {
                    // uid 为 "0" 时存空
                    String uid = IMLibManager.getInstance().getUid();
                    if ("0".equals(uid)) {
                        uid = "";
                    }
                    saveGuaguaUid(uid);
                    PullConversationUtils.getInstance().preparePullAllConvs();
                    startAuth(null);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogHelper.withTag(logTag).info("userRegister onFailure");
            }
        });
    }

    /**
     * Disconnects Mars, drops the LoginBean, and unregisters the network receiver and this
     * subscriber. Notifications are cancelled only if init has set application.
     */
    public void release() {
        disconnectMars();
        loginBean = null;
        unregisterNetReceiver();
        EventBusService.getInstance().unregister(this);
        if (application != null) {
            NotificationUtil.getInstance().cancelAll();
        }
    }

    public void unregisterNetReceiver() {
        ImSdkManager.getInstance().unRigisterNetReceiver(Common.getInstance().getContext());
    }

    public void setAccountListener(IIMService.ImAccountListener accountListener) {
        this.accountListener = accountListener;
    }

    /**
     * A null or already-queued callback is not added, but each call still starts a new SDK auth.
     * Whichever auth result arrives first notifies every queued callback.
     */
    public void startAuth(GZAuthCallBack callBack) {
        synchronized (authLock) {
            if (callBack != null && !authCallbacks.contains(callBack)) {
                authCallbacks.add(callBack);
            }
        }

        LogHelper.withTag(logTag).info("startAuth");
        startAuthInternal();
    }

    /**
     * Both branches track the outcome, with "0" for failure and "1" for success, before notifying
     * the queued callbacks.
     */
    private void startAuthInternal() {
        ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onFail(int errCode, String errMsg) {
                LogHelper.withTag(logTag).info("startAuth onFail,msg is " + errMsg + ",errorcode is " + errCode);
                HashMap<String, String> params = ImUserRegTrackHelper.buildLoginParams(jwtToken, imUid, "", "0");
                trackMonitorWithPage("901545643539", params);

                synchronized (authLock) {
                    // Callbacks run while authLock is held, so a startAuth from another thread
                    // waits until this delivery has finished and the list is cleared.
                    for (int i = 0; i < authCallbacks.size(); i++) {
                        authCallbacks.get(i).onFail(errCode, errMsg);
                    }
                    authCallbacks.clear();
                }
            }

            @Override
            public void onSuccess(long result) {
                HashMap<String, String> params = ImUserRegTrackHelper.buildLoginParams(jwtToken, imUid, "", "1");
                trackMonitorWithPage("901545643539", params);
                LogHelper.withTag(logTag).info("startAuth() success");

                synchronized (authLock) {
                    for (int i = 0; i < authCallbacks.size(); i++) {
                        authCallbacks.get(i).onSuccess(result);
                    }
                    authCallbacks.clear();
                }
            }
        });
    }

    /**
     * Queues the callback and then registers through one of two SDK calls. Logged-in users
     * register with their business uid, display name and token. Everyone else registers
     * anonymously with the device id. Both paths store the LoginBean and notify and clear
     * regCallbacks.
     */
    public void registerInternal(String pageName, String source, GZApiCallBack gzApiCallBack) {

        synchronized (regLock) {
            if (gzApiCallBack != null && !regCallbacks.contains(gzApiCallBack)) {
                regCallbacks.add(gzApiCallBack);
            }
        }

        // Lazily fills context so that saveGuaguaUid works even if init has not run yet.
        if (context == null) {
            context = Common.getInstance().getContext();
        }

        String uid = DeviceInfoManager.getInstance().getDeviceId();

        if (Common.getService(IUserService.class).getUserInfo().isLogin()) {
            final String businessUid;
            // Uses chdUserId when the IM service already reports a connection, and userId
            // otherwise.
            if (Common.getService(IIMService.class).isImConnected()) {
                businessUid = Common.getService(IUserService.class).getUserInfo().chdUserId;
            } else {
                businessUid = Common.getService(IUserService.class).getUserInfo().userId;
            }
            LogHelper.withTag(logTag).error("businessUid (login) is " + businessUid);
            final String account = Common.getService(IUserService.class).getUserInfo().phone;
            // The display name is "用户" followed by lastFourNumber(); for example, "1234" gives
            // "用户1234".
            String imUserName = "用户" + Common.getService(IUserService.class).getUserInfo().lastFourNumber();
            final int optType = Common.getService(IIMService.class).getOptType();
            final int clientAppId = Common.getService(IIMService.class).getAppClientId();
            ImSdkManager.getInstance().registerWithUserId(businessUid, imUserName, "", account, optType, clientAppId, Common.getService(IUserService.class).getUserInfo().token, new GZApiCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    // A null bean returns before any state changes. The queued callbacks are not
                    // notified and stay queued until the next registration result.
                    if (loginBean == null) {
                        return;
                    }
                    ImAccountManager.this.loginBean = loginBean;
                    imUid = loginBean.getUid();
                    jwtToken = loginBean.getJwtToken();
                    // The event's last argument is false here and true in the anonymous branch.
                    EventBusService.getInstance().register(new IIMService.ImRegisterEvent(imUid, jwtToken, false));

                    // Tracking and the niming "0" mark happen only when a source was given.
                    if (!TextUtils.isEmpty(source)) {
                        ImUserRegTrackHelper.niming = "0";
                        HashMap<String, String> params = ImUserRegTrackHelper.buildBusinessParams(businessUid, imUserName, account, "1", "0", "");
                        trackMonitorWithPage("901545643538", params);
                    }

                    // Takes effect only if Mars was disconnected; otherwise it does nothing.
                    initMarsWithSource("mars_init_source_user_register");

                    synchronized (regLock) {
                        for (int i = 0; i < regCallbacks.size(); i++) {
                            regCallbacks.get(i).onSuccess(loginBean);
                        }
                        regCallbacks.clear();
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (!TextUtils.isEmpty(source)) {
                        HashMap<String, String> params = ImUserRegTrackHelper.buildBusinessParams(businessUid, imUserName, account, "0", errCode + "", errMsg);
                        trackMonitorWithPage("901545643538", params);
                    }

                    synchronized (regLock) {
                        for (int i = 0; i < regCallbacks.size(); i++) {
                            regCallbacks.get(i).onFailure(errCode, errMsg);
                        }
                        regCallbacks.clear();
                    }
                }
            });
        } else {
            LogHelper.withTag(logTag).error("businessUid (anonymityRegister) is " + uid);
            ImSdkManager.getInstance().anonymityRegister(uid, new GZApiCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    if (loginBean == null) {
                        return;
                    }
                    imUid = loginBean.getUid();
                    ImAccountManager.this.loginBean = loginBean;
                    jwtToken = loginBean.getJwtToken();
                    EventBusService.getInstance().register(new IIMService.ImRegisterEvent(imUid, jwtToken, true));

                    if (!TextUtils.isEmpty(source)) {
                        HashMap<String, String> params = ImUserRegTrackHelper.buildResultParams(uid, "1", "0", "");
                        trackMonitorWithPage("901545643538", params);
                    }

                    // An anonymous registration re-initialises a disconnected Mars only for the
                    // sources "live_play" and "play_back". Other anonymous sources leave Mars as
                    // it is.
                    if (TextUtils.equals("live_play", source) || TextUtils.equals("play_back", source)) {
                        //匿名注册
                        initMarsWithSource("mars_init_source_anonymity_register");
                    }

                    // Set on every anonymous success, whatever the source. The logged-in branch
                    // sets "0" only when a source is given.
                    ImUserRegTrackHelper.niming = "1";

                    synchronized (regLock) {
                        for (int i = 0; i < regCallbacks.size(); i++) {
                            regCallbacks.get(i).onSuccess(loginBean);
                        }
                        regCallbacks.clear();
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (!TextUtils.isEmpty(source)) {
                        HashMap<String, String> params = ImUserRegTrackHelper.buildResultParams(uid, "0", errCode + "", errMsg);
                        trackMonitorWithPage("901545643538", params);
                    }

                    synchronized (regLock) {
                        for (int i = 0; i < regCallbacks.size(); i++) {
                            regCallbacks.get(i).onFailure(errCode, errMsg);
                        }
                        regCallbacks.clear();
                    }
                }
            });
        }
    }

    /**
     * The zero-delay post runs the check after the current main-thread message. The login state is
     * read again at that point, and only a confirmed logout clears the identity and disconnects
     * Mars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        LogHelper.withTag(logTag).info("onEventMainThread logout ");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendLoginStatusTrack(3);
                //登录状态检查发现登出，做logout操作
                if (!Common.getService(IUserService.class).getUserInfo().isLogin()) {
                    ImAccountManager.this.logout(1);
                    disconnectMars();
                }
            }
        }, 0);
    }

    /**
     * Re-initialises Mars right away if it was disconnected, and re-registers 500 ms later in
     * onLoginDelayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        LogHelper.withTag(logTag).info("onEventMainThread login ");
        initMarsWithSource("mars_init_source_login");
        ThreadManager.postOnUiDelayed(this::onLoginDelayed, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.AutoLoginEvent event) {
        LogHelper.withTag(logTag).info("onEventMainThread autologin ");
        initMarsWithSource("mars_init_source_auto_login");
        ThreadManager.postOnUiDelayed(this::onAutoLoginDelayed, 500);
    }

    /**
     * Tracks source 1, then, if the user is logged in, drops any earlier identity (anonymous
     * included) through logout(2) and registers again through the logged-in branch of
     * registerInternal.
     */
    private void onLoginDelayed() {
        sendLoginStatusTrack(1);
        if (Common.getService(IUserService.class).getUserInfo().isLogin()) {
            logout(2);
            registerUser(ImAccountManager.class.getName());
        }
    }

    /**
     * Does the same as onLoginDelayed, but tracks source 2 and logs out with source 3.
     */
    private void onAutoLoginDelayed() {
        sendLoginStatusTrack(2);
        if (Common.getService(IUserService.class).getUserInfo().isLogin()) {
            logout(3);
            registerUser(ImAccountManager.class.getName());
        }
    }

    public void registerNetReceiver() {
        ImSdkManager.getInstance().rigisterNetReceiver(Common.getInstance().getContext());
    }

    /**
     * Returns false when no listener is set, so no activity gets the early Mars init or the extra
     * Mars service start.
     */
    private boolean shouldIntercept(Activity activity) {
        return accountListener != null ? accountListener.onActivityIntercept(activity) : false;
    }

    /**
     * Does nothing unless Mars was disconnected. Unlike startMars, it never registers again; the
     * login handlers do that themselves later.
     */
    public void initMarsWithSource(String source) {
        if (marsDisconnected) {
            marsDisconnected = false;
            ImSdkManager.getInstance().initMars();
            ImSdkManager.getInstance().onStartMars();

            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("imUid", imUid);
            extraMap.put("source", source);
            extraMap.put("registed", loginBean == null ? "0" : "1");
            Common.getService(ITrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", extraMap);
        }
    }

    /**
     * Clearing the SDK auth result makes isMarsReady false until a new auth succeeds, even after
     * Mars is re-initialised.
     */
    public void disconnectMars() {
        marsDisconnected = true;
        ImSdkManager.getInstance().setAuthResult(false);
        ImSdkManager.getInstance().onDestroyMars();
    }

    /**
     * Sets up in this order: stores the application and context, fills the live names, initialises
     * Mars and tracks it, lets the listener refresh, registers the lifecycle callbacks, and
     * installs the SDK message, RTC and kickout handlers. It subscribes this object to events
     * last; registerIfAbsent keeps a repeat init from adding a second subscription.
     */
    public void init(Application application) {
        this.application = application;
        context = application.getApplicationContext();
        initLiveActivityNames();
        ImSdkManager.getInstance().initMars();

        Map<String, String> extraMap = new HashMap<>();
        extraMap.put("imUid", imUid);
        extraMap.put("source", "mars_init_source_application_init");
        extraMap.put("registed", loginBean == null ? "0" : "1");
        Common.getService(ITrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", extraMap);

        if (accountListener != null) {
            accountListener.onAccountRefresh();
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // The current activity started before the callbacks were registered, so its start is
        // replayed. This sets the foreground state and counts that activity.
        if (Common.getInstance().getCurrentActivity() != null) {
            lifecycleCallbacks.onActivityStarted(Common.getInstance().getCurrentActivity());
        }

        // For each incoming chat message, the listener records it for debugging, passes a
        // ReceiveChatMsgEvent to EventBusService.register and tells the account listener whether
        // the app is in the foreground. needShowLocalPush returns true for every message.
        ImSdkManager.getInstance().setGlobalCustomerListener(new IGZGlobalCustomerListener() {

            @Override
            public void updateBadge() {
            }

            @Override
            public String getLastMsgShowConv(ChatMsgEntity chatMsgEntity) {
                return "";
            }

            @Override
            public void receiveChatMsg(ChatMsgEntity chatMsgEntity) {
                LogHelper.withTag("im_receiveChatMsg").info("receiveChatMsg chatMsgEntity");
                ImMessageDebugHelper.INSTANCE.recordChatMessage(chatMsgEntity);
                EventBusService.getInstance().register(new ReceiveChatMsgEvent(chatMsgEntity));

                if (accountListener != null) {
                    accountListener.onAccountUpdate(chatMsgEntity, isForeground());
                }
            }

            @Override
            public void initDB(boolean b) {
            }

            @Override
            public boolean needShowLocalPush(ChatMsgEntity chatMsgEntity) {
                return true;
            }

            @Override
            public void needRefreshConvList() {
                LogHelper.withTag("im_receiveChatMsg").info("needRefreshConvList");
                EventBusService.getInstance().register(new IIMService.RefreshMessageCenterEvent());
            }
        });

        // Only RTC messages with optType 43 are acted on. Their content goes to the listener's
        // onAccountTokenUpdate, and any exception from that call is printed and swallowed.
        RtcCallbackManager.getInstance().addCallback(new RtcCallbackManager.CustomRtcMsgCallBack() {
            @Override
            public void receiveMsg(com.cylavik.im.model.entity.ChatMsgEntity chatMsgEntity) {
                if (chatMsgEntity != null) {
                    LogHelper.withTag(logTag).info("receiver one message optType:" + chatMsgEntity.getOptType());
                    if (chatMsgEntity.getOptType() == 43) {
                        LogHelper.withTag(logTag).info("receiver 43 43 43 message");
                        try {
                            String content = chatMsgEntity.getContent();
                            if (accountListener != null) {
                                accountListener.onAccountTokenUpdate(content, isForeground());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // On kickout, it tracks the uid when both imUid and a current activity exist, posts
        // UserKickoutEvent and dispatches "kickOutMessage". It then shows the dialog only when the
        // app is in the foreground and an activity is available.
        ImSdkManager.getInstance().registerKickout(new GZKickoutCallBack() {
            @Override
            public void kickout(int i, String s) {
                LogHelper.withTag(logTag).info("kickout ");
                //实际是顶号
                if (!TextUtils.isEmpty(imUid) && Common.getInstance().getCurrentActivity() != null) {
                    HashMap<String, String> params = ImUserRegTrackHelper.buildUidParams(imUid, Common.getService(IUserService.class).getUserInfo().userId);
                    trackMonitorWithPage("901545643544", params);
                }
                EventBusService.getInstance().register(new IUserService.UserKickoutEvent("kikout"));

                try {
                    Common.getService(ICHDBusService.class).dispatchEvent("kickOutMessage", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final Activity activity = Common.getInstance().getCurrentActivity();
                if (!appInForeground || activity == null) {
                    return;
                }
                // When the current activity is FlutterLiveActivity, or is finishing, the dialog
                // goes on the previous activity instead, and only if that one is not finishing.
                // Otherwise the current activity shows the dialog.
                if (activity.getClass().getName().equals("com.torsavex.cylavik.bl.content.rtc.FlutterLiveActivity")) {
                    Activity pageActivity = ActivityHelper.getInstance().getPreviousActivity();
                    if (pageActivity != null && !pageActivity.isFinishing()) {
                        new SimpleDialog.Builder(pageActivity)
                                .setType(1).setTitle("下线通知")
                                .setMessage("检测到您的账号在其他手机上登录，请重新连接至此手机")
                                .setConfirmButton("我知道了", null).show().show();
                    }
                } else if (activity.isFinishing()) {
                    Activity pageActivity = ActivityHelper.getInstance().getPreviousActivity();
                    if (pageActivity != null && !pageActivity.isFinishing()) {
                        new SimpleDialog.Builder(pageActivity)
                                .setType(1).setTitle("下线通知")
                                .setMessage("检测到您的账号在其他手机上登录，请重新连接至此手机")
                                .setConfirmButton("我知道了", null).show().show();
                    }
                } else {
                    new SimpleDialog.Builder(activity)
                            .setType(1).setTitle("下线通知")
                            .setMessage("检测到您的账号在其他手机上登录，请重新连接至此手机")
                            .setConfirmButton("我知道了", new OnInterceptMultiClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    // On confirm, the activity is finished when the listener's
                                    // onActivityShouldShow returns true, or when its simple name
                                    // contains ReactNativeAIActivity.
                                    boolean shouldShowIm = accountListener != null ? accountListener.onActivityShouldShow(activity) : false;
                                    if (shouldShowIm) {
                                        activity.finish();
                                    }
                                    if (activity.getClass().getSimpleName().contains("ReactNativeAIActivity")) {
                                        activity.finish();
                                    }
                                }
                            }).show().show();
                }
            }
        });

        if (accountListener != null) {
            accountListener.onAccountLogout();
        }
        EventBusService.getInstance().registerIfAbsent(this);
    }

    /**
     * Stores the uid as a one-element JSON array under "guaguaUid"; for example, "abc" is stored
     * as ["abc"]. This uses context, which must already be set by init or registerInternal.
     */
    private void saveGuaguaUid(String uid) {
        LocalStorage localStorage = new LocalStorage(context);
        JSONArray accounts = new JSONArray();
        accounts.put(uid);
        localStorage.putItem("guaguaUid", accounts.toString());
    }

    /**
     * Callers pass 1 for login, 2 for auto login and 3 for logout. The event records the current
     * page, the identity, the registration and disconnect flags, and the user service login state.
     */
    private void sendLoginStatusTrack(int type) {
        Activity activity = Common.getInstance().getCurrentActivity();
        String pageName = activity != null ? activity.getClass().getName() : "";
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("pagetype", "live");
        trackMap.put("page", pageName);
        trackMap.put("imUid", imUid);
        trackMap.put("imJwtToken", jwtToken);
        trackMap.put("register", loginBean == null ? "0" : "1");
        trackMap.put("marsDisconnected", marsDisconnected ? "1" : "0");
        trackMap.put("source", String.valueOf(type));
        trackMap.put("isLogin", Common.getService(IUserService.class).getUserInfo().isLogin() ? "1" : "0");
        Common.getService(ITrackingMonitorService.class).trackEvent("25002025062701", "LoginStatusChanged", trackMap);
    }

    /**
     * Adds pagetype and page to the caller's map itself, so the map passed in is changed. Any
     * exception is printed and swallowed.
     */
    private void trackMonitorWithPage(String key, Map<String, String> params) {
        try {
            Activity activity = Common.getInstance().getCurrentActivity();
            String pageName = activity != null ? activity.getClass().getName() : "";
            params.put("pagetype", "live");
            params.put("page", pageName);
            Common.getService(ITrackingMonitorService.class).trackEvent(key, "", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
