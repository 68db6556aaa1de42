/*
 * Runs user login for the app through one of two paths chosen by a cached AB switch. When
 * isOneKeyLoginEnabled is true, login, token refresh, logout and logoff are handed to UserCenter.
 * Otherwise this class drives the YJYZ SDK itself: SDK init, then a phone number prefetch, then an
 * authorization page, then a server login through LoginViewModel whose result arrives in
 * loginLiveData and then onLoginResource. The YJYZ path is a state machine held in initState,
 * preFetchState and validTime. A Handler runs the prefetch runnable and two timeout runnables, and
 * each SDK callback, cancel or auth page event removes the login timeout. startLogin stores the
 * caller's intent extras in fields that later steps read, and init must run once before any other
 * call.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.com.chinatelecom.account.sdk.ui.AuthActivity;

import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.uc.Request;
import com.torsavex.awesome.uc.Response;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.awesome.uc.ui.cylavik.DefaultUiComponent;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.uc.databinding.LoginLoadingLayoutBinding;
import com.torsavex.cylavik.mp.uc.databinding.LoginOnekeyTitleBarBinding;
import com.torsavex.cylavik.mp.utils.ActivityLifecycleUtil;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.veldevia.proxy.yjyz.YJYZ;
import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigBuilder;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.srsX3ne;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * The class is its own Observer so that the single instance receives loginLiveData values in
 * onChanged. All login state sits in instance fields of that one instance, so every caller,
 * handler post and SDK callback shares the same state.
 */
public class UserServiceImpl implements Observer, UserService {

    private static final String logTag = UserServiceImpl.class.getSimpleName();

    /**
     * Creates the single instance lazily through the Singleton helper. With the private
     * constructor, there is no second instance whose fields the handlers and observers could
     * disagree with.
     */
    private final static Singleton<UserServiceImpl> singleton = new Singleton<UserServiceImpl>() {
        @Override
        protected UserServiceImpl create() {
            return new UserServiceImpl();
        }
    };

    private UserServiceImpl() {
    }

    @Override
    public void onChanged(Object o) {
        // The unchecked cast holds because this observer is registered only on loginLiveData,
        // whose values are Resource of Model of ModelLoginInfo.
        onLoginResource((Resource) o);
    }

    public static UserServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * Call this once before anything else. loginViewModel stays null until this runs. A second
     * call would add another auto-login observer and register lifecycleCallbacks again. It returns
     * the singleton so calls can chain.
     */
    public UserServiceImpl init() {
        loginViewModel = new LoginViewModel();
        loginLiveData.observeForever(this);
        observeAutoLogin();
        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        initUserCenter();
        return singleton.get();
    }

    /**
     * Seeds UserCenter with the session that UserHelper already holds, so both start with the same
     * user; when logged out an empty UserInfo is passed.
     */
    private void initUserCenter() {
        UserCenter.UserInfo userInfo = new UserCenter.UserInfo();
        if (getUserData().isLogin()) {
            userInfo.userId = getUserData().userId;
            userInfo.userIdShort = getUserData().shortUserId;
            userInfo.phone = getUserData().shortUserId;
            userInfo.phoneEncrypt = getUserData().phoneEncrypt;
            userInfo.phone_x = getUserData().phoneMask;
            userInfo.token = getUserData().token;
            userInfo.isRegistered = getUserData().registered;
            // expires is stored as "interval,createTime". For example, "600,1000" gives
            // expiresInterval 600 and createTime 1000. A value without exactly two parts, or with
            // a part that is not a number, leaves both at their defaults.
            String expires = getUserData().expires;
            if (!TextUtils.isEmpty(expires)) {
                try {
                    String[] exp = expires.split(",");
                    if (exp != null && exp.length == 2) {
                        userInfo.expiresInterval = Long.parseLong(exp[0]);
                        userInfo.createTime = Long.parseLong(exp[1]);
                    }
                } catch (Exception e) {
                    //数据非法时忽略
                }
            }
        }

        // Logging follows the debug flag and the environment is fixed at 3. The UI component gets
        // callbacks that route HTML text, agreement clicks and the background check back to
        // helpers in this class.
        UserCenter.getInstance().init(new UserCenter.Config
                .Builder(Common.getInstance().getApplication())
                .setEnabled(Common.getInstance().isDebug())
                .setEnvironment(3)
                .setChannel(PackageUtil.getChannel())
                .setUserInfo(userInfo)
                .setTracker(new TrackUserCenter())
                .setDeviceIdProvider(() -> UserServiceImpl.getDeviceId())
                .setUiComponent(DefaultUiComponent.Companion.getInstance().setConfig(new DefaultUiComponent.Config.Builder()
                        .setTitle("登录示例")
                        .setSubtitle("示例全国购 哪里价格低帮你哪里买")
                        .setMode(0xFFFF7414)
                        .setIcon(Common.getInstance().getAppContext().getResources().getDrawable(R.drawable.cylavik_icon))
                        .setLoginBtnImageRes(R.drawable.login_onekey_bg)
                        .setHtmlTextParser((textView, text) -> UserServiceImpl.bindText(textView, text))
                        .setAgreementClickCallback(type -> openTerms(type))
                        .setAppBackgroundChecker(() -> checkLoginPageOnTop())
                        .setBackgroundTip(Common.getInstance().getAppContext().getResources().getString(R.string.shell_app_background_tip))
                        .build()))
                .build());
    }

    private static String getDeviceId() {
        return DeviceId.getDeviceId(Common.getInstance().getAppContext());
    }

    private static void bindText(TextView textView, String text) {
        UserServiceImpl.setSpannedText(textView, text);
    }

    private void openTerms(String type) {
        openAgreement(type);
    }


    /**
     * Returns a boxed Boolean because it serves as UserCenter's app background checker; the check
     * itself is in isLoginPageOnTop.
     */
    private static Boolean checkLoginPageOnTop() {
        return isLoginPageOnTop(Common.getInstance().getAppContext());
    }

    @Override
    public synchronized boolean isOneKeyLoginEnabled() {
        // The manual AB switch is read only on the first call and cached in enabled, with the key
        // depending on whether the environment is ONLINE. Nothing resets enabled, so the path
        // chosen here holds for the life of the process. synchronized keeps two first calls from
        // both creating the value.
        if (enabled == null) {
            enabled = new AtomicBoolean(Common.getInstance().getService(AbTestService.class).isManualAbTestOn(EnvironmentConfig.environment == EnvironmentConfig.Environment.ONLINE ? "2401" : "1790"));
        }

        return enabled.get();
    }

    /**
     * With the switch on, only UserCenter's logins are initialised. Otherwise YJYZ is initialised
     * at most once while logged out. With no mobile network, the state becomes NET_ERROR so that
     * startLogin can retry later, and a PENDING or SUCCESS state skips the work.
     */
    @Override
    public void initOneKeySdk() {
        // 打开abtest开关
        if (isOneKeyLoginEnabled()) {
            UserCenter.getInstance().initLogins();
            return;
        }

        if (getUserData().isLogin()) {
            //当前已登录，无需初始化
            return;
        }

        LogHelper.withTag(logTag).warn("init_onekey_sdk");
        if (!NetworkUtil.isMobileNetwork()) {
            LogHelper.withTag(logTag).warn("init_not_mobile_net");
            new TrackOneKeyLoginService("1006", "", "sdk初始化失败网络问题").commit();
            initState = ONEKEY_LOGIN_INIT_NET_ERROR;
            return;
        } else if (initState == ONEKEY_LOGIN_INIT_PENDING) {
            LogHelper.withTag(logTag).warn("init_pending");
            return;
        } else if (initState == ONEKEY_LOGIN_INIT_SUCCESS) {
            LogHelper.withTag(logTag).warn("init_success--");
            return;
        }

        // YJYZ.init is called synchronously between the two writes, so PENDING is visible only
        // while that call runs on this thread.
        initState = ONEKEY_LOGIN_INIT_PENDING;
        new TrackOneKeyLoginService("1000", "", "sdk真正开始初始化").commit();
        YJYZ.init(Common.getInstance().getAppContext(), GlobalConfig.yjyzAppKey, GlobalConfig.yjyzAppSecret);
        initState = ONEKEY_LOGIN_INIT_SUCCESS;
        // Before any prefetch validTime is 0, so the delay is negative and schedulePreFetch clamps
        // it to 0, which starts the first prefetch at once.
        schedulePreFetch(validTime - System.currentTimeMillis());
    }

    /**
     * 尝试一键登录，不支持或授权页已打开时走兜底登录
     */
    private void tryOneKeyLogin() {
        // authActivityOpened is set and cleared by auth page events 1 and 2 in onAuthEvent; while
        // a page is already up the caller goes to fallbackLogin instead of opening a second one.
        // buildUiConfig must come first because startYjyzLogin reads uiConfig.
        if (YJYZ.isSupportLogin() && !authActivityOpened) {
            buildUiConfig();
            startYjyzLogin();
        } else {
            fallbackLogin();
        }
    }

