/*
 * Drives carrier one-tap login through the YJYZ SDK: on init it reads app credentials from
 * manifest meta-data, starts the SDK and schedules a background phone-number prefetch whose state
 * lives in preFetchStatus. login() opens the SDK authorization page only once prefetch has
 * succeeded; otherwise it resets prefetch, switches to "normal" login and finishes. Three
 * main-handler runnables (prefetch, prefetch timeout, login timeout) are single final instances so
 * removeCallbacks can cancel them as events arrive. A successful SDK login hands the SDK token to
 * the backend through Retrofit, and every terminal path calls YJYZ.finishAuthActivity and
 * finishLogin, because the page is not dismissed automatically.
 */
package com.torsavex.awesome.uc.login.impl.yjyz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import cn.com.chinatelecom.account.sdk.ui.AuthActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.uc.HttpResult;
import com.torsavex.awesome.uc.LogHelper;
import com.torsavex.awesome.uc.Login;
import com.torsavex.awesome.uc.Network;
import com.torsavex.awesome.uc.Request;
import com.torsavex.awesome.uc.Response;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.awesome.uc.Utils;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.veldevia.proxy.yjyz.YJYZ;
import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.srsX3ne;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Process-wide singleton login provider; all prefetch, timeout and auth-page state is held in
 * instance fields and mutated from the handler and SDK callbacks.
 */
@AutoRegister
@Target
public class LoginImplJianYan extends Login {
    //EventId
    public static final int PRE_LOGIN_REQUEST_SUCCESS = 22201;//预取号成功
    public static final int PRE_LOGIN_REQUEST_FAILED = 22202;//预取号失败
    public static final int PRE_LOGIN_REQUEST_TIMEOUT = 22203;
    public static final int PRE_LOGIN_REQUEST = 22204;//主动触发预取号
    public static final int PRE_LOGIN_SEND_LOGIN_REQUEST = 22210;
    public static final int PRE_LOGIN_GET_SDK_VERSION = 22211;
    public static final int THIRD_LOGIN_RESULT_FALLBACK = 22302;
    public static final int THIRD_LOGIN_RESULT_CANCEL = 22301;//取消登录
    public static final int THIRD_LOGIN_REQUEST = 22300;//申请login
    public static final int THIRD_LOGIN_AUTH_PAGE_SHOW = 22303;//登录页展示
    public static final int THIRD_LOGIN_AUTH_PAGE_SHOW_FAILED = 22304;
    public static final int REQUEST_TOKEN = 22500;//登录成功发送token
    public static final int REQUEST_TOKEN_SUCCESS = 22501;//token成功
    public static final int REQUEST_TOKEN_FAILED = 22502;//token失败
    public static final int YJYZ_LOGIN_SUCCESS = 22400;//login请求成功
    public static final int YJYZ_LOGIN_FAILED = 22402;//login请求失败
    public static final int YJYZ_AUTH_RESULT = 22310;//登录页面回调
    public static final int PRE_LOGIN_REQUEST_TIMEOUT_TOTAL = 22403;//预取号和quick登录超时
    public static final int YJYZ_AGREEMENT_CHECKBOX_ACTION = 22311;//协议选择框
    /**
     * Set only after metadata loads and the SDK starts, so an init whose metadata load fails
     * leaves this false.
     */
    private boolean initialized = false;
    /**
     * Allows at most one Wi-Fi disconnect/reconnect for the lifetime of this instance;
     * handleWifiReset clears it on first use.
     */
    private boolean wifiResetPending = true;
    // 运营商类型
    private static final int CMCC = 1;
    private static final int CUCC = 2;
    private static final int CTCC = 3;
    /**
     * Maps the operator string returned by a successful SDK login to the numeric type sent to the
     * backend; onLoginSuccess turns an unlisted string into 0.
     */
    static final Map<String, Integer> operatorCodes = new HashMap<>();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile LoginImplJianYan instance = null;
    /**
     * Static cache of the manifest values, filled by loadMetaData and reused on later calls.
     */
    private static String appId = null;
    private static String appKey = null;
    private static String storyKey = null;
    /**
     * Set on prefetch success, failure and timeout; onAction compares it with now to decide
     * whether a prefetch has gone stale.
     */
    private volatile long prefetchSuccessTime = -1L;//记录prefetch phone num时间，
    /**
     * Shared by the prefetch error and timeout paths, so both kinds of failure count toward the
     * same retry limit.
     */
    private int retryCount = 0;

