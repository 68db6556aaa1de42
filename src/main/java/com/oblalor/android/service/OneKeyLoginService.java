/*
 * Runs one-key phone-number login through the JianYan SDK. It initializes the SDK, keeps a
 * prefetched number token ready in the background, and when startOneKeyLogin is called it requests
 * a login token and submits it through LoginViewModel; the result comes back through
 * loginResultLiveData to onLoginResource. Progress is tracked by initStatus (1000–1005) and
 * prefetchStatus (2000–2005) and guarded by three Handler timeouts; failures end in LoginActivity
 * or a OneKeyLoginFailEvent. An activity lifecycle callback restyles the SDK authorization pages
 * and gates their login button on a privacy check. init() must run once before initSdk or
 * startOneKeyLogin.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.oblalor.android.base.GlobalConfig;
import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.detail.BaseDetailsVrActivity;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.login.LoginPrivacyDialog;
import com.oblalor.android.haoche_c.ui.login.LoginTermsDialog;
import com.oblalor.android.haoche_c.ui.login.config.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.login.viewmodel.LoginViewModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.model.LoginInfoModel;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.login.LoginSentryTrack;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.custom.OneKeyLoginServiceTrack;
import com.oblalor.android.statistic.track.login_behavior.OneKeyLoginClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.android.network.Model;
import com.ralvevan.jianyansdk.activity.JianYanOneKeyLoginActivity;
import com.ralvevan.jianyansdk.callback.JianYanRegistListener;
import com.ralvevan.jianyansdk.manager.JianYanOneKeyLoginManager;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.RegisterManager;
import com.sdk.mobile.manager.login.cucc.OauthActivity;

import common.base.Common;
import common.base.Service;
import common.base.Singleton;
import common.base.ThreadManager;
import common.mvvm.model.Resource;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Singleton service that observes its own loginResultLiveData, which is why it implements
 * Observer; the Service hooks at the end of the class are empty.
 */
public class OneKeyLoginService implements Observer<Resource<Model<LoginInfoModel>>>, Service {
    private static final String TAG = "OneKeyLoginService";

    /**
     * Created lazily through Singleton with the private constructor, so every getInstance call
     * shares one object and one set of status fields.
     */
    private static final Singleton<OneKeyLoginService> instanceHolder = new Singleton<OneKeyLoginService>() {
        @Override
        protected OneKeyLoginService createInstance() {
            return new OneKeyLoginService();
        }
    };

    /**
     * Stays null until init calls initJianYanManager; initSdk, requestLoginToken and the prefetch
     * runnable all dereference it.
     */
    private JianYanOneKeyLoginManager jianYanManager;

    public static OneKeyLoginService getInstance() {
        return instanceHolder.get();
    }

    /**
     * Read from GlobalConfig once, at construction, and passed only to jianYanManager.init.
     */
    private String appId = GlobalConfig.oneKeyLoginAppId;
    private String appKey = GlobalConfig.oneKeyLoginAppKey;
    /**
     * submitLoginInfo hands this LiveData to LoginViewModel.oneKeyLogin, and init registers this
     * service with observeForever, so each Resource posted here reaches onLoginResource; nothing
     * in the class removes that observer.
     */
    final MutableLiveData<Resource<Model<LoginInfoModel>>> loginResultLiveData = new MutableLiveData<>();

    @Override
    public void onChanged(@Nullable Resource<Model<LoginInfoModel>> resource) {
        onLoginResource(resource);
    }