    private boolean isPreFetchReady() {
        // Ready means init is not in progress and no prefetch is in flight. Success, failure,
        // timeout and default all count as ready, and the choice between a one-key login and a
        // fallback is made later.
        return initState != ONEKEY_LOGIN_INIT_PENDING && preFetchState != PRE_FETCH_STATE_LOADING;
    }

    /**
     * Nothing is scheduled while logged in or while a request is LOADING. A negative delay runs
     * the prefetch immediately. A second post does not cancel an earlier one, and
     * PreFetchNumRunnable itself skips a run when LOADING or when a still-valid success exists.
     */
    private void schedulePreFetch(long delay) {
        if(getUserData().isLogin()) return;

        if (preFetchState == PRE_FETCH_STATE_LOADING) return;
        handler.postDelayed(preFetchNumRunnable, delay < 0 ? 0 : delay);
    }

    private void onPreFetchSuccess(long ttl, long start) {
        LogHelper.withTag(logTag).debug("preSuccess validTime = " + ttl);
        // A result is used only while the state is LOADING. After PreFetchNumTimeOutRunnable has
        // set TIMEOUT, or after a reset, a late answer from the SDK is dropped.
        if (preFetchState != PRE_FETCH_STATE_LOADING) return;
        handler.removeCallbacks(preFetchTimeOutRunnable);
        if (preFetchState == PRE_FETCH_STATE_TIMEOUT) {
            LogHelper.withTag(logTag).warn("prefetch_num_timeout");
            return;
        }
        // start is the time PreFetchNumRunnable sent the request, so duration is the prefetch
        // round trip in milliseconds; requestId ties this track to the request's start track.
        long duration = System.currentTimeMillis() - start;
        int operator = OperatorUtils.getCellularOperatorType();
        new TrackOneKeyLoginService("2001", "", "预取号成功")
                .setOperator(String.valueOf(operator))
                .setTimestamp(Long.toString(duration))
                .setUid(requestId)
                .commit();

        // ttl is kept as an absolute expiry and later compared with System.currentTimeMillis;
        // dispatchOneKeyCallback schedules the next prefetch for that moment.
        validTime = ttl;
        preFetchState = PRE_FETCH_STATE_SUCCESS;
        dispatchOneKeyCallback();
    }

    /**
     * Applies the same staleness rule as success. Setting validTime to 0 makes
     * dispatchOneKeyCallback skip rescheduling, so after a failure the next prefetch comes from
     * resetPreFetchState, for example through startLogin or an auth page closing.
     */
    private void onPreFetchFailed(YJYZException exception, long start) {
        if (preFetchState != PRE_FETCH_STATE_LOADING) return;
        handler.removeCallbacks(preFetchTimeOutRunnable);
        if (preFetchState == PRE_FETCH_STATE_TIMEOUT) {
            LogHelper.withTag(logTag).warn("prefetch_num_timeout");
            return;
        }
        LogHelper.withTag(logTag).warn("preLogin failed", exception);
        int errorCode = exception.getCode();
        String errorMsg = exception.getMessage();

        // The cause's message is kept apart because resetWifiOnOppo matches its text against known
        // network error messages.
        Throwable throwable = exception.getCause();
        String exceptionMsg = null;
        if (throwable != null) {
            exceptionMsg = throwable.getMessage();
        }
        String msg = "错误码: " + errorCode + "\n" + "错误信息: " + errorMsg;
        if (!TextUtils.isEmpty(exceptionMsg)) {
            msg = msg + "\n" + "详细信息: " + exceptionMsg;
        }

        long duration = System.currentTimeMillis() - start;
        int operator = OperatorUtils.getCellularOperatorType();
        new TrackOneKeyLoginService("2002", Integer.toString(errorCode), errorMsg)
                .setOperator(String.valueOf(operator)).setTimestamp(Long.toString(duration))
                .setUid(requestId).commit();
        // Runs before the state changes, using the cause message, which may be null.
        resetWifiOnOppo(exceptionMsg);
        validTime = 0;
        preFetchState = PRE_FETCH_STATE_FAIL;
        dispatchOneKeyCallback();
    }

    /**
     * With a known expiry, the next prefetch is posted for that moment; for example, validTime
     * equal to now plus 120000 gives a delay of 120000 ms.
     */
    private void dispatchOneKeyCallback() {
        if (validTime != 0) {
            schedulePreFetch(validTime == 0 ? 30000 : validTime - System.currentTimeMillis());
        }

        // The listener that startLogin set is consumed once. The login timeout is removed, the
        // listener learns whether the prefetch succeeded, and the listener is cleared so a later
        // prefetch cannot start another login.
        if (oneKeyLoginListener != null) {
            LogHelper.withTag(logTag).debug("mOneKeyLoginClickListener perform");
            new TrackOneKeyLoginService("3009", "", "执行回调")
                    .setUid(requestId).commit();
            handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
            oneKeyLoginListener.oneKeyLoginClick(preFetchState == PRE_FETCH_STATE_SUCCESS);
            oneKeyLoginListener = null;
        }
    }

