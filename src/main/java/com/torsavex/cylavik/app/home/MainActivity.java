/*
 * Hosts the app's home screen: creation shows a splash fragment in the main container, then either
 * waits for a GrowthService config callback or shows a permission-guide fragment in the sub
 * container, whose actions lead on to ad or survey fragments and the main tab fragment. The main
 * fragment is created lazily by ensureMainExist and attached only once by loadMainFragment, which
 * EventBus events (preload, banner finished) and survey actions trigger. Launch and new intents
 * are flagged through mIsOnNewIntent and dispatched by handleOpenApiIntent after the callbacks
 * initialise the router. Back presses pass through a chain of interceptions before a double-press
 * exit.
 */
package com.torsavex.cylavik.app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.terminator.core.DPO;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.apl.startup.AppStartupTracer;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.InnerUpdateService;
import com.torsavex.cylavik.bls.api.NewBrandService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.SplashService;
import com.torsavex.cylavik.bls.api.StartupService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.AppExitEvent;
import com.torsavex.cylavik.bls.common.event.GlobalConfigEvent;
import com.torsavex.cylavik.bls.common.event.KillAppEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerEvent;
import com.torsavex.cylavik.bls.common.event.PreloadHomeEvent;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.track.StartupTrack;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsFooter;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsHeader;
import com.torsavex.cylavik.bls.common.utils.AppCommentUtil;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmDefault;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Registered with ARouter under "/main/index"; the two implemented GrowthService callbacks are
 * onCallback (device id, registered in the permission guide's default action) and onConfigCallback
 * (registered in showMain).
 */
@Route(path = "/main/index")
public class MainActivity extends GZBaseActivity implements GrowthService.OnDeviceIdCallback,
        GrowthService.OnConfigCallback {

    /**
     * Wall-clock time when this instance was constructed; onBackPressedImpl swallows every back
     * press during the first 2000 ms after it.
     */
    public long mLaunchTime = System.currentTimeMillis();

    /**
     * 上次点击返回键的时间
     */
    private long mLastBackTime = mLaunchTime;
    /**
     * Set true in initViews and onNewIntent; handleOpenApiIntent clears it before calling
     * handleIntent, so one intent reaches handleIntent at most once through that branch.
     */
    private boolean mIsOnNewIntent = false;

    /**
     * One-shot guard for loadMainFragment; getPageTypeForLogin or handleOpenApiIntent may create
     * the fragment without setting it.
     */
    private boolean isLoadedMainFragment; //首页fragment是否被加载
    /*二手车或者卖车Fragment*/
    private OptimizedMainFragment mMainFragment;
    /**
     * Computed in initViews before showMain reads it, and recomputed when the permission guide's
     * default action fires; it also gates the onStart reporting and the app-store call in
     * initData.
     */
    private boolean isUserPermissionGuide = false;
    /**
     * Reported as "0" on the first qualifying report and "1" after; the delayed runnable in
     * initializationAfterPolicyGrant reads it when it runs, not when it is posted.
     */
    private boolean mFirstOnStart = true;

    ExpandFragment adFragment;

    /**
     * This and the following page-tracking overrides each forward to PageTrackDefaults with this
     * activity, so all page values come from there.
     */
    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @NotNull
    @Override
    @JvmDefault
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    /**
     * 获取页面名称
     *
     * @return String 页面名称
     */
    @NotNull
    @Override
    @JvmDefault
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    /**
     * 获取页面MTI
     *
     * @return String 页面MTI
     */
    @NotNull
    @Override
    @JvmDefault
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    /**
     * 获取页面类型
     *
     * @return String 页面类型
     */
    @NotNull
    @Override
    @JvmDefault
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

    /**
     * Posts AppExitEvent before setting the global exit flag, zeroing SAVE_CAB_START_TIME and
     * resetting the growth channel, then finishes.
     */
    public void exit() {
        EventBusService.getInstance().post(new AppExitEvent());
        GlobalConfig.EXITED = true;
        GlobalConfig.SAVE_CAB_START_TIME = 0;
        Common.getService(GrowthService.class).resetChannel();
        finish();
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @NonNull
    @Override
    public String getPageTypeForLogin() {
        // Creates the fragment when it is absent so the title lookup has an instance to read; this
        // does not set isLoadedMainFragment, so loadMainFragment will still show it later.
        ensureMainExist();
        return mMainFragment.getPageTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup tracer marks bracket super.onCreate so the recorded span covers base-class
        // setup.
        AppStartupTracer.getInstance().markMainCreateStart(this.getApplicationContext());
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            AppStartupTracer.getInstance().recordLaunchComponent(intent.getComponent());
        }
        // A failure setting the soft input mode is only printed, so creation continues to the
        // status bar setup and the end mark.
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarUtil.setupStatusBar(this);
        AppStartupTracer.getInstance().markMainCreateEnd(this.getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Marks around super.attachBaseContext time only the base-context attach.
        AppStartupTracer.getInstance().markMainAttachStart();
        super.attachBaseContext(newBase);
        AppStartupTracer.getInstance().markMainAttachEnd();
    }

    @Override
    protected void preHandle() {
        // A home instance that is not the task root finishes at once, e.g. when it is launched
        // again on top of an existing task.
        if (!isTaskRoot()) {
            // 不是任务栈的根页面时直接关闭
            finish();
            return;
        }
        StatusBarUtil.setupStatusBar(this);
        setSourceFromList(GZBaseActivity.TYPE_MAIN);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Order matters below: the splash goes into the main container first,
        // isUserPermissionGuide is computed before showMain branches on it, and mIsOnNewIntent is
        // set so the first handleOpenApiIntent call from a callback processes the launch intent.
        GlobalConfig.APP_LAUNCH_TIME = 0;
        setContentView(R.layout.activity_main);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setBackgroundDrawableResource(R.color.white);
        SharePreferenceManager.getInstance(this).putBoolean3("first_launch_save_params", true);
        ExpandFragment splash = (ExpandFragment) Common.getService(OpenAPIService.class)
                .getService("/startup/splash");
        showMainFragment(splash);
        isUserPermissionGuide = isPermissionGuide();
        mIsOnNewIntent = true;
        trackLaunchEveryday();
        showMain();
        //同步历史品牌
        syncHistoryBrand();
    }

    /**
     * 同步历史品牌
     */
    void syncHistoryBrand() {
        Common.getService(NewBrandService.class).syncHistoryBrand();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this activity for the @Subscribe handlers below; the comment dialog and, when
        // the guide flag is set, the "auto" app-store call follow.
        EventBusService.getInstance().registerIfAbsent(this);
        if (AppCommentUtil.shouldShowCommentDialog(this)) {
            AppCommentUtil.showCommentDialog(this);
        }
        if (isUserPermissionGuide) {
            Common.getService(IAppUpdateService.class).openAppStore(this, "auto");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because handleOpenApiIntent reads getIntent(); without it the old
        // launch intent would be handled again.
        setIntent(intent);
        LogHelper.info("OpenApi onNewIntent " + intent);
        mIsOnNewIntent = true;
        handleOpenApiIntent();

    }

    /**
     * Returns true to consume the press. Checks run in order: browser-back URL, the 2000 ms launch
     * guard, the fragment's own handling, an open survey, an H5 page on tab two for a user whose
     * phone number equals "buyer", fragment interception, an overlay view, then double-press exit.
     */
    @Override
    public boolean onBackPressedImpl() {
        if (BrowserBackHelper.getInstance().isBackViewVisible() && BrowserBackHelper.getInstance().getModel() != null) {
            BrowserBackHelper.openUrl(this, BrowserBackHelper.getInstance().getModel().browserBackUrl);
            return true;
        }
        // E.g. launched at t, a press at t+1500 is swallowed because t+2000 is still later than
        // now.
        if (mLaunchTime + 2000 > System.currentTimeMillis()) {
            return true;
        }
        if (null != mMainFragment) {
            if (mMainFragment.onBackPressed()) {
                return true;
            }
        }
        if (null != mMainFragment && collectionFragmentShow) {
            return true;
        }
        boolean isBuyer = "buyer".equals(Common.getService(IUserService.class).getPhoneNumber());
        if (null != mMainFragment && mMainFragment.isTabIndexTwo() && isBuyer) {
            // While the H5 fragment reports canGoBack2, the press is consumed here and the exit
            // logic is not reached.
            if (mMainFragment.getH5Fragment() != null && mMainFragment.getH5Fragment().canGoBack2()) {
                return true;
            }
        }
        if (null != mMainFragment && mMainFragment.isInterceptEnabled()) {
            return true;
        }
        if (mMainFragment != null && mMainFragment.getOverlayView() != null) {
            // The overlay view is handed back to the fragment through onAuxViewBound and the press
            // is consumed.
            mMainFragment.onAuxViewBound(mMainFragment.getOverlayView());
            return true;
        }
        // mLastBackTime starts at mLaunchTime, so the first press after the 2000 ms guard always
        // shows the hint. E.g. hint at time T, next press at T+1000: T+1500 is not earlier than
        // now, so exit runs; a press at T+1600 shows the hint again.
        if (mLastBackTime + 1500 < System.currentTimeMillis()) {
            mLastBackTime = System.currentTimeMillis();
            ToastUtil.showHint("再次点击即可退出.");
            return true;
        } else {
            exit();
            return super.onBackPressedImpl();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the main-tab-more login source return before reaching the fragment; all
        // other codes are forwarded, and 1313 also dismisses the update dialog afterwards.
        if (requestCode == UserService.LoginSourceConfig.LOGIN_FROM_MAIN_TAB_MORE) {
            LogHelper.info("MainFragment.LOGIN cancel 1135");
            return;
        }
        if (null != mMainFragment) {
            mMainFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1313) {
            Common.getService(IAppUpdateService.class).dismissDialog();
        }
    }

    /**
     * In guide mode, while the policy for the current privacy version has not been shown, records
     * false and waits for onConfigCallback. Otherwise it records true and adds the
     * permission-guide fragment to the sub container with two actions.
     */
    private void showMain() {
        if (isUserPermissionGuide
                && !Common.getService(PrivacyService.class).hasShownPolicy(GlobleConfigService.getInstance().getPrivacyVersion())) {
            SharePreferenceManager.getInstance(this).putBoolean3("sp_key_launch_show_permission", false);
            Common.getService(GrowthService.class).addConfigCallback(this);
            return;
        }
        SharePreferenceManager.getInstance(this).putBoolean3("sp_key_launch_show_permission", true);
        mPermissionGuideFragment = (ExpandFragment) Common.getService(OpenAPIService.class)
                .getService("/startup/permission_guide");
        // permitGoOn makes the setup inside run once even if the action fires again; the device-id
        // callback registered here later leads to onCallback.
        mPermissionGuideFragment.registerAction("action_default", () -> {
            isUserPermissionGuide = isPermissionGuide();
            if (!permitGoOn) {
                permitGoOn = true;
                SharePreferenceManager.getInstance(this).putBoolean3("sp_key_user_open_push", true);
                GzActivityHelper.getInstance().onActivityAdded(this);
                boolean isPermissionAllowed = true;
                DPO.setPermissionAllowed(isPermissionAllowed);
                Common.getService(StartupService.class).onAppForeground();
                Common.getService(GrowthService.class).addDeviceIdCallback(this);
                removeAllSubFragment();
            }
        });
        //注册协议中的同意回调
        mPermissionGuideFragment.registerAction("action_privacy_agree", () -> {
            // Agreeing to the privacy terms clears the sub container and may show the ad fragment.
            removeAllSubFragment();
            showMainOrSellerFragment();
        });
        addSubFragment(null, mPermissionGuideFragment);
    }

    /**
     * Set by the first default action of the permission guide; never reset in this class.
     */
    boolean permitGoOn = false;

    /**
     * Adds the ad fragment to the sub container only when the splash service has a theme banner;
     * otherwise this adds nothing.
     */
    private void showMainOrSellerFragment() {
        if (Common.getService(SplashService.class).hasThemeBanner()) {
            adFragment =
                    (ExpandFragment) ARouter.getInstance().build("/app_ad/ad")
                            .navigation();
            addSubFragment(null, adFragment);
        }
    }

    /**
     * 初始化二手车或者卖车Fragment
     */
    private void loadMainFragment(boolean needForce) {
        if (isLoadedMainFragment) {
            return;
        }
        LogHelper.withTag("HomePreloadService").d("MainActivity loadMainFragment start!");
        isLoadedMainFragment = true;
        ensureMainExist();
        showMainFragment(mMainFragment);
        Common.getService(SplashService.class).loadThemeBanner(Common.getService(CityService.class).getSelectedCityId());
        TabInfoServiceImpl.getInstance().requestTabDecorationByCache("");
        if (null != mTabUndertakeModel && null != mMainFragment) {
            mMainFragment.handleTabUndertake(mTabUndertakeModel);
            mTabUndertakeModel = null;
        }

    }

    /**
     * Lazily creates the single OptimizedMainFragment through ExpandFragment.newInstance; later
     * calls reuse it.
     */
    private void ensureMainExist() {
        LogHelper.info("MainActivity ensureMainExist");
        if (mMainFragment == null) {
            mMainFragment = ExpandFragment.newInstance(this, OptimizedMainFragment.class);
        }
    }
    /**
     * Created in showMain from the OpenAPIService path "/startup/permission_guide".
     */
    ExpandFragment mPermissionGuideFragment = null;

    /**
     * Device-id callback: finishes the permission step first, then initialises the router before
     * dispatching the pending intent, so routes exist when the intent is handled.
     */
    @Override
    public void onCallback() {
        finishRequestUserPermission();
        Common.getService(OpenAPIService.class).initRouter();
        handleOpenApiIntent();
        LogHelper.info("MainActivity onCallback");
        registCollectDataCallback();
    }

    /**
     * Debuggable builds return before the collect-data callback is added.
     */
    private void registCollectDataCallback() {
        boolean isDebug = Common.getService(OpenAPIService.class).isDebuggable();
        LogHelper.info("MainActivity registCollectDataCallback isApiOutside = " + isDebug);
        if (isDebug) {
            return;
        }
        Common.getService(GrowthService.class).addCollectDataCallback(new GrowthService.OnCollectDataCallback() {});
    }

    private void finishRequestUserPermission() {
        // Stores the completion time as elapsedRealtime, which is monotonic and counts time
        // asleep, unlike currentTimeMillis.
        GlobalConfig.FINISH_REQUEST_USER_PERMISSION = SystemClock.elapsedRealtime();
        LogHelper.info("MainActivity Startup process FINISH_REQUEST_USER_PERMISSION: %d", GlobalConfig.FINISH_REQUEST_USER_PERMISSION);
        initializationAfterPolicyGrant();
        Common.getService(IAppUpdateService.class).openAppStore(this, "auto");
        showMainOrSellerFragment();
    }

    /**
     * True while the survey fragment is shown; onBackPressedImpl consumes back presses while it is
     * set.
     */
    boolean collectionFragmentShow;

    /**
     * The flag is set before navigation so back presses are blocked at once. Both actions load the
     * main fragment and clear the flag; the sell action additionally sends an intent asking the
     * main fragment to open tab 3 with origin "outside".
     */
    void showCollectionFragment(GrowthService.SurveyDataModel surveyData) {
        collectionFragmentShow = true;
        ExpandFragment fragment =
                (ExpandFragment) ARouter.getInstance().build("/startup/surveyCollect")
                        .withSerializable("PARAMS_SURVEY_DATA", surveyData)
                        .navigation();
        fragment.registerAction("action_collect_over", () -> {
            loadMainFragment(false);
            removeSubFragment(fragment);
            collectionFragmentShow = false;
            if (mMainFragment != null) {
                mMainFragment.onAdBannerFinished();
            }
        });
        fragment.registerAction("action_collect_to_sell", () -> {
            loadMainFragment(false);
            if (mMainFragment != null) {
                Intent intent = new Intent();
                intent.putExtra("NTeRQWvye18AkPd6G", "cylavik://openapi/openTab?tab=3&origin=outside");
                mMainFragment.onAdBannerFinished();
                mMainFragment.handleOpenApi(intent);
            }
            removeSubFragment(fragment);
            collectionFragmentShow = false;
        });
        try {
            // A failure adding the fragment is only printed.
            addSubFragment(null, fragment);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigCallback() {
        // Config callback: shows any ad, then initialises the router before dispatching the
        // current intent.
        afterGetConfig();
        Common.getService(OpenAPIService.class).initRouter();
        handleOpenApiIntent();
        LogHelper.info("MainActivity onConfigCallback");
    }

    private void afterGetConfig() {
        LogHelper.info("MainActivity afterGetConfig");
        showMainOrSellerFragment();
        // Adds this activity to the helper's stack only when absent; an empty or null stack counts
        // as absent, which avoids duplicate entries.
        List<Activity> activityStack = GzActivityHelper.getInstance().getActivityStack();
        if (EmptyUtil.isEmpty(activityStack) || !activityStack.contains(this)) {
            GzActivityHelper.getInstance().onActivityAdded(this);
        }
    }

    /**
     * 每次启动进入此界面时 打点的时候 也要进行相关的判断 判断是否可以上传
     */
    private void trackLaunchEveryday() {
        // Nothing is tracked until privacy is agreed. The status parameter is "true" or "false"
        // and the first-launch parameter "1" or "0".
        if (!Common.getService(PrivacyService.class).isPrivacyAgreed()) {
            return;
        }
        boolean status = NotificationUtil.areNotificationsEnabled2();
        String statusParam = String.valueOf(status);
        boolean isTodayFirst = NotificationUtil.isFirstLaunchToday();
        String isTodayFirstParam = isTodayFirst ? "1" : "0";
        TrackingHelper.trackPage(
                new ITrackingService.ParamsBuilder()
                        .put("status", statusParam)
                        .put("isTodayFirstLaunch", isTodayFirstParam)
                        .setEventId("901577074772")
                        .getParams());
        //将保存的开启推送的状态刷新为当前状态
        NotificationUtil.notificationStatus = NotificationUtil.areNotificationsEnabled2() ? 1 : 0;
        // Saving the date comes after isFirstLaunchToday has been read for this report.
        NotificationUtil.saveLaunchDate();
    }

    /**
     * Three outcomes: with "need_execute_openapi" the OpenAPI service binds to this activity and
     * nothing else runs; with "need_jump_to_uri_data" the main fragment handles the intent,
     * without touching mIsOnNewIntent; otherwise handleIntent runs only while mIsOnNewIntent is
     * set. E.g. a new intent with neither flag is handled once, and a later call with the same
     * intent does nothing.
     */
    void handleOpenApiIntent() {
        Intent intent = getIntent();
        LogHelper.info("OpenApi handleOpenApiIntent " + intent);
        boolean execute = false;
        boolean needJumpToUriData = false;
        if (intent != null) {
            execute = intent.getBooleanExtra("need_execute_openapi", false);
            needJumpToUriData = intent.getBooleanExtra("need_jump_to_uri_data", false);
            LogHelper.info("OpenApi handleOpenApiIntent execute " + execute + " needJumpToUriData " + needJumpToUriData + " mIsOnNewIntent " + mIsOnNewIntent);
            if (execute) {
                Common.getService(OpenAPIService.class).bindActivity(this);
            }
        }
        if (execute) {
            return;
        }
        if (needJumpToUriData) {
            ensureMainExist();
            try {
                if (null != mMainFragment) {
                    mMainFragment.handleOpenApi(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mIsOnNewIntent) {
            mIsOnNewIntent = false;
            handleIntent(intent);
        }
    }

    /**
     * An intent the fragment does not treat as an OpenAPI one is tried as a tab switch; exceptions
     * are logged rather than thrown.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            ensureMainExist();
            try {
                if (null != mMainFragment) {
                    boolean isOpenapiIntent = mMainFragment.handleOpenApi(intent);
                    if (!isOpenapiIntent) {
                        //如果该intent不是处理OpenApi，则检查是否是切换到Tab
                        mMainFragment.handleSwitchTabIntent(intent);
                    }
                }
            } catch (Exception e) {
                LogHelper.error(MainActivity.class.getSimpleName(), "OpenApi exception : " + e.getMessage());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only in guide mode. When an update version is present, the web page for it opens
        // and the update starts 5000 ms later on the UI thread.
        if (isUserPermissionGuide) {
            Common.getService(ITrackingService.class).trackCustom(PageType.QIDONG.getName(), "", "", "", MainActivity.class.getSimpleName(), null);
            StartupTrack.reportStartup(this, mFirstOnStart ? "0" : "1");
            mFirstOnStart = false;
            final String updateVersion = Common.getService(InnerUpdateService.class).getUpdateVersion();
            if (!TextUtils.isEmpty(updateVersion)) {
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Common.getService(OpenAPIService.class).openWebPage(MainActivity.this, updateVersion, "", "");
                        Common.getService(InnerUpdateService.class).startUpdate();
                    }
                }, 5000);
            }
            Common.getService(BrowseService.class).migrateToStorage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initializationAfterPolicyGrant() {
        // The background call comes before the start call; startup tracking is posted 2200 ms
        // later, and the warm startup report is flushed last.
        getService(StartupService.class).onAppBackground();
        getService(StartupService.class).onAppStart();
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                Common.getService(ITrackingService.class).trackCustom(PageType.QIDONG.getName(), "", "", "", MainActivity.class.getSimpleName(), null);
                StartupTrack.reportStartup(MainActivity.this, mFirstOnStart ? "0" : "1");
            }
        }, 2200);
        trackLaunchEveryday();
        //启动过程打点上报
        AppStartupTracer.getInstance().flushWarmReport();
    }

    /**
     * Builds a HybridService.UserInfo from the current user data's phone, userId, token and
     * newUserId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        HybridService.UserInfo userInfo = new HybridService.UserInfo();
        userInfo.phone = Common.getService(UserService.class).getUserData().phone;
        userInfo.userId = Common.getService(UserService.class).getUserData().userId;
        userInfo.token = Common.getService(UserService.class).getUserData().token;
        userInfo.longUserId = Common.getService(UserService.class).getUserData().newUserId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.AutoLoginEvent loginEvent) {
        // Fills the same UserInfo fields as the login handler, except that phone is read from
        // userId.
        HybridService.UserInfo userInfo = new HybridService.UserInfo();
        userInfo.phone = Common.getService(UserService.class).getUserData().userId;
        userInfo.userId = Common.getService(UserService.class).getUserData().userId;
        userInfo.token = Common.getService(UserService.class).getUserData().token;
        userInfo.longUserId = Common.getService(UserService.class).getUserData().newUserId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GlobalConfigEvent event) {
        // Replaces the global default refresh header and footer, so only layouts created after
        // this event use them. The header finishes in 1000 ms and the footer in 0 ms; both use
        // 13sp titles and Translate style.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(((context, parent) -> new CustomClassicsHeader(context)
                .setSpinnerStyle(SpinnerStyle.Translate).setFinishDuration(1000).setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 13)
                .setProgressResource(com.torsavex.cylavik.bls.common.R.drawable.anim_refresh_loading)));

        SmartRefreshLayout.setDefaultRefreshFooterCreator(((context, parent) -> new CustomClassicsFooter(context)
                .setProgressResource(R.drawable.progressbar_pic)
                .setFinishDuration(0)
                .setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 13)
                .setSpinnerStyle(SpinnerStyle.Translate)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreloadHomeEvent event) {
        // Only a positive preload flag loads the home fragment early; loadMainFragment ignores
        // repeats.
        if (event.isPreloadHome) {
            LogHelper.withTag("HomePreloadService").d("MainActivity PreloadHomeEvent isPreloadHome = true!");
            loadMainFragment(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainBannerEvent event) {
        // When no main banner will show, the home fragment is loaded and told the ad phase has
        // finished.
        if (!event.isShowMainBanner) {
            LogHelper.withTag("HomePreloadService").d("MainActivity isShowMainBanner = false!");
            loadMainFragment(false);
            if (mMainFragment != null) {
                mMainFragment.onAdBannerFinished();
            }
        }
    }

    /**
     * Holds an undertake model that arrived before the main fragment existed, until
     * loadMainFragment applies and clears it.
     */
    GrowthService.TabUndertakeModel mTabUndertakeModel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrowthService.TabUndertakeEvent event) {
        // With a fragment the model is applied at once; otherwise it is kept, and a later model
        // overwrites an earlier pending one.
        if (null != mMainFragment) {
            LogHelper.info("undertake TabUndertakeEvent mMainFragment != null");
            mMainFragment.handleTabUndertake(event.tabUndertakeModel);
        } else {
            LogHelper.info("undertake TabUndertakeEvent mMainFragment == null");
            mTabUndertakeModel = event.tabUndertakeModel;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The IM service is released only when it reports no connection.
        if (!Common.getService(ImManagerService.class).isConnected()) {
            Common.getService(ImManagerService.class).release();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called on every focus change, gaining or losing, with the guide flag and whether the
        // current privacy version's policy has been shown.
        AppStartupTracer.getInstance().reportStartup(getApplicationContext(),
                hasFocus, isUserPermissionGuide,
                Common.getService(PrivacyService.class).hasShownPolicy(GlobleConfigService.getInstance().getPrivacyVersion()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.LocationResponseEvent event) {
        //定位成功
        if (event.mIsSuccess) {
            // Only a successful location result closes the city dialog.
            Common.getService(CityService.class).dismissCityDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KillAppEvent event) {
        // Posts the exit event, unregisters from EventBus so no further events arrive, finishes
        // all activities, kills the app's processes, then calls System.exit(0).
        EventBusService.getInstance().post(new AppExitEvent());
        EventBusService.getInstance().unregister(this);
        ActivityHelper.getInstance().finishAll();
        CommonUtil.killAllProcesses(this);
        System.exit(0);
    }

}