    //表示预取号状态
    private volatile int preFetchStatus = 2000;//0：初始状态 1：正在预取号 2:预取号成功3，预取号失败 4，预取号超时
    /**
     * Actual values held by preFetchStatus run 2000 to 2004, one constant per state below.
     */
    private final static int PREFETCH_NUM_INIT = 2000;
    private final static int PREFETCH_NUM_ING = 2001;
    private final static int PREFETCH_NUM_SUCCESS = 2002;
    private final static int PREFETCH_NUM_FAILED = 2003;
    private final static int PREFETCH_NUM_TIMEOUT = 2004;
    /**
     * Each runnable is a single final instance so that Handler.removeCallbacks with the same
     * object cancels a pending post.
     */
    private final PreFetchNumRunnable preFetchNumTask = new PreFetchNumRunnable();
    private final PreFetchNumTimeOutRunnable preFetchNumTimeOutTask = new PreFetchNumTimeOutRunnable();
    private long loginStartTime = -1L;
    private long authStartTime = -1L;
    private final YjyzLoginTimeOutRunnable loginTimeOutTask = new YjyzLoginTimeOutRunnable();
    /**
     * Login timeout of 5000 ms, started when the auth page is requested and cancelled once the
     * page reports it is shown.
     */
    private final static long LOGIN_TIME_OUT = 1000L * 5;
    /**
     * Prefetch watchdog of 10000 ms, matching the setTimeOut(10000) given to the SDK prefetch
     * call.
     */
    private final static long PRE_LOGIN_NUM_TIME_OUT = 1000L * 10;
    /**
     * True between the SDK reporting the page shown (type 1) and any finishLogin; login() uses it
     * to avoid opening a second page.
     */
    private boolean isAuthPageOpen;
    /**
     * Only onActivityCreated does anything: it passes each newly created SDK auth activity to
     * Utils.hookAuthActivity.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
                    || activity instanceof srsX3ne) {//hook授权页
                Utils.hookAuthActivity(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    static {
        operatorCodes.put("CMCC", CMCC);
        operatorCodes.put("CUCC", CUCC);
        operatorCodes.put("CTCC", CTCC);
    }

    /**
     * Lazily creates the singleton using double-checked locking on the class object.
     */
    @Instance
    public static LoginImplJianYan getInstance() {
        if (instance == null) {
            synchronized (LoginImplJianYan.class) {
                if (instance == null) {
                    instance = new LoginImplJianYan();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true at once when all three static values are already cached; otherwise reads
     * JIANYAN_APP_ID, JIANYAN_APP_KEY and KEY_STORY_VALUE from this package's manifest meta-data.
     * Returns true only when all three strings end up non-empty.
     */
    public boolean loadMetaData(Context context) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(storyKey)) {
            return true;
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignored) {
            // If PackageManager exception occurs, set applicationInfo to null, but does not affect subsequent processing
        }
        // A missing package or an absent meta-data bundle both lead to false, and the cached
        // fields stay unchanged.
        if (applicationInfo == null || applicationInfo.metaData == null) {
            return false;
        } else {
            appId = String.valueOf(applicationInfo.metaData.get("JIANYAN_APP_ID"));
            appKey = String.valueOf(applicationInfo.metaData.get("JIANYAN_APP_KEY"));
            storyKey = String.valueOf(applicationInfo.metaData.get("KEY_STORY_VALUE"));
            return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(storyKey);
        }
    }

    /**
     * The initialized guard makes repeat calls no-ops only after one fully successful run.
     */
    @Override
    public void init(Application application) {
        if (initialized) return;
        // Registered before the metadata check, so auth activities are passed to the hook even
        // when initialization stops early.
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        if (!loadMetaData(application)) return;
        YJYZ.submitPolicyGrantResult(true);
        YJYZ.init(application, appId, appKey);
        //启动预取号
        Utils.postDelayed(preFetchNumTask, 200);
        initialized = true;
    }

    private LoginImplJianYan() {
    }

    @Override
    public void login(Activity activity, Request request, Observer<Response> observer) {
        super.login(activity, request, observer);
        LogHelper.log("send request, isSupportQuickLogin=" + YJYZ.isSupportLogin() + ",statusPrefetch=" + preFetchStatus + ",isOpenAuthPage=" + isAuthPageOpen);
        track(22700, "isSupport", YJYZ.isSupportLogin(), "statusPrefetch", preFetchStatus, "isOpenAuthPage", isAuthPageOpen);
        // The outer test passes only when the SDK reports support and prefetch is in progress
        // (2001) or has succeeded (2002).
        if (YJYZ.isSupportLogin() && preFetchStatus != PREFETCH_NUM_FAILED && preFetchStatus != PREFETCH_NUM_TIMEOUT && preFetchStatus != PREFETCH_NUM_INIT) {//isSupportLogin返回true，且预取号没失败
            // While prefetch is still running nothing starts here; onPreFetchNumSuccess later
            // calls startLoginIfPending, which opens the page if the stored activity and observer
            // are still reachable. An already open page is also left alone.
            if (preFetchStatus == PREFETCH_NUM_ING || isAuthPageOpen) {//预取号中，前往一键登录
            } else {
                startYjyzLogin();
            }
        } else {//重置预取号状态并重新预取号
            // Cancels all three pending tasks so that a stale timeout cannot fire against the new
            // prefetch round that is scheduled 1 s later.
            Utils.getHandler().removeCallbacks(preFetchNumTimeOutTask);
            Utils.getHandler().removeCallbacks(loginTimeOutTask);
            Utils.getHandler().removeCallbacks(preFetchNumTask);
            preFetchStatus = PREFETCH_NUM_INIT;
            Utils.postDelayed(preFetchNumTask, 1000);//延迟后重新预取号
            switchLoginType("normal");
            finishLogin();
        }
    }

    /**
     * Tracks and notifies the request, arms the 5 s login timeout, then asks the SDK to open its
     * authorization page with callbacks bound through bindLoginCallbacks.
     */
    private void startYjyzLogin() {
        LogHelper.log("send request to yjyz");
        track(THIRD_LOGIN_REQUEST);
        notifyEvent(THIRD_LOGIN_REQUEST);
        loginStartTime = System.currentTimeMillis();
        Utils.getHandler().postDelayed(loginTimeOutTask, LOGIN_TIME_OUT);
        // Uses the bottom-dialog layout when the request asks for isDialogUi and the full-page
        // layout otherwise, both styled for the current cellular operator.
        UiConfig config = request != null && request.isDialogUi ? LoginUi.buildDialogUiConfig(request, OperatorUtils.getCellularOperatorType()) : LoginUi.buildLoginUiConfig(request, OperatorUtils.getCellularOperatorType());
        // 唤起授权页
        YJYZ.login().defaultImpl()
                .setUiConfig(config, null)
                .autoDismissAuthActivity(false)//=false：需要手动调用finishAuthActivity
                .openAuth(LoginImplJianYan.this::bindLoginCallbacks);
    }

    /**
     * Routes each SDK outcome to its handler: switch to other login, cancel, completion with a
     * token, error, and the numeric page events handled in handleAuthOtherResult.
     */
    private void bindLoginCallbacks(LoginCallCallback loginCallCallback) {
        loginCallCallback.onOtherLogin(LoginImplJianYan.this::onLoginSwitch);
        loginCallCallback.onCancel(LoginImplJianYan.this::onLoginCancel);
        loginCallCallback.onComplete(LoginImplJianYan.this::onLoginSuccess);
        loginCallCallback.onError(LoginImplJianYan.this::onLoginError);
        loginCallCallback.authActivityOtherCallback(LoginImplJianYan.this::handleAuthOtherResult);
    }

    /**
     * Falls back to the normal login type; like the cancel, success and error handlers it removes
     * the login timeout and closes the auth page itself.
     */
    private void onLoginSwitch() {
        LogHelper.log("yjyz login request switch");
        track(THIRD_LOGIN_RESULT_FALLBACK);
        notifyResult(THIRD_LOGIN_RESULT_FALLBACK);
        Utils.getHandler().removeCallbacks(loginTimeOutTask);
        YJYZ.finishAuthActivity();
        switchLoginType("normal");
        finishLogin();
    }

    private void onLoginCancel() {
        LogHelper.log("yjyz login request cancel");
        track(THIRD_LOGIN_RESULT_CANCEL);
        notifyResult(THIRD_LOGIN_RESULT_CANCEL);
        // Cancel sends two results in this order: THIRD_LOGIN_RESULT_CANCEL, then 10001.
        notifyResult(10001);
        Utils.getHandler().removeCallbacks(loginTimeOutTask);
        YJYZ.finishAuthActivity();
        finishLogin();
    }

    /**
     * Collects the operator, token (seqId), tag and SDK version and key, then forwards them to
     * requestToken; the auth page stays open until onTokenResult closes it.
     */
    private void onLoginSuccess(YJYZResult result) {
        LogHelper.log("yjyz login request success");
        Utils.getHandler().removeCallbacks(loginTimeOutTask);
        final String operator = result.getOperator();
        // For example "CUCC" gives 2, while an operator string missing from the map gives 0.
        Integer code2Type = operatorCodes.get(operator);
        int operatorType = code2Type != null ? code2Type : 0;
        final String token = result.getSeqId();
        String askId = result.getTag();
        String version = YJYZ.getVersion();
        String key = YJYZ.getKey();
        // Elapsed time is measured from authStartTime, which handleAuthOtherResult sets when the
        // page reports type 3.
        track(22401, "executionTime", (System.currentTimeMillis() - authStartTime));
        requestToken(key, operatorType, token, version, askId);
    }

    /**
     * Posts the SDK result to the backend quickLogin endpoint together with the stored storyKey;
     * the success and failure callbacks both go through Utils.handleResponse into onTokenResult,
     * so only one handler deals with the outcome.
     */
    private void requestToken(String key, int operatorType, String token, String version, String askId) {
        final Observer<HttpResult> observer = this::onTokenResult;
        track(REQUEST_TOKEN);
        Network.getInstance().quickLogin(null, null, UserCenter.getInstance().getConfig().getAppId(), 5,
                key, operatorType, token, version, askId, storyKey).enqueue(new Callback<HttpResult<UserCenter.UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserCenter.UserInfo>> call, retrofit2.Response<HttpResult<UserCenter.UserInfo>> response) {
                com.torsavex.awesome.uc.Utils.handleResponse(response, null, observer);
            }

            @Override
            public void onFailure(Call<HttpResult<UserCenter.UserInfo>> call, Throwable t) {
                com.torsavex.awesome.uc.Utils.handleResponse(null, t, observer);
            }
        });
    }

