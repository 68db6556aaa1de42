/*
 * Manages the customer app's IM session. It registers the current user with the IM SDK, either as
 * the logged-in user or anonymously by device id, then runs SDK authentication. It also starts,
 * stops and tears down the mars service as the app moves between foreground and background. A
 * lifecycle callback counts started activities to track foreground state; stopping the last one
 * may destroy mars, and marsNeedInit then lets the next foreground, login, register or
 * main-sourced activity creation re-initialise it. Register and auth callers wait in lists guarded
 * by apiLock and authLock; each is called once when the SDK answers, then the list is cleared.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.RtcCallbackManager;
import com.torsavex.cylavik.bl.customer.communicate.im.event.ReceiveChatMsgEvent;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.ImBackgroundEvent;
import com.torsavex.beetle.mp.bsal.api.IIMService.ImRegisterEvent;
import com.torsavex.cylavik.bls.common.event.RefreshMessageCenterEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.torsavex.cylavik.mp.api.LiveWaitService;
import com.torsavex.cylavik.mp.api.LiveWatchService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TabInfoService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.ActivityHelper;
import com.torsavex.cylavik.mp.base.EventBusService;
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

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

/**
 * Singleton reached through getInstance. Its fields are shared by the lifecycle callbacks, the SDK
 * callbacks and the event-bus handlers, so every path reads and writes the same session state.
 */
public class ImAccountManager {
    private Application app;
    private Context context;
    /**
     * Becomes true on the first onActivityStarted and false only when onActivityStopped brings
     * foregroundCount down to zero.
     */
    private boolean appInForeground;
    // 当前IMUid
    public String imUid;
    // 当前IMToken
    protected String imToken;
    /**
     * Result of the last successful register call. A non-null value is what isLoggedIn reports;
     * logout and release set it back to null.
     */
    private LoginBean loginBean;
    /**
     * Number of activities started and not yet stopped, clamped so it never goes below zero.
     */
    private int foregroundCount;
    /**
     * Set to true by destroyMars. Whichever init path sees it true first clears it and calls
     * initMars, so there is one re-initialisation per destroy. It is public, so code outside this
     * class can also change it.
     */
    public boolean marsNeedInit = false;
    private static volatile ImAccountManager instance;
    public static String TRANSFER_TO_LABOR = "TRANSFER_TO_lABOR";
    /**
     * Main-looper handler; the logout event uses it to defer its work until after the current
     * main-thread message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImMessageDrawController messageDrawController;
    /**
     * Polled by hasSmallWindowShowing; entries are added from outside this class.
     */
    public List<ISmallWindowCallBack> smallWindowCallBacks = new ArrayList<>();

    /**
     * Simple class names of pages whose presence in the activity stack keeps mars alive when the
     * app goes to the background; filled by initIgnoredActivities.
     */
    private List<String> ignoredActivities = new ArrayList<>();
    private String tag = ImAccountManager.class.getSimpleName();