    /**
     * Only on the one device brand named in the check, and only when the cause message contains
     * one of three SDK network error texts, Wi-Fi is disconnected and reconnected.
     * wifiResetAllowed limits this to once per process.
     */
    private void resetWifiOnOppo(String excMsg) {
        if (Build.BRAND.equalsIgnoreCase("OPPO")) {
            if (excMsg != null && !TextUtils.isEmpty(excMsg)) {
                if (excMsg.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ") ||
                        excMsg.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"") ||
                        excMsg.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002")) {
                    if (wifiResetAllowed) {
                        wifiResetAllowed = false;
                        WifiManager manager = (WifiManager) Common.getInstance().getAppContext().getSystemService(Context.WIFI_SERVICE);
                        manager.disconnect();
                        manager.reconnect();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds uiConfig for each one-key attempt. Without a context or resources it returns early
     * and uiConfig keeps its previous value, which is null before the first build. The checkbox
     * starts unchecked, so the user must tick the agreement on the SDK page.
     */
    private void buildUiConfig() {
        Context context = Common.getInstance().getAppContext();
        if (context == null) return;
        Resources resources = context.getResources();
        if (resources == null) return;
        uiConfig = new UiConfigBuilder()
                .setStatusBarTransparent(true)
                .setStatusBarBlackMode(true)
                .setNavColor(Color.WHITE)
                .setNavReturnImgDrawableHidden(true)
                .setNavTransparent(false)
                .setNavHidden(false)
                .setBackgroundClickReturn(false)
                .setFullScreen(false)
                .setLogoImgDrawable(resources.getDrawable(R.drawable.login_cylavik_logo))
                .setLogoHeight(74)
                .setLogoWidth(74)
                .setLogoTopMargin(84)
                .setLogoAlignParentRight(false)
                .setPhoneColor(0xFF303741)
                .setPhoneSize(18)
                .setPhoneTopMargin(172)
                .setPhoneBold(true)
                .setPhoneAlignParentRight(false)
                .setSwitchAccText(resources.getString(R.string.switch_acc))
                .setSwitchAccTextSize(14)
                .setSwitchAccColor(0xFFFF7147)
                .setSwitchAccTopMargin(224)
                .setSwitchAccHidden(false)
                .setLoginBtnImgDrawable(resources.getDrawable(R.drawable.login_onekey_bg))
                .setLoginBtnText(resources.getString(R.string.login_btn))
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnTextSize(16)
                .setLoginBtnLeftMargin(30)
                .setLoginBtnRightMargin(30)
                .setLoginBtnTopMargin(308)
                .setLoginBtnHidden(false)
                .setCheckboxHidden(false)
                .setCheckboxDefaultState(false)
                .setCheckboxImgDrawable(resources.getDrawable(R.drawable.login_checkbox_selector))
                .setPrivacyTopMargin(368)
                .setCheckboxRightMargin(3)
                .setPrivacyHidden(false)
                .setPrivacyText(buildPrivacyText())
                .setPrivacyTextSize(12)
                .setPrivacyAlignParentRight(true)
                .setSloganTextSize(12)
                .setSloganTextColor(0xFF8F96A0)
                .setSloganBottomMargin(40)
                .setSloganHidden(false)
                .setStartActivityAnim(R.anim.yjyz_page_anim, R.anim.yjyz_page_anim)
                .setFinishActivityAnim(R.anim.yjyz_page_anim, R.anim.yjyz_page_anim)
                .build();
        // Each build also registers the title and loading views with the SDK and sends the
        // direct-login show track.
        addCustomViews();

        new CommonShowTrack(PageType.DIRECT_LOGIN, this.getClass()).putParams("state", "1").setEventId("901577071828").commit();
    }

    /**
     * 构造协议点击文本
     */
    private SpannableString buildPrivacyText() {
        // A visible activity is needed for the string resource. Without one this returns null, and
        // the builder then receives null privacy text.
        Activity activity = getTopActivity();
        if (activity == null) return null;
        String provider = "";
        String url = "";
        // Operator types 1, 2 and 3 each pick their own terms title and link. Any other type
        // leaves both empty, and the text then holds only the two app agreements.
        int operatorType = OperatorUtils.getCellularOperatorType();
        if (operatorType == 1) {
            provider = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (operatorType == 2) {
            provider = "《中国联通认证服务协议》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (operatorType == 3) {
            provider = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        // All of the text is first coloured grey, then each link range is coloured over it. For
        // operator type 1, the text reads as the agree prefix, then the operator title, then the
        // user agreement and the privacy terms.
        String string = activity.getString(R.string.login_right_agree_after_read) + provider + "、《用户使用协议》及《隐私权条款》";
        SpannableString spanString = new SpannableString(string);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#8F96A0")), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 运营商
        spanString = addClickableLink(spanString, provider, string, url);
        // 用户协议
        spanString = addClickableLink(spanString, "《用户使用协议》", string, providers.get("Config_TermUrl").get().toString());
        // 隐私权条款
        spanString = addClickableLink(spanString, "《隐私权条款》", string, providers.get("Config_PrivacyUrl").get().toString());
        return spanString;
    }

    /**
     * 构造可点击文本
     */
    private SpannableString addClickableLink(SpannableString spanString, final String clickText,
                                             String textStr, final String url) {
        // Spans the first occurrence of clickText twice, once as a ClickableSpan that opens url
        // and once in green. clickText must occur in textStr, because indexOf returns -1 otherwise
        // and setSpan rejects a negative start.
        if (TextUtils.isEmpty(textStr)) return spanString;
        int start = textStr.indexOf(clickText);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline and linkColor are changed here; the text colour is not set,
                // so the green ForegroundColorSpan added below decides what the user sees.
                ds.setUnderlineText(false);
                ds.linkColor = Color.parseColor("#FFFFFF");
            }

            @Override
            public void onClick(View view) {
                openWebPage(url);
            }
        }, start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#22AC38")), start,
                start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 获取当前展示的activity
     */
    private Activity getTopActivity() {
        return Common.getInstance().getCurrentActivity();
    }

    /**
     * 获取当前登录 activity
     */
    private Activity getLoginActivity() {
        // activityRef is the weak reference that startLogin stores. This is null before any login
        // or after that activity has been collected, and callers then skip dialog handling.
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        return activity;
    }

    /**
     * 展示loading框
     */
    private void showProgress() {
        // Shows progress on the activity that started the login, not the top one. Only the two
        // BaseActivity types are handled, and any other activity gets no dialog.
        Activity loginActivity = getLoginActivity();
        if (loginActivity == null || loginActivity.isFinishing()) return;
        if (loginActivity instanceof BaseActivity) {
            ((BaseActivity) loginActivity).showProgressDialog();
        } else if (loginActivity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) loginActivity).showProgressDialog();
        }
    }

    /**
     * 隐藏 loading 框
     */
    private void dismissProgress() {
        // Mirrors showProgress on the same activity. It is called from nearly every exit of the
        // one-key flow, so calling it with no dialog shown must stay harmless.
        Activity loginActivity = getLoginActivity();
        if (loginActivity == null || loginActivity.isFinishing()) return;
        if (loginActivity instanceof BaseActivity) {
            ((BaseActivity) loginActivity).dismissDialog();
        } else if (loginActivity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) loginActivity).dismissDialog();
        }
    }

    /**
     * 添加自定义布局
     */
    private void addCustomViews() {
        Activity activity = getTopActivity();
        if (activity == null) return;
        // The title bar gets a negative top margin equal to the status bar height. For example, a
        // 72-pixel status bar gives -72, which pulls the bar up by that amount. Its click handler
        // routes to onLoginBackPressed.
        List<View> titleViews = new ArrayList<>(1);
        LoginOnekeyTitleBarBinding barBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.login_onekey_title_bar, null));
        if (barBinding != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 0 - StatusBarUtil.getStatusBarHeight();
            barBinding.titleBar.setLayoutParams(params);
            barBinding.setClickHandler(v -> onTitleBackClick(v));
            titleViews.add(barBinding.getRoot());
        }
        // 加载中视图
        View loadingView = View.inflate(activity, R.layout.login_loading_layout, null);
        LoginLoadingLayoutBinding loadingLayoutBinding = DataBindingUtil.bind(loadingView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // loadingLayoutBinding is used without a null check, unlike barBinding above, because this
        // layout is expected to bind.
        loadingLayoutBinding.rootLayout.setLayoutParams(params);
        loadingLayoutBinding.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingLayoutBinding.loadingIcon.getBackground();
        animationDrawable.setOneShot(false);
        // The frame animation loops and is started before the SDK receives the view, so it is
        // already running whenever the SDK shows the loading view.
        animationDrawable.start();

        YJYZ.addCustomView()
                .defaultImpl()
                .addTitleViews(titleViews)
                .addLoadingViews(loadingView)
                .add();
    }

    private void onTitleBackClick(View view) {
        onLoginBackPressed();
    }

    /**
     * 处理标题栏返回点击事件
     */
    private void onLoginBackPressed() {
        // Dismisses progress first, then sends the back click track. The flow ends at once when
        // the stay dialog is throttled or the source is NO_ARGUMENT_LOGIN. Otherwise a
        // LoginStayDialog is shown, and its cancel also ends the flow.
        dismissProgress();
        boolean hasNoArguLogin = LoginSourceConfig.NO_ARGUMENT_LOGIN == loginSource;
        new CommonClickTrack(PageType.DIRECT_LOGIN, LoginActivity.class).putParams("from", hasNoArguLogin ? "0" : "").setEventId("901577071994").commit();
        if (!shouldShowStayDialog() || hasNoArguLogin) {
            cancelAuthFlow();
            return;
        }
        // A dialog that is already showing is left in place, so repeated back taps do not stack
        // dialogs.
        if (stayDialog != null && stayDialog.isShowing()) {
            return;
        }
        // Attached to the top activity. onActivityDestroyed dismisses and clears it whenever any
        // activity is destroyed.
        stayDialog = new LoginStayDialog(getTopActivity());
        stayDialog.setCancelListener(() -> onStayDialogDismissed());
        stayDialog.show();
    }

    private void onStayDialogDismissed() {
        cancelAuthFlow();
    }