    /**
     * Code 0 stores the returned user info and sends REQUEST_TOKEN_SUCCESS, then 10000; any other
     * code reports REQUEST_TOKEN_FAILED with an extra such as "login401" and the server message.
     */
    private void onTokenResult(HttpResult result) {
        LogHelper.log("login get token result, code=" + result.code);
        if (result.code == 0) {
            UserCenter.getInstance().setUserInfo((UserCenter.UserInfo) result.data);
            track(REQUEST_TOKEN_SUCCESS);
            notifyResult(REQUEST_TOKEN_SUCCESS);
            notifyResult(10000);
        } else {
            track(REQUEST_TOKEN_FAILED, "code", result.code, "msg", result.message);
            notifyResultExtra(REQUEST_TOKEN_FAILED, new Response.Extra("login" + result.code, result.message));
        }
        // Closes the auth page and ends the login on both branches, since the page was opened with
        // autoDismissAuthActivity(false).
        YJYZ.finishAuthActivity();
        finishLogin();
    }

    /**
     * Builds a message from the error code, message and cause message, tracks it, may reset Wi-Fi,
     * reports YJYZ_LOGIN_FAILED and closes the page.
     */
    private void onLoginError(YJYZException e) {
        Utils.getHandler().removeCallbacks(loginTimeOutTask);
        int errorCode = e.getCode();
        String msg = e.getMessage();
        String detailInfo = null;
        Throwable throwable = e.getCause();
        if (throwable != null) {
            detailInfo = throwable.getMessage();
        }
        String notify = "错误码:" + errorCode + ",错误信息:" + msg;
        if (!TextUtils.isEmpty(detailInfo)) {
            notify += ",详细信息: " + detailInfo;
        }
        LogHelper.log("yjyz login request error,msg=" + notify);
        // Code 1014 is tracked as YJYZ_LOGIN_FAILED timed from authStartTime; every other code is
        // tracked as an auth-page failure timed from loginStartTime.
        if (errorCode == 1014) {
            track(YJYZ_LOGIN_FAILED, "executionTime", (System.currentTimeMillis() - authStartTime), "msg", notify, "statusPrefetch", preFetchStatus);
        } else {
            track(THIRD_LOGIN_AUTH_PAGE_SHOW_FAILED, "executionTime", (System.currentTimeMillis() - loginStartTime), "msg", notify, "statusPrefetch", preFetchStatus);
        }
        handleWifiReset(detailInfo);
        notifyResult(YJYZ_LOGIN_FAILED);
        YJYZ.finishAuthActivity();
        // A request marked isOnlyYjyz stays on this login type; any other request falls back to
        // normal login.
        if (request != null && !request.isOnlyYjyz) {
            switchLoginType("normal");
        }
        finishLogin();
    }

