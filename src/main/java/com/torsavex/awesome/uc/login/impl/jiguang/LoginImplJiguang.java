/*
 * Drives one-key phone-number login through the JVerification SDK as a Login implementation. init
 * starts the SDK, a successful init triggers a number prefetch, and a successful prefetch opens
 * the auth page if a login request is still waiting; login opens it directly once init and
 * prefetch are done. The auth result either exchanges the token with the server through
 * Network.quickLogin or, on failure, falls back to the SMS page unless the request allows only
 * one-key login. initStatus and prefetchStatus are volatile state read across SDK callbacks, and
 * reset clears per-attempt fields after each outcome.
 */
package com.torsavex.awesome.uc.login.impl.jiguang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.uc.HttpResult;
import com.torsavex.awesome.uc.LogHelper;
import com.torsavex.awesome.uc.Login;
import com.torsavex.awesome.uc.Network;
import com.torsavex.awesome.uc.Request;
import com.torsavex.awesome.uc.Response;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.awesome.uc.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 极光一键登录.
 */

@AutoRegister
@Target
public class LoginImplJiguang extends Login {

    /**
     * Passed to trackEvent when an event has no extra key-value pairs.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    // 运营商标识与运营商类型的对应关系
    private static final Map<String, Integer> operatorCodes = new HashMap<>();

    static {
        // Keys are the operator strings the auth callback reports; for example "CU" becomes type
        // 2, which getOperatorType reports as "2".
        operatorCodes.put("CM", 1);
        operatorCodes.put("CU", 2);
        operatorCodes.put("CT", 3);
    }

    // 记录极光初始化状态
    private volatile int initStatus = -1;

    // 预取号状态,默认未预取号
    private volatile int prefetchStatus;
    // 预取号接口开始执行时间
    private volatile long preLoginStartTime;
    // 预取号结束时间
    private volatile long preLoginEndTime = -1;
    // 预取号失败后重试次数
    private int retryCount = 0;
    /**
     * 预取号极光初始化成功后回调
     */
    private final PreFetchNumRunnable prefetchRunnable = new PreFetchNumRunnable();

    // 一键登录授权拉起开始时间
    private volatile long loginAuthStartTime;
    // 点击一键登录时间
    private volatile long clickTime;
    // 是否打开一键登录授权页
    private volatile boolean isAuthPageOpened = false;
    // 运营商
    private int operatorType = 0;
    // 用户是否主动点击了关闭
    private volatile boolean isUserCancelled = false;
    // 用户是否点击了切换登录方式
    private volatile boolean isSwitchLoginClicked = false;
    // 上下文
    private Context appContext;


    @Override
    public void init(Application application) {
        appContext = application;
        JCollectionAuth.setAuth(application, true);
        JVerificationInterface.setDebugMode(true);
        initStartTime = System.currentTimeMillis();
        trackEvent(22100, EMPTY_ARRAY);
        // 1001 marks init in progress: login returns early on it, and handleInitResult later sets
        // 1002 on success or 1003 on failure.
        initStatus = 1001;
        // The SDK answers asynchronously; 8000 is the only code handleInitResult treats as
        // success.
        JVerificationInterface.init(application, (code, msg)
                -> handleInitResult(code, msg));
    }

    private void handleInitResult(int code, String msg) {
        long initInterval = System.currentTimeMillis() - initStartTime;
        LogHelper.log(String.format(Locale.getDefault(), "handleInitResult: code is %d, msg is %s, interval is %d", code, msg, initInterval));
        // On success the prefetch runs straight from this callback, so a login that arrived during
        // init is served once the prefetch completes.
        if (code == 8000) {
            trackEvent(22101, "executionTime", initInterval);
            // init ok
            initStatus = 1002;
            prefetchRunnable.run();
        } else {
            trackEvent(22102, "executionTime", initInterval, "code", code, "msg", msg);
            initStatus = 1003;
        }
    }

    /**
     * Set in init and read in handleInitResult to measure how long SDK init took.
     */
    private volatile long initStartTime;

    /**
     * One shared instance, so Utils.getHandler().removeCallbacks(prefetchRunnable) cancels the
     * pending retries posted with it.
     */
    private class PreFetchNumRunnable implements Runnable {
        @Override
        public void run() {
            preLogin();
        }
    }

