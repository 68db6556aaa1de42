/*
 * Runs a one-key login through the YJYZ SDK, with a fallback to the local login screen. init()
 * wires this object as the observer of loginLiveData and registers activity lifecycle callbacks;
 * it must run before loginWithIntent, because viewModel is only created there. logout()
 * initializes the SDK and schedules a number prefetch on the shared Handler. The login entry
 * points all reach loginWithIntent, which either opens the auth page at once through
 * checkAndStartAuth or leaves clickListener armed until runOneKeyCallback reports the prefetch
 * result. Auth success is verified through LoginViewModel into loginLiveData and handled in
 * onChanged; failures, timeouts, cancel and the other-login button either close the page or fall
 * back through onLoginFallback.
 */
package com.cylavik.framework.service.login;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import cn.com.chinatelecom.account.sdk.ui.AuthActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.model.ModelAlivePhone;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelString;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.LoginLoadingLayoutBinding;
import com.cylavik.framework.service.databinding.LoginOnekeyTitleBarBinding;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.cylavik.track.exposure.DLog;
import com.veldevia.proxy.yjyz.YJYZ;
import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigBuilder;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.srsX3ne;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import common.base.Common;
import common.base.LogHelper;
import common.base.Singleton;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.utils.SystemBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Single shared instance, created by INSTANCE_HOLDER, that also observes its own loginLiveData so
 * verification results come back into onChanged.
 */
public class LoginServiceImpl implements LoginService, Observer<Resource<ModelString<ModelLoginInfo>>> {

    private static final String TAG = LoginServiceImpl.class.getSimpleName();

    /**
     * Set to false by handleWifiReconnect after its first Wi-Fi reset and never set back to true
     * here, so the reset happens at most once per instance.
     */
    private boolean wifiResetAllowed = true;
    /**
     * Filled from the "type" extra in loginWithIntent; jumpToLocalLogin forwards it, together with
     * optionModel, in a LoginEvent.
     */
    private CoopListModel.ListBean loginType;
    private OptionModel optionModel;
    /**
     * Read from the "isDefault" extra, defaulting to true. onLoginFallback opens local login when
     * it is true and posts a fail event when it is false.
     */
    private boolean isDefault = true;
    /**
     * The "phone" extra from the last loginWithIntent call; jumpToLocalLogin passes it only on the
     * plain navigation route.
     */
    private String phone;

    /**
     * Retention dialog shown by onTitleBarBackClick; it is dismissed and dropped whenever any
     * activity is destroyed.
     */
    private LoginStayDialog stayDialog;
    /**
     * Only startLoginWithPhone puts "isNeedResultCallback" as true, so only loginForResult selects
     * the result-based routes in jumpToLocalLogin.
     */
    private boolean needResultCallback;
    /**
     * Null until init() runs; loginWithIntent, verifyLogin and onChanged all use it.
     */
    private LoginViewModel viewModel;

    /**
     * Rebuilt by buildUiConfig each time checkAndStartAuth opens the page, then handed to the SDK
     * in startOneKeyLogin.
     */
    private UiConfig uiConfig;
    /**
     * Set by trackAuthEvent step 1 and cleared by step 2. While it is true, checkAndStartAuth
     * falls back instead of opening a second auth page.
     */
    private boolean authActivityOpened;
    /**
     * Weak reference to the activity that called loginWithIntent. The loading dialog methods use
     * it, while most other code uses the resumed activity from getCurrentActivity.
     */
    private WeakReference<Activity> activityRef;

    /**
     * onResult receives true when the prefetch ended in state 2002, which tells clickListener to
     * open the custom auth page.
     */
    public interface OneKeyLoginClickListener {
        void onResult(boolean customUI);
    }

    /**
     * Passed by verifyLogin into the view model and observed forever by this instance from init(),
     * so each posted Resource reaches onChanged.
     */
    final MutableLiveData<Resource<ModelString<ModelLoginInfo>>> loginLiveData = new MutableLiveData<>();

    /**
     * Absolute expiry time in milliseconds, compared against System.currentTimeMillis(). Zero
     * means no valid prefetch, and that makes logout() post the prefetch at once because the
     * computed delay is negative.
     */
    private long preFetchValidTime;
    /**
     * A fresh UUID is made per prefetch attempt in PreFetchNumRunnable and attached to the
     * tracking events, so one attempt's events can be correlated.
     */
    private String sessionId = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance(), so
     * all three runnables run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * The same runnable instances are kept in final fields because removeCallbacks matches by
     * identity; a new instance per post could not be cancelled.
     */
    private final PreFetchNumRunnable preFetchRunnable = new PreFetchNumRunnable();
    private final PreFetchNumTimeOutRunnable preFetchTimeoutRunnable = new PreFetchNumTimeOutRunnable();
    private final OneKeyLoginTimeOutRunnable oneKeyTimeoutRunnable = new OneKeyLoginTimeOutRunnable();

    // SDK初始化状态：1000未初始化，1001初始化中，1002初始化成功，1005非移动网络导致失败
    private volatile int sdkState = 1000;
    // 预取号状态：2000初始，2001进行中，2002成功，2003失败，2004超时，2005缓存过期
    private volatile int preFetchState = 2000;

    /**
     * Armed with clickListener by loginWithIntent. It is cleared after runOneKeyCallback fires it,
     * when the one-key timeout runs, or right after loginWithIntent starts auth directly, so a
     * prefetch result triggers login at most once per arming.
     */
    private OneKeyLoginClickListener oneKeyClickListener;

    /**
     * Callback used while a login waits for the prefetch. Nothing happens if the user is already
     * logged in. A true result starts checkAndStartAuth after 50 ms through ThreadManager; a false
     * result falls back.
     */
    private final OneKeyLoginClickListener clickListener = enableCustomUi -> {
        if(UserHelper.getInstance().isLoggedIn()) {
            return;
        }
        if (enableCustomUi) {
            ThreadManager.postDelayed(() -> checkAndStartAuth(), 50);
        } else {
            onLoginFallback();
        }
    };

    /**
     * Set in loginWithIntent. Used as the request code in navigateForResult, in the local login
     * bundle, in tracking and in OneKeyLoginFailEvent.
     */
    private int loginSource = 0;

