/*
 * Drives one-tap phone-number login through the YJYZ library as a single shared instance. init
 * registers an activity callback that makes the auth screens immersive, loads the app id, key and
 * story value, and may schedule a number prefetch. attach then either opens the auth page or,
 * while a prefetch is running, waits for it to finish. The prefetch, login and token callbacks
 * move a shared status code, and 5-second timeout runnables on the main handler end stages that
 * hang. Ending paths report a code through setError or setResult, track events through dispatch,
 * may retry in mode 2, and call clear to reset.
 */
package com.torsavex.awesome.uc;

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

import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.veldevia.proxy.yjyz.YJYZ;
import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.srsX3ne;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;

class LoginImplJianYan extends Login {
    private volatile static LoginImplJianYan instance;

    private LoginImplJianYan() {
    }

    /**
     * Uses double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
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
     * Maps the operator name from a login result to the numeric type sent to the server; the
     * anonymous subclass fills the map when the class loads.
     */
    static final Map<String, Integer> operatorMap = new HashMap<String, Integer>() {
        {
            put("CMCC", 1);
            put("CUCC", 2);
            put("CTCC", 3);
        }
    };
    /**
     * Guards the Wi-Fi reconnect in handleOppoError so it happens at most once per instance.
     */
    private boolean enabled = true;
    /**
     * These fields are static, so values read from the manifest once serve all later checks.
     */
    private static String appId, appKey, storyValue;