    // 前后台生命周期的监听
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks
            = new Application.ActivityLifecycleCallbacks() {
        // Only on the background-to-foreground transition does it restart or re-init mars, tell
        // the SDK the app is in the foreground and post ImBackgroundEvent(false). The counter
        // still increments on every start; for example, two activities started in turn leave
        // foregroundCount at 2.
        @Override
        public void onActivityStarted(Activity activity) {
            LogHelper.tag(tag).d("onActivityStarted()");
            if (!appInForeground) {
                LogHelper.tag(tag).d("onStartMars");
                initMarsOnForeground();
                ImSdkManager.getInstance().setAppInForeground(true);
                EventBusService.getInstance().post(new ImBackgroundEvent(false));
            }
            appInForeground = true;
            foregroundCount++;
            LogHelper.tag(tag).d("mIsAppInForeground=" + appInForeground + " mForegroundFlag=" + foregroundCount);
            // Activities that report isSourceFromMain also start the mars service on every start,
            // even when the app was already in the foreground.
            if (activity instanceof GZBaseActivity && ((GZBaseActivity) activity).isSourceFromMain()) {
                LogHelper.tag(tag).d("onActivityStarted startMarsAndKeepService...");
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
            LogHelper.tag(tag).d("onActivityStop()");
            // The stop that brings the count to zero marks the app as background. If more stops
            // than starts arrive, the clamp resets the count to zero instead of letting it go
            // negative, so the next start is still counted correctly.
            foregroundCount--;
            if (foregroundCount <= 0) {
                foregroundCount = 0;
                appInForeground = false;
            }

            // Runs on each stop that leaves the app in the background. It posts
            // ImBackgroundEvent(true), stops mars, tells the SDK, may destroy mars outright, and
            // tracks a quit page event with the login state and account phone.
            if (!appInForeground) {
                EventBusService.getInstance().post(new ImBackgroundEvent(true));
                LogHelper.tag(tag).d("onStopMars()");
                ImSdkManager.getInstance().onStopMars();
                ImSdkManager.getInstance().setAppInForeground(false);
                shouldStopMars();
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX.getName(), "", activity.getClass().getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("quit", "", "", ""))
                        .put("is_login", Common.getService(UserService.class).getUserInfo().isLogin() ? "1" : "0")
                        .put("account", Common.getService(UserService.class).getUserInfo().phone)
                        .getParams()
                );
            }

            LogHelper.tag(tag).d("mIsAppInForeground=" + appInForeground + " mForegroundFlag=" + foregroundCount);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogHelper.tag(tag).d("onActivityDestroyed activity=" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Runs only after mars was destroyed, and only for a main-sourced GZBaseActivity.
            // Clearing marsNeedInit here means a following foreground transition through
            // initMarsOnForeground only calls onStartMars rather than initialising again.
            if (marsNeedInit && activity instanceof GZBaseActivity
                    && ((GZBaseActivity) activity).isSourceFromMain()) {
                marsNeedInit = false;
                ImSdkManager.getInstance().initMars();
                Map<String, String> params = new HashMap<>();
                params.put("imUid", imUid);
                params.put("source", "mars_init_source_activity_start");
                params.put("registed", loginBean != null ? "1" : "0");
                // IM_MARS_INIT monitor event carrying the IM uid, a source tag and whether a
                // register result exists; the other init paths send the same shape with their own
                // source.
                Common.getService(TrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", params);
                LogHelper.tag(tag).d("initMars at onActivityCreated");
            }
        }
    };

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create only
     * one instance.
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

    private List<String> getIgnoredActivities() {
        return ignoredActivities;
    }

    /**
     * The list is cleared before adding, so calling init more than once does not duplicate
     * entries.
     */
    private void initIgnoredActivities() {
        if (ignoredActivities != null) {
            ignoredActivities.clear();
            ignoredActivities.add("GZDealerImChatActivity");
            ignoredActivities.add("MessageCenterActivity");
            ignoredActivities.add("RtcActivity");
        }
    }

    // 没有忽略列表中的页面且直播相关服务都不需要时销毁mars
    private void shouldStopMars() {
        // If ActivityHelper reports no activities, it returns early and leaves mars untouched.
        // Otherwise mars is kept when any live activity's simple name is in the ignored list; for
        // example, an RtcActivity still on the stack keeps it.
        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        if (EmptyUtil.isEmpty(activities)) {
            return;
        }
        List<String> ignored = getIgnoredActivities();
        boolean keepMars = false;
        for (Activity activity : activities) {
            if (activity == null) {
                continue;
            }
            String simpleName = activity.getClass().getSimpleName();
            if (!TextUtils.isEmpty(simpleName) && !EmptyUtil.isEmpty(ignored) && ignored.contains(simpleName)) {
                keepMars = true;
                break;
            }
        }
        // The three live-service checks are OR-ed with the page result. Any one of them being true
        // (the watch service not idle, watching, or the wait service waiting) prevents
        // destroyMars.
        keepMars = !Common.getService(LiveWatchService.class).isIdle() || keepMars;
        keepMars = Common.getService(LiveWatchService.class).isWatching() || keepMars;
        keepMars = Common.getService(LiveWaitService.class).isWaiting() || keepMars;
        if (!keepMars) {
            destroyMars();
        }
    }

    /**
     * After a destroy, it performs a full initMars plus onStartMars and tracking. If the user is
     * logged in it also registers again, because destroyMars cleared the SDK auth result. Without
     * a pending re-init it only calls onStartMars.
     */
    private void initMarsOnForeground() {
        if (marsNeedInit) {
            marsNeedInit = false;
            ImSdkManager.getInstance().initMars();
            ImSdkManager.getInstance().onStartMars();
            Map<String, String> params = new HashMap<>();
            params.put("imUid", imUid);
            params.put("source", "mars_init_source_forground");
            params.put("registed", loginBean != null ? "1" : "0");
            Common.getService(TrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", params);
            if (Common.getService(UserService.class).getUserInfo().isLogin()) {
                registerIm(ImAccountManager.class.getName());
            }
        } else {
            ImSdkManager.getInstance().onStartMars();
        }
    }

    public boolean isImReady() {
        // True only when all three hold: a register result exists, SDK auth succeeded, and mars is
        // not waiting for re-init. destroyMars resets the auth result, so this stays false until a
        // later startAuth succeeds.
        return loginBean != null && ImSdkManager.getInstance().isAuthResult() && !marsNeedInit;
    }

    public boolean isLoggedIn() {
        // Reflects registration only, logged-in or anonymous, and says nothing about
        // authentication.
        return loginBean != null;
    }

    /**
     * A call is in progress while the RTC call page is open.
     */
    public boolean isCalling() {
        return ActivityHelper.getInstance().hasRtcActivity();
    }

    /**
     * Returns true as soon as any registered window reports isShowing; an empty list gives false.
     */
    public boolean hasSmallWindowShowing() {
        if (!EmptyUtil.isEmpty(smallWindowCallBacks)) {
            for (int i = 0; i < smallWindowCallBacks.size(); i++) {
                boolean showing = smallWindowCallBacks.get(i).isShowing();
                if (showing) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registers only for logged-in users; anonymous registration is left to callers of register.
     * The net receiver is registered in both cases, and foreground state is pushed to the SDK on
     * ThreadManager 1000 ms later.
     */
    public void launch(String source) {
        LogHelper.tag(tag).d("launch()");
        if (Common.getService(UserService.class).getUserInfo().isLogin()) {
            registerIm(source);
        }
        registerNetReceiver();
        ThreadManager.postDelayed(this::updateForegroundState, 1000);
    }

    /**
     * Tells the SDK the app is in the background either when it really is or when the current page
     * is the dealer chat page, so that page counts as background for the SDK.
     */
    private void updateForegroundState() {
        if (!appInForeground || (Common.getInstance().getCurrentActivity() instanceof GZDealerImChatActivity)) {
            ImSdkManager.getInstance().setAppInForeground(false);
        } else {
            ImSdkManager.getInstance().setAppInForeground(true);
        }

    }

    // 启动个人IM业务注册
    private void reRegisterAfterLogin() {
        // Drops the old session with logout(2), which logs the SDK out with false, then registers
        // again as the logged-in user. reRegisterAfterAutoLogin below differs only in passing 3.
        if (Common.getService(UserService.class).getUserInfo().isLogin()) {
            logout(2);
            registerIm(ImAccountManager.class.getName());
        }
    }

    private void reRegisterAfterAutoLogin() {
        if (Common.getService(UserService.class).getUserInfo().isLogin()) {
            logout(3);
            registerIm(ImAccountManager.class.getName());
        }
    }

    /**
     * Clears uid, token and register result, and stores an empty guaguaUid. Only source 1, sent by
     * the logout event, passes true to logoutSdk; sources 2 and 3 from re-registration pass false.
     */
    public void logout(int logoutSource) {
        // 清空im信息
        imUid = null;
        loginBean = null;
        imToken = null;
        // 清空缓存guaguaUid
        saveGuaguaUid("");
        if (logoutSource == 1) {
            ImSdkManager.getInstance().logoutSdk(true);
        } else {
            ImSdkManager.getInstance().logoutSdk(false);
        }
    }

    private void startAuthentication() {
        // On either outcome it tracks a user-registration event marked "1" or "0", then calls
        // every queued auth callback under authLock and clears the list. A callback therefore gets
        // one answer and must be queued again through startAuth to get another.
        ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onSuccess(long time) {
                HashMap<String, String> params = ImUserRegTrackHelper.buildUserRegParams(imToken, imUid, "", "1");
                trackPageEvent("901545643539", params);
                LogHelper.tag(tag).d("startAuth() success");
                synchronized (authLock) {
                    for (int i = 0; i < authCallBacks.size(); i++) {
                        authCallBacks.get(i).onSuccess(time);
                    }
                    authCallBacks.clear();
                }
            }

            @Override
            public void onFail(int errorcode, String message) {
                LogHelper.tag(tag).d("startAuth onFail,msg is " + message + ",errorcode is " + errorcode);
                HashMap<String, String> params = ImUserRegTrackHelper.buildUserRegParams(imToken, imUid, "", "0");
                trackPageEvent("901545643539", params);
                synchronized (authLock) {
                    for (int i = 0; i < authCallBacks.size(); i++) {
                        authCallBacks.get(i).onFail(errorcode, message);
                    }
                    authCallBacks.clear();
                }
            }
        });
    }

    /**
     * The page name comes from the current activity's class, or is empty when there is none. Any
     * exception is printed and swallowed, so a tracking failure never reaches the caller.
     */
    private void trackPageEvent(String eventId, Map<String, String> params) {
        try {
            Activity activity = Common.getInstance().getCurrentActivity();
            String pageName = activity != null ? activity.getClass().getName() : "";
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE.name(), "", pageName)
                    .setEventId(eventId)
                    .putAll(params)
                    .getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openChat(String chatId, String chatName, String extraData, String entrance, String trackingData, String panelType, String incidentId, String tkPMti, String extraMessage) {
        // Fixes windowMode to "1" and messageExtra to empty.
        openChatDetail(chatId, chatName, extraData, entrance, trackingData, panelType, incidentId, tkPMti, extraMessage, "1", "");
    }

    /**
     * Builds the Bundle for the "/im/chat/detail" route. Setting the business panel id on
     * DealerManager is a global side effect that happens before navigation, and any exception
     * while building or navigating is printed and swallowed.
     */
    public void openChatDetail(String chatId, String chatName, String extraData, String entrance, String trackingData, String panelType, String tkPMti, String incidentId, String extraMessage, String windowMode, String messageExtra) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("chat_id", chatId);
            bundle.putString("chat_name", chatName);
            bundle.putBoolean("show_panel", true);
            bundle.putString("extra_data", extraData);
            try {
                // extraData is parsed as JSON; if it cannot be parsed the exception is caught and
                // only from_rtc_live is left unset, so building the bundle continues.
                String pos1 = new JSONObject(extraData).optString("pos");
                if ("live_video_bottom_im_consult".equals(pos1)) {
                    bundle.putBoolean("from_rtc_live", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 添加来源
            if (!TextUtils.isEmpty(entrance)) {
                bundle.putString("entrance", entrance);
            }
            if (!TextUtils.isEmpty(trackingData)) {
                bundle.putString("trackingData", trackingData);
            }
            if (!TextUtils.isEmpty(tkPMti)) {
                bundle.putString("tk_p_mti", tkPMti);
            }
            if (!TextUtils.isEmpty(incidentId)) {
                bundle.putString("incident_id", incidentId);
            }
            // Panel mapping: empty panelType gives panel id "" and an empty hint, "2" gives "3",
            // "8" gives "8", and any other value gives "2". For example, panelType "5" ends up as
            // panel id "2" with the dealer hint.
            if (TextUtils.isEmpty(panelType)) {
                DealerManager.getInstance().setBusinessPanelId("");
                bundle.putString("panel_hint", "");
            } else if (TextUtils.equals(panelType, "2")) {
                DealerManager.getInstance().setBusinessPanelId("3");
                String hint = "有问题请咨询小呱";
                bundle.putString("panel_hint", hint);
            } else if (TextUtils.equals(panelType, "8")) {
                DealerManager.getInstance().setBusinessPanelId("8");
                String hint = "有问题请咨询交付顾问";
                bundle.putString("panel_hint", hint);
            } else {
                DealerManager.getInstance().setBusinessPanelId("2");
                String hint = "有问题请咨询车商哦";
                bundle.putString("panel_hint", hint);
            }
            if (!TextUtils.isEmpty(extraMessage)) {
                bundle.putString("extra_message", extraMessage);
            }
            bundle.putBoolean("isImPage", true);
            if (!TextUtils.isEmpty(messageExtra)) {
                bundle.putString("message_extra", messageExtra);
            }
            try {
                // A null or non-numeric windowMode throws here; the exception is caught and
                // window_mode is simply left out. openChat always passes "1", which gives 1.
                int mode = Integer.parseInt(windowMode);
                bundle.putInt("window_mode", mode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Common.getService(OpenAPIService.class).navigate("/im/chat/detail", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers waiting on a register answer; reads and writes happen under apiLock.
     */
    List<GZApiCallBack> apiCallBacks = new ArrayList<>();
    Object apiLock = new Object();

    public void registerIm(String source) {
        // Passes the non-empty type "qidong", so register tracks its results. On success, if the
        // user is still logged in, it saves the SDK uid, prepares a pull of all conversations and
        // starts auth with no extra callback.
        register(source, "qidong", new GZApiCallBack() {
            @Override
            public void onSuccess(Object result) {
                LogHelper.tag(tag).d("userRegister success");
                if (Common.getService(UserService.class).getUserInfo().isLogin()) {
                    String uid = IMLibManager.getInstance().getUid();
                    // An SDK uid of "0" is stored as an empty string; any other value is stored as
                    // is.
                    uid = "0".equals(uid) ? "" : uid;
                    saveGuaguaUid(uid);
                    PullConversationUtils.getInstance().preparePullAllConvs();
                    startAuth(null);
                }
            }

            @Override
            public void onFailure(int errorcode, String message) {
                LogHelper.tag(tag).d("userRegister onFailure");
            }
        });
    }

    private void saveGuaguaUid(String uid) {
        // Stores the uid as a one-element JSON array string under "guaguaUid". The context comes
        // from init or from the first register call.
        LocalStorage storage = new LocalStorage(context);
        JSONArray array = new JSONArray();
        array.put(uid);
        storage.set("guaguaUid", array.toString());
    }

    public void release() {
        // destroyMars leaves marsNeedInit true, so a later init path re-creates mars. The net
        // receiver and the event-bus subscription are removed, and notifications are cancelled
        // only when init has stored the Application.
        destroyMars();
        loginBean = null;
        unregisterNetReceiver();
        EventBusService.getInstance().unregister(this);
        if (app != null) {
            NotificationUtil.getInstance().cancelAll();
        }
    }

    /**
     * Auth callers waiting for the next SDK answer; reads and writes happen under authLock.
     */
    List<GZAuthCallBack> authCallBacks = new ArrayList<>();
    Object authLock = new Object();

    /**
     * Adds the callback once, ignoring null and duplicates, then runs startAuthentication directly
     * on the calling thread. Each call starts a new SDK auth, and the first answer to arrive
     * flushes the whole queue.
     */
    public void startAuth(GZAuthCallBack callBack) {
        synchronized (authLock) {
            if (callBack != null && !authCallBacks.contains(callBack)) {
                authCallBacks.add(callBack);
            }
        }
        LogHelper.tag(tag).d("startAuth");
        Runnable runnable = this::startAuthentication;
        runnable.run();
    }

    public void unregisterNetReceiver() {
        ImSdkManager.getInstance().unRigisterNetReceiver(Common.getInstance().getContext());
    }

    /**
     * The callback is queued before the SDK call. Both success paths store the bean, uid and
     * token, post ImRegisterEvent with the anonymous flag, and flush the queue. A null bean
     * returns early without notifying anyone, so queued callbacks wait for a later answer.
     */
    public void register(String source, String type, final GZApiCallBack callBack) {

        synchronized (apiLock) {
            if (callBack != null && !apiCallBacks.contains(callBack)) {
                apiCallBacks.add(callBack);
            }
        }

        if (context == null) {
            context = Common.getInstance().getContext();
        }
        final String deviceId = DeviceInfoManager.getInstance().getDeviceId();
        if (Common.getService(UserService.class).getUserInfo().isLogin()) {
            final String businessUid = Common.getService(UserService.class).getUserInfo().userId;
            LogHelper.tag(tag).info("businessUid (login) is " + businessUid);
            final String phoneNum = Common.getService(UserService.class).getUserInfo().phone;
            // Nickname is a fixed prefix plus the user's name suffix.
            final String nickName = "用户" + Common.getService(UserService.class).getUserInfo().getNameSuffix(); // 昵称
            final String accessToken = Common.getService(UserService.class).getUserInfo().token;
            // Gender and register platform are passed to the SDK exactly as given.
            int gender = 1;
            int registerPlatform = 7;
            ImSdkManager.getInstance().registerWithUserId(businessUid, nickName, "",
                    phoneNum, gender, registerPlatform, accessToken, new GZApiCallBack<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean bean) {
                            if (bean == null) {
                                return;
                            }
                            loginBean = bean;
                            imUid = bean.getUid();
                            imToken = bean.getJwtToken();

                            // The IM tab decoration is refreshed 500 ms later, and only if the tab
                            // service reports it is ready.
                            ThreadManager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (com.torsavex.awesome.common.base.Common.getService(com.torsavex.cylavik.bls.api.TabInfoService.class).isReady()) {
                                        com.torsavex.awesome.common.base.Common.getService(com.torsavex.cylavik.bls.api.TabInfoService.class).updateTabDecoration(TabInfoService.TAB_IM);
                                    }
                                }
                            }, 500);

                            //发送接收用户信息事件
                            EventBusService.getInstance().post(new ImRegisterEvent(imUid, imToken, false));
                            // Result tracking happens only for a non-empty type; the anonymous
                            // flag is set to "0" first.
                            if (!TextUtils.isEmpty(type)) {
                                ImUserRegTrackHelper.anonymous = "0";
                                HashMap<String, String> params = ImUserRegTrackHelper.buildCustomerParams(businessUid, nickName, phoneNum, "1", "0", "");
                                trackPageEvent("901545643538", params);
                            }
                            // Every logged-in success calls this, but it does nothing unless mars
                            // was destroyed.
                            initMarsForSource("mars_init_source_user_register");
                            synchronized (apiLock) {
                                for (int i = 0; i < apiCallBacks.size(); i++) {
                                    apiCallBacks.get(i).onSuccess(bean);
                                }
                                apiCallBacks.clear();
                            }
                        }

                        @Override
                        public void onFailure(int errorcode, String message) {
                            if (!TextUtils.isEmpty(type)) {
                                HashMap<String, String> params = ImUserRegTrackHelper.buildCustomerParams(businessUid, nickName, phoneNum, "0", errorcode + "", message);
                                trackPageEvent("901545643538", params);
                            }
                            synchronized (apiLock) {
                                for (int i = 0; i < apiCallBacks.size(); i++) {
                                    apiCallBacks.get(i).onFailure(errorcode, message);
                                }
                                apiCallBacks.clear();
                            }
                        }
                    });
        } else {
            LogHelper.tag(tag).info("businessUid (anonymityRegister) is " + deviceId);
            // Anonymous path, keyed by device id; its success posts ImRegisterEvent with true.
            ImSdkManager.getInstance().anonymityRegister(deviceId,
                    new GZApiCallBack<LoginBean>() {

                        @Override
                        public void onSuccess(LoginBean bean) {
                            if (bean == null) {
                                return;
                            }
                            imUid = bean.getUid();
                            loginBean = bean;
                            imToken = bean.getJwtToken();
                            EventBusService.getInstance().post(new ImRegisterEvent(imUid, imToken, true));
                            if (!TextUtils.isEmpty(type)) {
                                HashMap<String, String> params = ImUserRegTrackHelper.buildResultParams(deviceId, "1", "0", "");
                                trackPageEvent("901545643538", params);
                            }

                            // Anonymous registration re-initialises a destroyed mars only for the
                            // types "live_play" and "play_back".
                            if (TextUtils.equals("live_play", type) || TextUtils.equals("play_back", type)) {
                                initMarsForSource("mars_init_source_anonymity_register");
                            }
                            ImUserRegTrackHelper.anonymous = "1";
                            synchronized (apiLock) {
                                for (int i = 0; i < apiCallBacks.size(); i++) {
                                    apiCallBacks.get(i).onSuccess(bean);
                                }
                                apiCallBacks.clear();
                            }
                        }

                        @Override
                        public void onFailure(int errorcode, String message) {
                            if (!TextUtils.isEmpty(type)) {
                                HashMap<String, String> params = ImUserRegTrackHelper.buildResultParams(deviceId, "0", errorcode + "", message);
                                trackPageEvent("901545643538", params);
                            }
                            synchronized (apiLock) {
                                for (int i = 0; i < apiCallBacks.size(); i++) {
                                    apiCallBacks.get(i).onFailure(errorcode, message);
                                }
                                apiCallBacks.clear();
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        LogHelper.tag(tag).d("onEventMainThread logout ");
        // Posted with zero delay, so it runs after the current main-thread message. If the user is
        // logged in again by then, nothing is cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
                    // logout(1) logs the SDK out with true; destroyMars then marks mars for
                    // re-init and resets the auth result.
                    logout(1);
                    destroyMars();
                }
            }
        }, 0);
    }

    /**
     * EventBus login 事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        LogHelper.tag(tag).d("onEventMainThread login ");
        // Re-initialises mars if it was destroyed, then re-registers 500 ms later through
        // reRegisterAfterLogin.
        initMarsForSource("mars_init_source_login");
        ThreadManager.postDelayed(this::reRegisterAfterLogin, 500);
    }

    /**
     * EventBus autologin 事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.AutoLoginEvent event) {
        LogHelper.tag(tag).d("onEventMainThread autologin ");
        // Same flow as login, using its own source tag and logout source 3.
        initMarsForSource("mars_init_source_auto_login");
        ThreadManager.postDelayed(this::reRegisterAfterAutoLogin, 500);
    }

    public void registerNetReceiver() {
        ImSdkManager.getInstance().rigisterNetReceiver(Common.getInstance().getContext());
    }

    /**
     * Does nothing unless mars was destroyed; source only labels the tracking event.
     */
    public void initMarsForSource(String source) {
        if (marsNeedInit) {
            marsNeedInit = false;
            ImSdkManager.getInstance().initMars();
            ImSdkManager.getInstance().onStartMars();
            Map<String, String> params = new HashMap<>();
            params.put("imUid", imUid);
            params.put("source", source);
            params.put("registed", loginBean != null ? "1" : "0");
            Common.getService(TrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", params);
        }
    }

    public void destroyMars() {
        // The flag is set before the SDK teardown, and clearing the auth result makes isImReady
        // false straight away.
        marsNeedInit = true;
        ImSdkManager.getInstance().setAuthResult(false);
        ImSdkManager.getInstance().onDestroyMars();
    }

    /**
     * Lazily created without locking; receiveChatMsg is its caller in this class.
     */
    public ImMessageDrawController getMessageDrawController() {
        if (messageDrawController == null) {
            messageDrawController = new ImMessageDrawController();
        }
        return messageDrawController;
    }

    /**
     * Stores both contexts, then calls initMars without checking marsNeedInit. After that it sets
     * push parameters, registers the lifecycle callbacks and SDK listeners, and subscribes to the
     * event bus last.
     */
    public void init(Application context) {
        app = context;
        this.context = context.getApplicationContext();
        initIgnoredActivities();
        ImSdkManager.getInstance().initMars();
        Map<String, String> params = new HashMap<>();
        params.put("imUid", imUid);
        params.put("source", "mars_init_source_application_init");
        params.put("registed", loginBean != null ? "1" : "0");
        Common.getService(TrackingMonitorService.class).trackEvent("9600230510001", "IM_MARS_INIT", params);
        ImSdkManager.getInstance().setPushParams(IMPushActivity.class, true, R.drawable.im_push_icon, R.drawable.im_push_small_icon);
        app.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        // The current activity was started before the callbacks were registered, so it would never
        // be counted. This synthetic start marks the app as foreground with foregroundCount at 1.
        if (Common.getInstance().getCurrentActivity() != null) {
            mLifecycleCallbacks.onActivityStarted(Common.getInstance().getCurrentActivity());
        }
        //设置基础业务层的 响应事件
        ImSdkManager.getInstance().setGlobalCustomerListener(new IGZGlobalCustomerListener() {
            @Override
            public boolean needShowLocalPush(ChatMsgEntity chatMsgEntity) {
                // Local push is requested for every message.
                return true;
            }

            // Posts ReceiveChatMsgEvent for every message. The in-app message view is shown only
            // while the app is in the foreground, and the message is forwarded to the chat page
            // only when it is the current activity.
            @Override
            public void receiveChatMsg(ChatMsgEntity chatMsgEntity) {
                LogHelper.tag("im_receiveChatMsg").d("receiveChatMsg chatMsgEntity");
                // 发送消息事件
                EventBusService.getInstance().post(new ReceiveChatMsgEvent(chatMsgEntity));
                if (isInForeground()) {
                    getMessageDrawController().showMessage(chatMsgEntity);
                }

                Activity activity = Common.getInstance().getCurrentActivity();
                if (activity instanceof GZDealerImChatActivity) {
                    ((GZDealerImChatActivity) activity).onReceiveChatMsg(chatMsgEntity);
                }
            }

            @Override
            public void updateBadge() {
            }

            @Override
            public void initDB(boolean b) {

            }

            @Override
            public void needRefreshConvList() {
                LogHelper.tag("im_receiveChatMsg").d("needRefreshConvList");
                EventBusService.getInstance().post(new RefreshMessageCenterEvent());
            }

            @Override
            public String getLastMsgShowConv(ChatMsgEntity chatMsgEntity) {
                return "";
            }
        });

        // Only opt type 43 is handled. The reply is sent with type 44, carrying the live params
        // plus deskStatus and serverExtra as JSON; exceptions are printed and swallowed.
        RtcCallbackManager.getInstance().addCallback(new RtcCallbackManager.CustomRtcMsgCallBack() {
            @Override
            public void receiveMsg(com.cylavik.im.model.entity.ChatMsgEntity chatMsgEntity) {
                if (chatMsgEntity == null) {
                    return;
                }
                LogHelper.tag(tag).d("receiver one message optType:" + chatMsgEntity.getOptType());
                if (chatMsgEntity.getOptType() == 43) {
                    LogHelper.tag(tag).d("receiver 43 43 43 message");
                    try {
                        String serverExtra = chatMsgEntity.getContent();

                        String coverUrl = Common.getService(LiveWatchService.class).getCoverUrl();
                        String liveParams = "";
                        Map<String, String> params =
                                Common.getService(LiveWatchService.class).getLiveParams();
                        // When the live params map is empty, liveParams stays an empty string, but
                        // the message is still sent.
                        if (!EmptyUtil.isEmptyMap(params)) {
                            params.put("deskStatus", isInForeground() ? "1" : "0");
                            params.put("serverExtra", serverExtra);
                            liveParams = JsonUtil.toJson(params);
                        }
                        Common.getService(ImManagerService.class)
                                .sendMessage(44, liveParams, null, coverUrl, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Tracks the event when an IM uid and a current activity exist, then always posts
        // UserKickoutEvent. The dialog appears only while the app is in the foreground with a
        // current activity.
        ImSdkManager.getInstance().registerKickout(new GZKickoutCallBack() {
            @Override
            public void kickout(int i, String s) {
                LogHelper.tag(tag).d("kickout ");
                // 被踢日志
                if (!TextUtils.isEmpty(imUid) && Common.getInstance().getCurrentActivity() != null) {
                    HashMap<String, String> params = ImUserRegTrackHelper.buildImUidParams(imUid, Common.getService(UserService.class).getUserInfo().userId);
                    trackPageEvent("901545643544", params);
                }

                EventBusService.getInstance().post(new UserService.UserKickoutEvent("kikout"));
                final Activity topActivity = Common.getInstance().getCurrentActivity();
                if (appInForeground
                        && topActivity != null) {
                    // If the current activity is finishing, the dialog goes on ActivityHelper's
                    // top activity instead, and its confirm button has no action.
                    if (topActivity.isFinishing()) {
                        Activity activity = ActivityHelper.getInstance().getTopActivity();
                        if (activity != null && !activity.isFinishing()) {
                            new SimpleDialog.Builder(activity)
                                    .setType(1)
                                    .setTitle("下线通知")
                                    .setMessage("检测到您的账号在其他手机上登录，请重新连接至此手机")
                                    .setConfirmButton("我知道了", null)
                                    .create()
                                    .show();
                        }
                    } else {
                        // On this dialog, confirming finishes the page only when it is the dealer
                        // chat page.
                        new SimpleDialog.Builder(topActivity)
                                .setType(1)
                                .setTitle("下线通知")
                                .setMessage("检测到您的账号在其他手机上登录，请重新连接至此手机")
                                .setConfirmButton("我知道了", new OnInterceptMultiClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        if (topActivity instanceof GZDealerImChatActivity) {
                                            topActivity.finish();
                                        }
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }
        });

        ImSdkManager.getInstance().setDealerListener(new DealerListener());
        // Registered after every listener is in place; login, auto-login and logout events reach
        // this instance only from here on.
        EventBusService.getInstance().register(this);
    }

    public boolean isInForeground() {
        // Reads the same flag the lifecycle callbacks maintain; it is not synchronised.
        return appInForeground;
    }

}