    private void preLogin() {
        trackEvent(22204, "statusPrefetch", prefetchStatus, "isLogin",
                UserCenter.getInstance().isLogin());
        // Skips when the user is already logged in or a prefetch is in flight (2001), so the init
        // callback, retries and the prefetch_num event do not start a second prefetch while one is
        // pending.
        if (UserCenter.getInstance().isLogin() || prefetchStatus == 2001) {
            return;
        }
        LogHelper.log(String.format(Locale.getDefault(), "send pre login: retryCount is %d, statusPrefetch is %d", retryCount, prefetchStatus));
        // Each prefetch attempt gets a fresh loginUUID.
        loginUUID = UUID.randomUUID().toString();
        prefetchStatus = 2001;
        trackEvent(22200, "retryCount", retryCount);
        preLoginStartTime = System.currentTimeMillis();

        // TODO 检查资源是否存在
        JVerificationInterface.clearPreLoginCache();
        // Cached prefetch data is cleared first so this call fetches anew; 10000 is the timeout in
        // milliseconds handed to the SDK.
        JVerificationInterface.preLogin(appContext, 10000, (code, msg)
                -> handlePreLogin(code, msg));
    }

    private void handlePreLogin(int code, String msg) {
        long interval = System.currentTimeMillis() - preLoginStartTime;
        // onEvent compares against preLoginEndTime to decide whether a successful prefetch is
        // older than five minutes.
        preLoginEndTime = System.currentTimeMillis();
        LogHelper.log(String.format(Locale.getDefault(), "handlePreLogin: code is %d, msg is %s, interval is %d", code, msg, interval));
        // 7000 is the success code; a login request waiting since init or prefetch is then served
        // through requestLoginAuthIfReady.
        if (code == 7000) {
            prefetchStatus = 2002;
            trackEvent(22201, "executionTime", interval, "retryCount", retryCount);
            requestLoginAuthIfReady();
        } else {
            prefetchStatus = 2003;
            trackEvent(22202, "executionTime", interval, "code", code, "msg", msg, "retryCount", retryCount);
            // A pending request falls back to the SMS page only if it allows other modes and the
            // top activity is not already a login page, which keeps a second login page from
            // stacking.
            if (currentRequest != null) {
                boolean isOnlyYjyz = currentRequest.isOnlyYjyz;
                if (!isOnlyYjyz && !isTopActivityAuthPage()) {
                    trackEvent(22211, EMPTY_ARRAY);
                    // 预取号失败,弹出短信登录页
                    //   过滤一键登录相关的Activity重复弹出登录页
                    super.switchLogin("normal");
                }
            }

            reset();

            // 限制重试次数
            if (retryCount++ <= 5) {
                Utils.postDelayed(prefetchRunnable, retryCount * 10 * 1000L);
            }
        }
    }