    private void openWebPage(String url) {
        Activity activity = getTopActivity();
        if (activity == null) return;
        // Opens the link on the current top activity with empty title and extra; with no visible
        // activity the tap does nothing.
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, url, "", "");
    }

    /**
     * 开始进行一键登录验证
     */
    private void startYjyzLogin() {
        // start marks when the auth page was requested, and each callback receives it to measure
        // duration. Because autoDismissAuthActivity is false, the page stays open after a result,
        // and fallbackLogin, cancelAuthFlow, onSwitchOtherLogin or a successful server login close
        // it.
        new TrackOneKeyLoginService("3002", "", "初始化和预取号均成功").setUid(requestId).commit();
        long start = System.currentTimeMillis();
        YJYZ.login()
                .defaultImpl()
                .setUiConfig(uiConfig, null)
                .autoDismissAuthActivity(false)
                .openAuth(callback -> bindLoginCallbacks(start, callback));
    }

    private void bindLoginCallbacks(long start, LoginCallCallback loginCallCallback) {

        // Each of these five handlers removes oneKeyLoginTimeOutRunnable first, so once the SDK
        // answers the 5-second timeout cannot also call fallbackLogin.
        loginCallCallback.onOtherLogin(() -> onSwitchOtherLogin());
        loginCallCallback.onCancel(() -> onAuthCancel());
        loginCallCallback.onComplete(yjyzResult -> onAuthSuccess(start, yjyzResult));
        loginCallCallback.onError(exception -> onAuthError(start, exception));

        loginCallCallback.authActivityOtherCallback(loginTag -> onAuthEvent(loginTag));
    }

    private void onAuthCancel() {
        LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " cancel-authactivity");
        cancelAuthFlow();
    }

    private void onAuthSuccess(long start, YJYZResult yjyzResult) {
        handleAuthResult(yjyzResult, start);
    }

    private void onAuthError(long start, YJYZException exception) {
        handleAuthException(exception, start);
    }

    private void cancelAuthFlow() {
        // This is the shared end of every cancel path: the SDK cancel, the title bar back button,
        // and the stay dialog being dismissed. Operator types other than 1 to 3 send no cancel
        // track, but the page is still closed and LoginCancelEvent posted.
        handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
        int operator = OperatorUtils.getCellularOperatorType();
        if (operator == 1) {
            new TrackOneKeyLoginService("3006", "", "中国移动取消一键登录").setUid(requestId).commit();
        } else if (operator == 2) {
            new TrackOneKeyLoginService("3008", "", "中国联通取消一键登录").setUid(requestId).commit();
        } else if (operator == 3) {
            new TrackOneKeyLoginService("3007", "", "中国电信取消一键登录").setUid(requestId).commit();
        }
        dismissProgress();
        YJYZ.finishAuthActivity();
        notifyLoginCancel();
    }

    private void onSwitchOtherLogin() {
        // Switching to another login method opens the local login page and then closes the auth
        // page, in that order.
        handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
        new CommonClickTrack(PageType.DIRECT_LOGIN, this.getClass()).setEventId("901577071516").commit();
        trackSwitchOtherLogin();
        openLoginPage();
        YJYZ.finishAuthActivity();
    }

    private void trackSwitchOtherLogin() {
        // Operator types 1, 2 and 3 each send their own track; any other type sends nothing.
        int operator = OperatorUtils.getCellularOperatorType();
        if (operator == 1) {
            new TrackOneKeyLoginService("3010", "", "移动切换其他登录方式").setUid(requestId).commit();
        } else if (operator == 2) {
            new TrackOneKeyLoginService("3012", "", "联通切换其他登录方式").setUid(requestId).commit();
        } else if (operator == 3) {
            new TrackOneKeyLoginService("3011", "", "电信切换其他登录方式").setUid(requestId).commit();
        }
    }

    private void onAuthEvent(int loginTag) {
        // Any auth page event also removes the login timeout, so a page that is showing and in use
        // is never replaced by the fallback.
        handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
        if (loginTag == 1) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " opened-authactivity");
            authActivityOpened = true;
        } else if (loginTag == 2) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " closed-authactivity");
            // When the page closes, the prefetch is reset and rerun immediately, so the next
            // attempt does not reuse a number the closed page already used.
            authActivityOpened = false;
            resetPreFetchState();
        } else if (loginTag == 3) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " clicked-loginButton");
            new TrackOneKeyLoginClick(getTopActivity()).commit();
        } else if (loginTag == 4) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " clicked-privicy");
        } else if (loginTag == 5) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " closed-privicyactivity");
        } else if (loginTag == 6) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-cusprivicyOne");
        } else if (loginTag == 7) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-cusprivicyTwo");
        } else if (loginTag == 8) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-cusprivicyThree");
        } else if (loginTag == 9) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-checkbox-unchecked");
            new CommonClickTrack(PageType.DIRECT_LOGIN, this.getClass()).putParams("state", "1").setEventId("901577071828").commit();
        } else if (loginTag == 10) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-checkbox-checked");
            new CommonClickTrack(PageType.DIRECT_LOGIN, this.getClass()).putParams("state", "0").setEventId("901577071828").commit();
        } else if (loginTag == 11) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-privacyAlertDialog-login");
            new CommonClickTrack(PageType.DIRECT_LOGIN, this.getClass()).setEventId("901545642271").commit();
        } else if (loginTag == 12) {
            LogHelper.withTag(logTag).verbose(System.currentTimeMillis() + " click-privacyAlertDialog-cancel");
            new CommonClickTrack(PageType.DIRECT_LOGIN, this.getClass()).setEventId("901545642272").commit();
        }
    }

    /**
     * 处理授权验证回调结果
     */
    private void handleAuthResult(YJYZResult authResult, long start) {
        handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
        LogHelper.withTag(logTag).verbose("authSuccess");
        dismissProgress();
        String operator = authResult.getOperator();
        // The SDK operator string is mapped through LoginConstant.operatorCodes. An empty or
        // unmapped value stops here with no server call, after progress has already been
        // dismissed.
        if (TextUtils.isEmpty(operator)) return;

        String op = LoginConstant.operatorCodes.get(operator);
        if (TextUtils.isEmpty(op)) return;

        String token = authResult.getSeqId();
        String traceId = authResult.getTag();

        String sdkServer = YJYZ.getVersion();
        String key = YJYZ.getKey();
        long duration = System.currentTimeMillis() - start;
        new TrackOneKeyLoginService("3003", "", "授权成功").setTimestamp(Long.toString(duration)).setOperator(op).setUid(requestId).commit();
        // Arguments are passed by position: the SDK key as policyId, op, seqId as accessToken,
        // YJYZ.getVersion as sdkTime, the result tag as traceId, and the app version as
        // sdkVersion.
        submitOneKeyLogin(key, op, token, sdkServer, traceId, GlobalConfig.appVersion);
    }

    private void submitOneKeyLogin(String policyId, String operator, String
            accessToken, String sdkTime, String traceId, String sdkVersion) {
        // The server answer arrives in loginLiveData, which the singleton observes, and is handled
        // in onLoginResource.
        loginViewModel.loginWithDetails(loginLiveData, policyId, operator, accessToken, sdkTime, traceId, sdkVersion);
    }

    // 处理错误回调结果
    private void handleAuthException(YJYZException ex, long start) {
        // The user goes to fallbackLogin before anything is tracked. pre_state is read before
        // resetPreFetchState, so it records the prefetch state that led to the error.
        handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
        dismissProgress();
        fallbackLogin();
        LogHelper.withTag(logTag).warn("preLogin failed", ex);
        int errorCode = ex.getCode();
        String errorMsg = ex.getMessage();

        Throwable throwable = ex.getCause();
        String exceptionMsg = null;
        if (throwable != null) {
            exceptionMsg = throwable.getMessage();
        }
        String msg = "错误信息: " + errorMsg;
        if (!TextUtils.isEmpty(exceptionMsg)) {
            msg = msg + "\n" + "详细信息: " + exceptionMsg;
        }
        long duration = System.currentTimeMillis() - start;
        new TrackOneKeyLoginService("3004", Integer.toString(errorCode), msg)
                .setTimestamp(Long.toString(duration))
                .putParams("pre_state", String.valueOf(preFetchState))
                .commit();
        resetWifiOnOppo(exceptionMsg);
        // Clearing the prefetch makes the next attempt fetch a new number instead of reusing the
        // one that just failed to authorise.
        resetPreFetchState();
    }

    private void resetPreFetchState() {
        // Returns the state to DEFAULT and clears validTime so PreFetchNumRunnable will not treat
        // an old number as valid, then posts it with no delay unless the user is logged in.
        preFetchState = PRE_FETCH_STATE_DEFAULT;
        validTime = 0;
        schedulePreFetch(0);
    }

    /**
     * Returns true if the given Activity is one of the special activities
     * that has been opened while authenticating.
     */
    @Override
    public boolean isAuthActivity(Activity activity) {
        return activity instanceof BaseAuthActivity
                || activity instanceof LoginAuthActivity
                || activity instanceof AuthActivity
                || activity instanceof srsX3ne;
    }

    public void putProvider(String key, Provider provider) {
        // Registers a lazily read config value by key. buildPrivacyText and shouldShowStayDialog
        // read Config_TermUrl, Config_PrivacyUrl and Config_ShowStayDialogIntervalTime. A second
        // put with the same key replaces the first.
        providers.put(key, provider);
    }

    public Map<String, Provider> getProviders() {
        // Returns the field itself, not a copy, so changes made by callers are seen here.
        return providers;
    }

    @Override
    public void autoLoginIfNeeded() {
        // 新用户中心刷新token
        if (isOneKeyLoginEnabled()) {
            // With the switch on, UserCenter refreshes the token in the background and
            // handleUserCenterResponse stores the result. The local checks below still run in both
            // modes.
            UserCenter.getInstance().refreshToken(response -> handleUserCenterResponse(response));
        }
        if (TextUtils.isEmpty(getUserData().token)) return;
        //1. 若已登录但未存手机号则重新登录
        String phoneNo = getUserData().phoneMask;
        // With a stored token, auto login is requested when the masked phone is empty, when it is
        // not 11 characters once whitespace is removed, or when the token's remaining lifetime
        // falls below the limit.
        if (TextUtils.isEmpty(phoneNo)) {
            RepositoryAutoLogin autoLogin = new RepositoryAutoLogin();
            autoLogin.autoLogin(autoLoginLiveData, getUserData().token);
            return;
        }

        if (phoneNo != null) {
            // For example, a 13-character masked value containing two spaces counts as 11 once the
            // spaces are removed, and no relogin is triggered for it.
            phoneNo = phoneNo.trim().replaceAll("\\s*", "");
            if (phoneNo.length() != 11) {
                RepositoryAutoLogin autoLogin = new RepositoryAutoLogin();
                autoLogin.autoLogin(autoLoginLiveData, getUserData().token);
                return;
            }
        }
        String expires = getUserData().expires;

        // expires is "interval,createTime", with the interval in seconds and createTime in
        // milliseconds. The local validTime shadows the prefetch field of the same name. For
        // example, with interval 7776000 and 70 days since creation, elapsed is 6048000, the
        // remainder is 1728000, and that is below 2592000 (30 days), so auto login runs.
        if (!TextUtils.isEmpty(expires)) {
            String[] elements = expires.split(",");
            long now = System.currentTimeMillis();
            long creatTime = Long.parseLong(elements[1]);
            long validTime = Long.parseLong(elements[0]);
            long current = now - creatTime;
            current = current / 1000;
            if (validTime - current < 2592000L) {
                RepositoryAutoLogin autoLogin = new RepositoryAutoLogin();
                autoLogin.autoLogin(autoLoginLiveData, getUserData().token);
            }
        }
    }

    private static void handleUserCenterResponse(Response response) {
        // Status 50000 copies UserCenter's user into UserHelper and joins expiresInterval and
        // createTime as "interval,createTime" to match the parsing above, then posts
        // AutoLoginEvent. Status 50001 posts LogoutEvent, and any other status is ignored.
        switch (response.status) {
            case 50000:
                UserHelper.getInstance().saveUserData(UserCenter.getInstance().getUserInfo().phone, UserCenter.getInstance().getUserInfo().userIdShort, UserCenter.getInstance().getUserInfo().token, UserCenter.getInstance().getUserInfo().phoneEncrypt, UserCenter.getInstance().getUserInfo().userId, UserCenter.getInstance().getUserInfo().expiresInterval + "," + UserCenter.getInstance().getUserInfo().createTime, UserCenter.getInstance().getUserInfo().isRegistered ? "1" : "0", UserCenter.getInstance().getUserInfo().phone_x);
                EventBusService.getInstance().post(new AutoLoginEvent());
                break;
            case 50001:
                EventBusService.getInstance().post(new LogoutEvent());
                break;
        }
    }

    @Override
    public void startLogin(Activity activity, Intent intent) {
        // Stores the extras in fields that later callbacks read, so a new login overwrites the
        // previous one's settings. Missing extras default to isDefault true, isNeedResultCallback
        // false and source 0.
        this.activityRef = new WeakReference<>(activity);

        phone = intent.getStringExtra("phone");
        defaultLogin = intent.getBooleanExtra("isDefault", true);

        needResultCallback = intent.getBooleanExtra("isNeedResultCallback", false);

        loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);

        loginViewModel.loadIntentExtras(intent);

        // abtest走老逻辑
        if (!isOneKeyLoginEnabled()) {
            // On the YJYZ path the 5-second timeout is posted before anything else, and the
            // listener is set so that dispatchOneKeyCallback can resume the login when a prefetch
            // ends.
            new TrackOneKeyLoginService("3000", "", "开始执行一键登录")
                    .putParams("pre_state", String.valueOf(preFetchState)).commit();
            handler.postDelayed(oneKeyLoginTimeOutRunnable, 5000);
            this.oneKeyLoginListener = getClickListener();
            // A missing or finishing caller goes straight to fallbackLogin, which also removes the
            // timeout just posted.
            if (activity == null || activity.isFinishing()) {
                new TrackOneKeyLoginService("5000", "", "activity异常").commit();
                fallbackLogin();
                return;
            }
            showProgress();

            // 移动网络已打开但之前的初始化因网络失败，重新初始化
            if (NetworkUtil.isMobileNetwork() && initState == ONEKEY_LOGIN_INIT_NET_ERROR) {
                LogHelper.withTag(logTag).debug("移动网络打开，重新初始化", "net=" + NetworkUtil.isMobileNetwork());
                new TrackOneKeyLoginService("1001", "", "移动网络打开，重新初始化").commit();
                resetPreFetchState();
                initOneKeySdk();
                return;
            } else if (initState == ONEKEY_LOGIN_INIT_DEFAULT) {
                LogHelper.withTag(logTag).warn("未初始化，先执行初始化");
                new TrackOneKeyLoginService("1001", "", "SDK未初始化，先执行初始化").commit();
                initOneKeySdk();
                return;
            } else if (!isPreFetchReady()) {
                new TrackOneKeyLoginService("5002", "", "初始化或者预取号未完成，不能执行一键登录").commit();
                return;
            }
            // Everything is ready, so the login runs now and the listener is cleared so that a
            // later prefetch result cannot start a second one. The SDK callbacks or fallbackLogin
            // remove the pending timeout.
            tryOneKeyLogin();
            oneKeyLoginListener = null;
            return;
        }
        // UserCenter shows its own login UI. setOnlyYjyz is true only when isDefault was false,
        // and the response reaches handleLoginResponse through the singleton.
        UserCenter.getInstance().login(activity, new Request
                .Builder()
                .setMode(1)
                .setOnlyYjyz(!defaultLogin)
                .setPhone(phone)
                .setShowRetainDialog(true)
                .build(), response -> onUserCenterResponse(response));

    }

    private static void onUserCenterResponse(Response response) {
        UserServiceImpl.getInstance().handleLoginResponse(response);
    }

    @Override
    public void login(Activity activity) {
        loginWithSource(activity, 0);
    }

    @Override
    public void loginWithSource(Activity activity, int loginSource) {
        loginWithPhoneAndSource(activity, EMPTY_STRING, loginSource);
    }

    @Override
    public void loginWithSourceAndDefault(Activity activity, int loginSource, String isDefault) {
        loginWithPhoneAndSource(activity, EMPTY_STRING, loginSource, isDefault);
    }

    public void loginWithPhoneAndSource(Activity activity, String phone, int loginSource) {
        loginWithPhoneAndSource(activity, phone, loginSource, EMPTY_STRING);
    }

    /**
     * Empty phone or isDefault values leave their extras out so startLogin's defaults apply.
     * isDefault becomes true only for the exact string "true", so any other non-empty text means
     * no local page on failure.
     */
    private void loginWithPhoneAndSource(Activity activity, String phone, int loginSource, String isDefault) {
        Intent intent = new Intent();
        intent.putExtra("LOGIN_SOURCE_KEY", loginSource);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        if (!TextUtils.isEmpty(isDefault)) {
            intent.putExtra("isDefault", "true".equals(isDefault));
        }
        startLogin(activity, intent);
    }

    @Override
    public void loginWithPhone(Activity activity, String phone) {
        loginWithPhoneAndSource(activity, phone, 0);
    }

    @Override
    public void loginForResult(Activity activity, int loginSource) {
        loginForResultWithPhone(activity, EMPTY_STRING, loginSource);
    }

    public void loginForResultWithPhone(Activity activity, String phone, int loginSource) {
        // isNeedResultCallback makes openLoginPage navigate for a result with loginSource as the
        // request code. isDefault is not set, so it stays true.
        Intent intent = new Intent();
        intent.putExtra("LOGIN_SOURCE_KEY", loginSource);
        intent.putExtra("isNeedResultCallback", true);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        startLogin(activity, intent);
    }

    @Override
    public void fetchAlivePhone(MutableLiveData<Resource<Model<ModelAlivePhone>>> alivePhoneMutableLiveData) {
        RepositoryGetAlivePhone repositoryGetAlivePhone = new RepositoryGetAlivePhone();
        // Results go into the caller's LiveData, and the request uses the token currently stored
        // in UserHelper.
        repositoryGetAlivePhone.getAlivePhone(alivePhoneMutableLiveData, getUserData().token);
    }

    @Override
    public void logout(Activity activity, Observer<Resource> observer) {
        // With the switch on, UserCenter logs out and handleLogoutResponse turns its statuses into
        // observer updates; otherwise the view model runs logout with the observer.
        if (isOneKeyLoginEnabled()) {
            UserCenter.getInstance().logout(response -> handleLogoutResponse(observer, response));
        } else {
            loginViewModel.observeLogout(observer);
        }
    }

    private void handleLogoutResponse(Observer observer, Response response) {
        // 30000 reports loading. 30001 clears the local login through onLogoutSuccess and reports
        // success with an empty Model. 30002 shows a toast chosen by the extra code, posts
        // LogoutFailEvent and reports an error with code 0 and an empty message. Other statuses do
        // nothing.
        switch (response.status) {
            case 30000:
                if (observer != null) {
                    observer.onChanged(Resource.loading());
                }
                break;
            case 30001:
                loginViewModel.onLogoutSuccess();
                if (observer != null) {
                    observer.onChanged(Resource.success(new Model()));
                }
                break;
            case 30002:
                if (response.extra != null && "logout1".equals(response.extra.code)) {
                    ToastUtil.showToast("退出登录失败");
                } else {
                    ToastUtil.showToast("服务器繁忙");
                }
                EventBusService.getInstance().post(new LogoutFailEvent());
                if (observer != null) {
                    observer.onChanged(Resource.error(EMPTY_INT, EMPTY_STRING));
                }
                break;
        }
    }

    @Override
    public void logoff(FragmentActivity activity, Observer<Resource<Model<ModelWithOneToast>>> observer) {
        if (isOneKeyLoginEnabled()) {
            UserCenter.getInstance().logoff(response -> handleLogoffResponse(observer, response));
        } else {
            // Observes logoffLiveData tied to the given activity's lifecycle, then sends the
            // request only when a token exists. Without a token the observer is attached but no
            // request is made.
            logoffLiveData.observe(activity, new BaseObserver<Resource<Model<ModelWithOneToast>>>() {
                @Override
                protected void onValue(Resource<Model<ModelWithOneToast>> modelWithOneToastResource) {
                    if (observer != null) {
                        observer.onChanged(modelWithOneToastResource);
                    }
                }
            });
            if (!TextUtils.isEmpty(getInstance().getUserData().token)) {
                new RepositoryPostUserPrivacyLogout().postUserPrivacyLogout(logoffLiveData, getUserData().token);
            }
        }
    }

    private void handleLogoffResponse(Observer observer, Response response) {
        // Follows the same pattern as logout. Success wraps an empty ModelWithOneToast so
        // observers reading data do not get null, and failure picks its toast from the extra code.
        switch (response.status) {
            case 40000:
                if (observer != null) {
                    observer.onChanged(Resource.loading());
                }
                break;
            case 40001:
                loginViewModel.onLogoutSuccess();
                if (observer != null) {
                    Model<ModelWithOneToast> model = new Model<>();
                    model.data = new ModelWithOneToast();
                    observer.onChanged(Resource.success(model));
                }
                break;
            case 40002:
                if (response.extra != null && "logoff1".equals(response.extra.code)) {
                    ToastUtil.showToast("账号注销失败");
                } else if (response.extra != null && "logoff5".equals(response.extra.code)) {
                    ToastUtil.showToast("用户不存在");
                } else {
                    ToastUtil.showToast("服务器繁忙");
                }
                if (observer != null) {
                    observer.onChanged(Resource.error(EMPTY_INT, EMPTY_STRING));
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void saveUser(String user) {
        UserHelper.getInstance().setKeyInfoUrl(user);
    }

    @Override
    public synchronized UserService.UserData getUserData() {
        // Returns UserHelper's live user data object, which other methods here, such as
        // refreshUid, change directly.
        return UserHelper.getInstance().userData;
    }

    @Override
    public void logoutUser() {
        // Clears UserCenter's session and UserHelper's stored user before posting LogoutEvent, so
        // listeners see both already empty.
        UserCenter.getInstance().clearSession();
        UserHelper.getInstance().clearUserData();
        EventBusService.getInstance().post(new LogoutEvent());
    }

    @Override
    public void loadLocalUser() {
        UserHelper.getInstance().init(Common.getInstance().getAppContext());
    }

    @Override
    public void checkTermsUpdate() {
        Activity activity = getTopActivity();
        // The privacy dialog is shown only to a logged-in user while some activity is visible.
        if (activity == null || !getUserData().isLogin()) return;
        new LoginPrivacyDialog(activity).show();
    }

    @Override
    public void refreshUid() {
        // Copies userId into uid on the shared user data object, so the change is visible to every
        // reader of getUserData.
        getUserData().uid = getUserData().userId;
    }

    @Override
    public void closeLoginPage() {
        YJYZ.finishAuthActivity();
    }

    private void notifyOneKeyLoginFail() {
        // Carries loginSource so listeners can tell which entry point failed. It is sent instead
        // of opening a page when the caller passed isDefault false.
        OneKeyLoginFailEvent event = new OneKeyLoginFailEvent(loginSource);
        EventBusService.getInstance().post(event);
    }

    private void notifyLoginCancel() {
        LoginCancelEvent event = new LoginCancelEvent();
        EventBusService.getInstance().post(event);
    }

    private void fallbackLogin() {
        // This is the exit for every failure on the YJYZ path. It clears progress and the login
        // timeout, closes the auth page if one is open, and then opens the local login page or
        // posts OneKeyLoginFailEvent, depending on isDefault.
        dismissProgress();
        handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
        YJYZ.finishAuthActivity();
        if (defaultLogin) {
            openLoginPage();
        } else {
            notifyOneKeyLoginFail();
        }
    }

    private void openLoginPage() {
        dismissProgress();
        // When a result is needed and an activity is visible, it navigates for a result with
        // loginSource as the request code and without the phone. Otherwise it navigates normally
        // and passes the phone from startLogin, which is null when the extra was absent.
        if (needResultCallback && getTopActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_SOURCE_KEY", loginSource);
            ARouterManager.navigateForResult(getTopActivity(), "/login/local", bundle, loginSource);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_SOURCE_KEY", loginSource);
            bundle.putString("phone", phone);
            ARouterManager.navigate("/login/local", bundle);
        }
    }

    /**
     * 一键登录埋点
     */
    private void trackLoginResult(boolean isOneKeyLogin, int errCode, String failReason) {
        // is_first_login reads "0" until a success stores mti_is_first_login as true, and
        // onLoginResource stores it only after this call. So the first successful one-key login
        // reports "0" and later ones report "1".
        BaseStatisticTrack track = new CommonClickTrack(
                PageType.LOGIN_PAGE,
                LoginActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                        "direct_login",
                        "login_button",
                        "clk",
                        ""
                ))
                .putParams("is_login_success", isOneKeyLogin ? "1" : "0")
                .putParams("is_first_login", !SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getBooleanWithFalseDefault("mti_is_first_login") ? "0" : "1")
                .putParams("account", isOneKeyLogin ? getUserData().account : "")
                .putParams("fail_reason ", failReason)
                .putParams("error_code ", errCode + "")
                .putParams("login_method ", "onekey");

        track.commit();
    }


    // 一键登录服务端登录结果
    public void onLoginResource(Resource<Model<ModelLoginInfo>> resource) {
        // Handles the server's answer to submitOneKeyLogin, delivered through loginLiveData to
        // this singleton.
        if (resource == null) {
            return;
        }

        final int retCode = resource.status;
        switch (retCode) {
            // Status -1 sends the user to fallbackLogin and then records the server code and
            // message in two failure tracks.
            case -1:
                fallbackLogin();
                new TrackOneKeyLoginService("4001", resource.code + "", resource.message).setUid(requestId).commit();
                trackLoginResult(false, resource.code, resource.message);
                break;
            case 1:
            default:
                // Status 1 and any status not listed only dismiss progress; the auth page stays
                // open.
                dismissProgress();
                break;
            case 2:
                // On status 2, the auth page is closed and the login stored through
                // loginViewModel.onLogin, and only then are the tracks sent. onLogin needs
                // resource.data, and the sentry report also needs data.data.
                dismissProgress();
                YJYZ.finishAuthActivity();
                if (loginViewModel != null && resource.data != null) {
                    loginViewModel.onLogin(resource.data.result());
                }
                new TrackOneKeyLoginService("4000", resource.code + "", resource.message).setUid(requestId).commit();
                new TrackLoginSuccess(PageType.DIRECT_LOGIN).setLoginSource(loginSource).commit();
                if (resource.data != null && resource.data.data != null) {
                    new TrackLoginSentry().reportLoginInfo(resource.data.result());
                }
                trackLoginResult(true, 0, "");
                SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("mti_is_first_login", true);
                break;

        }
    }

    /**
     * Passed to loginViewModel.loginWithDetails to receive server login results, and observed
     * forever by this singleton from init.
     */
    private final MutableLiveData<Resource<Model<ModelLoginInfo>>> loginLiveData = new MutableLiveData<>();

    private OneKeyLoginClickListener getClickListener() {
        return oneKeyLoginCallback;
    }

    private void observeAutoLogin() {
        // Status 2 saves the refreshed session with expires written as "mExpiresIn,now", so
        // createTime becomes the local time of this save, and posts AutoLoginEvent. Status -1
        // posts LogoutEvent, and other statuses are ignored.
        autoLoginLiveData.observeForever(new BaseObserver<Resource<ModelString>>() {
            @Override
            protected void onValue(Resource<ModelString> modelAutoLoginResource) {
                final int retCode = modelAutoLoginResource.status;
                switch (retCode) {
                    case 2:
                        // 更新缓存
                        AutoLoginInfoModel modelString = (AutoLoginInfoModel) modelAutoLoginResource.data.result();
                        UserHelper.getInstance().saveUserData(modelString.mPhone, modelString.mUserId, modelString.mToken,
                                modelString.mPhoneEncrypt, modelString.mNewUserId, modelString.mExpiresIn + "," + System.currentTimeMillis(),
                                modelString.mRegistered, modelString.mPhoneMask);

                        new LoginSentryTrack().reportLoginInfo(modelString);

                        // 发送事件通知
                        EventBusService.getInstance().post(new AutoLoginEvent());
                        break;
                    case -1:
                        EventBusService.getInstance().post(new LogoutEvent());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * States of YJYZ init held in initState: DEFAULT before any attempt, PENDING while YJYZ.init
     * runs, SUCCESS after it, and NET_ERROR when init was skipped for lack of a mobile network.
     */
    private final static int ONEKEY_LOGIN_INIT_DEFAULT = 1000;
    private final static int ONEKEY_LOGIN_INIT_PENDING = 1001;
    private final static int ONEKEY_LOGIN_INIT_SUCCESS = 1002;
    private final static int ONEKEY_LOGIN_INIT_NET_ERROR = 1005;

    /**
     * States held in preFetchState. LOADING is the only state in which prefetch results are
     * accepted. TIMEOUT is set by the prefetch timeout, INVALID by an expired validTime, and
     * DEFAULT by a reset.
     */
    private final static int PRE_FETCH_STATE_DEFAULT = 2000;
    private final static int PRE_FETCH_STATE_LOADING = 2001;
    private final static int PRE_FETCH_STATE_SUCCESS = 2002;
    private final static int PRE_FETCH_STATE_FAIL = 2003;
    private final static int PRE_FETCH_STATE_TIMEOUT = 2004;
    private final static int PRE_FETCH_STATE_INVALID = 2005;

    /**
     * EMPTY_STRING marks an absent phone or isDefault in the login overloads, and
     * TextUtils.isEmpty then leaves that extra out.
     */
    private static final String EMPTY_STRING = "";
    private static final int EMPTY_INT = 0;

    /**
     * Null until the first isOneKeyLoginEnabled call and never reset afterwards.
     */
    private AtomicBoolean enabled = null;
    private final Map<String, Provider> providers = new ArrayMap<>();
    /**
     * Weak, so a finished caller activity can be collected while this long-lived singleton still
     * holds the reference.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set by startLogin on the YJYZ path. It is cleared by dispatchOneKeyCallback, by the login
     * timeout, or by startLogin when it runs the login immediately.
     */
    private OneKeyLoginClickListener oneKeyLoginListener;

    private LoginViewModel loginViewModel;
    private LoginStayDialog stayDialog;

    private boolean authActivityOpened;
    private String phone;
    /**
     * True unless the caller passed isDefault false; fallbackLogin uses it to choose between the
     * local login page and OneKeyLoginFailEvent.
     */
    private boolean defaultLogin = true;
    private boolean needResultCallback;
    /**
     * Set to false after the first Wi-Fi reset, so resetWifiOnOppo acts at most once per process.
     */
    private boolean wifiResetAllowed = true;
    /**
     * Kept from the latest startLogin and copied into navigation bundles, events and tracks.
     */
    private int loginSource = 0;
    private String did;

    @Override
    public void setDid(String did) {
        this.did = did;
    }

    @Override
    public int getSource() {
        return loginSource;
    }

    private UiConfig uiConfig;

    // 自动登录
    private final MutableLiveData<Resource<ModelString>> autoLoginLiveData = new MutableLiveData<>();

    // 注销
    private final MutableLiveData<Resource<Model<ModelWithOneToast>>> logoffLiveData = new MutableLiveData<>();

    /**
     * Absolute expiry of the prefetched number in milliseconds since the epoch, taken from the SDK
     * success value; 0 means unknown or failed.
     */
    private long validTime;

    /**
     * A new UUID is made for each prefetch request, and the tracks for that prefetch and for the
     * login after it carry it as uid.
     */
    private String requestId = "";

    /**
     * A Handler created with no arguments binds to the Looper of the thread that builds the
     * singleton, and all three runnables below run on that thread.
     */
    private final Handler handler = new Handler();
    private final PreFetchNumRunnable preFetchNumRunnable = new PreFetchNumRunnable();
    private final PreFetchNumTimeOutRunnable preFetchTimeOutRunnable = new PreFetchNumTimeOutRunnable();
    private final OneKeyLoginTimeOutRunnable oneKeyLoginTimeOutRunnable = new OneKeyLoginTimeOutRunnable();
    /**
     * Declared volatile so that writes are visible across threads. Changes are plain assignments
     * with no lock around check-then-set steps.
     */
    private volatile int initState = ONEKEY_LOGIN_INIT_DEFAULT;
    private volatile int preFetchState = PRE_FETCH_STATE_DEFAULT;

    private final OneKeyLoginClickListener oneKeyLoginCallback = new OneKeyLoginClickListener() {
        @Override
        public void oneKeyLoginClick(boolean preFetchNumSuccess) {
            scheduleOneKeyLogin(preFetchNumSuccess);
        }
    };

    private void scheduleOneKeyLogin(boolean preFetchNumSuccess) {
        // Called from dispatchOneKeyCallback after a prefetch ends. If the user logged in
        // meanwhile, nothing happens.
        if (getUserData().isLogin()) {
            //已登录，无需执行一键登录
            return;
        }
        // On success the auth page opens after a 50 ms post through ThreadManager; on failure the
        // user goes to fallbackLogin.
        if (preFetchNumSuccess) {
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOneKeyLogin();
                }
            }, 50);
        } else {
            fallbackLogin();
        }

    }

    private void runOneKeyLogin() {
        tryOneKeyLogin();
    }

    public interface OneKeyLoginClickListener {
        void oneKeyLoginClick(boolean preFetchSuccess);
    }

    private class OneKeyLoginTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            // Fires only if nothing removed it within 5000 ms of startLogin. It clears the
            // listener first so a prefetch finishing afterwards cannot also start a login, then
            // falls back.
            LogHelper.error(logTag, "OneKeyLoginTimeOut--");
            oneKeyLoginListener = null;
            new TrackOneKeyLoginService("3005", "", "SDK授权超时")
                    .setUid(requestId).putParams("error_type", preFetchState == PRE_FETCH_STATE_SUCCESS ? "1" : "0")
                    .putParams("pre_state", String.valueOf(preFetchState))
                    .commit();
            fallbackLogin();
        }
    }

    private class PreFetchNumTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            // After 5000 ms without a result the state becomes TIMEOUT, so a late SDK answer fails
            // the LOADING check and is dropped. No listener is called here, because the login
            // timeout covers a waiting login.
            LogHelper.withTag(logTag).warn("prefetch_num_timeout--");
            preFetchState = PRE_FETCH_STATE_TIMEOUT;
            int operator = OperatorUtils.getCellularOperatorType();
            new TrackOneKeyLoginService("2003", "", "预取号超时")
                    .setOperator(String.valueOf(operator))
                    .setUid(requestId).commit();
        }
    }

    private class PreFetchNumRunnable implements Runnable {
        @Override
        public void run() {
            // A request already in flight is left alone.
            if (preFetchState == PRE_FETCH_STATE_LOADING) {
                LogHelper.withTag(logTag).debug("prefetch_num_pending");
                return;
            }
            // A success whose expiry has passed becomes INVALID and is fetched again, while a
            // success still valid returns below. For example, a validTime 1000 ms in the past
            // turns SUCCESS into INVALID.
            if ((validTime > 0) && (System.currentTimeMillis() > validTime)) {
                preFetchState = PRE_FETCH_STATE_INVALID;
            }
            if (preFetchState == PRE_FETCH_STATE_SUCCESS) {
                LogHelper.withTag(logTag).debug("prefetch_num_success--");
                return;
            }
            // The timeout is posted before LOADING is set, and the new requestId is made before
            // the start track, so the tracks and any late result all refer to this request.
            handler.postDelayed(preFetchTimeOutRunnable, 5000);
            long start = System.currentTimeMillis();
            preFetchState = PRE_FETCH_STATE_LOADING;
            requestId = UUID.randomUUID().toString();
            int operator = OperatorUtils.getCellularOperatorType();
            new TrackOneKeyLoginService("2000", "", "sdk真正开始预取号")
                    .setOperator(String.valueOf(operator)).setUid(requestId).commit();
            // The SDK's own timeout also uses 5000 ms, the same as preFetchTimeOutRunnable. The
            // cache stays enabled and no operator is disabled.
            YJYZ.preLogin()
                    .defaultImpl()
                    .closeCache(false)
                    .setDebug(GlobalConfig.isDebug)
                    .setTimeOut(5000)
                    .disableOperator(false, false, false)
                    .getToken(callback -> onPreFetchToken(start, callback));
        }

        private void onPreFetchToken(long start, Callback callback) {
            // The error handler and the completion handler are both registered with the same start
            // time, and they route to onPreFetchFailed and onPreFetchSuccess.
            callback.onError(e -> onPreFetchError(start, e));

            callback.onComplete(data -> onPreFetchComplete(start, data));
        }

        private void onPreFetchError(long start, YJYZException exception) {
            onPreFetchFailed(exception, start);
        }

        private void onPreFetchComplete(long start, Object data) {
            // The completion value is unboxed as a long and becomes validTime.
            onPreFetchSuccess((long) data, start);
        }
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // When an SDK auth activity is created, the progress dialog is hidden, the status bar
            // styled, a page load track sent, and both the prefetch and login timeouts removed,
            // since the page itself is now on screen.
            if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity || activity instanceof srsX3ne) {
                dismissProgress();
                StatusBarUtil.applyDefaultStatusBar(activity);
                new DefaultPageLoadTrack(
                        PageType.LOGIN_PAGE,
                        activity)
                        .recordMti(MtiTrackCarExchangeConfig.buildTrackKey(
                                "direct_login",
                                "",
                                "",
                                ""))
                        .putParams("from", LoginSourceConfig.NO_ARGUMENT_LOGIN == loginSource ? "0" : "")
                        .commit();

                if (handler != null) {
                    handler.removeCallbacks(preFetchTimeOutRunnable);
                    handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
                }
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
            // Runs when any activity is destroyed, not only the one hosting the dialog, and clears
            // the field so onLoginBackPressed makes a new one next time.
            if (stayDialog != null) {
                stayDialog.dismiss();
                stayDialog = null;
            }
        }
    };

    //<editor-fold desc="富文本设置">
    public static void setSpannedText(TextView textView, String source) {
        // Used as UserCenter's HTML text parser; the conversion itself is done by
        // TextViewBindingAdapter.
        TextViewBindingAdapter.setHtmlText(textView, source);
    }
    //</editor-fold>

    //<editor-fold desc="协议打开">
    public void openAgreement(String type) {
        String china = "";
        String title = "";
        // "user" and "privacy" map to fixed app terms pages, and any other value is taken as the
        // URL itself and shown with the operator agreement title. The page is opened with the
        // application context, not an activity.
        switch (type) {
            case "user":
                china = "https://terms.example/m/terms.html#index?type=2";
                title = "用户使用协议";
                break;
            case "privacy":
                china = "https://terms.example/m/terms.html#index?type=1";
                title = "隐私条款";
                break;
            default:
                china = type;
                title = "运营商协议";
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(Common.getInstance().getAppContext(), china, title, "");
    }
    //</editor-fold>

    //<editor-fold desc="登录回调">
    private void handleLoginResponse(Response response) {
        LogHelper.info("UserServiceImpl login onChanged %d", response.status);
        // Progress follows three statuses: 22400 shows it and 22402 or 22403 hide it. The outcome
        // checks that follow are separate.
        if (response.status == 22400) {
            showProgress();
        } else if (response.status == 22402 || response.status == 22403) {
            dismissProgress();
        }

        // 10000 rebuilds a ModelLoginInfo from UserCenter's user and hands it to
        // loginViewModel.onLogin, the same step onLoginResource uses on the YJYZ path. 10001 posts
        // LoginCancelEvent.
        if (response.status == 10000) {
            //登录成功
            ModelLoginInfo userLoginInfo = new ModelLoginInfo();
            userLoginInfo.mUserId = UserCenter.getInstance().getUserInfo().userIdShort;
            userLoginInfo.mNewUserId = UserCenter.getInstance().getUserInfo().userId;
            userLoginInfo.mPhoneEncrypt = UserCenter.getInstance().getUserInfo().phoneEncrypt;
            userLoginInfo.mPhoneMask = UserCenter.getInstance().getUserInfo().phone_x;
            userLoginInfo.mPhone = UserCenter.getInstance().getUserInfo().phone;
            userLoginInfo.mToken = UserCenter.getInstance().getUserInfo().token;
            userLoginInfo.mRegistered = UserCenter.getInstance().getUserInfo().isRegistered ? "1" : "0";
            userLoginInfo.mExpiresIn = UserCenter.getInstance().getUserInfo().expiresInterval;
            loginViewModel.onLogin(userLoginInfo);
        } else if (response.status == 10001) {
            // 触发登录框被取消事件
            EventBusService.getInstance().post(new LoginCancelEvent());
        } else if (response.status == 21203
                || response.status == 21204
                || response.status == 21202) {
            ToastUtil.showToast("获取验证码失败");
        } else if (response.status == 21402
                || response.status == 22502
                || response.status == 21102
                || response.status == 21302) {
            // 未知错误
            if (response.extra == null) {
                ToastUtil.showToast("服务器繁忙");
                return;
            }

            int errCode;
            String errCodeNew = response.extra.code;
            // Mapping runs in two steps: server code strings become small ints, and the ints pick
            // the toast. Unknown codes become -1 and show the busy message. For example,
            // "check500001" becomes 11 and shows the server's own description.
            switch (errCodeNew) {
                case "login11":
                    errCode = 2;
                    break;
                case "login1":
                    errCode = 0;
                    break;
                case "login101":
                    errCode = 9;
                    break;
                case "login100":
                    errCode = 3;
                    break;
                case "login40001":
                    errCode = 4;
                    break;
                case "login50001":
                    errCode = 1;
                    break;
                case "login600003":
                    errCode = 5;
                    break;
                case "guard400001":
                    errCode = 6;
                    break;
                case "check400001":
                    errCode = 8;
                    break;
                case "check500001":
                    errCode = 11;
                    break;
                case "check500005":
                    errCode = 10;
                    break;
                case "check600003":
                    errCode = 7;
                    break;
                default:
                    errCode = -1;
                    break;
            }

            // 错误提示
            switch (errCode) {
                case 0:
                case 1:
                    ToastUtil.showToast("登录失败");
                    break;
                case 2:
                    ToastUtil.showToast("验证码发送失败");
                    break;
                case 3:
                    ToastUtil.showToast("用户账号异常");
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    ToastUtil.showToast("手机号格式错误");
                    break;
                case 9:
                    ToastUtil.showToast("您的账号已注销，如需登录拨打400-000-0000");
                    break;
                case 10:
                    ToastUtil.showToast("验证失败");
                    break;
                case 11:
                    ToastUtil.showToast(response.extra.description);
                    break;
                default:
                    ToastUtil.showToast("服务器繁忙");
                    break;
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="挽留弹窗防频控">
    public boolean shouldShowStayDialog() {
        // The interval supplier is read before the try block, so the
        // Config_ShowStayDialogIntervalTime provider must be registered first. The result is true
        // when no last show time is stored, or when more than the interval, in seconds, has
        // passed. For example, 600 with a last show 700000 ms ago gives 700000 > 600000, so true.
        // A parse error gives false.
        Object intervalTime = providers.get("Config_ShowStayDialogIntervalTime").get();
        boolean interval = false;
        try {
            String lastShowTime = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("login_stay_dialog_last_time");
            if (TextUtils.isEmpty(lastShowTime)) {
                return true;
            }
            long longLastShowTime = Long.parseLong(lastShowTime);
            long intervalMillis = Long.parseLong(intervalTime.toString()) * 1000L;
            if (System.currentTimeMillis() - longLastShowTime > intervalMillis) {
                interval = true;
            }
        } catch (Exception exception) {
        }

        return interval;
    }
    //</editor-fold>

    /**
     * 判断本应用是否被其他应用的页面覆盖，且本应用栈顶为登录页
     */
    static boolean isLoginPageOnTop(Context context) {
        // Returns true only when the system's top task activity belongs to another package and is
        // not a permission grant screen, while this app's last tracked activity is one of the two
        // LoginActivity types. A null context, empty lists or any exception give false.
        if (context == null) return false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> recentTaskInfos = activityManager.getRunningTasks(1);
            // ActivityLifecycleUtil's list is taken as this app's activities in order, with its
            // last element treated as the topmost.
            List<Activity> activities = ActivityLifecycleUtil.getInstance().getActivities();
            if (EmptyUtil.isEmpty(recentTaskInfos) || recentTaskInfos.get(0) == null || EmptyUtil.isEmpty(activities)) {
                return false;
            }
            //当前栈顶Activity
            ComponentName componentName = recentTaskInfos.get(0).topActivity;
            if (componentName == null || TextUtils.equals(componentName.getPackageName(), context.getPackageName())) {
                return false;
            }
            if (TextUtils.isEmpty(componentName.getClassName()) || componentName.getClassName().contains("GrantPermissionsActivity")) {
                return false;
            }
            // 本应用栈顶为登录页时返回true
            return activities.get(activities.size() - 1) instanceof LoginActivity || activities.get(activities.size() - 1) instanceof com.torsavex.awesome.uc.ui.cylavik.LoginActivity;
        } catch (Exception ignored) {

        }
        return false;
    }
}