    /**
     * Sends an operator-specific tracking event for types 1, 2 and 3 only; any other operator type
     * sends nothing.
     */
    private void trackOtherLoginSwitch() {
        int operatorType = OperatorUtils.getCellularOperatorType();
        if(operatorType == 1) {
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3010", "", "移动切换其他登录方式");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        } else if(operatorType == 2) {
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3012", "", "联通切换其他登录方式");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        } else if(operatorType == 3){
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3011", "", "电信切换其他登录方式");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        }
    }

    /**
     * Reacts only to the three SDK auth page classes. Their creation means the page appeared, so
     * the loading dialog is removed, the status bar is styled, a page load is tracked, and both
     * pending timeouts are cancelled.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if(activity instanceof LoginAuthActivity
                    || activity instanceof AuthActivity
                    || activity instanceof srsX3ne) {
                dismissLoadingDialog();
                SystemBarUtils.applyStatusBar(activity);
                DefaultPageLoadTrack loadTrack = new DefaultPageLoadTrack(PageType.DIRECT_LOGIN, activity);
                loadTrack.setSource(loginSource);
                loadTrack.asyncCommit();

                if(handler != null) {
                    // Cancelling the one-key timeout here stops OneKeyLoginTimeOutRunnable from
                    // falling back while the page is already showing.
                    handler.removeCallbacks(preFetchTimeoutRunnable);
                    handler.removeCallbacks(oneKeyTimeoutRunnable);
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

        // Runs for every destroyed activity, not only the auth page, so an open stay dialog is
        // dropped together with any activity.
        @Override
        public void onActivityDestroyed(Activity activity) {
            if(stayDialog != null) {
                stayDialog.dismiss();
                stayDialog = null;
            }
        }
    };

    /**
     * Handles the custom title bar's back button. "from" is "0" only for the main login source.
     * The stay dialog is offered only when the global config enables it and the source is not
     * main; otherwise the login is cancelled directly.
     */
    private void onTitleBarBackClick() {
        dismissLoadingDialog();
        boolean isMainLogin = false;
        if(LoginSourceConfig.SOURCE_MAIN == loginSource) {
            isMainLogin = true;
        }
        new CommonClickTrack(PageType.DIRECT_LOGIN, LoginActivity.class).putParams("from", isMainLogin ? "0" : "")
                .setEventId("901577071994")
                .asyncCommit();
        if (GlobleConfigService.getInstance().isLoginStayDialogEnabled() && !isMainLogin) {
            // A second tap while the dialog is showing does nothing, so only one dialog exists at
            // a time.
            if(stayDialog != null && stayDialog.isShowing()) {
                return;
            }
            // The dialog belongs to the resumed activity, which is the auth page hosting this back
            // button.
            stayDialog = new LoginStayDialog(getCurrentActivity());
            stayDialog.setCancelListener(new LoginStayDialog.ICancelListener() {
                @Override
                public void cancel() {
                    // The cancel callback reaches the same cancelOneKeyLogin path as a direct back
                    // press.
                    cancelOneKeyLogin();
                }
            });
            stayDialog.show();
        } else {
            cancelOneKeyLogin();
        }
    }

    /**
     * Cancels the pending one-key timeout first so it cannot fall back afterwards. It then tracks
     * a per-operator cancel event (types 1 to 3 only), closes the auth page and posts
     * LoginCancelEvent for listeners.
     */
    private void cancelOneKeyLogin() {
        handler.removeCallbacks(oneKeyTimeoutRunnable);
        int operatorType = OperatorUtils.getCellularOperatorType();
        if(operatorType == 1) {
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3006", "", "中国移动取消一键登录");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        } else if(operatorType == 2) {
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3008", "", "中国联通取消一键登录");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        } else if(operatorType == 3){
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3007", "", "中国电信取消一键登录");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        }

        dismissLoadingDialog();
        YJYZ.finishAuthActivity();
        //取消事件
        postLoginCancelEvent();
    }

    /**
     * The user chose another login method: the timeout is cleared, the click is tracked, local
     * login is opened and only then is the auth page closed.
     */
    private void onOtherLoginClick() {
        handler.removeCallbacks(oneKeyTimeoutRunnable);
        new CommonClickTrack(PageType.DIRECT_LOGIN, LoginServiceImpl.class).setEventId("901577071516").asyncCommit();
        trackOtherLoginSwitch();
        jumpToLocalLogin();
        YJYZ.finishAuthActivity();
    }

    /**
     * Adds a custom title bar and loading overlay to the SDK auth page. With no resumed activity
     * no custom views are registered.
     */
    private void addCustomTitleAndLoading() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        List<View> titleViews = new ArrayList<>(1);
        LoginOnekeyTitleBarBinding titleBarBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.login_onekey_title_bar, null));
        if (titleBarBinding != null) {
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The negative top margin equal to the status bar height moves the bar up under the
            // transparent status bar set in buildUiConfig.
            titleParams.topMargin = 0 - SystemBarUtils.getStatusBarHeight();
            titleBarBinding.titleBar.setLayoutParams(titleParams);
            titleBarBinding.setClickListener(v -> onTitleBarBackClick());
            titleViews.add(titleBarBinding.getRoot());
        }