    /**
     * 登录请求仍在等待时,发起一键登录请求.
     */
    private void requestLoginAuthIfReady() {
        // Both references must be set and still hold live objects; otherwise nothing opens now and
        // the prefetch result stays for a later login call.
        if (activityRef == null || observerRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        Observer<Response> observer =  observerRef.get();
        if (activity == null || observer == null) {
            return;
        }
        LogHelper.log("preLogin ok, send request");
        startLoginAuth();
        trackEvent(22210, EMPTY_ARRAY);
    }


    @Override
    public void login(Activity activity, Request request, Observer<Response> observer) {
        super.login(activity, request, observer);
        request.hasTitleMargin = true;
        // clear
        isUserCancelled = false;
        isSwitchLoginClicked = false;
        UserCenter.getInstance().getTopActivity();
        LogHelper.log("send request, isSupportQuickLogin=" + isSupportQuickLogin()
                + ",statusPrefetch=" + prefetchStatus + ",isOpenAuthPage=" + isAuthPageOpened);
        trackEvent(22700, "statusInit", initStatus,
                "isSupport", JVerificationInterface.checkVerifyEnable(appContext),
                "statusPrefetch", prefetchStatus, "isOpenAuthPage", isAuthPageOpened);

        // Quick login is tried only if the SDK reports verification is possible and the last
        // prefetch did not fail (2003).
        if (JVerificationInterface.checkVerifyEnable(appContext) && prefetchStatus != 2003) {

            // Init (1001) or prefetch (2001) still running: nothing opens here, and
            // handleInitResult and handlePreLogin carry the request forward through
            // requestLoginAuthIfReady once the prefetch succeeds.
            if (initStatus == 1001 || prefetchStatus == 2001) {
                return;
            }

            startLoginAuth();
        } else {
            // 预取号失败,延迟500ms再调用预取号
           if (prefetchStatus == 2003) {
               Utils.postDelayed(prefetchRunnable, 500);
           }
            if (currentRequest != null) {
                boolean isOnlyYjyz = currentRequest.isOnlyYjyz;
                if (!isOnlyYjyz && !isTopActivityAuthPage()) {
                    // 一键登录不可用,弹出短信登录页
                    super.switchLogin("normal");
                }
            }

            reset();
        }
    }

    private void startLoginAuth() {
        // If an auth or login page is already on top, a second one is not opened.
        if (isTopActivityAuthPage()) {
            return;
        }
        // 打开授权页
        loginAuthStartTime = System.currentTimeMillis();
        trackEvent(22300, EMPTY_ARRAY);
        notifyStatus(22300);
        // Stays false until the SDK reports page-open event 2; handleLoginAuthResult uses it to
        // tell a failure before the page appeared from one after.
        isAuthPageOpened = false;
        LoginSettings loginSettings = new LoginSettings();
        // 登录完成后自动关闭授权页面
        loginSettings.setAutoFinish(true);
        // 设置超时时间，单位毫秒
        loginSettings.setTimeout(10 * 1000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                onAuthPageEvent(cmd, msg);
            }
        });