    /**
     * Also clears isAuthPageOpen so that a later login() call is not ignored as if a page were
     * still showing.
     */
    @Override
    protected void finishLogin() {
        super.finishLogin();
        isAuthPageOpen = false;
    }

    /**
     * Type 1 marks the page open and cancels the prefetch, prefetch-timeout and login-timeout
     * tasks, so the 5 s login timeout cannot fire while the user is on the page.
     */
    private void handleAuthOtherResult(int type) {
        LogHelper.log("yjyz login request authOtherResult, type = " + type);
        if (type == 1) {//授权页面弹出
            isAuthPageOpen = true;
            Utils.getHandler().removeCallbacks(preFetchNumTask);
            Utils.getHandler().removeCallbacks(preFetchNumTimeOutTask);
            Utils.getHandler().removeCallbacks(loginTimeOutTask);
            track(THIRD_LOGIN_AUTH_PAGE_SHOW, "executionTime", (System.currentTimeMillis() - loginStartTime));
            notifyEvent(THIRD_LOGIN_AUTH_PAGE_SHOW);
        } else if (type == 2) {
            isAuthPageOpen = false;//授权页面关闭
            finishLogin();
        } else if (type == 3) {
            // Type 3 starts the clock that onLoginSuccess and the 1014 error path measure against.
            authStartTime = System.currentTimeMillis();
            track(YJYZ_LOGIN_SUCCESS);
        } else if (type == 10) {//用户勾选协议
            notifyEventExtra(YJYZ_AGREEMENT_CHECKBOX_ACTION, new Response.Extra("is_check", "1"));
        } else if (type == 9) {//用户未勾选协议
            notifyEventExtra(YJYZ_AGREEMENT_CHECKBOX_ACTION, new Response.Extra("is_check", "0"));
        } else {
            track(YJYZ_AUTH_RESULT, "type", type);
        }
    }