    /**
     * Only builds the click listener and the lifecycle callbacks; init is what registers the
     * callbacks with the Application.
     */
    private OneKeyLoginService() {
        // The boolean passed in is whether prefetch succeeded, as onPrefetchResult reports it when
        // this object is the pending listener.
        oneKeyLoginClickListener = success -> tryOneKeyLogin(success);
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Resetting on destroy means the next authorization page starts unchecked, so its
                // wrapped login button shows LoginPrivacyDialog again before forwarding the click.
                if (activity instanceof OauthActivity || activity instanceof LoginAuthActivity
                        || activity instanceof JianYanOneKeyLoginActivity) {
                    // 授权页销毁时重置隐私勾选状态，下次进入重新弹窗
                    privacyChecked = false;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Once any authorization page exists, the caller's progress dialog is closed and
                // all three timeouts are cancelled. Without this, OneKeyLoginTimeOutRunnable would
                // fire 5 s after startOneKeyLogin and open fallback login on top of a live page.
                if (activity instanceof OauthActivity || activity instanceof LoginAuthActivity || activity instanceof JianYanOneKeyLoginActivity) {
                    dismissProgress(getActivity());
                    // 停止所有的倒计时，进入授权页后无需超时时间
                    handler.removeCallbacks(initTimeOutRunnable);
                    handler.removeCallbacks(preFetchNumTimeOutRunnable);
                    handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
                }
                // createClauseView must come before registerAuthViews, because registration reads
                // the views it creates; both run again for every new LoginAuthActivity, so each
                // page gets fresh views.
                if (activity instanceof LoginAuthActivity) {
                    createClauseView();
                    registerAuthViews();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                if (activity instanceof OauthActivity || activity instanceof LoginAuthActivity || activity instanceof JianYanOneKeyLoginActivity) {
                    // If the 5 s login timeout already fired, fallback login is open, so the
                    // authorization page closes itself and no page-load track is committed.
                    if (timedOut) {
                        activity.finish();
                        return;
                    }
                    new DefaultPageLoadTrack(PageType.DIRECT_LOGIN, activity).asyncCommit();
                }
                if (activity instanceof OauthActivity || activity instanceof JianYanOneKeyLoginActivity) {
                    // These two page types carry iv_login_privacy in their own layout, so the icon
                    // is looked up on the activity; a layout without it skips the icon setup but
                    // still reaches the terms-dialog check below.
                    ImageView privacyIcon = activity.findViewById(R.id.iv_login_privacy);
                    if (privacyIcon != null) {
                        // With isLoginTerms off the icon is hidden and styleLoginButton is not
                        // called, so the button keeps its own listener and privacyChecked plays no
                        // part.
                        if (AbTestService.getInstance().isLoginTerms()) {
                            styleLoginButton(activity);
                            privacyIcon.setVisibility(View.VISIBLE);
                            privacyIcon.setOnClickListener((v) -> {
                                        togglePrivacy(v);
                                    }
                            );
                        } else {
                            privacyIcon.setVisibility(View.GONE);
                        }
                    }
                    // The dialog callback flips privacyChecked through togglePrivacy rather than
                    // setting it, so the result depends on the state at the moment it runs.
                    if (loginViewModel.needShowTermsDialog()) {
                        new LoginTermsDialog(activity, () -> {
                            if (privacyIcon != null) {
                                togglePrivacy(privacyIcon);
                            }
                        }).show();
                    }

                } else if (activity instanceof LoginAuthActivity) {
                    // This branch uses the privacyIcon field filled by createClauseView in
                    // onActivityCreated, not a layout lookup.
                    clearTranslucentFlags(activity);
                    // 隐藏默认隐私显示
                    View privacyLayout = activity.findViewById(34952);
                    if (privacyLayout != null) {
                        // Only the first CheckBox child is ticked; the loop stops there.
                        if (privacyLayout instanceof ViewGroup) {
                            int count = ((ViewGroup) privacyLayout).getChildCount();
                            for (int i = 0; i < count; i++) {
                                View child = ((ViewGroup) privacyLayout).getChildAt(i);
                                if (child instanceof CheckBox) {
                                    ((CheckBox) child).setChecked(true);
                                    break;
                                }
                            }
                        }
                        // The parent of the looked-up view is hidden, not just the view. The SDK's
                        // own agreement row therefore disappears with its checkbox left checked,
                        // and privacyIcon stays as the visible toggle.
                        ViewGroup privacyViewGroup = (ViewGroup) privacyLayout.getParent();
                        if (privacyViewGroup != null) {
                            privacyViewGroup.setVisibility(View.GONE);
                        }
                    }
                    if (AbTestService.getInstance().isLoginTerms()) {
                        styleLoginButton(activity);
                    }
                    // Icon visibility follows isLoginTerms on every resume.
                    if (privacyIcon != null) {
                        privacyIcon.setVisibility(AbTestService.getInstance().isLoginTerms() ? View.VISIBLE : View.GONE);
                    }
                    if (loginViewModel.needShowTermsDialog()) {
                        new LoginTermsDialog(activity, () -> {
                            refreshPrivacyIcon();
                        }).show();
                    }
                }
            }

            // Reads the privacyIcon field when the dialog callback runs, so it acts on the icon
            // from the most recent createClauseView.
            private void refreshPrivacyIcon() {
                if (privacyIcon != null) {
                    togglePrivacy(privacyIcon);
                }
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
        };
    }

    /**
     * 预取号完成后尝试进行一键登录
     *
     * @param canExecute 预取号是否成功
     */
    private void tryOneKeyLogin(boolean canExecute) {
        // A user who logged in meanwhile gets no token request and no fallback page.
        if (UserHelper.getInstance().isLoggedIn()) {
            return;
        }
        if (canExecute) {
            // On success, requestLoginToken runs 50 ms later through ThreadManager rather than
            // inside the prefetch callback. On failure, the progress dialog closes and
            // fallbackLogin decides between LoginActivity and a fail event.
            ThreadManager.postDelayed(() -> delayedAuth(), 50);
        } else {
            dismissProgress(getActivity());
            fallbackLogin();
        }
    }

    /**
     * 延迟之后进行授权
     */
    private void delayedAuth() {
        requestLoginToken();
    }


    /**
     * Clears the translucent navigation and status bar flags on API 21 and above; it is applied
     * only to LoginAuthActivity, on every resume.
     */
    private void clearTranslucentFlags(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The order matters. loginViewModel must exist before results or startOneKeyLogin arrive, and
     * customViewListener must exist before registerListeners hands it to RegisterManager.
     * setupAuthTheme creates authnHelper, which registerAuthViews and switchToOtherLogin use
     * later.
     */
    public OneKeyLoginService init() {
        loginViewModel = new LoginViewModel();
        loginResultLiveData.observeForever(this);
        customViewListener = new CustomViewListener();
        initJianYanManager();
        registerListeners();
        setupAuthTheme();
        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Returns the same singleton, so calls can be chained, as in getInstance().init().
        return instanceHolder.get();
    }

    private void initJianYanManager() {
        jianYanManager = JianYanOneKeyLoginManager.getInstance();
    }

    /**
     * Final and built in the constructor; it has effect only after init registers it with the
     * Application.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Read when the instance is created; inflation, string lookups and page opening go through
     * this context, so no Activity is kept for them.
     */
    private final Context appContext = Common.getInstance().getContext();

    /**
     * Weak reference to the activity given to startOneKeyLogin. getActivity returns null before
     * the first start or once that activity is collected, and the progress helpers ignore null.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Set on each startOneKeyLogin; forwarded to LoginActivity and OneKeyLoginFailEvent.
     */
    private int loginSource = 0;

    private String phone;

    /**
     * Chooses between starting LoginActivity from the stored activity and starting it locally from
     * appContext in openLoginPage.
     */
    private boolean needResultCallback;

    /**
     * In fallbackLogin, true opens LoginActivity and false posts OneKeyLoginFailEvent; each start
     * reads it from the intent, defaulting to true.
     */
    private boolean defaultLogin = true;

    /**
     * Both come from intent extras and decide the login source and the LoginEvent passed on to
     * LoginActivity.
     */
    private CoopListModel.ListBean coopListBean;

    private OptionModel optionModel;

    private final InitTimeOutRunnable initTimeOutRunnable = new InitTimeOutRunnable();

    private final OneKeyLoginTimeOutRunnable oneKeyLoginTimeOutRunnable = new OneKeyLoginTimeOutRunnable();

    /**
     * Set by OneKeyLoginTimeOutRunnable and cleared at the start of requestLoginToken. A late
     * token callback and any authorization page resumed after the timeout both check it.
     */
    private volatile boolean timedOut;

    private final PreFetchNumTimeOutRunnable preFetchNumTimeOutRunnable = new PreFetchNumTimeOutRunnable();

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance;
     * every timeout and prefetch run is posted here.
     */
    private final Handler handler = new Handler();

    private final PreFetchNumRunnable preFetchNumRunnable = new PreFetchNumRunnable();

    /**
     * initStatus values as the code uses them: 1000 never started, 1001 SDK init in flight, 1002
     * success, 1003 SDK failure, 1004 timed out after 10 s, 1005 set when NetworkUtils.b()
     * returned false.
     */
    private volatile int initStatus = 1000;

    /**
     * prefetchStatus values as the code uses them: 2000 reset, 2001 in flight, 2002 token held,
     * 2003 failed, 2004 timed out, 2005 token expired.
     */
    private volatile int prefetchStatus = 2000;

    /**
     * Absolute expiry of the held token in epoch milliseconds, equal to the success time plus
     * prefetchDurationMs; 0 means no expiry is known.
     */
    private long prefetchTimestamp;

    /**
     * Validity window of the last successful prefetch. It is also the delay before the next one,
     * and initSdk's 1002 branch reuses it.
     */
    private long prefetchDurationMs;

    /**
     * Empty until the first prefetch run. Each run then gets a new UUID, which goes with
     * jyLoginPre, with the following getPhoneCode, and with every track event, so a token request
     * carries the id of the latest prefetch.
     */
    private String sessionId = "";

    private final OneKeyLoginClickListener oneKeyLoginClickListener;

    /**
     * This view and the text views below are rebuilt by createClauseView for each
     * LoginAuthActivity and registered with authnHelper.
     */
    private View clauseView;

    private ImageView privacyIcon;

    private TextView authorClauseText;

    private TextView userProtocolText;

    private TextView privacyProvisionsText;

    private TextView switchView;

    /**
     * Set by switchToOtherLogin; the next 100001 result from getPhoneCode then only clears it,
     * skipping the cancel event and the prefetch reset.
     */
    private boolean switchingToOtherLogin;

    private LoginViewModel loginViewModel;

    /**
     * Created in setupAuthTheme during init; registerAuthViews and switchToOtherLogin need it.
     */
    private AuthnHelper authnHelper;

    private CustomViewListener customViewListener;

    /**
     * Each result from loginResultLiveData closes the progress dialog. Statuses -1 and 2 are
     * treated as final: each tracks the outcome and resets the prefetch, since the token has been
     * spent, and that queues a fresh prefetch at once.
     */
    public void onLoginResource(@Nullable final Resource<Model<LoginInfoModel>> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case -1: {
                dismissProgress(getActivity());
                // On failure, fallbackLogin runs before the track and the reset.
                fallbackLogin();
                new OneKeyLoginServiceTrack("4001", resource.code + "", resource.message).setUid(sessionId).asyncCommit();
                resetPrefetchState();
                break;
            }
            case 2: {
                dismissProgress(getActivity());
                // Null-checked because a Resource could be delivered before init assigns
                // loginViewModel.
                if (loginViewModel != null) {
                    loginViewModel.handleLoginResult(resource);
                }
                new OneKeyLoginServiceTrack("4000", resource.code + "", resource.message).setUid(sessionId).asyncCommit();
                // The sentry report needs both the outer Model and its inner data; otherwise only
                // the track event is sent.
                if (resource.data != null && resource.data.data != null) {
                    new LoginSentryTrack().report(resource.data.data);
                }
                resetPrefetchState();
                break;
            }
            default: {
                dismissProgress(getActivity());
                break;
            }
        }
    }

    /**
     * Exits without changing initStatus when the login A/B test is off or the user is logged in;
     * callers then get no prefetch callback, and only the 5 s timeout ends a pending start.
     */
    public void initSdk() {
        if (!AbTestService.getInstance().isLoginAbTest()) {
            return;
        }
        if (UserHelper.getInstance().isLoggedIn()) {
            return;
        }
        // Marking 1005 here lets startOneKeyLogin retry initialization later, once
        // NetworkUtils.b() returns true.
        if (!NetworkUtils.b()) {
            DLog.d(TAG, "init_not_mobile_net");
            initStatus = 1005;
            return;
        }
        if (initStatus == 1001) {
            DLog.d(TAG, "init_pending");
            return;
        }
        // Already initialized, so only a prefetch is queued, delayed by prefetchDurationMs; on the
        // first success that value is 0, which means immediate.
        if (initStatus == 1002) {
            DLog.d(TAG, "init_success--");
            schedulePrefetch(prefetchDurationMs);
            return;
        }
        final long startTime = System.currentTimeMillis();
        // The 10 s timeout is posted before init, so a hung SDK ends in 1004; the callback below
        // cancels it.
        handler.postDelayed(initTimeOutRunnable, 10000L);
        initStatus = 1001;
        new OneKeyLoginServiceTrack("1000", "", "sdk真正开始初始化").asyncCommit();
        jianYanManager.init(Common.getInstance().getContext(), appId, appKey, new JianYanOneKeyLoginManager.InitSDKListener() {
            @Override
            public void initSDK(int code, String msg, String versionA, String versionB, boolean isCache) {
                // Any callback that finds initStatus no longer 1001 is dropped; for example, one
                // arriving after the 10 s timeout has set 1004.
                if (initStatus != 1001) {
                    return;
                }
                handler.removeCallbacks(initTimeOutRunnable);
                if (initStatus == 1004) {
                    DLog.d(TAG, "init_timeout");
                    return;
                }
                long consume = System.currentTimeMillis() - startTime;
                // Only 100100 counts as success, which moves to 1002 and starts a prefetch. Any
                // other code becomes 1003, which startOneKeyLogin treats as an init error and
                // answers with fallback login.
                if (code == 100100) {
                    DLog.d(TAG, "init_success");
                    new OneKeyLoginServiceTrack("1003", Integer.toString(code), msg)
                            .setTimestamp(Long.toString(consume))
                            .setCurrentVersion(versionA)
                            .setNewVersion(versionB)
                            .setIsNew(Boolean.toString(isCache))
                            .asyncCommit();
                    initStatus = 1002;
                    schedulePrefetch(prefetchDurationMs);
                } else {
                    DLog.d(TAG, "init_fail");
                    new OneKeyLoginServiceTrack("1004", Integer.toString(code), msg)
                            .setTimestamp(Long.toString(consume))
                            .setCurrentVersion(versionA)
                            .setNewVersion(versionB)
                            .setIsNew(Boolean.toString(isCache))
                            .asyncCommit();
                    initStatus = 1003;
                }
            }
        });
    }

    /**
     * One flag shared by all three authorization page types: togglePrivacy flips it,
     * confirmPrivacy sets it, and destroying a page clears it.
     */
    private boolean privacyChecked;

    /**
     * The listener waiting for a prefetch result. onPrefetchResult calls it once and clears it;
     * the login timeout and the direct-login paths in startOneKeyLogin also clear it.
     */
    private OneKeyLoginClickListener pendingListener;

    /**
     * Skips scheduling while logged in or while a prefetch is in flight. PreFetchNumRunnable.run
     * decides whether a still-valid token makes the run a no-op.
     */
    private void schedulePrefetch(final long delayMillis) {
        if (UserHelper.getInstance().isLoggedIn() || prefetchStatus == 2001) {
            return;
        }
        handler.postDelayed(preFetchNumRunnable, delayMillis);
    }

    /**
     * Every call starts a 5 s timeout. Each branch below either cancels it or leaves it to end the
     * attempt through fallbackLogin.
     */
    public void startOneKeyLogin(Activity activity, @NonNull Intent intent, OneKeyLoginClickListener listener) {
        new OneKeyLoginServiceTrack("3000", "", "开始执行一键登录").asyncCommit();
        pendingListener = listener;
        handler.postDelayed(oneKeyLoginTimeOutRunnable, 5000L);
        phone = intent.getStringExtra("phone");
        needResultCallback = intent.getBooleanExtra("isNeedResultCallback", false);
        defaultLogin = intent.getBooleanExtra("isDefault", true);
        coopListBean = (CoopListModel.ListBean) intent.getSerializableExtra("type");
        optionModel = (OptionModel) intent.getSerializableExtra("option_model");

        // The coop alias is checked first, then the option alias, then LOGIN_SOURCE_KEY with 0 as
        // default. The LoginEvent goes into the intent before parseIntent, so the view model sees
        // it.
        if (coopListBean != null && LoginSourceConfig.ALIAS_LOGIN_SOURCE_MAP.get(coopListBean.alias) != null) {
            loginSource = LoginSourceConfig.ALIAS_LOGIN_SOURCE_MAP.get(coopListBean.alias).intValue();
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.coopListBean = coopListBean;
            intent.putExtra("event", loginEvent);
        } else if (optionModel != null && LoginSourceConfig.ALIAS_LOGIN_SOURCE_MAP.get(optionModel.alias) != null) {
            loginSource = LoginSourceConfig.ALIAS_LOGIN_SOURCE_MAP.get(optionModel.alias).intValue();
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.optionModel = optionModel;
            intent.putExtra("event", loginEvent);
        } else {
            loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        }
        loginViewModel.parseIntent(intent);
        // A missing or finishing activity ends the attempt at once; activityRef is not updated in
        // that case.
        if (activity == null || activity.isFinishing()) {
            new OneKeyLoginServiceTrack("5000", "", "activity异常").asyncCommit();
            handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
            fallbackLogin();
            return;
        }
        activityRef = new WeakReference<>(activity);
        showProgress(getActivity());
        // Trace of a first call: initStatus 1000 leads to initSdk, success sets 1002 and runs
        // schedulePrefetch(0), and the prefetch result then calls pendingListener, which stays set
        // across all of this.
        if (NetworkUtils.b() && initStatus == 1005) {
            DLog.d(TAG, "移动网络打开，重新初始化");
            DLog.d(TAG, "net=" + NetworkUtils.b());
            new OneKeyLoginServiceTrack("1001", "", "移动网络打开，重新初始化").asyncCommit();
            // 重新初始化意味着之前的预取号失效，重置回原状态
            resetPrefetchState();
            initSdk();
        } else if (initStatus == 1000) {
            DLog.d(TAG, "未初始化，先执行初始化");
            new OneKeyLoginServiceTrack("1001", "", "SDK未初始化，先执行初始化").asyncCommit();
            initSdk();
        } else if (initStatus == 1003 || initStatus == 1004 || initStatus == 1005) {
            DLog.d(TAG, "init_fail---");
            new OneKeyLoginServiceTrack("1002", "", "初始化错误，跳转本地登录，init_status=" + initStatus).asyncCommit();
            handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
            pendingListener = null;
            dismissProgress(getActivity());
            fallbackLogin();
        } else if (!isReadyForLogin()) {
            new OneKeyLoginServiceTrack("3001", "", "初始化或者预取号未完成，不能执行一键登录").asyncCommit();
        } else {
            // Init succeeded and no prefetch is running, so the token is requested directly and no
            // prefetch callback is awaited.
            requestLoginToken();
            pendingListener = null;
        }
    }

    /**
     * Clears timedOut first so that a timeout from an earlier attempt does not discard this
     * result; the callback cancels the 5 s timeout before checking the flag.
     */
    public void requestLoginToken() {
        final long startTime = System.currentTimeMillis();
        timedOut = false;
        new OneKeyLoginServiceTrack("3002", "", "真正开始执行一键登录").setUid(sessionId).asyncCommit();
        jianYanManager.getPhoneCode(Common.getInstance().getApplication(), sessionId, 5, new JianYanOneKeyLoginManager.OneKeyLoginListener() {
            @Override
            public void getPhoneCode(int code, String result) {
                handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
                // A result that arrives after the timeout only closes the progress dialog, because
                // fallback has already run.
                if (timedOut) {
                    DLog.d(TAG, "OneKeyLoginTimeOut");
                    dismissProgress(getActivity());
                    return;
                }
                // On 200300, the token fields from the result JSON go to submitLoginInfo, whose
                // result arrives later through loginResultLiveData; optString yields an empty
                // string for any missing key.
                if (code == 200300) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String appId = obj.optString("appid");
                        String operator = obj.optString("operator");
                        String accessToken = obj.optString("accessToken");
                        String sdkVersion = obj.optString("sdkVersion");
                        obj.optString("timestamp");
                        obj.optString("sign");
                        String reqId = obj.optString("reqId");
                        String version = obj.optString("version");
                        submitLoginInfo(appId, operator, accessToken, sdkVersion, reqId, version);
                        reportLoginClick();
                        long consume = System.currentTimeMillis() - startTime;
                        new OneKeyLoginServiceTrack("3003", Integer.toString(code), "授权成功")
                                .setTimestamp(Long.toString(consume))
                                .setOperator(operator)
                                .setUid(sessionId)
                                .asyncCommit();
                    } catch (Exception ignore) {
                    }
                } else if (code == 100300 || code == 100400 || code == 100500) {
                    DLog.d(TAG, "授权失败1");
                    long consume = System.currentTimeMillis() - startTime;
                    dismissProgress(getActivity());
                    fallbackLogin();
                    new OneKeyLoginServiceTrack("3004", Integer.toString(code), result)
                            .setTimestamp(Long.toString(consume))
                            .setUid(sessionId)
                            .asyncCommit();
                    resetPrefetchState();
                } else if (code == 100001) {
                    // 100001 and 100002 both post LoginCancelEvent and reset the prefetch instead
                    // of falling back, except for the single 100001 swallowed after a switch to
                    // another login.
                    if (switchingToOtherLogin) {
                        switchingToOtherLogin = false;
                        return;
                    }
                    resetPrefetchState();
                    postLoginCancel();
                    new OneKeyLoginServiceTrack("3006", Integer.toString(code), result)
                            .setUid(sessionId)
                            .asyncCommit();
                    dismissProgress(getActivity());
                } else if (code == 100002) {
                    resetPrefetchState();
                    postLoginCancel();
                    new OneKeyLoginServiceTrack("3007", Integer.toString(code), result)
                            .setUid(sessionId)
                            .asyncCommit();
                    dismissProgress(getActivity());
                } else {
                    DLog.d(TAG, "授权失败2");
                    long consume = System.currentTimeMillis() - startTime;
                    new OneKeyLoginServiceTrack("3004", Integer.toString(code), result)
                            .setTimestamp(Long.toString(consume))
                            .setUid(sessionId)
                            .asyncCommit();
                    dismissProgress(getActivity());
                    fallbackLogin();
                }
            }
        });
    }

    /**
     * Not ready while SDK init (1001) or a prefetch (2001) is in flight; every other pair of
     * states counts as ready.
     */
    private boolean isReadyForLogin() {
        return initStatus != 1001 && prefetchStatus != 2001;
    }

    /**
     * Configures the page look for the AuthnHelper-driven LoginAuthActivity; it runs once from
     * init, so clause URLs are read from GlobleConfigService at that time.
     */
    private void setupAuthTheme() {
        authnHelper = AuthnHelper.getInstance(appContext);
        // The privacy offset is the screen height less dip2px(400f), passed back through px2dip;
        // the slogan offset does the same with 70f.
        int space = DisplayUtil.px2dip(DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(400f));
        int sloganSpace = DisplayUtil.px2dip(DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(70f));
        authnHelper.setAuthThemeConfig(new AuthThemeConfig.Builder()
                // 状态栏不被隐藏且全透明
                .setAuthNavTransparent(true)
                // 标题栏颜色白色
                .setNavColor(-1)
                // 标题栏主题设为空
                .setNavText("")
                // 标题栏返回键图标自定义
                .setNavReturnImgPath("onekey_close")
                // logo设置
                .setLogoImgPath("onekey_login_logo")
                .setLogoWidthDip(74)
                .setLogoHeightDip(74)
                .setLogoHidden(false)
                // 手机号文字颜色与大小
                .setNumberColor(0xff363b5f)
                .setNumberSize(18)
                // 隐藏统一的切换登录方式按钮
                .setSwitchAccHidden(true)
                // 登录按钮文字
                .setLogBtnText("登录")
                // 登录按钮文字颜色白色
                .setLogBtnTextColor(-1)
                // 登录按钮背景样式
                .setLogBtnImgPath("onekey_login_bg")
                // 条款一：title、URL链接地址
                .setClauseOne(appContext.getString(R.string.login_rights_service_title), GlobleConfigService.getInstance().getServiceAgreementUrl())
                // 条款二：title、URL链接地址
                .setClauseTwo(appContext.getString(R.string.login_rights_privacy_title), GlobleConfigService.getInstance().getPrivacyPolicyUrl())
                // 条款颜色
                .setClauseColor(0xff8f96a0, 0xff22ac38)
                // 设置隐私条款未选中时CheckBox图片
                .setUncheckedImgPath("login_privacy_normal")
                // 设置隐私条款选中时CheckBox图片
                .setCheckedImgPath("login_privacy_press")
                // 隐藏统一隐私条款方式
                .setPrivacyState(false)
                // 修改slogan文字颜色
                .setSloganTextColor(0xff8f96a0)
                // 修改logo栏偏移量
                .setLogoOffsetY(100)
                // 设置手机号栏偏移量
                .setNumFieldOffsetY(140)
                // 登录按钮偏移量
                .setLogBtnOffsetY(260)
                // 模拟勾选框往下偏移
                .setPrivacyOffsetY_B(space)
                // 修改slogan底部偏移
                .setSloganOffsetY(sloganSpace)
                .build());
    }

    /**
     * The clause layout is inflated without a parent, so its RelativeLayout params are built by
     * hand: full width, aligned to the top, with a topMargin of dip2px(320f).
     */
    private void createClauseView() {
        clauseView = LayoutInflater.from(appContext).inflate(R.layout.umcsdk_server_clause, null, false);
        privacyIcon = clauseView.findViewById(R.id.iv_login_privacy);
        authorClauseText = clauseView.findViewById(R.id.umcsdk_author_server_clause);
        userProtocolText = clauseView.findViewById(R.id.user_protocol);
        privacyProvisionsText = clauseView.findViewById(R.id.privacy_provisions);
        RelativeLayout.LayoutParams clauseLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        clauseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        clauseLayoutParams.topMargin = DisplayUtil.dip2px(320f);
        clauseView.setLayoutParams(clauseLayoutParams);

        // Built in code rather than inflated; it is centred horizontally with a top margin of
        // dip2px(200f).
        switchView = new TextView(appContext);
        switchView.setText("其它账号登录");
        switchView.setTextColor(0xffff7147);
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams switchTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        switchTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchTextParams.setMargins(0, DisplayUtil.dip2px(200f), 0, 0);
        switchView.setLayoutParams(switchTextParams);
    }

    /**
     * Each key registers one custom view on the authorization page, with its click handler; the
     * two text views hooked to service and privacy pages open the same URLs as the theme clauses.
     */
    private void registerAuthViews() {
        authnHelper.addAuthRegistViewConfig("umc_service_clause", new AuthRegisterViewConfig.Builder()
                .setView(clauseView)
                .setRootViewId(0)
                .setCustomInterface((context) -> {
                })
                .build());
        authnHelper.addAuthRegistViewConfig("login_privacy", new AuthRegisterViewConfig.Builder()
                .setView(privacyIcon)
                .setRootViewId(0)
                .setCustomInterface((context) -> onPrivacyCheckClick(context))
                .build());
        authnHelper.addAuthRegistViewConfig("umc_author_server_clause", new AuthRegisterViewConfig.Builder()
                .setView(authorClauseText)
                .setRootViewId(0)
                .setCustomInterface((context) -> openContractPage(context))
                .build());
        authnHelper.addAuthRegistViewConfig("user_protocol", new AuthRegisterViewConfig.Builder()
                .setView(userProtocolText)
                .setRootViewId(0)
                .setCustomInterface((context) -> openServiceClause(context))
                .build());
        authnHelper.addAuthRegistViewConfig("privacy_provisions", new AuthRegisterViewConfig.Builder()
                .setView(privacyProvisionsText)
                .setRootViewId(0)
                .setCustomInterface((context) -> openPrivacyClause(context))
                .build());
        authnHelper.addAuthRegistViewConfig("switch_view", new AuthRegisterViewConfig.Builder()
                .setView(switchView)
                .setRootViewId(0)
                .setCustomInterface((context) -> switchToOtherLogin(context))
                .build());
    }

    /**
     * The Context argument is not used; the icon toggled is the privacyIcon field.
     */
    private void onPrivacyCheckClick(Context context) {
        togglePrivacy(privacyIcon);
    }

    /**
     * Opens a fixed contract page through appContext, with empty title and extra.
     */
    private void openContractPage(Context context) {
        String url = "http://wap.cmpassport.com/resources/html/contract.html";
        OpenPageHelper.open(appContext, url, "", "");
    }

    private void openServiceClause(Context context) {
        String url = GlobleConfigService.getInstance().getServiceAgreementUrl();
        String title = appContext.getString(R.string.login_rights_service_title);
        OpenPageHelper.open(appContext, url, title, "");
    }

    private void openPrivacyClause(Context context) {
        String url = GlobleConfigService.getInstance().getPrivacyPolicyUrl();
        String title = appContext.getString(R.string.login_rights_privacy_title);
        OpenPageHelper.open(appContext, url, title, "");
    }

    /**
     * The order matters: the flag is set before anything else so the following 100001 result is
     * swallowed, and the login page opens before quitAuthActivity closes the authorization page.
     */
    private void switchToOtherLogin(Context context) {
        switchingToOtherLogin = true;
        dismissProgress(getActivity());
        resetPrefetchState();
        new OneKeyLoginServiceTrack("3010", "", "移动切换其他登录方式").setUid(sessionId).asyncCommit();
        openLoginPage();
        authnHelper.quitAuthActivity();
    }

    /**
     * JianYan page events are keyed by string; the five RegisterManager keys share one
     * CustomViewListener, which dispatches on the clicked view id.
     */
    private void registerListeners() {
        JianYanRegistListener.getInstance().add("jysdk_authority_finish", (context) -> switchToSmsLogin(context));
        JianYanRegistListener.getInstance().add("user_protocol", (context) -> openServiceAgreement(context));
        JianYanRegistListener.getInstance().add("privacy_provisions", (context) -> openPrivacyAgreement(context));
        RegisterManager.getInstance().setCustomViewListener("oauth_back", customViewListener);
        RegisterManager.getInstance().setCustomViewListener("ll_oauth_back", customViewListener);
        RegisterManager.getInstance().setCustomViewListener("test_image", customViewListener);
        RegisterManager.getInstance().setCustomViewListener("user_protocol", customViewListener);
        RegisterManager.getInstance().setCustomViewListener("privacy_provisions", customViewListener);
    }

    /**
     * Unlike switchToOtherLogin, this sets no switch flag and closes no page itself.
     */
    private void switchToSmsLogin(Context context) {
        dismissProgress(getActivity());
        resetPrefetchState();
        new OneKeyLoginServiceTrack("3011", "", "电信切换其他登录方式").setUid(sessionId).asyncCommit();
        openLoginPage();
    }

    private void openServiceAgreement(Context context) {
        String url = GlobleConfigService.getInstance().getServiceAgreementUrl();
        String title = appContext.getString(R.string.login_rights_service_title);
        OpenPageHelper.open(appContext, url, title, "");
    }

    private void openPrivacyAgreement(Context context) {
        String url = GlobleConfigService.getInstance().getPrivacyPolicyUrl();
        String title = appContext.getString(R.string.login_rights_privacy_title);
        OpenPageHelper.open(appContext, url, title, "");
    }

    /**
     * A BaseDetailsVrActivity caller is forced to portrait before the login page opens.
     */
    private void openLoginPage() {
        if (getActivity() instanceof BaseDetailsVrActivity) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (needResultCallback && getActivity() != null) {

            // With neither model, LoginActivity starts for a result from the stored activity.
            // Otherwise a LoginEvent carrying both models is passed in a NEW_TASK intent without a
            // result, and the phone extra is used only on the local path.
            if (coopListBean == null && optionModel == null) {
                LoginActivity.startForResultLocal(getActivity(), loginSource);
            } else {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.coopListBean = coopListBean;
                loginEvent.optionModel = optionModel;
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", loginEvent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        } else {
            LoginActivity.startLocal(appContext, loginSource, phone);
        }
    }

    private void postLoginFailEvent() {
        OneKeyLoginFailEvent loginFailEvent = new OneKeyLoginFailEvent(loginSource);
        EventBusService.getInstance().post(loginFailEvent);
    }

    /**
     * Every failure path ends here; the choice follows the isDefault extra read in
     * startOneKeyLogin.
     */
    private void fallbackLogin() {
        if (defaultLogin) {
            openLoginPage();
        } else {
            postLoginFailEvent();
        }
    }

    /**
     * Copies the field into a local first, so the null check and get() act on the same reference.
     */
    private Activity getActivity() {
        WeakReference<Activity> weak = activityRef;
        return weak == null ? null : weak.get();
    }

    public void submitLoginInfo(String appId, String operator, String accessToken, String sdkVersion, String reqId, String version) {
        loginViewModel.oneKeyLogin(loginResultLiveData, appId, operator, accessToken, sdkVersion, reqId, version);
    }

    public OneKeyLoginClickListener getOneKeyLoginClickListener() {
        return oneKeyLoginClickListener;
    }

    /**
     * Clearing duration and timestamp marks no token as held, and schedulePrefetch(0) queues an
     * immediate new prefetch unless one is in flight or the user is logged in.
     */
    private void resetPrefetchState() {
        prefetchStatus = 2000;
        prefetchDurationMs = 0L;
        prefetchTimestamp = 0L;
        schedulePrefetch(0L);
    }

    /**
     * Flips the shared flag and swaps the view background to match; it does not read the current
     * background.
     */
    private void togglePrivacy(View view) {
        privacyChecked = !privacyChecked;
        view.setBackgroundResource(privacyChecked ? R.drawable.login_privacy_press : R.drawable.login_privacy_normal);
    }

    /**
     * Does nothing for a missing or finishing activity, so the click it guards is dropped.
     */
    private void showPrivacyDialog(Activity activity, View target, View.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new LoginPrivacyDialog(activity)
                .setPositiveListener(() -> confirmPrivacy(activity, onClickListener, target)).show();
    }

    /**
     * Confirming sets privacyChecked, marks the page icon found by iv_login_privacy, then replays
     * the original click on the tapped view.
     */
    private void confirmPrivacy(Activity activity, View.OnClickListener onClickListener, View target) {
        privacyChecked = true;
        View privacyIcon = activity.findViewById(R.id.iv_login_privacy);
        if (privacyIcon != null) {
            privacyIcon.setBackgroundResource(R.drawable.login_privacy_press);
        }
        if (onClickListener != null) {
            onClickListener.onClick(target);
        }
    }

    /**
     * Each page type supplies its login button differently; for LoginAuthActivity the SDK button
     * is also resized to full width, 44 dp high, 30 dp side margins and a 260 dp top margin.
     */
    private void styleLoginButton(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View source = null;
        if (activity instanceof OauthActivity) {
            source = activity.findViewById(R.id.oauth_login);
        } else if (activity instanceof LoginAuthActivity) {
            // SDK授权页自带的登录按钮
            source = activity.findViewById(17476);
            if (source != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(44f));
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                params.setMargins(DisplayUtil.dip2px(30f), DisplayUtil.dip2px(260f), DisplayUtil.dip2px(30f), 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                source.setLayoutParams(params);
            }
        } else if (activity instanceof JianYanOneKeyLoginActivity) {
            source = activity.findViewById(R.id.bt_one_key_login);
        }
        if (source != null) {
            View.OnClickListener originalListener = null;
            // 通过反射取出按钮原有的点击监听，未勾选隐私时先弹窗再转交给它
            try {
                Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
                if (getListenerInfo != null) {
                    getListenerInfo.setAccessible(true);
                    Object listenerInfo = getListenerInfo.invoke(source);
                    if (listenerInfo != null) {
                        Class listenerInfoCls = listenerInfo.getClass();
                        Field mOnClickListenerField = listenerInfoCls.getDeclaredField("mOnClickListener");
                        if (mOnClickListenerField != null) {
                            originalListener = (View.OnClickListener) mOnClickListenerField.get(listenerInfo);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            View.OnClickListener finalOriginalListener = originalListener;
            // The replacement listener keeps the original, so a checked click behaves like the
            // button's own click.
            source.setOnClickListener((v) -> {
                onLoginButtonClick(finalOriginalListener, activity, v);
            });
        }
    }

    /**
     * A click with privacyChecked set goes straight to the original listener; otherwise the dialog
     * shows first and replays the click only after confirmation.
     */
    private void onLoginButtonClick(View.OnClickListener originalListener, Activity activity, View v) {
        if (privacyChecked) {
            if (originalListener != null) {
                originalListener.onClick(v);
            }
        } else {
            showPrivacyDialog(activity, v, originalListener);
        }
    }

    /**
     * Only the two BaseActivity types have a progress dialog; any other activity is skipped
     * silently, like null or finishing ones.
     */
    private static void showProgress(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).showProgressDialog();
        }
    }

    /**
     * Same type rules as showProgress; a finishing or collected activity leaves its dialog alone.
     */
    private static void dismissProgress(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    /**
     * Uses Common's current activity, not activityRef, so the click is attributed to whatever page
     * is in front.
     */
    private void reportLoginClick() {
        new OneKeyLoginClickTrack(Common.getInstance().getCurrentActivity()).asyncCommit();
    }

    private void postLoginCancel() {
        EventBusService.getInstance().post(new LoginCancelEvent());
    }

    /**
     * These three Service hooks are empty, so configuration changes and memory pressure leave the
     * login state as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    /**
     * Runs on the handler. It starts a new prefetch unless one is in flight or a held token is
     * still within its validity window.
     */
    private class PreFetchNumRunnable implements Runnable {

        @Override
        public void run() {
            if (prefetchStatus == 2001) {
                DLog.d(TAG, "prefetch_num_pending");
                return;
            }
            // 执行时判断是否有可用的预取号
            if (prefetchTimestamp > 0L && prefetchDurationMs > 0L
                    && System.currentTimeMillis() >= prefetchTimestamp) {
                DLog.d(TAG, "prefetch_num_invalid");
                prefetchStatus = 2005;
            }
            // A still-valid token makes this run a no-op; no callback reaches pendingListener, and
            // none is needed, since startOneKeyLogin calls requestLoginToken directly when ready.
            if (prefetchStatus == 2002) {
                DLog.d(TAG, "prefetch_num_success--");
                return;
            }
            // The 10 s timeout is posted and 2001 set before jyLoginPre, and a fresh sessionId
            // ties this prefetch to the next token request.
            final long startTime = System.currentTimeMillis();
            handler.postDelayed(preFetchNumTimeOutRunnable, 10000L);
            prefetchStatus = 2001;
            sessionId = UUID.randomUUID().toString();
            new OneKeyLoginServiceTrack("2000", "", "sdk真正开始预取号").setUid(sessionId).asyncCommit();
            jianYanManager.jyLoginPre(Common.getInstance().getApplication(), sessionId, 10, (code, result, valid, msg) -> onPrefetchResult(startTime, code, result, valid, msg));
        }

        private void onPrefetchResult(long startTime, int code, String result, int valid, String msg) {
            // A result that finds prefetchStatus no longer 2001 (for example, 2004 after the 10 s
            // timeout) is dropped, and pendingListener is left waiting for the login timeout.
            if (prefetchStatus != 2001) {
                return;
            }
            handler.removeCallbacks(preFetchNumTimeOutRunnable);
            if (prefetchStatus == 2004) {
                DLog.d(TAG, "prefetch_num_timeout");
                return;
            }
            long consume = System.currentTimeMillis() - startTime;
            // Both codes count as success. The validity given in seconds becomes milliseconds:
            // valid 60 gives prefetchDurationMs 60000 and an expiry 60000 ms from now.
            if (code == 100800 || code == 100801) {
                DLog.d(TAG, "prefetch_num_success");
                new OneKeyLoginServiceTrack("2001", Integer.toString(code), msg)
                        .setTimestamp(Long.toString(consume))
                        .setUid(sessionId)
                        .asyncCommit();
                prefetchDurationMs = valid * 1000L;
                prefetchTimestamp = System.currentTimeMillis() + prefetchDurationMs;
                prefetchStatus = 2002;
            } else {
                DLog.d(TAG, "prefetch_num_fail");
                new OneKeyLoginServiceTrack("2002", Integer.toString(code), msg)
                        .setTimestamp(Long.toString(consume))
                        .setUid(sessionId)
                        .asyncCommit();
                prefetchDurationMs = 0L;
                prefetchStatus = 2003;
            }
            // 操作完成之后，安排下一次预取号
            schedulePrefetch(prefetchDurationMs == 0L ? 30000L : prefetchDurationMs);
            // A waiting start is answered exactly once, with true only for 2002, and its login
            // timeout is cancelled first, since the listener now takes over the attempt.
            if (pendingListener != null) {
                DLog.d(TAG, "mOneKeyLoginClickListener perform");
                new OneKeyLoginServiceTrack("3009", "", "执行回调").setUid(sessionId).asyncCommit();
                handler.removeCallbacks(oneKeyLoginTimeOutRunnable);
                pendingListener.oneKeyLoginClick(prefetchStatus == 2002);
                pendingListener = null;
            }
        }
    }

    /**
     * Posted for 10 s by initSdk and cancelled by the init callback or when an authorization page
     * is created; once it fires, the late callback is ignored.
     */
    private class InitTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            DLog.d(TAG, "init_timeout--");
            initStatus = 1004;
            new OneKeyLoginServiceTrack("1005", "", "SDK初始化超时").asyncCommit();
        }
    }

    /**
     * Only marks the state; the waiting start is ended by the 5 s login timeout, not by this one.
     */
    private class PreFetchNumTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            DLog.d(TAG, "prefetch_num_timeout--");
            prefetchStatus = 2004;
            new OneKeyLoginServiceTrack("2003", "", "预取号超时").setUid(sessionId).asyncCommit();
        }
    }

    /**
     * Posted for 5 s by startOneKeyLogin. Firing it sets timedOut, so a late token result and any
     * later authorization page are both discarded, and pendingListener is cleared so a later
     * prefetch result does not restart the flow.
     */
    private class OneKeyLoginTimeOutRunnable implements Runnable {
        @Override
        public void run() {
            DLog.d(TAG, "OneKeyLoginTimeOut--");
            timedOut = true;
            pendingListener = null;
            new OneKeyLoginServiceTrack("3005", "", "SDK授权超时").setUid(sessionId).asyncCommit();
            onLoginTimeOut();
        }

        private void onLoginTimeOut() {
            dismissProgress(getActivity());
            fallbackLogin();
        }
    }

    /**
     * canExecute is true only when the prefetch ended with a held token.
     */
    public interface OneKeyLoginClickListener {
        void oneKeyLoginClick(boolean canExecute);
    }

    /**
     * One instance handles all five RegisterManager keys and dispatches on the clicked view id.
     * The two back ids and a null view share the cancel path, and test_image switches to the
     * normal login page.
     */
    public class CustomViewListener implements OnCustomViewListener {
        @Override
        public void onClick(View view, UiHandler backType) {
            // A null view is treated as a back press: it resets the prefetch, posts
            // LoginCancelEvent and finishes through the UiHandler.
            if (view == null) {
                resetPrefetchState();
                new OneKeyLoginServiceTrack("3008", "", "联通取消免密登录").setUid(sessionId).asyncCommit();
                dismissProgress(getActivity());
                postLoginCancel();
                backType.finish();
                return;
            }
            if (view.getId() == R.id.oauth_back) {
                resetPrefetchState();
                new OneKeyLoginServiceTrack("3008", "", "联通取消免密登录").setUid(sessionId).asyncCommit();
                dismissProgress(getActivity());
                postLoginCancel();
                backType.finish();
            } else if (view.getId() == R.id.ll_oauth_back) {
                resetPrefetchState();
                new OneKeyLoginServiceTrack("3008", "", "联通取消免密登录").setUid(sessionId).asyncCommit();
                dismissProgress(getActivity());
                postLoginCancel();
                backType.finish();
            } else if (view.getId() == R.id.test_image) {
                dismissProgress(getActivity());
                resetPrefetchState();
                new OneKeyLoginServiceTrack("3012", "", "联通切换其他登录方式").setUid(sessionId).asyncCommit();
                openLoginPage();
                backType.finish();
            } else if (view.getId() == R.id.user_protocol) {
                String url = GlobleConfigService.getInstance().getServiceAgreementUrl();
                String title = appContext.getString(R.string.login_rights_service_title);
                OpenPageHelper.open(appContext, url, title, "");
            } else if (view.getId() == R.id.privacy_provisions) {
                String url = GlobleConfigService.getInstance().getPrivacyPolicyUrl();
                String title = appContext.getString(R.string.login_rights_privacy_title);
                OpenPageHelper.open(appContext, url, title, "");
            }
        }
    }
}