        JVerifyUIConfig jVerifyUIConfig;
        // A null request takes the full-screen branch and reaches LoginUi as null.
        if (currentRequest != null && currentRequest.isDialogUi) {
            jVerifyUIConfig = LoginUi.buildDialogConfig(currentRequest);
        } else {
            jVerifyUIConfig = LoginUi.buildFullScreenConfig(currentRequest);
        }
        // The UI config is applied before loginAuth so the page opens with it.
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig, null);
        JVerificationInterface.loginAuth(appContext, loginSettings, (code, content, operator) ->
                        handleLoginAuthResult(code, content, operator));
    }

    private void onAuthPageEvent(int cmd, String msg) {
        LogHelper.log(String.format(Locale.getDefault(), "cmd is %d, msg is %s", cmd, msg));
        // Event codes as handled here: 1 clears and 2 sets the opened flag, 8 records the
        // login-button press, and 3, 6 and 7 report status 22311 with is_check=1. For 3 and 6 that
        // status is sent once here and again in case 7, before 22310 is tracked.
        switch (cmd) {
            case 1:
                isAuthPageOpened = false;
                break;
            case 2:
                isAuthPageOpened = true;
                // Time from startLoginAuth until the page is shown, tracked as 22303.
                long interval = System.currentTimeMillis() - loginAuthStartTime;
                trackEvent(22303, "executionTime", interval);
                notifyStatus(22303);
                LogHelper.log(String.format(Locale.getDefault(), "open login page, interval is %d", interval));
                // 取消可能存在的预取号重试
                Utils.getHandler().removeCallbacks(prefetchRunnable);
                break;
            case 3:
            case 6:
                notifyStatus(22311, new Response.Extra("is_check", "1"));
                // fall through
            case 7:
                notifyStatus(22311, new Response.Extra("is_check", "1"));
                trackEvent(22310, EMPTY_ARRAY);
                break;
            case 8:
                // clickTime lets handleLoginAuthResult measure from the button press rather than
                // from page launch.
                clickTime = System.currentTimeMillis();
                trackEvent(22400, EMPTY_ARRAY);
                notifyStatus(22400);
                break;
            default:
                trackEvent(22310, EMPTY_ARRAY);
                break;
        }
    }

    private void handleLoginAuthResult(int code, String content, String operator) {
        // interval counts from page launch and clickInterval from the login button press; which
        // one is reported depends on the result and on whether the page had opened.
        long interval = System.currentTimeMillis() - loginAuthStartTime;
        long clickInterval = System.currentTimeMillis() - clickTime;
        // 成功时content为登录token,不写入日志
        LogHelper.log(String.format(Locale.getDefault(), "code is %d, token is %s, operator is %s, clickSwitchLoginBtn is %b, interval is %d",
                code, code == 6000 ? "***" : content, operator, isSwitchLoginClicked, clickInterval));
        // An operator code that is not listed maps to type 0.
        if (!TextUtils.isEmpty(operator)) {
            // An empty operator leaves the previous operatorType untouched.
            Integer code2Type = operatorCodes.get(operator);
            operatorType = code2Type != null ? code2Type : 0;
        }

        // 6000 carries the login token in content, which is exchanged with the server together
        // with the operator type.
        if (code == 6000) {

            trackEvent(22401, "executionTime", clickInterval);
            // 请求登录
            requestLoginToken(content, operatorType);
        } else if (code == 6002) {
            // TODO 如果失败,是否需要弹短信登录页
            isAuthPageOpened = false;
            // 用户主动切换到短信登录
            if (isSwitchLoginClicked) {
                // Clearing each flag consumes it, so it only affects the one 6002 result that
                // follows the click.
                isSwitchLoginClicked = false;
                reset();
                return;
            }
            // 点击关闭按钮
            if (isUserCancelled) {
                isUserCancelled = false;
                return;
            }

            // A 6002 with neither flag set is handled like a user cancel.
            cancelLogin();
        } else {
            // An opened page means the failure came after the click, so clickInterval is tracked
            // as 22402; otherwise the page never opened and the launch interval is tracked as
            // 22304.
            if (isAuthPageOpened) {
                trackEvent(22402, "executionTime", clickInterval, "code", code, "msg", content);
            } else {
                trackEvent(22304, "executionTime", interval, "code", code, "msg", content);
            }
            // 取消可能存在的预取号重试
            Utils.getHandler().removeCallbacks(prefetchRunnable);
            if (currentRequest != null) {
                boolean isOnlyYjyz = currentRequest.isOnlyYjyz;
                // 一键登录失败,不隐藏一键登录页,弹出短信登录页
                if (!isOnlyYjyz && !isTopActivityAuthPage()) {
                    // 过滤一键登录相关的Activity
                    super.switchLogin("normal");
                }
            }

            reset();
        }
    }


    /**
     * 请求极光一键登录服务端.
     */
    private void requestLoginToken(String token, int operator) {
        // Both the response and failure callbacks hand their outcome to Utils.handleResponse with
        // this observer, which forwards to handleUserInfoResult.
        Observer<HttpResult> observer = result -> handleUserInfoResult(result);
        trackEvent(22500, EMPTY_ARRAY);
        Network.getInstance().quickLogin(null, null, UserCenter.getInstance().getConfig().getAppId(), 7,
                "YOUR_JIGUANG_APP_KEY", operator, token, null, null, null)
                .enqueue(new Callback<HttpResult<UserCenter.UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserCenter.UserInfo>> call,
                                   retrofit2.Response<HttpResult<UserCenter.UserInfo>> response) {
                Utils.handleResponse(response, null, observer);
            }

            @Override
            public void onFailure(Call<HttpResult<UserCenter.UserInfo>> call, Throwable t) {
                Utils.handleResponse(null, t, observer);
            }
        });
    }

    private void handleUserInfoResult(HttpResult result) {
        LogHelper.log("get user info result, code=" + result.code + ", msg=" + result.message);
        // Code 0 is success: the user info is stored and 10000 reported. Any other code is
        // reported as 22502 with an extra keyed "login" plus the code, so code 401 gives the key
        // "login401".
        if (result.code == 0) {
            UserCenter.getInstance().setUserInfo((UserCenter.UserInfo) result.data);
            trackEvent(22501, EMPTY_ARRAY);
            notifyResult(10000);
        } else {
            trackEvent(22502, "code", result.code, "msg", result.message);
            notifyResult(22502, new Response.Extra("login" + result.code, result.message));
            if (currentRequest != null) {
                boolean isOnlyYjyz = currentRequest.isOnlyYjyz;
                if (!isOnlyYjyz && !isTopActivityAuthPage()) {
                    super.switchLogin("normal");
                }
            }
        }

        // reset runs on both branches, ending this login attempt.
        reset();
    }

    @Override
    public <T> void onEvent(String key, T object) {
        super.onEvent(key, object);
        // 处理用户点击关闭按钮
        if ("cancel".equals(key)) {
            LogHelper.log("jiguang login click close");
            isUserCancelled = true;
            cancelLogin();
        } else if ("switch".equals(key)) {
            LogHelper.log("jiguang login switch to normal");
            // Only a flag here; the 6002 result handler reads it and resets instead of cancelling.
            isSwitchLoginClicked = true;
        } else if ("prefetch_num".equals(key)) {
            // Milliseconds since the last prefetch finished. 5 * 60 * 1000 = 300000, so a
            // successful prefetch older than five minutes is refreshed, and preLoginEndTime > 0
            // excludes the initial -1.
            int interval = (int) (System.currentTimeMillis() -
                    preLoginEndTime);
            if (prefetchStatus == 2002 && preLoginEndTime > 0 && interval > 5 * 60 * 1000) {
                // 预取号成功状态,且有效期超过5分钟,进行预取号
                Utils.post(prefetchRunnable);
            }
        }
    }


    private void cancelLogin() {
        LogHelper.log("jiguang login request cancel");
        trackEvent(22301, EMPTY_ARRAY);
        // Reports 22301 and then 10001 to the caller before the auth page is dismissed.
        notifyResult(22301);
        notifyResult(10001);
        JVerificationInterface.dismissLoginAuthActivity(true, (code, desc)
                -> onDismissAuthResult(code, desc));

        reset();
    }

    private void onDismissAuthResult(int code, String desc) {
        LogHelper.log(String.format(Locale.getDefault(), "code is %d, desc is %s", code, desc));
    }

    @Override
    public void switchLogin(String tab) {
        super.switchLogin(tab);
        notifyResult(22302);
        trackEvent(22302, EMPTY_ARRAY);
        // Set before dismissing, so the auth callback's 6002 result resets instead of treating the
        // close as a cancel.
        isSwitchLoginClicked = true;
        // 进入另外一个登录页
        JVerificationInterface.dismissLoginAuthActivity(true, (code, desc)
                -> onDismissAuthResult(code, desc));

        reset();
    }

    @Override
    protected void reset() {
        // Clears only per-attempt fields; initStatus, prefetchStatus and retryCount are kept, so
        // prefetch state carries across login attempts.
        super.reset();
        loginAuthStartTime = 0;
        clickTime = 0;
        isAuthPageOpened = false;
        operatorType = 0;
    }

    @Override
    public String getName() {
        return "jiguang";
    }

    @Override
    public String getOperatorType() {
        // Yields "0" to "3" from operatorCodes, and "0" for an unknown operator or after reset.
        return String.valueOf(operatorType);
    }

    @Override
    public String getVersion() {
        return "2.7.7";
    }

    @Override
    public boolean isQuickLogin() {
        return true;
    }

    @Override
    public boolean isSupportQuickLogin() {
        // Needs both a successful SDK init and verification being available for the stored
        // context.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(appContext);
    }

    /**
     * 栈顶是否为一键登录相关的页面.
     *
     * @return 是则返回true.
     */
    private boolean isTopActivityAuthPage() {
        // True when the top activity is either of the two SDK auth activity classes named here or
        // one the uiAdapter reports as a login activity; callers use it to avoid opening or
        // stacking a second login page.
        Activity activity = UserCenter.getInstance().getTopActivity();
        LogHelper.log("top is " + (activity != null ? activity.getClass().getName() : "null"));
        // 过滤的activity
        return activity != null && (TextUtils.equals("cn.jiguang.verifysdk.CtLoginActivity",
                activity.getClass().getName())||TextUtils.equals("com.cmic.sso.sdk.activity.LoginAuthActivity",
                activity.getClass().getName())|| UserCenter.getInstance().getConfig().uiAdapter.isLoginActivity(activity));
    }
}