    /**
     * Acts only on OPPO devices, only when the error detail contains one of three specific
     * network-failure fragments, and only once per instance because of wifiResetPending.
     */
    private void handleWifiReset(String detailInfo) {
        if (!Build.BRAND.equalsIgnoreCase("OPPO")) {
            return;
        }
        if (TextUtils.isEmpty(detailInfo)) {
            return;
        }
        if (detailInfo.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ")
                || detailInfo.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"")
                || detailInfo.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002")
        ) {
            if (wifiResetPending) {
                wifiResetPending = false;
                // Disconnects and then reconnects the current Wi-Fi network using the UserCenter
                // context.
                WifiManager manager = (WifiManager) UserCenter.getInstance().context.getSystemService(Context.WIFI_SERVICE);
                manager.disconnect();
                manager.reconnect();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        // Reports available only after a prefetch has succeeded, not while one is still running.
        return YJYZ.isSupportLogin() && preFetchStatus == PREFETCH_NUM_SUCCESS;
    }

    @Override
    public String getName() {
        return "yjyz";
    }

    @Override
    public String getSdkVersion() {
        return YJYZ.getVersion();
    }

    @Override
    public String getOperatorType() {
        // Returns the operator type number from OperatorUtils as a decimal string.
        return String.valueOf(OperatorUtils.getCellularOperatorType());
    }

    /**
     * Starts one prefetch attempt: it skips when the user is logged in or a prefetch is already in
     * progress, otherwise it marks the state 2001, arms the 10 s watchdog and calls the SDK.
     */
    private class PreFetchNumRunnable implements Runnable {
        @Override
        public void run() {
            track(PRE_LOGIN_REQUEST, "statusPrefetch", preFetchStatus, "isLogin", UserCenter.getInstance().isLogin());
            LogHelper.log("prefetch num status " + preFetchStatus + ",isLogin=" + UserCenter.getInstance().isLogin());
            if (UserCenter.getInstance().isLogin()) {//登录了不会走预取号
                return;
            }
            if (preFetchStatus == PREFETCH_NUM_ING) {//正在预取号
                return;
            }
            // Each attempt gets a new event id, so the tracking of separate attempts is kept
            // apart.
            eventId = UUID.randomUUID().toString();//重置事件id
            track(22200, "retryCount", retryCount);
            final long start = System.currentTimeMillis();
            preFetchStatus = PREFETCH_NUM_ING;//预取号中
            Utils.postDelayed(preFetchNumTimeOutTask, PRE_LOGIN_NUM_TIME_OUT);
            // The start time is captured in the lambdas so the success and error handlers can
            // report how long this attempt took.
            YJYZ.preLogin().defaultImpl().setDebug(UserCenter.debug).setTimeOut(10000).disableOperator(false, false, false).getToken(callback -> this.bindPreFetchCallback(start, callback));
        }

        private void bindPreFetchCallback(long start, com.veldevia.proxy.yjyz.callback.resultcallback.Callback callback) {
            callback.onError(e -> this.onPreFetchError(start, e));
            callback.onComplete(tokenInfo -> this.onPreFetchComplete(start, tokenInfo));
        }

        private void onPreFetchError(long start, YJYZException e) {
            LoginImplJianYan.this.onPreFetchNumError(e, start);
        }

        private void onPreFetchComplete(long start, Object tokenInfo) {
            LoginImplJianYan.this.onPreFetchNumSuccess(start);
        }
    }

    /**
     * Returns early unless the state is still 2001, so a result that arrives after the watchdog
     * set 2004 is dropped; otherwise it records success and timing, cancels the pending tasks and
     * opens a waiting login.
     */
    private void onPreFetchNumSuccess(long start) {
        long executionTime = System.currentTimeMillis() - start;
        LogHelper.log("prefetch num success,status=" + preFetchStatus + ",preFetchNumTime" + executionTime);
        if (preFetchStatus != PREFETCH_NUM_ING) {
            return;
        }
        Utils.getHandler().removeCallbacks(preFetchNumTimeOutTask);
        if (preFetchStatus == PREFETCH_NUM_TIMEOUT) {//超时
            return;
        }
        track(PRE_LOGIN_REQUEST_SUCCESS, "executionTime", executionTime, "retryCount", retryCount);
        preFetchStatus = PREFETCH_NUM_SUCCESS;//预取号结束
        prefetchSuccessTime = System.currentTimeMillis();
        Utils.getHandler().removeCallbacks(preFetchNumTask);
        Utils.getHandler().removeCallbacks(loginTimeOutTask);
        startLoginIfPending();
    }

    /**
     * Opens the auth page only when both weak references are set and both referents are still
     * alive; otherwise it does nothing.
     */
    private void startLoginIfPending() {
        if (activityRef == null || observerRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        Observer<Response> observer = observerRef.get();
        if (activity == null || observer == null) {
            return;
        }
        LogHelper.log("need login");
        track(PRE_LOGIN_SEND_LOGIN_REQUEST);
        startYjyzLogin();
    }

    /**
     * Ignores late results in the same way as the success handler, then logs, tracks, may reset
     * Wi-Fi, sets the state to 2003 and schedules a retry.
     */
    private void onPreFetchNumError(YJYZException e, long start) {
        LogHelper.log("prefetch num error, status=" + preFetchStatus);
        if (preFetchStatus != PREFETCH_NUM_ING) {
            return;
        }
        Utils.getHandler().removeCallbacks(preFetchNumTimeOutTask);
        if (preFetchStatus == PREFETCH_NUM_TIMEOUT) {
            return;
        }
        int errorCode = e.getCode();
        String msg = e.getMessage();
        String detailInfo = null;
        Throwable throwable = e.getCause();
        if (throwable != null) {
            detailInfo = throwable.getMessage();
        }
        String notifyTxt = "错误码:" + errorCode + ",错误信息:" + msg;
        if (!TextUtils.isEmpty(detailInfo)) {
            notifyTxt += ",详细信息:" + detailInfo;
        }
        LogHelper.logError("preLogin failed,msg=" + notifyTxt, null);
        track(PRE_LOGIN_REQUEST_FAILED, "executionTime", System.currentTimeMillis() - start, "code", errorCode, "msg", notifyTxt, "retryCount", retryCount);
        handleWifiReset(detailInfo);
        // Setting 2003 makes login() take its reset-and-refetch branch until a later prefetch
        // succeeds.
        preFetchStatus = PREFETCH_NUM_FAILED;//预取号失败
        prefetchSuccessTime = System.currentTimeMillis();
        notifyResult(PRE_LOGIN_REQUEST_FAILED);

        if (null != request && !request.isOnlyYjyz) {
            notifyResult(PRE_LOGIN_GET_SDK_VERSION);
            track(PRE_LOGIN_GET_SDK_VERSION);
            switchLoginType("normal");
        }
        // 重试机制
        if (retryCount++ <= 5) {
            // The test uses retryCount before incrementing and the delay uses it after: the first
            // failure retries after 10 s and the failure seen at count 5 retries after 60 s. At
            // count 6 or above nothing is scheduled.
            Utils.postDelayed(preFetchNumTask, 10000 * retryCount);
        }
        finishLogin();
    }

    /**
     * Watchdog for a prefetch attempt: setting 2004 makes the error and success handlers discard
     * any late SDK callback for that attempt.
     */
    private class PreFetchNumTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            LogHelper.log("prefetch_num_timeout--");
            preFetchStatus = PREFETCH_NUM_TIMEOUT;//预取号超时
            track(PRE_LOGIN_REQUEST_TIMEOUT);
            notifyResult(PRE_LOGIN_REQUEST_TIMEOUT);
            prefetchSuccessTime = System.currentTimeMillis();
            if (null != request && !request.isOnlyYjyz) {
                notifyResult(PRE_LOGIN_GET_SDK_VERSION);
                track(PRE_LOGIN_GET_SDK_VERSION);
                switchLoginType("normal");
            }
            //超时后重试
            if (retryCount++ <= 5) {
                // Same retry schedule as the error path, and it shares retryCount with it.
                Utils.postDelayed(preFetchNumTask, 10000 * retryCount);
            }
            finishLogin();
        }
    }