    public boolean isConfigured(Context context) {
        // If all three values are already set, returns true at once. Otherwise it reads them from
        // the application meta-data and checks them again.
        if (!TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(appKey)
                && !TextUtils.isEmpty(storyValue)
        ) {
            return true;
        }

        ApplicationInfo applicationInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing package leaves applicationInfo null, so the method falls through to return
        // false.
        if (applicationInfo != null && applicationInfo.metaData != null) {
            appId = String.valueOf(applicationInfo.metaData.get("JIANYAN_APP_ID"));
            appKey = String.valueOf(applicationInfo.metaData.get("JIANYAN_APP_KEY"));
            storyValue = String.valueOf(applicationInfo.metaData.get("KEY_STORY_VALUE"));
            if (!TextUtils.isEmpty(appId)
                    && !TextUtils.isEmpty(appKey)
                    && !TextUtils.isEmpty(storyValue)
            ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Expiry time of the prefetched number, as passed to onPreFetchSuccess and compared with
     * System.currentTimeMillis; 0 means no valid number.
     */
    private long mValidTime = 0;
    // 预取号状态：2000 初始，2001 预取号中，2002 成功，2003 失败，2004 超时，2005 已过期
    private volatile int status = 2000;

    /**
     * Starts a prefetch unless one is already running or a valid result exists. An expired result
     * first moves status to 2005, so a new prefetch is fetched.
     */
    private final Runnable mPreFetchRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: if mValidTime is 1000 ms in the past, status becomes 2005, and neither
            // early return below applies.
            if (mValidTime > 0 && System.currentTimeMillis() > mValidTime) {
                //判断不合法时修改状态值
                status = 2005;
            }
            LogHelper.info("prefetch num status " + status + ",mValidTime=" + mValidTime + ",currentTime=" + System.currentTimeMillis());
            if (status == 2001) return;
            if (status == 2002) return;
            // Each prefetch gets a new uuid, which tags this event and later tracking events
            // through dispatch.
            uuid = UUID.randomUUID().toString();
            dispatch(22200);
            long startTime = System.currentTimeMillis();
            status = 2001;
            // The timeout is posted before the library call, so a callback that never arrives
            // still ends the prefetch after 5 s.
            Utils.postToMainDelayed(mPreFetchTimeOutRunnable, 5000L);
            YJYZ.preLogin()
                    .defaultImpl()
                    .closeCache(false)
                    .setDebug(UserCenter.enabled)
                    .setTimeOut(5000)
                    .disableOperator(false, false, false)
                    .getToken(callback -> bindPreFetch(startTime, callback));
        }

        // Routes the library's error and completion callbacks to the handlers below, carrying the
        // start time so each can measure cost.
        private void bindPreFetch(long startTime, com.veldevia.proxy.yjyz.callback.resultcallback.Callback callback) {
            callback.onError(e -> onPreFetchFailure(startTime, e));
            callback.onComplete(o -> onPreFetchNum(startTime, o));
        }

        private void onPreFetchFailure(long startTime, YJYZException e) {
            onPreFetchError(e, startTime);
        }

        private void onPreFetchNum(long startTime, Object o) {
            // The completion value is cast to Long and used as the expiry time.
            onPreFetchSuccess((Long) o, startTime);
        }
    };

    private final PreFetchNumTimeOutRunnable mPreFetchTimeOutRunnable = new PreFetchNumTimeOutRunnable();

    /**
     * Marks the prefetch as timed out (2004), reports 22203 to the observer and resets the flow.
     * Late success or error callbacks then return early, because status is no longer 2001.
     */
    private class PreFetchNumTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            LogHelper.info("prefetch_num_timeout--");
            status = 2004;
            dispatch(22203);
            setError(22203);
            clear();
        }
    }

    //当前登录流程的开始时间
    private long loginStartTime = -1;
    //用于记录开始拉起授权页的时间
    private long authOtherTime = -1;
    private final YjyzLoginTimeOutRunnable loginTimeOutRunnable = new YjyzLoginTimeOutRunnable();

    /**
     * Ends a login that saw no auth page within 5 s. errorType is "1" when a prefetched number was
     * ready and "0" otherwise. Unless the request mode is 1, it retries in mode 2.
     */
    private class YjyzLoginTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            LogHelper.info("OneKeyLoginTimeOut--");
            dispatch(22403, "errorType", status == 2002 ? "1" : "0", "preState", status);
            setError(22403);
            Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
            YJYZ.finishAuthActivity();
            // retry must run before clear, which nulls the request and the weak references that
            // retry reads.
            if (request.mode != 1) retry(2);
            clear();
        }
    }

    /**
     * The lifecycle callback is registered even without configuration; library init and refresh
     * happen only when isConfigured succeeds.
     */
    @Override
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        if (!isConfigured(application)) return;
        YJYZ.init(application, appId, appKey);
        if (UserCenter.getInstance().isLogin()) {
            // With mValidTime still 0 the delay is negative, and scheduleRefresh clamps it to 0,
            // so the prefetch runs at once.
            scheduleRefresh(mValidTime - System.currentTimeMillis());
        }
    }

    // 防止本次流程为二次登录,用于判断本次调起的授权页是否还是上次的授权页；
    private boolean isOpen;

    /**
     * After the base attach, a repeat call while an auth page is open returns without arming a new
     * timeout. Otherwise the login timeout is armed first. During a prefetch (2001) the method
     * returns, and onPreFetchSuccess later resumes the login through retryLogin.
     */
    @Override
    public void attach(Activity activity, Request request, Observer<Response> observer) {
        super.attach(activity, request, observer);
        dispatch(22000, "isOpen", isOpen, "preState", status);
        if (isOpen) {
            LogHelper.info("send request, already open");
            return;
        }
        //启动登录逻辑前设置token超时
        Utils.getMainHandler().postDelayed(loginTimeOutRunnable, 5000L);
        LogHelper.info("send request, status=" + status);
        if (status == 2001) {
            // 一键登录在预取号中的时候直接返回，走预取号的超时逻辑
            return;
        }
        boolean support = YJYZ.isSupportLogin();
        LogHelper.info("send request, support=" + support);
        if (support) {
            loginByYjyz();
        } else {
            // 不支持本机登录
            dispatch(22001);
            setError(22001);
            Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
            LogHelper.info("send request, isOnlyYjyz=" + request.isOnlyYjyz);
            // Requests limited to this login method end here; all other requests fall back to mode
            // 2.
            if (!request.isOnlyYjyz) {
                retry(2);
            }
            clear();
        }
    }

    /**
     * Posts 22400 to the observer and records loginStartTime before opening the auth page. Auto
     * dismiss is off, so each outcome handler closes the page itself through finishAuthActivity.
     */
    private void loginByYjyz() {
        LogHelper.info("send request to yjyz");
        dispatch(22400);
        postError(22400);
        loginStartTime = System.currentTimeMillis();
        //一键登录
        YJYZ.login()
                .defaultImpl()
                .setUiConfig(UserCenter.getInstance().config.uiComponent.getUiConfig(UserCenter.getInstance().context, request), null)
                .autoDismissAuthActivity(false)
                .openAuth(this::bindCallbacks);
    }

    /**
     * Links the library callbacks to the handlers; authActivityOtherCallback passes page lifecycle
     * types to onAuthOtherResult.
     */
    private void bindCallbacks(LoginCallCallback callbacks) {
        //验证页的其他方式回调接口
        callbacks.onOtherLogin(this::onSwitch);
        //验证页的关闭回调接口
        callbacks.onCancel(this::onCancel);
        //获取登录验证成功回调接口
        callbacks.onComplete(this::onSuccess);
        //获取登录验证失败回调接口
        callbacks.onError(this::onLoginError);
        callbacks.authActivityOtherCallback(this::onAuthOtherResult);
    }

    /**
     * The user chose another method: reports 22302 and retries in mode 2 before clear drops the
     * request.
     */
    private void onSwitch() {
        LogHelper.info("yjyz login request switch");
        Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
        dispatch(22302);
        YJYZ.finishAuthActivity();
        setError(22302);
        // 切换到其他方式登录
        retry(2);
        clear();
    }

    /**
     * Tracks 22301 but delivers 10001 to the observer; handleEvent("cancel") also reaches this
     * path.
     */
    private void onCancel() {
        LogHelper.info("yjyz login request cancel");
        Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
        dispatch(22301);
        setError(10001);
        // 结束登录，关闭页面
        Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
        // 关闭授权页
        YJYZ.finishAuthActivity();
        clear();
    }

    /**
     * Stops the login timeout and forwards the token data to requestToken. executionTime is
     * measured from authOtherTime, which onAuthOtherResult sets on type 3.
     */
    private void onSuccess(YJYZResult result) {
        LogHelper.info("yjyz login request success");
        Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
        // 获取到loginToken，继续登录逻辑
        String operator = result.getOperator(); // 运营商类型
        // An operator that is not one of CMCC, CUCC or CTCC maps to type 0.
        Integer code2Type = operatorMap.get(operator);
        int operatorType = code2Type != null ? code2Type : 0;
        String seqId = result.getSeqId(); // seqId是每次请求唯一标识
        String tag = result.getTag();

        String yjyzVersion = YJYZ.getVersion();
        String key = YJYZ.getKey();
        dispatch(22401, "executionTime", System.currentTimeMillis() - authOtherTime);
        requestToken(key, operatorType, seqId, yjyzVersion, tag);
    }

    /**
     * Set on each prefetch and appended to every tracking event; it is null until the first
     * prefetch.
     */
    private String uuid;

    /**
     * Sends the library key, operator type, seqId, library version, tag and story value to the
     * login endpoint, together with the client id and the fixed value 5. Both the response and the
     * failure path go through Utils.dispatchResult to onTokenResult.
     */
    private void requestToken(String key, int operatorType, String seqId, String yjyzVersion, String tag) {
        Observer<HttpResult<UserCenter.UserInfo>> observer = this::onTokenResult;
        dispatch(22500);
        Network.getInstance().login(null,
                null,
                UserCenter.getInstance().config.clientId,
                5,
                key,
                operatorType,
                seqId,
                yjyzVersion,
                tag,
                storyValue).enqueue(new Callback<HttpResult<UserCenter.UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserCenter.UserInfo>> call, retrofit2.Response<HttpResult<UserCenter.UserInfo>> response) {
                Utils.dispatchResult(response, null, observer);
            }

            @Override
            public void onFailure(Call<HttpResult<UserCenter.UserInfo>> call, Throwable t) {
                Utils.dispatchResult(null, t, observer);
            }
        });
    }

    /**
     * Code 0 stores the returned user info and reports 10000. Any other code reports 22502 with an
     * Extra built from "login" plus the code; for example, code 401 gives "login401". The auth
     * page is closed in both cases.
     */
    private void onTokenResult(HttpResult<UserCenter.UserInfo> result) {
        // 用户信息交给外部保存登录态
        LogHelper.info("login get token result, code=" + result.code);
        if (result.code == 0) {
            UserCenter.getInstance().updateUserInfo(result.data);
            dispatch(22501);
            setError(10000);
        } else {
            dispatch(22502, "code", result.code, "msg", result.message);
            setResult(22502, new Response.Extra("login" + result.code, result.message));
        }
        //得到token后，关闭授权页
        YJYZ.finishAuthActivity();
        clear();
    }

    /**
     * Builds a message from the library code, its message and the cause's message when present. It
     * then reports 22402, may reconnect Wi-Fi on matching OPPO errors, and retries in mode 2
     * unless isOnlyYjyz is set.
     */
    private void onLoginError(YJYZException e) {
        //得到错误信息后解除回调
        Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
        int errorCode = e.getCode();
        String errorMsg = e.getMessage();

        Throwable throwable = e.getCause();
        String throwableMessage = null;
        if (throwable != null) {
            throwableMessage = throwable.getMessage();
        }
        String errorInfo = "错误码:" + errorCode + ",错误信息:" + errorMsg;

        if (!TextUtils.isEmpty(throwableMessage)) {
            errorInfo += ",详细信息: " + throwableMessage;
        }
        LogHelper.info("yjyz login request error,msg=" + errorInfo);
        long costTime;
        costTime = System.currentTimeMillis() - loginStartTime;
        dispatch(22402, "executionTime", costTime, "msg", errorInfo, "preState", status);
        handleOppoError(throwableMessage);
        setError(22402);
        // 发生错误，关闭授权页
        YJYZ.finishAuthActivity();
        if (!request.isOnlyYjyz) {
            retry(2);
        }
        clear();
    }

    /**
     * Besides the base reset, returns status to 2000 and clears the expiry time and the open flag,
     * so the next prefetch run is not skipped.
     */
    @Override
    protected void clear() {
        super.clear();
        status = 2000;
        mValidTime = 0;
        isOpen = false;
    }

    /**
     * Type 1 means the page opened: both timeouts are cancelled and 22300 is posted. Type 2 means
     * the page was destroyed, and state is reset. Type 3 records authOtherTime. Any other type is
     * only tracked.
     */
    private void onAuthOtherResult(int onResultType) {
        LogHelper.info("yjyz login request authOtherResult, type = " + onResultType);
        if (onResultType == 1) {
            //拉起授权页
            isOpen = true;
            //拉起授权页后停止预取号
            Utils.getMainHandler().removeCallbacks(mPreFetchTimeOutRunnable);
            Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
            dispatch(22300, "executionTime", System.currentTimeMillis() - loginStartTime);
            postError(22300);
        } else if (onResultType == 2) {
            //授权页销毁
            isOpen = false;
            clear();
        } else if (onResultType == 3) {
            authOtherTime = System.currentTimeMillis();
        } else {
            dispatch(22303, "type", onResultType);
        }
    }

    /**
     * Applies immersive mode to the three listed auth activity classes when they are created; the
     * other lifecycle callbacks do nothing.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity || activity instanceof srsX3ne) {
                Utils.setImmersiveMode(activity);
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
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * A negative delay is clamped to 0, so an expiry time already past runs the prefetch
     * immediately.
     */
    private void scheduleRefresh(long validTime) {
        Utils.postToMainDelayed(mPreFetchRunnable, validTime < 0 ? 0 : validTime);
    }

    /**
     * On OPPO devices only, when the cause message contains one of three listed network or timeout
     * error texts, disconnects and reconnects Wi-Fi. This happens once per instance, because
     * enabled is never set back to true.
     */
    private void handleOppoError(String throwableMessage) {
        if (
                Build.BRAND.equalsIgnoreCase("OPPO")
                        && !TextUtils.isEmpty(throwableMessage)
                        && (throwableMessage.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ")
                        || throwableMessage.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"")
                        || throwableMessage.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002"))
        ) {
            if (enabled) {
                enabled = false;
                WifiManager wifiManager = (WifiManager) UserCenter.getInstance().context.getSystemService(Context.WIFI_SERVICE);
                wifiManager.disconnect();
                wifiManager.reconnect();
            }
        }
    }

    /**
     * Accepts a result only while status is 2001; late callbacks after a timeout see 2000 and are
     * dropped. It stores the expiry and schedules the next prefetch at that time, or after 30 s if
     * the time has passed. For example, an expiry 10 s ahead gives a 10000 ms delay. It then
     * resumes any waiting login.
     */
    private void onPreFetchSuccess(long time, long startTime) {
        LogHelper.info("prefetch num success,status=" + status + ",validTime=" + time);
        //判断是否请求中,只允许从loading转换为loaded
        if (status != 2001) {
            return;
        }
        Utils.getMainHandler().removeCallbacks(mPreFetchTimeOutRunnable);
        if (status == 2004) {
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        dispatch(22201, "executionTime", costTime);
        mValidTime = time;
        status = 2002;
        scheduleRefresh(mValidTime - System.currentTimeMillis() < 0 ? 30000L : mValidTime - System.currentTimeMillis());
        Utils.getMainHandler().removeCallbacks(loginTimeOutRunnable);
        retryLogin();
    }

    /**
     * Resumes a login that attach left waiting on the prefetch, but only while both the activity
     * and the observer are still reachable; it re-arms the 5 s login timeout first.
     */
    private void retryLogin() {
        if (activityRef != null && observerRef != null) {
            Activity activity = activityRef.get();
            Observer<Response> observer = observerRef.get();
            if (activity != null && observer != null) {
                LogHelper.info("need login");
                Utils.getMainHandler().postDelayed(loginTimeOutRunnable, 5000L);
                loginByYjyz();
                dispatch(22204);
            }
        }
    }

    /**
     * Uses the same status gate as onPreFetchSuccess. On a real failure it reports 22202 and sets
     * status 2003, schedules another prefetch, and resets the flow.
     */
    private void onPreFetchError(YJYZException exception, long startTime) {
        LogHelper.info("prefetch num error,status=" + status);
        //判断是否请求中,只允许从loading转换为loaded
        if (status != 2001) {
            return;
        }
        Utils.getMainHandler().removeCallbacks(mPreFetchTimeOutRunnable);
        if (status == 2004) {
            return;
        }
        int errorCode = exception.getCode();
        String errorMsg = exception.getMessage();
        Throwable throwable = exception.getCause();
        String throwableMessage;
        if (throwable != null) {
            throwableMessage = throwable.getMessage();
        } else {
            throwableMessage = null;
        }
        String errorInfo = "错误码:" + errorCode + ",错误信息:" + errorMsg;
        if (!TextUtils.isEmpty(throwableMessage)) {
            errorInfo += ",详细信息:" + throwableMessage;
        }
        LogHelper.error("preLogin failed,msg=" + errorInfo, null);
        long costTime = System.currentTimeMillis() - startTime;
        dispatch(22202, "executionTime", costTime, "msg", errorInfo);
        handleOppoError(throwableMessage);
        mValidTime = 0;
        status = 2003;
        // With mValidTime set to 0 just above, the difference is negative, so the delay here is
        // always 30000 ms.
        scheduleRefresh(mValidTime - System.currentTimeMillis() < 0 ? 30000L : mValidTime - System.currentTimeMillis());
        setError(22202);
        // 结束登录，关闭页面
        clear();
    }

    /**
     * Only the "cancel" event has an effect; it runs the same path as a cancel from the auth page.
     */
    @Override
    <T> void handleEvent(String event, T params) {
        super.handleEvent(event, params);
        switch (event) {
            case "cancel":
                onCancel();
                break;
            default:
                break;
        }
    }

    /**
     * Appends pairs for supplier, library version, cellular operator type and uuid to the caller's
     * key-value params, then forwards the code and the flat array to UserCenter.track.
     */
    @Override
    public void dispatch(int result, Object... params) {
        List<Object> list = new ArrayList<>(Arrays.asList(params));
        list.add("supplier");
        list.add("yjyz");
        list.add("supplierVersion");
        list.add(YJYZ.getVersion());
        list.add("operatorType");
        list.add(OperatorUtils.getCellularOperatorType());
        list.add("uuid");
        list.add(uuid);
        UserCenter.getInstance().track(result, list.toArray());
    }
}
