/*
 * Tracks the app's single IM session: registration, authentication and the SDK connection that the
 * code calls Mars. init hooks activity lifecycle callbacks that count started activities and start
 * or stop Mars when the app moves between foreground and background. It also installs SDK
 * listeners for messages and kickouts. launch2 subscribes to login events and, for a logged-in
 * user, registers and then authenticates. register picks named or anonymous registration, stores
 * loginBean, uid and jwtToken, and hands the result to every queued callback before clearing the
 * queue. releaseMars sets marsNeedsInit, so resumeMars or the next MainActivity creation
 * initialises Mars again.
 */
package com.oblalor.android.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.data.event.RefreshMessageCenterEvent;
import com.oblalor.android.data.event.im.ImRegisterEvent;
import com.oblalor.android.data.event.im.ReceiveChatMsgEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.live.ISmallWindowCallBack;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.oblalor.android.statistic.track.liveplay.LiveMonitorTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.im.dealersdk.DealerChatActivity;
import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.GZKickoutCallBack;
import com.cylavik.im.imsdk.callback.IGZGlobalCustomerListener;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.conv.PullConversationUtils;
import com.cylavik.im.imsdk.parser.NotificationUtil;
import com.cylavik.im.imsdk.utils.DeviceInfoUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class ImAccountManager {
    private String logTag = ImAccountManager.class.getSimpleName();

    /**
     * Kept so destroy can tell whether init ran; null before init.
     */
    private Application application;

    /**
     * Application context set by init. register, saveUidToStorage and clearAccount read it, so
     * they need init to have run first.
     */
    private Context context;
    /**
     * Non-null from a successful registration until clearAccount or destroy; isLoggedIn and
     * isImReady test it.
     */
    private LoginBean loginBean;
    /**
     * IM user id from the latest registration, read directly by other classes such as the
     * agree-auth request; null after clearAccount.
     */
    public String uid;
    protected String jwtToken;

    /**
     * True while at least one activity counted by the lifecycle callbacks is started.
     */
    private boolean appInForeground;
    /**
     * Number of started minus stopped activities, never below zero. For example, A started, B
     * started, then A stopped gives 1, so the app stays in the foreground.
     */
    private int foregroundFlag;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Re-initialises Mars once after releaseMars, when MainActivity is created. Clearing
            // the flag first stops later creations from doing it again.
            if (marsNeedsInit && activity instanceof MainActivity) {
                marsNeedsInit = false;
                ImSdkManager.getInstance().initMars();
                LogHelper.withTag(logTag).info("initMars at onActivityCreated");
            }
            boolean isDealerChat = activity instanceof DealerChatActivity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogHelper.withTag(logTag).info("onActivityStarted()");
            // Only the background-to-foreground transition starts Mars. A second activity starting
            // while another is visible skips this, because appInForeground is already true.
            if (!appInForeground) {
                LogHelper.withTag(logTag).info("onStartMars");
                ImSdkManager.getInstance().onStartMars();
                ImSdkManager.getInstance().setAppInForeground(true);
            }
            appInForeground = true;
            foregroundFlag++;
            LogHelper.withTag(logTag).info("mIsAppInForeground=" + appInForeground + " mForegroundFlag=" + foregroundFlag);
            // Runs on every start of MainActivity, not just on the foreground transition.
            if (activity instanceof MainActivity) {
                LogHelper.withTag(logTag).info("onActivityStarted startMarsAndKeepService...");
                ImSdkManager.getInstance().startMarsService();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogHelper.withTag(logTag).info("onActivityStop()");
            foregroundFlag--;
            // Clamping at zero stops an unmatched stop from leaving a negative count. With a count
            // of -1, starting A and B gives 1, and stopping A would report background while B is
            // still started.
            if (foregroundFlag <= 0) {
                foregroundFlag = 0;
                appInForeground = false;
            }
            // Runs after every stop that leaves no started activity. It tells the SDK the app is
            // in the background and tracks a "quit" event with the login flag and phone number.
            if (!appInForeground) {
                LogHelper.withTag(logTag).info("onStopMars()");
                ImSdkManager.getInstance().onStopMars();
                ImSdkManager.getInstance().setAppInForeground(false);
                new CommonMonitorTrack(PageType.INDEX, activity.getClass())
                        .setMti(MtiTrackCarExchangeConfig.build("quit", "", "", ""))
                        .putParams("is_login", Common.getInstance().getService(UserService.class).getUserInfo().isLogin() ? "1" : "0")
                        .putParams("account", Common.getInstance().getService(UserService.class).getUserInfo().phone)
                        .commit();
            }
            LogHelper.withTag(logTag).info("mIsAppInForeground=" + appInForeground + " mForegroundFlag=" + foregroundFlag);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogHelper.withTag(logTag).info("onActivityDestroyed activity=" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }
    };

    public boolean isAppInForeground() {
        return appInForeground;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    private ImMessageDrawController messageDrawController;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public ImMessageDrawController getMessageDrawController() {
        if (messageDrawController == null) {
            messageDrawController = new ImMessageDrawController();
        }
        return messageDrawController;
    }

    /**
     * Must run before launch2 or register, because it sets the context they use. Any small-window
     * callbacks passed in are appended to smallWindowCallBacks.
     */
    public void init(Application application, ISmallWindowCallBack... callBack) {
        this.application = application;
        context = application.getApplicationContext();
        ImSdkManager.getInstance().initMars();
        ImSdkManager.getInstance().setPushParams(IMPushActivity.class, true, R.drawable.cylavik_icon, R.drawable.ic_about_cylavik);

        this.application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // The callbacks are registered after the current activity has already started. Its start
        // is replayed here so the counter begins at one and Mars starts.
        if (Common.getInstance().getCurrentActivity() != null) {
            activityLifecycleCallbacks.onActivityStarted(Common.getInstance().getCurrentActivity());
        }
        ImSdkManager.getInstance().setGlobalCustomerListener(new IGZGlobalCustomerListener() {
            @Override
            public void initDB(boolean b) {

            }

            // Every message is posted on the event bus. The top banner shows only in the
            // foreground, and the message also goes straight to a GZDealerImChatActivity if that
            // is the current activity.
            @Override
            public void receiveChatMsg(ChatMsgEntity chatMsgEntity) {
                LogHelper.withTag("im_receiveChatMsg").info("receiveChatMsg chatMsgEntity");
                EventBusService.getInstance().post(new ReceiveChatMsgEvent(chatMsgEntity));
                if (isAppInForeground()) {
                    getMessageDrawController().showTopChatNotify(chatMsgEntity);
                }
                Activity activity = Common.getInstance().getCurrentActivity();
                if (activity instanceof GZDealerImChatActivity) {
                    ((GZDealerImChatActivity) activity).onReceiveChatMsg(chatMsgEntity);
                }
            }

            @Override
            public void needRefreshConvList() {
                LogHelper.withTag("im_receiveChatMsg").info("needRefreshConvList");
                EventBusService.getInstance().post(new RefreshMessageCenterEvent());
            }

            @Override
            public void updateBadge() {
            }

            @Override
            public String getLastMsgShowConv(ChatMsgEntity chatMsgEntity) {
                return "";
            }

            // Every message is allowed a local push.
            @Override
            public boolean needShowLocalPush(ChatMsgEntity chatMsgEntity) {
                return true;
            }

        });
        // The status track must run before clearAccount, because clearAccount nulls uid, which
        // both the check and the params need. Mars, the business login and the push binding are
        // then torn down before UserKickoutEvent is posted.
        ImSdkManager.getInstance().registerKickout(new GZKickoutCallBack() {
            @Override
            public void kickout(int kickoffSource, String msg) {
                LogHelper.withTag(logTag).info("kickout ");
                if (!TextUtils.isEmpty(uid)) {
                    if (Common.getInstance().getCurrentActivity() != null) {
                        HashMap<String, String> params = ImUserRegTrackHelper.buildImStatusParams(uid, Common.getInstance().getService(UserService.class).getUserInfo().userId);
                        LiveMonitorTrack subscribeTrack = new LiveMonitorTrack(Common.getInstance().getCurrentActivity().getClass().getName(), 8);
                        subscribeTrack.addValues(params);
                        subscribeTrack.commit();
                    }
                }
                clearAccount();
                releaseMars();
                Common.getInstance().getService(UserService.class).logout();
                Common.getInstance().getService(PushService.class).unbindUser();
                Common.getInstance().getService(PushService.class).clearPush();
                if (Common.getInstance().getCurrentActivity() != null) {
                    Html5Manager.clearUserInfo();
                }
                EventBus.getDefault().post(new UserKickoutEvent());

                final Activity activity = Common.getInstance().getCurrentActivity();
                // The notice dialog appears only when the app is in the foreground and an activity
                // is available. Its button closes the screen only when that screen is a
                // GZDealerImChatActivity.
                if(appInForeground && activity!=null) {
                    new SimpleDialog.Builder(activity)
                            .setType(1)
                            .setTitle("下线通知")
                            .setMessage("检测到您的账号在其他手机上登录，请重新连接至此手机")
                            .setPositiveButton("我知道了", new OnInterceptMultiClickListener() {
                                @Override
                                public void onInterceptClick(View v) {
                                    if (activity instanceof GZDealerImChatActivity) {
                                        activity.finish();
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
        ImSdkManager.getInstance().setDealerListener(new DealerListener());
        // A varargs parameter can still be passed an explicit null, hence the null check.
        if (callBack != null && callBack.length > 0) {
            for (int i = 0; i < callBack.length; i++) {
                smallWindowCallBacks.add(callBack[i]);
            }
        }
    }

    /**
     * True as soon as any registered callback reports it can show the small window; false when
     * none are registered.
     */
    public boolean isSmallWindowShowing() {
        if (!EmptyUtil.isEmpty(smallWindowCallBacks)) {
            for (int i = 0; i < smallWindowCallBacks.size(); i++) {
                if (smallWindowCallBacks.get(i).canShowSmallWindow()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否显示小窗的回调
     */
    public List<ISmallWindowCallBack> smallWindowCallBacks = new ArrayList<>();

    /**
     * Double-checked locking. The volatile instance field keeps another thread from seeing a
     * partly built object.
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

    private static volatile ImAccountManager instance;

    public boolean isLoggedIn() {
        return loginBean != null;
    }

    /**
     * Requires a stored registration, a successful SDK auth and no pending Mars re-initialisation.
     * releaseMars clears the auth result and sets the flag, so it turns this false.
     */
    public boolean isImReady() {
        return (loginBean != null) && ImSdkManager.getInstance().isAuthResult() && !marsNeedsInit;
    }

    /**
     * Subscribes this object to the login, auto-login and logout events handled below.
     * Registration runs here only for a logged-in user.
     */
    public void launch2(String pageName) {
        EventBusService.getInstance().register(this);

        LogHelper.withTag(logTag).info("launch()");
        if(Common.getInstance().getService(UserService.class).getUserInfo().isLogin()){
            registerForLaunch(pageName);
        }
        registerNetReceiver();
        //延迟同步前台状态
        ThreadManager.postDelayed(() ->{
            // Deferred by 1000 ms, so the foreground state and current activity are read when it
            // runs, not when launch2 is called.
            syncForegroundState();
        } , 1000);
    }

    private void syncForegroundState() {
        // The SDK is told the app is in the foreground only when no GZDealerImChatActivity is
        // current. With that chat screen open, the SDK is told background even though the app is
        // visible.
        if (appInForeground && !(Common.getInstance().getCurrentActivity() instanceof GZDealerImChatActivity)) {
            ImSdkManager.getInstance().setAppInForeground(true);
        } else {
            ImSdkManager.getInstance().setAppInForeground(false);
        }
    }

    /**
     * Uses source "qidong", which is non-empty, so register records tracking. On success, and only
     * if the user is still logged in, it stores the uid, prepares a conversation pull and starts
     * auth with no callback of its own.
     */
    public void registerForLaunch(String pageName) {
        register(pageName, "qidong", new GZApiCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                LogHelper.withTag(logTag).info("userRegister success");

                if(Common.getInstance().getService(UserService.class).getUserInfo().isLogin()){
                    String uid = IMLibManager.getInstance().getUid();
                    // A uid of "0" is stored as an empty string, so it is saved as [""] rather
                    // than ["0"].
                    if ("0".equals(uid)) {
                        uid = "";
                    }
                    saveUidToStorage(uid);

                    PullConversationUtils.getInstance().preparePullAllConvs();
                    startAuth2(null);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogHelper.withTag(logTag).info("userRegister onFailure");
            }
        });
    }

    /**
     * Callbacks waiting for the next registration result, guarded by apiCallBackLock; the same
     * callback object is queued at most once.
     */
    List<GZApiCallBack> apiCallBacks = new ArrayList<>();
    Object apiCallBackLock = new Object();

    /**
     * The callback is queued before the request is sent. Any result, success or failure, goes to
     * every queued callback and empties the queue, so overlapping register calls all receive
     * whichever result arrives first.
     */
    public void register(final String pageName, final String source, GZApiCallBack apiCallBack) {
        synchronized (apiCallBackLock) {
            if ((null != apiCallBack) && !apiCallBacks.contains(apiCallBack)) {
                apiCallBacks.add(apiCallBack);
            }
        }


        final String deviceId = DeviceInfoUtils.getDeviceId(context);
        // A logged-in business user registers by user id and token; anyone else registers
        // anonymously with the device id.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            final String businessUid = Common.getInstance().getService(UserService.class).getUserInfo().userId;
            LogHelper.withTag(logTag).error("businessUid (login) is " + businessUid);

            final String mobile =  Common.getInstance().getService(UserService.class).getUserInfo().phone;
            final String userName = "用户" + Common.getInstance().getService(UserService.class).getUserInfo().getNameSuffix();

            ImSdkManager.getInstance().registerWithUserId(
                    businessUid, userName, "",
                    mobile,
                    1,
                    7,
                    Common.getInstance().getService(UserService.class).getUserInfo().token,
                    new GZApiCallBack<LoginBean>() {
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // Registration is tracked only when a source is given. An empty source
                            // skips the tracking and the error event but still notifies the
                            // callbacks.
                            if (!TextUtils.isEmpty(source)) {
                                HashMap<String, String> regMap = ImUserRegTrackHelper.buildRegTrackParams(businessUid, userName, mobile, "0", errorCode + "", errorMsg);
                                LiveMonitorTrack monitorTrack = new LiveMonitorTrack(pageName, 2);
                                monitorTrack.addMetadata(regMap).commit();
                                SentryTrack.trackEvent("ImSDK注册失败", source, regMap);
                            }

                            synchronized (apiCallBackLock) {
                                for (int i = 0; i < apiCallBacks.size(); i++) {
                                    apiCallBacks.get(i).onFailure(errorCode, errorMsg);
                                }
                                apiCallBacks.clear();
                            }
                        }

                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            handleLoginBean(loginBean);

                        }

                        public void handleLoginBean(LoginBean loginBean) {
                            // A null bean returns before any notification, so queued callbacks
                            // stay queued for the next result.
                            if (loginBean == null) return;

                            ImAccountManager.this.loginBean = loginBean;
                            uid = loginBean.getUid();
                            jwtToken = loginBean.getJwtToken();
                            // The last argument is false here and true in the anonymous branch,
                            // marking which kind of registration produced the uid.
                            EventBus.getDefault().post(new ImRegisterEvent(uid, jwtToken, false));
                            if (!TextUtils.isEmpty(source)) {
                                // nimingFlag becomes "0" only when a source is given, while the
                                // anonymous branch sets "1" whatever the source.
                                ImUserRegTrackHelper.nimingFlag = "0";
                                HashMap<String, String> regMap = ImUserRegTrackHelper.buildRegTrackParams(businessUid, userName, mobile, "1", "0", "");
                                LiveMonitorTrack monitorTrack = new LiveMonitorTrack(pageName, 2);
                                monitorTrack.addMetadata(regMap).commit();
                            }

                            synchronized (apiCallBackLock) {
                                for (int i = 0; i < apiCallBacks.size(); i++) {
                                    apiCallBacks.get(i).onSuccess(loginBean);
                                }
                                apiCallBacks.clear();
                            }
                        }
                    });
        } else {
            LogHelper.withTag(logTag).error("businessUid (anonymityRegister) is " + deviceId);
            ImSdkManager.getInstance().anonymityRegister(deviceId, new GZApiCallBack<LoginBean>() {

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (!TextUtils.isEmpty(source)) {
                        HashMap<String, String> regMap = ImUserRegTrackHelper.buildDeviceTrackParams(deviceId, "0", errorCode + "", errorMsg);
                        LiveMonitorTrack monitorTrack = new LiveMonitorTrack(pageName, 2);
                        monitorTrack.addMetadata(regMap).commit();
                        SentryTrack.trackEvent("ImSDK注册失败", source, regMap);
                    }
                    synchronized (apiCallBackLock) {
                        for (int i = 0; i < apiCallBacks.size(); i++) {
                            apiCallBacks.get(i).onFailure(errorCode, errorMsg);
                        }
                        apiCallBacks.clear();
                    }
                }

                @Override
                public void onSuccess(LoginBean loginBean) {
                    handleLoginBean(loginBean);

                }

                public void handleLoginBean(LoginBean loginBean) {
                    if (loginBean == null) return;

                    uid = loginBean.getUid();
                    ImAccountManager.this.loginBean = loginBean;
                    jwtToken = loginBean.getJwtToken();
                    EventBus.getDefault().post(new ImRegisterEvent(uid, jwtToken, true));
                    if (!TextUtils.isEmpty(source)) {
                        HashMap<String, String> regMap = ImUserRegTrackHelper.buildDeviceTrackParams(deviceId, "1", "0", "");
                        LiveMonitorTrack monitorTrack = new LiveMonitorTrack(pageName, 2);
                        monitorTrack.addMetadata(regMap).commit();
                    }

                    // Anonymous registrations from the live-play or playback sources also restart
                    // Mars if releaseMars had stopped it.
                    if (TextUtils.equals("live_play", source)
                            || TextUtils.equals("play_back", source)) {
                        resumeMars();
                    }
                    ImUserRegTrackHelper.nimingFlag = "1";
                    synchronized (apiCallBackLock) {
                        for (int i = 0; i < apiCallBacks.size(); i++) {
                            apiCallBacks.get(i).onSuccess(loginBean);
                        }
                        apiCallBacks.clear();
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless releaseMars set marsNeedsInit. Otherwise it clears the flag before
     * initialising and starting Mars, so repeat calls do not re-initialise.
     */
    public void resumeMars() {
        if (marsNeedsInit) {
            marsNeedsInit = false;
            ImSdkManager.getInstance().initMars();
            ImSdkManager.getInstance().onStartMars();
        }
    }

    /**
     * Callbacks waiting for the next auth result, guarded by authCallBackLock, each queued at most
     * once.
     */
    List<GZAuthCallBack> authCallBacks = new ArrayList<>();
    Object authCallBackLock = new Object();

    /**
     * Queues the callback, then starts auth on a background thread below API 19 and directly on
     * the calling thread otherwise. A null callback just starts auth.
     */
    public void startAuth2(GZAuthCallBack callBack) {
        synchronized (authCallBackLock) {
            if ((null != callBack) && !authCallBacks.contains(callBack)) {
                authCallBacks.add(callBack);
            }
        }

        LogHelper.withTag(logTag).info("startAuth");

        Runnable runnable = this::doStartAuth;
        //低版本系统上异步开始 auth
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ThreadManager.runAsync(runnable);
        } else {
            runnable.run();
        }
    }

    private void doStartAuth() {
        // Both outcomes are tracked with the current jwtToken and uid, flagged "1" for success and
        // "0" for failure. Each result then goes to every queued callback before the queue is
        // emptied.
        ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onSuccess(long aLong) {
                HashMap<String, String> params = ImUserRegTrackHelper.buildImTrackParams(jwtToken, uid, "", "1");
                LiveMonitorTrack subscribeTrack = new LiveMonitorTrack(MainActivity.class.getName(), 3);
                subscribeTrack.addOptions(params).commit();

                LogHelper.withTag(logTag).info("startAuth() success");

                synchronized (authCallBackLock) {
                    for (int i = 0; i < authCallBacks.size(); i++) {
                        authCallBacks.get(i).onSuccess(aLong);
                    }
                    authCallBacks.clear();
                }
            }

            @Override
            public void onFail(int i, String msg) {
                LogHelper.withTag(logTag).info("startAuth onFail,msg is " + msg + ",errorcode is " + i);

                HashMap<String, String> params = ImUserRegTrackHelper.buildImTrackParams(jwtToken, uid, "", "0");

                LiveMonitorTrack subscribeTrack = new LiveMonitorTrack(MainActivity.class.getName(), 3);
                subscribeTrack.addOptions(params).commit();
                SentryTrack.trackEvent("启动ImSDKauth链接失败", "index", params);

                synchronized (authCallBackLock) {
                    for (int j = 0; j < authCallBacks.size(); j++) {
                        authCallBacks.get(j).onFail(i, msg);
                    }
                    authCallBacks.clear();
                }
            }
        });
    }

    public static String TRANSFER_LABOR_KEY = "TRANSFER_TO_lABOR";

    /**
     * Resets the stored registration, writes an empty uid to storage and logs out of the SDK. It
     * leaves Mars running, so callers that need Mars stopped also call releaseMars.
     */
    public void clearAccount() {
        uid = null;
        loginBean = null;
        jwtToken = null;
        saveUidToStorage("");
        ImSdkManager.getInstance().logoutSdk();
    }

    /**
     * Stores the uid as a one-element JSON array under the key guaguaUid. For example, "123" is
     * saved as ["123"] and an empty uid as [""].
     */
    private void saveUidToStorage(String uid) {
        LocalStorage localStorage = new LocalStorage(context);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(uid);
        localStorage.set("guaguaUid", jsonArray.toString());
    }

    public void registerNetReceiver(){
        ImSdkManager.getInstance().rigisterNetReceiver(Common.getInstance().getAppContext());
    }

    public void unregisterNetReceiver(){
        ImSdkManager.getInstance().unRigisterNetReceiver(Common.getInstance().getAppContext());
    }

    /**
     * 为 true 时，下次需要重新 initMars()
     */
    public boolean marsNeedsInit = false;

    /**
     * Marks Mars for re-initialisation and clears the SDK auth result before destroying it.
     * isImReady then reports false until resumeMars runs and a new auth succeeds.
     */
    public void releaseMars() {
        marsNeedsInit = true;

        ImSdkManager.getInstance().setAuthResult(false);
        ImSdkManager.getInstance().onDestroyMars();
    }

    /**
     * Notifications are cancelled only if init ran, since application is set only there.
     */
    public void destroy() {
        releaseMars();
        loginBean = null;
        unregisterNetReceiver();

        EventBusService.getInstance().unregister(this);
        if (application != null) {
            NotificationUtil.getInstance().cancelAll();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        LogHelper.withTag(logTag).info("onEventMainThread logout ");
        // Waits one second and then checks the login state again, so a logout quickly followed by
        // a login does not clear the account.
        ThreadManager.postDelayed(this::logoutIfNotLoggedIn, 1000);
    }

    private void logoutIfNotLoggedIn() {
        if(!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            clearAccount();
            releaseMars();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        LogHelper.withTag(logTag).info("onEventMainThread login ");
        resumeMars();
        // Mars is resumed at once. 500 ms later, if the user is still logged in, the old
        // registration is cleared and registration starts again for the current user.
        ThreadManager.postDelayed(this::reloginAfterLogin, 500);
    }

    private void reloginAfterLogin() {
        if(Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            clearAccount();
            registerForLaunch(MainActivity.class.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.AutoLoginEvent event) {
        LogHelper.withTag(logTag).info("onEventMainThread autologin ");
        resumeMars();
        ThreadManager.postDelayed(this::reloginAfterAutoLogin, 500);
    }

    private void reloginAfterAutoLogin() {
        if(Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            clearAccount();
            registerForLaunch(MainActivity.class.getName());
        }
    }

    /**
     * Builds the chat screen arguments and routes to "/im/chat/detail". Entrance, tracking data,
     * tk_p_mti, session id and question title are added only when non-empty.
     */
    public void openChat(String ppcId, String sellerId, String matchInfo, String entrance, String trackPrams, String businessPanelId, String tk_p_mti, String sessionId, String questionTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("chat_id", ppcId);
        bundle.putString("chat_name", sellerId);
        bundle.putBoolean("show_panel", true);
        bundle.putString("extra_data", matchInfo);
        if (!TextUtils.isEmpty(entrance))
            bundle.putString("entrance", entrance);
        if (!TextUtils.isEmpty(trackPrams))
            bundle.putString("trackingData", trackPrams);//用于埋点
        if (!TextUtils.isEmpty(tk_p_mti))
            bundle.putString("tk_p_mti", tk_p_mti);//用于埋点
        if(!TextUtils.isEmpty(sessionId)){
            bundle.putString("incident_id", sessionId);
        }

        // The panel id is remapped: empty stays empty with no hint, "2" becomes "3", and any other
        // value, for example "1", becomes "2". Each case sets its own hint text.
        if (TextUtils.isEmpty(businessPanelId)) {
            DealerManager.getInstance().setBusinessPanelId("");
            bundle.putString("panel_hint", "");
        } else{
            if(TextUtils.equals(businessPanelId, "2")){
                DealerManager.getInstance().setBusinessPanelId("3");
                bundle.putString("panel_hint", "有问题请咨询小呱");
            }else{
                DealerManager.getInstance().setBusinessPanelId("2");
                bundle.putString("panel_hint", "有问题请咨询车商哦");
            }
        }

        if (!TextUtils.isEmpty(questionTitle)) {
            bundle.putString("extra_message", questionTitle);
        }
        ARouterManager.navigate("/im/chat/detail", bundle);
    }

}