    /**
     * Fires 5 s after startYjyzLogin unless the page has shown or a result has arrived; it closes
     * the page and ends the login.
     */
    private class YjyzLoginTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            LogHelper.log("OneKeyLoginTimeOut--");
            // errorType is "0" when prefetch had not succeeded when the timeout fired and "1" when
            // it had.
            track(PRE_LOGIN_REQUEST_TIMEOUT_TOTAL, "errorType", preFetchStatus != PREFETCH_NUM_SUCCESS ? "0" : "1", "statusPrefetch", preFetchStatus);
            notifyResult(PRE_LOGIN_REQUEST_TIMEOUT_TOTAL);
            Utils.getHandler().removeCallbacks(loginTimeOutTask);
            YJYZ.finishAuthActivity();
            if (request != null && !request.isOnlyYjyz) {
                switchLoginType("normal");
            }
            finishLogin();
        }
    }

    @Override
    public <T> void onAction(String action, T extra) {
        super.onAction(action, extra);
        // "cancel" runs the same path as a user cancel on the auth page.
        if ("cancel".equals(action)) {
            onLoginCancel();
        } else if ("prefetch_num".equals(action)) {
            // Milliseconds since the last prefetch result, narrowed to int.
            final int interV = (int) (System.currentTimeMillis() - prefetchSuccessTime);
            // A new prefetch is posted only when the state is 2000 or 2002, a result time has been
            // recorded, and more than 300000 ms have passed; for example, a result 6 minutes ago
            // gives 360000 and triggers it.
            if ((preFetchStatus == PREFETCH_NUM_SUCCESS || preFetchStatus == PREFETCH_NUM_INIT) && prefetchSuccessTime > 0 && interV > 5 * 60 * 1000) {
                //距上次预取号超过5分钟，重新预取号
                Utils.post(preFetchNumTask);
            }
        }
    }
}