        // The loading overlay fills the page and shows a looping frame animation.
        View loadingView = View.inflate(activity.getBaseContext(), R.layout.login_loading_layout, null);
        LoginLoadingLayoutBinding loadingLayoutBinding = DataBindingUtil.bind(loadingView);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingLayoutBinding.groupLayout.setLayoutParams(loadingParams);
        loadingLayoutBinding.loadingImage.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingLayoutBinding.loadingImage.getBackground();
        // setOneShot(false) keeps the frames repeating until the view is removed, instead of
        // stopping after one pass.
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        // CustomView
        YJYZ.addCustomView().defaultImpl()
                .addTitleViews(titleViews)
                .addLoadingViews(loadingView)
                .add();
    }

    /**
     * Builds the privacy line. Operator types 1 to 3 select an agreement title and link; any other
     * type leaves both empty, so setClickableSpan skips that part and the text starts with the
     * prefix followed directly by "、《用户使用协议》及《隐私权条款》". Returns null when no activity is resumed,
     * and that null goes straight to setPrivacyText.
     */
    private SpannableString buildPrivacyText() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        int type = OperatorUtils.getCellularOperatorType();
        String protocolContent = "";
        String url = "";
        if (type == 1) {
            protocolContent = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (type == 2) {
            protocolContent = "《中国联通认证服务协议》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (type == 3) {
            protocolContent = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        int prefixRes;
        // The auto-agree prefix is chosen only when the agree-text test is on and the after-read
        // test is off; every other combination uses the after-read prefix.
        if(AbTestServiceImpl.getInstance().isLoginAgreeTextEnabled() && !AbTestServiceImpl.getInstance().isLoginAgreeAfterReadEnabled()) {
            prefixRes = R.string.login_right_agree_auto;
        } else {
            prefixRes = R.string.login_right_agree_after_read;
        }
        //  《中国移动认证服务条款》、《用户使用协议》及《隐私权条款》
        String prefix = activity.getString(prefixRes);
        String pureText = prefix + protocolContent + "、《用户使用协议》及《隐私权条款》";
        SpannableString agreementStr = new SpannableString(pureText);
        // The whole line is coloured grey first; the three clickable ranges are recoloured
        // afterwards by setClickableSpan.
        agreementStr.setSpan(new ForegroundColorSpan(Color.parseColor("#8F96A0")), 0, pureText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementStr = setClickableSpan(agreementStr, protocolContent, pureText, url);
        agreementStr = setClickableSpan(agreementStr, "《用户使用协议》", pureText, GlobleConfigService.getInstance().getTermUrl());
        agreementStr = setClickableSpan(agreementStr, "《隐私权条款》", pureText, GlobleConfigService.getInstance().getPrivacyUrl());
        return agreementStr;
    }

    /**
     * Returns early without a context or resources, leaving uiConfig at its previous value, which
     * is null if it was never built. Sizes and margins are plain numbers passed to the SDK
     * builder.
     */
    private void buildUiConfig() {
        Context context = Common.getInstance().getContext();
        if(context == null) {
            return;
        }
        Resources resources = context.getResources();
        if(resources == null) {
            return;
        }

        // 是否显示隐私协议勾选框
        boolean enableCheckBox = AbTestServiceImpl.getInstance().isOneKeyCheckboxEnabled();
        //统一UI配置
        UiConfigBuilder config = new UiConfigBuilder()
                .setStatusBarTransparent(true)
                .setStatusBarBlackMode(true)
                .setNavColor(0xffffffff)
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

                .setPhoneColor(0xff303741)
                .setPhoneSize(18)
                .setPhoneTopMargin(172)
                .setPhoneBold(true)
                .setPhoneAlignParentRight(false)
                .setSwitchAccText(resources.getString(R.string.switch_acc))
                .setSwitchAccTextSize(14)
                .setSwitchAccColor(0xffff7147)
                .setSwitchAccTopMargin(224)
                .setSwitchAccHidden(false)
                .setLoginBtnImgDrawable(resources.getDrawable(R.drawable.login_onekey_bg))
                .setLoginBtnText(resources.getString(R.string.login_btn))
                .setLoginBtnTextColor(0xffffffff)
                .setLoginBtnTextSize(16)
                .setLoginBtnLeftMargin(30)
                .setLoginBtnRightMargin(30)
                .setLoginBtnTopMargin(308)
                .setLoginBtnHidden(false)
                .setCheckboxHidden(!enableCheckBox)
                .setCheckboxDefaultState(false)
                .setCheckboxImgDrawable(resources.getDrawable(R.drawable.login_checkbox_selector))
                .setPrivacyTopMargin(368)
                .setCheckboxRightMargin(3)
                .setPrivacyHidden(false)
                .setPrivacyText(buildPrivacyText())
                .setPrivacyTextSize(12)
                .setPrivacyAlignParentRight(true)

                .setSloganTextSize(12)
                .setSloganTextColor(0xff8F96A0)
                .setSloganBottomMargin(40)
                .setSloganHidden(false)

                .setStartActivityAnim(R.anim.yjyz_page_anim, R.anim.yjyz_page_anim)
                .setFinishActivityAnim(R.anim.yjyz_page_anim, R.anim.yjyz_page_anim);

        // The config is built before addCustomTitleAndLoading, and both happen on each page open,
        // so text and test flags reflect their current values.
        uiConfig = config.build();
        addCustomTitleAndLoading();

        // Tracks that the checkbox was shown, with the same event id that trackAuthEvent uses for
        // checkbox clicks.
        if(enableCheckBox) {
            new CommonShowTrack(PageType.DIRECT_LOGIN, LoginServiceImpl.class)
                    .putParams("state", "1")
                    .setEventId("901577071828").asyncCommit();
        }
    }

    /**
     * Despite its name, this initializes the SDK. It does nothing for a logged-in user or while
     * sdkState is 1001 or 1002. When NetworkUtils.b() returns false it records state 1005 and
     * stops, so loginWithIntent can retry later. Otherwise it initializes and schedules the
     * prefetch.
     */
    @Override
    public void logout() {
        if(UserHelper.getInstance().isLoggedIn()) {
            return;
        }
        LogHelper.tag(TAG).e("init_onekey_sdk");
        if(!NetworkUtils.b()) {
            LogHelper.tag(TAG).e("init_not_mobile_net");
            TrackOneKeyLoginService trackService = new TrackOneKeyLoginService("1006", "", "sdk初始化失败网络问题");
            trackService.asyncCommit();
            sdkState = 1005;
            return;
        } else if(sdkState == 1001) {
            LogHelper.tag(TAG).e("init_pending");
            return;
        } else if(sdkState == 1002) {
            LogHelper.tag(TAG).e("init_success--");
            return;
        }
        // YJYZ.init runs synchronously between these two assignments, so 1001 only marks the time
        // spent inside that call.
        sdkState = 1001;
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("1000", "", "sdk真正开始初始化");
        trackOneKeyLoginService.asyncCommit();
        YJYZ.init(Common.getInstance().getContext(), GlobalConfig.oneKeyAppKey, GlobalConfig.oneKeyAppSecret);
        sdkState = 1002;
        // Example: preFetchValidTime is 0, so the delay is negative, postPreFetchTimeout clamps it
        // to 0 and the prefetch is posted at once.
        postPreFetchTimeout(preFetchValidTime - System.currentTimeMillis());
    }

    /**
     * Creates the instance lazily through Singleton.create on the first getInstance() call.
     */
    private static final Singleton<LoginServiceImpl> INSTANCE_HOLDER = new Singleton<LoginServiceImpl>() {
        @Override
        protected LoginServiceImpl create() {
            return new LoginServiceImpl();
        }
    };

    public static LoginServiceImpl getInstance() {
        return INSTANCE_HOLDER.get();
    }

    private LoginServiceImpl() {
    }

    /**
     * Creates the view model, starts observing loginLiveData and registers the lifecycle
     * callbacks. It returns the singleton so calls can be chained.
     */
    public LoginServiceImpl init() {
        viewModel = new LoginViewModel();
        loginLiveData.observeForever(this);
        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        return INSTANCE_HOLDER.get();
    }

    /**
     * 预取号延时执行，小于0立即执行
     *
     * @param delayTime
     */
    private void postPreFetchTimeout(long delayTime) {
        // Skipped for a logged-in user or while a prefetch is in flight. A negative delay, meaning
        // the validity has already passed, becomes an immediate post.
        if(UserHelper.getInstance().isLoggedIn()  || preFetchState == 2001) {
            return;
        }
        handler.postDelayed(preFetchRunnable, delayTime < 0 ? 0 : delayTime);
    }

    /**
     * Prefetch state machine. It exits while a prefetch is pending or a still-valid success
     * exists. Otherwise it starts a new attempt with a fresh sessionId and a 5 s watchdog.
     * Example: state 2002 with preFetchValidTime one millisecond in the past becomes 2005 and a
     * new prefetch starts.
     */
    private class PreFetchNumRunnable implements Runnable {
        @Override
        public void run() {
            if (preFetchState == 2001) {
                LogHelper.tag(TAG).i("prefetch_num_pending");
                return;
            }
            // 超过预取号结果的有效期，将状态更新为缓存过期
            if (preFetchValidTime > 0 && System.currentTimeMillis() > preFetchValidTime) {
                preFetchState = 2005;
            }
            if (preFetchState == 2002) {
                LogHelper.tag(TAG).i("prefetch_num_success--");
                return;
            }
            // The watchdog is posted before the SDK call. If neither result callback removes it
            // within 5000 ms, it marks the state 2004.
            handler.postDelayed(preFetchTimeoutRunnable, 5000L);
            final long startCounter = System.currentTimeMillis();
            // The state is set to 2001 before the SDK call, because both result handlers ignore
            // any callback that arrives while the state is not 2001.
            preFetchState = 2001;
            sessionId = UUID.randomUUID().toString();
            int operatorType = OperatorUtils.getCellularOperatorType();
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("2000", "", "sdk真正开始预取号");
            trackOneKeyLoginService.setOperator(String.valueOf(operatorType));
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
            YJYZ.preLogin().defaultImpl()
                    .closeCache(false)
                    .setDebug(GlobalConfig.debug)
                    .setTimeOut(5000)
                    .disableOperator(false, false, false)
                    .getToken(callback -> {
                        // Both outcomes carry startCounter so the handlers can report how long the
                        // attempt took.
                        callback.onError(e -> onPreLoginFailed(e, startCounter));
                        // The SDK reports the validity as an Object, so it is cast to Long before
                        // being stored as the absolute expiry.
                        callback.onComplete(validTime -> onPreLoginSuccess((Long) validTime, startCounter));
                    });
        }
    }

    /**
     * step == 1 表示拉起运营商页面
     * step == 2 表示授权页关闭
     * step == 3 表示点击一键登录
     * step == 4 表示点击隐私条款
     * step == 5 表示隐私条款协议窗口关闭
     * step == 6 表示点击自定义协议1
     * step == 7 表示点击自定义协议2
     * step == 8 表示点击自定义协议3
     * step == 9 表示点击checkbox 未选中
     * step == 10 表示点击checkbox 选中
     * step == 11 表示隐私协议错误alert框 点击登录
     * step == 12 表示隐私协议错误alert框 点击取消登录
     *
     * @param step
     */
    private void trackAuthEvent(int step) {
        // Every auth page event counts as proof the page responded, so each one cancels the
        // one-key timeout before it is handled by step.
        handler.removeCallbacks(oneKeyTimeoutRunnable);
        if (step == 1) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " opened-authactivity");
            authActivityOpened = true;
        } else if (step == 2) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " closed-authactivity");
            authActivityOpened = false;
            // Closing the auth page discards the current prefetch and starts a new one right away
            // through resetPreFetchState.
            resetPreFetchState();
        } else if (step == 3) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " clicked-loginButton");
            // 上报点击事件
            new TrackOneKeyLoginClick(getCurrentActivity()).asyncCommit();
        } else if (step == 4) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " clicked-privicy");
        } else if (step == 5) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " closed-privicyactivity");
        } else if (step == 6) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-cusprivicyOne");
        } else if (step == 7) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-cusprivicyTwo");
        } else if (step == 8) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-cusprivicyThree");
        } else if(step == 9) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-checkbox-unchecked");
            // Checkbox clicks share one event id; "state" is "1" when the box is now unchecked and
            // "0" when it is now checked.
            new CommonClickTrack(PageType.DIRECT_LOGIN, LoginServiceImpl.class)
                    .putParams("state", "1")
                    .setEventId("901577071828").asyncCommit();
        } else if(step == 10) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-checkbox-checked");
            new CommonClickTrack(PageType.DIRECT_LOGIN, LoginServiceImpl.class)
                    .putParams("state", "0")
                    .setEventId("901577071828").asyncCommit();
        }  else if(step == 11) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-privacyAlertDialog-login");
            new CommonClickTrack(PageType.DIRECT_LOGIN, LoginServiceImpl.class)
                    .setEventId("901545642271").asyncCommit();
        }  else if(step == 12) {
            LogHelper.tag(TAG).d(System.currentTimeMillis() + " click-privacyAlertDialog-cancel");
            new CommonClickTrack(PageType.DIRECT_LOGIN, LoginServiceImpl.class)
                    .setEventId("901545642272").asyncCommit();
        }
    }

    /**
     * 重置preFetchState使得后续的预取号可以继续执行
     */
    private void resetPreFetchState() {
        // Clears the state and validity, then posts a prefetch with no delay. Because the state is
        // no longer 2001, only a logged-in user prevents the post.
        preFetchState = 2000;
        preFetchValidTime = 0;
        postPreFetchTimeout(0);
    }

    /**
     * 其他登录方式
     */
    private void jumpToLocalLogin() {
        // Three routes. Without a result callback, or with no resumed activity, it navigates to
        // "/login/local" with source and phone. With a login type or option model, it starts
        // LoginActivity carrying a LoginEvent. Otherwise it navigates for a result with
        // loginSource as the request code.
        dismissLoadingDialog();
        if(!needResultCallback || getCurrentActivity() == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_SOURCE_KEY", loginSource);
            bundle.putString("phone", phone);
            ARouterUtils.navigateWithBundle("/login/local", bundle);
        } else {
            if (loginType != null || optionModel != null) {
                LoginEvent event = new LoginEvent();
                event.type = loginType;
                event.mOptionModel = optionModel;
                Intent intent = new Intent(getCurrentActivity(), LoginActivity.class);
                intent.putExtra("event", event);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getCurrentActivity().startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("LOGIN_SOURCE_KEY", loginSource);
                ARouterUtils.navigateForResult(getCurrentActivity(), "/login/local", bundle, loginSource);
            }
        }
    }

    /**
     * Maps the SDK's operator name through LoginConstant.carrierCodes. An empty or unmapped
     * operator returns after hiding the loading dialog, without verifying or falling back.
     * Otherwise it tracks the elapsed time and sends seqId, tag, SDK version and key to the server
     * through verifyLogin.
     */
    private void onAuthSuccess(YJYZResult result, long startCounter) {
        handler.removeCallbacks(oneKeyTimeoutRunnable);
        LogHelper.tag(TAG).d("authSuccess");
        dismissLoadingDialog();
        String operator = result.getOperator();
        if(TextUtils.isEmpty(operator)) {
            return;
        }
        String operatorCode = LoginConstant.carrierCodes.get(operator);
        if(TextUtils.isEmpty(operatorCode)) {
            return;
        }
        String token = result.getSeqId();
        String tag = result.getTag();
        String version = YJYZ.getVersion();
        String key = YJYZ.getKey();
        // Example: auth opened at 1000 ms and completed at 3500 ms, so 2500 is reported as the
        // timestamp.
        long webLoginCounter = System.currentTimeMillis() - startCounter;
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3003", "", "授权成功");
        trackOneKeyLoginService.setTimestamp(Long.toString(webLoginCounter));
        trackOneKeyLoginService.setOperator(operatorCode);
        trackOneKeyLoginService.setUid(sessionId);
        trackOneKeyLoginService.asyncCommit();
        verifyLogin(key, operatorCode, token, version, tag, GlobalConfig.loginAppId);
    }

    /**
     * Falls back when the SDK reports login is not supported or an auth page is already open;
     * otherwise it builds the UI config and opens the page, in that order.
     */
    private void checkAndStartAuth() {
        if ((!YJYZ.isSupportLogin()) || authActivityOpened) {
            // 环境不支持 一键登录
            onLoginFallback();
        } else {
            // 打开自定义的运营商页面
            buildUiConfig();
            startOneKeyLogin();
        }
    }


    private void postLoginCancelEvent() {
        // Listeners receive a LoginCancelEvent without any login source.
        EventBusService.getInstance().post(new LoginCancelEvent());
    }

    private void postLoginFailEvent() {
        // Carries loginSource so the receiver can tell which entry point failed.
        OneKeyLoginFailEvent loginEvent = new OneKeyLoginFailEvent(loginSource);
        EventBusService.getInstance().post(loginEvent);
    }

    /**
     * False only while initialization or a prefetch is in flight. Failed, timed-out and expired
     * prefetch states still count as available, so loginWithIntent goes on to checkAndStartAuth.
     */
    private boolean isOneKeyAvailable() {
        return sdkState != 1001 && preFetchState != 2001;
    }

    private void verifyLogin(String privateKey, String operatorCode, String token, String currentVersion, String tag, String appId) {
        // The result arrives asynchronously in onChanged through loginLiveData, not as a return
        // value.
        viewModel.loginByOperator(loginLiveData, privateKey, operatorCode, token, currentVersion, tag, appId);
    }


    private void showLoadingDialog() {
        // Uses the activity from loginWithIntent. A finishing activity, or one that is neither
        // BaseActivity type, gets no dialog.
        Activity activity = getActivityFromRef();
        if(activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).showProgressDialog();
        }
    }

    private void dismissLoadingDialog() {
        // Mirrors showLoadingDialog on the same activity. Calls after that activity is collected
        // or finishing do nothing.
        Activity activity = getActivityFromRef();
        if(activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    /**
     * Callbacks are dropped unless a prefetch is in flight, so a result that arrives after the
     * 2004 watchdog or after a reset is ignored. Otherwise it cancels the watchdog, tracks the
     * code and message, may reset Wi-Fi using the cause's message, marks the state 2003 and hands
     * control to runOneKeyCallback.
     */
    private void onPreLoginFailed(YJYZException e, long webLoginCounter) {
        if (preFetchState != 2001) {
            return;
        }
        handler.removeCallbacks(preFetchTimeoutRunnable);
        if (preFetchState == 2004) {
            LogHelper.tag(TAG).e("prefetch_num_timeout");
            return;
        }
        LogHelper.tag(TAG).e("preLogin failed", e);
        StringBuilder infoBuilder = new StringBuilder();
        int errorCode = e.getCode();
        String errorMsg = e.getMessage();
        Throwable throwable = e.getCause();
        String cause = null;
        if (throwable != null) {
            cause = throwable.getMessage();
        }
        infoBuilder.append("错误码: ").append(errorCode);
        infoBuilder.append("\n");
        infoBuilder.append("错误信息: ").append(errorMsg);
        if (!TextUtils.isEmpty(cause)) {
            infoBuilder.append("\n");
            infoBuilder.append("详细信息: ").append(cause);
        }
        // The parameter arrives as the start time and is reused to hold the elapsed milliseconds.
        webLoginCounter = System.currentTimeMillis() - webLoginCounter;
        int operatorType = OperatorUtils.getCellularOperatorType();
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("2002", Integer.toString(errorCode), errorMsg);
        trackOneKeyLoginService.setOperator(String.valueOf(operatorType));
        trackOneKeyLoginService.setTimestamp(Long.toString(webLoginCounter));
        trackOneKeyLoginService.setUid(sessionId);
        trackOneKeyLoginService.asyncCommit();
        handleWifiReconnect(cause);

        preFetchValidTime = 0;
        preFetchState = 2003;
        // With preFetchValidTime at 0, runOneKeyCallback schedules a retry in 30 s and reports
        // false to any waiting login.
        runOneKeyCallback();
    }

    /**
     * Accepted only while state is 2001. It cancels the watchdog, tracks the elapsed time and
     * stores the SDK's validity as the absolute expiry.
     */
    private void onPreLoginSuccess(long validTime, long webLoginCounter) {
        LogHelper.tag(TAG).i("preSuccess validTime = " + validTime);
        if (preFetchState != 2001) {
            return;
        }
        handler.removeCallbacks(preFetchTimeoutRunnable);
        if (preFetchState == 2004) {
            LogHelper.tag(TAG).e("prefetch_num_timeout");
            return;
        }
        webLoginCounter = System.currentTimeMillis() - webLoginCounter;
        int operatorType = OperatorUtils.getCellularOperatorType();
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("2001", "", "预取号成功");
        trackOneKeyLoginService.setOperator(String.valueOf(operatorType));
        trackOneKeyLoginService.setTimestamp(Long.toString(webLoginCounter));
        trackOneKeyLoginService.setUid(sessionId);
        trackOneKeyLoginService.asyncCommit();

        preFetchValidTime = validTime;
        preFetchState = 2002;
        // runOneKeyCallback schedules the next prefetch for the expiry time and reports true to
        // any waiting login.
        runOneKeyCallback();
    }

    /**
     * Closes the auth page and clears the one-key timeout. The default flow opens local login;
     * when isDefault was false, only a fail event is posted and the caller decides.
     */
    private void onLoginFallback() {
        dismissLoadingDialog();
        handler.removeCallbacks(oneKeyTimeoutRunnable);
        YJYZ.finishAuthActivity();
        if (isDefault) {
            jumpToLocalLogin();
        } else {
            postLoginFailEvent();
        }
    }

    /**
     * Posted for 5 s by loginWithIntent and cancelled by any sign of the auth page. When it runs,
     * it clears the armed listener so a late prefetch cannot open auth, tracks whether the
     * prefetch had succeeded ("1") or not ("0") with the raw state, and falls back.
     */
    private class OneKeyLoginTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            DLog.d(TAG, "OneKeyLoginTimeOut--");
            oneKeyClickListener = null;
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3005", "", "SDK授权超时");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.putParams("error_type", preFetchState == 2002 ? "1" : "0").putParams("pre_state", String.valueOf(preFetchState)).asyncCommit();
            onLoginFallback();
        }
    }

    /**
     * Marks the prefetch as timed out so the late SDK callbacks are ignored. It neither
     * reschedules a prefetch nor notifies oneKeyClickListener; a waiting login is resolved by
     * OneKeyLoginTimeOutRunnable instead.
     */
    private class PreFetchNumTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            LogHelper.tag(TAG).e("prefetch_num_timeout--");
            preFetchState = 2004;
            int operatorType = OperatorUtils.getCellularOperatorType();
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("2003", "", "预取号超时");
            trackOneKeyLoginService.setOperator(String.valueOf(operatorType));
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
        }
    }

    private void runOneKeyCallback() {
        // Example: after a failure, validity is 0, so the next prefetch is in 30000 ms; after
        // success with expiry now + 600000, it is in 600000 ms.
        long delay = preFetchValidTime == 0 ? 30000 : preFetchValidTime - System.currentTimeMillis();
        postPreFetchTimeout(delay);

        // Fires the armed listener at most once and clears its timeout first, so the timeout
        // cannot also fall back.
        if (oneKeyClickListener != null) {
            LogHelper.tag(TAG).i("mOneKeyLoginClickListener perform");
            TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3009", "", "执行回调");
            trackOneKeyLoginService.setUid(sessionId);
            trackOneKeyLoginService.asyncCommit();
            handler.removeCallbacks(oneKeyTimeoutRunnable);
            oneKeyClickListener.onResult(preFetchState == 2002);
            oneKeyClickListener = null;
        }
    }

    private OneKeyLoginClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns null if loginWithIntent never ran or the activity has been collected.
     */
    private Activity getActivityFromRef() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    private Activity getCurrentActivity() {
        // The resumed activity can differ from activityRef, for example once the SDK auth page is
        // in front.
        return Common.getInstance().getResumedActivity();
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
    public void login(Activity activity) {
        // Goes through loginForResultWithCode and loginWithPhone, ending in startLoginWithOptions
        // with source 0 and no isDefault value.
        loginForResultWithCode(activity, 0);
    }

    @Override
    public void loginWithSource(Activity activity, String eventLabel) {
        // eventLabel is passed to startLoginWithOptions' fourth parameter.
        startLoginWithOptions(activity, "", 0, eventLabel);
    }

    @Override
    public void loginForResult(Activity activity, int resultCode) {
        // The only entry point that reaches startLoginWithPhone, and so the only one that asks for
        // a result callback.
        startLoginWithPhone(activity, "", resultCode);
    }

    public void loginWithPhone(Activity activity, String phone, int loginSource) {
        startLoginWithOptions(activity, phone, loginSource, "");
    }

    @Override
    public void loginForResultWithCode(Activity activity, int resultCode) {
        // resultCode is passed on as the login source.
        loginWithPhone(activity, "", resultCode);
    }

    @Override
    public void loginForResultWithSource(Activity activity, int requestCode, String eventLabel) {
        startLoginWithOptions(activity, "", requestCode, eventLabel);
    }

    public void startLoginWithPhone(Activity activity, String phone, int loginSource) {
        // When the one-key test is on, it goes through loginWithIntent with isNeedResultCallback
        // set. Otherwise it opens local login for a result with loginSource as the request code.
        // An empty phone adds no phone extra.
        if (AbTestServiceImpl.getInstance().isOneKeyLoginEnabled()) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", loginSource);
            intent.putExtra("isNeedResultCallback", true);
            if (!TextUtils.isEmpty(phone)) {
                intent.putExtra("phone", phone);
            }
            loginWithIntent(activity, intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_SOURCE_KEY", loginSource);
            if (!TextUtils.isEmpty(phone)) {
                bundle.putString("phone", phone);
            }
            ARouterUtils.navigateForResult(activity, "/login/local", bundle, loginSource);
        }
    }

    private void startLoginWithOptions(Activity activity, String phone, int loginSource, String isDefault) {
        // The string is turned into a boolean only when non-empty: "true" gives true and any other
        // text gives false. An empty string leaves the extra absent, so loginWithIntent keeps its
        // default of true.
        if (AbTestServiceImpl.getInstance().isOneKeyLoginEnabled()) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", loginSource);
            if (!TextUtils.isEmpty(phone)) {
                intent.putExtra("phone", phone);
            }
            if (!TextUtils.isEmpty(isDefault)) {
                intent.putExtra("isDefault", "true".equals(isDefault));
            }
            loginWithIntent(activity, intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_SOURCE_KEY", loginSource);
            if (!TextUtils.isEmpty(phone)) {
                bundle.putString("phone", phone);
            }
            if (!TextUtils.isEmpty(isDefault)) {
                bundle.putBoolean("isDefault", "true".equals(isDefault));
            }
            // This route opens local login without asking for a result, unlike
            // startLoginWithPhone.
            ARouterUtils.navigateWithBundle("/login/local", bundle);
        }
    }

    /**
     * 处理点击一键登录
     *
     * @param activity :传入Activity方便处理Dialog
     */
    @Override
    public void loginWithIntent(Activity activity, @NonNull Intent intent) {
        // Posts the 5 s timeout and arms clickListener before any check, so every early return
        // below is later resolved either by the prefetch result or by the timeout fallback.
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3000", "", "开始执行一键登录");
        trackOneKeyLoginService.putParams("pre_state", String.valueOf(preFetchState)).asyncCommit();
        activityRef = new WeakReference<>(activity);
        handler.postDelayed(oneKeyTimeoutRunnable, 5000L);
        oneKeyClickListener = getClickListener();

        phone = intent.getStringExtra("phone");
        needResultCallback = intent.getBooleanExtra("isNeedResultCallback", false);
        isDefault = intent.getBooleanExtra("isDefault", true);
        loginType = (CoopListModel.ListBean) intent.getSerializableExtra("type");
        optionModel = (OptionModel) intent.getSerializableExtra("option_model");
        final HashMap<String, Integer> sourceMap = LoginSourceConfig.ALIAS_SOURCE_MAP;
        // 注入点击事件
        if (loginType != null && !Utils.isMapEmpty(sourceMap) && sourceMap.get(loginType.alias) != null) {
            loginSource = sourceMap.get(loginType.alias);
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.type = loginType;
            intent.putExtra("event", loginEvent);
        } else if (optionModel != null && !Utils.isMapEmpty(sourceMap) && sourceMap.get(optionModel.alias) != null) {
            loginSource = sourceMap.get(optionModel.alias);
            LoginEvent event = new LoginEvent();
            event.mOptionModel = optionModel;
            intent.putExtra("event", event);
        } else {
            loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        }
        // Runs after the "event" extra is added, so the view model receives it.
        viewModel.parseIntent(intent);

        // A missing or finishing caller ends in the fallback immediately, and the timeout is
        // cleared there.
        if(activity == null || activity.isFinishing()) {
            TrackOneKeyLoginService trackService = new TrackOneKeyLoginService("5000", "", "activity异常");
            trackService.asyncCommit();
            onLoginFallback();
            return;
        }
        showLoadingDialog();

        // After a state-1005 init failure, once NetworkUtils.b() returns true the prefetch is
        // reset and initialization retried; this call then waits for the armed listener.
        if (NetworkUtils.b() && sdkState == 1005) {
            LogHelper.tag(TAG).i("移动网络打开，重新初始化", "net=" + NetworkUtils.b());
            TrackOneKeyLoginService trackService = new TrackOneKeyLoginService("1001", "", "移动网络打开，重新初始化");
            trackService.asyncCommit();
            resetPreFetchState();
            logout();
            return;
        } else if (sdkState == 1000) {
            LogHelper.tag(TAG).e("未初始化，先执行初始化");
            TrackOneKeyLoginService trackService = new TrackOneKeyLoginService("1001", "", "SDK未初始化，先执行初始化");
            trackService.asyncCommit();
            logout();
            return;
        } else if (!isOneKeyAvailable()) {
            TrackOneKeyLoginService trackOneKeyLoginService1 = new TrackOneKeyLoginService("5002", "", "初始化或者预取号未完成，不能执行一键登录");
            trackOneKeyLoginService1.asyncCommit();
            return;
        }
        // Auth starts at once here, so the listener is cleared right after to stop a later
        // prefetch result from starting it a second time.
        checkAndStartAuth();
        oneKeyClickListener = null;
    }

    /**
     * Opens the auth page with the built uiConfig. Auto-dismiss is off, so the page stays open
     * until onChanged, cancelOneKeyLogin, onOtherLoginClick or onLoginFallback calls
     * finishAuthActivity.
     */
    private void startOneKeyLogin() {
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3002", "", "初始化和预取号均成功");
        trackOneKeyLoginService.setUid(sessionId);
        trackOneKeyLoginService.asyncCommit();
        final long startCounter = System.currentTimeMillis();

        YJYZ.login().defaultImpl()
                .setUiConfig(uiConfig, null)
                .autoDismissAuthActivity(false)
                .openAuth(new LoginCallCallback() {
                    @Override
                    public void onResult(Callback<YJYZResult, YJYZException> callback) {
                        callback.onOtherLogin(() -> onOtherLoginClick());
                        callback.onCancel(() -> {
                            LogHelper.tag(TAG).d(System.currentTimeMillis() + " cancel-authactivity");
                            cancelOneKeyLogin();
                        });
                        callback.onComplete(result -> onAuthSuccess(result, startCounter));
                        callback.onError(e -> onAuthFailed(e, startCounter));
                        // Auth page steps, such as open, close, checkbox and privacy clicks, go to
                        // trackAuthEvent by their numeric code.
                        callback.authActivityOtherCallback(action -> trackAuthEvent(action));
                    }
                });
    }

    /**
     * Falls back first, then reports the code, message and cause with the elapsed time and the
     * prefetch state. It may reset Wi-Fi, and it resets the prefetch so the next attempt fetches a
     * new number.
     */
    private void onAuthFailed(YJYZException exception, long startCounter) {
        handler.removeCallbacks(oneKeyTimeoutRunnable);
        dismissLoadingDialog();
        onLoginFallback();
        LogHelper.tag(TAG).e("preLogin failed", exception);
        StringBuilder infoBuilder = new StringBuilder();
        int errorCode = exception.getCode();
        String errorMsg = exception.getMessage();
        Throwable throwable = exception.getCause();
        String cause = null;
        if (throwable != null) {
            cause = throwable.getMessage();
        }
        infoBuilder.append("错误信息: ").append(errorMsg);
        if (!TextUtils.isEmpty(cause)) {
            infoBuilder.append("\n");
            infoBuilder.append("详细信息: ").append(cause);
        }
        startCounter = System.currentTimeMillis() - startCounter;
        TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("3004", Integer.toString(errorCode), infoBuilder.toString());
        trackOneKeyLoginService.setTimestamp(Long.toString(startCounter));
        trackOneKeyLoginService.putParams("pre_state", String.valueOf(preFetchState)).asyncCommit();
        handleWifiReconnect(cause);
        resetPreFetchState();
    }

    private void openPrivacyUrl(String url) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Opens the link in the resumed activity through OpenAPIService; with no resumed activity
        // the tap does nothing.
        Common.getInstance().getService(OpenAPIService.class).openUrl(activity, url, "", "");
    }

    private void handleWifiReconnect(String exceptionMsg) {
        // Acts only on devices whose Build.BRAND matches the fixed brand string, ignoring case,
        // when the error message contains one of three fixed fragments and no reset has run yet.
        // It then disconnects and reconnects Wi-Fi once.
        if (Build.BRAND.equalsIgnoreCase("OPPO") && !TextUtils.isEmpty(exceptionMsg) &&
                (exceptionMsg.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ")
                        || exceptionMsg.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"")
                        || exceptionMsg.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002"))
                && wifiResetAllowed) {
            wifiResetAllowed = false;
            Context context = Common.getInstance().getContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.disconnect();
            wifiManager.reconnect();
        }
    }

    @Override
    public boolean isLoggedIn(Activity activity) {
        // Answers from the activity type alone, true for BaseAuthActivity and the three SDK auth
        // page classes, and does not consult UserHelper.
        return activity instanceof BaseAuthActivity
                || activity instanceof LoginAuthActivity
                || activity instanceof AuthActivity
                || activity instanceof srsX3ne;
    }

    private SpannableString setClickableSpan(SpannableString spanableStr, String clickableStr, String agreementStr, final String url) {
        // Empty pieces leave the text unchanged; this is how an unknown operator's empty agreement
        // title is skipped.
        if (TextUtils.isEmpty(clickableStr) || TextUtils.isEmpty(agreementStr)) {
            return spanableStr;
        }
        // Callers pass pieces of the same pureText, so indexOf finds them. Example: in "xx《隐私权条款》"
        // the seven-character title gives start 2 and end 9.
        int startIndex = agreementStr.indexOf(clickableStr);
        int endIndex = clickableStr.length() + startIndex;
        spanableStr.setSpan(new ClickableSpan() { //在某段位置添加点击响应事件
            @Override
            public void onClick(View view) {
                openPrivacyUrl(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The clickable span only removes the underline and sets linkColor without
                // applying it; the visible colour comes from the ForegroundColorSpan added over
                // the same range.
                ds.setUnderlineText(false); //去掉下划线
                ds.linkColor = Color.parseColor("#FFFFFF");
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same SpannableString is changed in place and returned, so the chained calls in
        // buildPrivacyText build up spans on one object.
        spanableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#22AC38")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableStr;
    }

    @Override
    public void onChanged(@Nullable Resource<ModelString<ModelLoginInfo>> userLoginInfoModelResource) {
        // Handles the verification result. Status -1 falls back and reports the server code and
        // message. Status 2 closes the auth page, passes the result to the view model and reports
        // success. Any other status only hides the loading dialog.
        if(userLoginInfoModelResource == null) {
            return;
        }
        switch (userLoginInfoModelResource.status) {
            case -1:
                // 校验失败
                onLoginFallback();
                TrackOneKeyLoginService trackOneKeyLoginService = new TrackOneKeyLoginService("4001", "" + userLoginInfoModelResource.code, userLoginInfoModelResource.message);
                trackOneKeyLoginService.setUid(sessionId);
                trackOneKeyLoginService.asyncCommit();
                break;
            case 2:
                // 校验成功
                dismissLoadingDialog();
                // 授权页面下一键登录成功之后，才关闭授权页面
                YJYZ.finishAuthActivity();
                // The success path also needs the view model, which is null if init() was never
                // called.
                if (viewModel != null && userLoginInfoModelResource.data != null) {
                    // data.result() is called here only when data is present.
                    viewModel.onLoginSuccess(userLoginInfoModelResource.data.result());
                }
                trackOneKeyLoginService = new TrackOneKeyLoginService("4000", "" + userLoginInfoModelResource.code, userLoginInfoModelResource.message);
                trackOneKeyLoginService.setUid(sessionId);
                trackOneKeyLoginService.asyncCommit();
                TrackLoginSuccess trackLoginSuccess = new TrackLoginSuccess(PageType.DIRECT_LOGIN);
                trackLoginSuccess.setLoginSource(loginSource);
                trackLoginSuccess.asyncCommit();

                // The sentry report needs both the wrapper and its inner data field; the view
                // model call above checks only the wrapper.
                if (userLoginInfoModelResource.data != null && userLoginInfoModelResource.data.data != null) {
                    new TrackLoginSentry().reportLogin(userLoginInfoModelResource.data.result());
                }
                break;
            default:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void observeAlivePhone(MutableLiveData<Resource<Model<ModelAlivePhone>>> liveData) {
        // A new repository is created for each call and fills the caller's LiveData.
        new RepositoryGetAlivePhone().loadAlivePhone(liveData);
    }
}
