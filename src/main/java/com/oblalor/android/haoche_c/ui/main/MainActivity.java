/*
 * Runs the app's home-screen startup and the events that arrive while it is open. It shows a
 * splash fragment first. gotoMain then either shows the main fragment at once or puts up a
 * permission guide sub-fragment, and a callback on that guide runs the deferred startup work, asks
 * for phone and storage permissions and starts push, IM and the login check. The launch intent and
 * any later intent are routed to the main fragment on the next onResume through the mIsOnNewIntent
 * flag. EventBus handlers react to login, location, city-selection and kill events. Stage
 * timestamps are stored by index and reported once through trackJZDPerform.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.crm.tech.utils.date.DateUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.base.RouteUtil;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.KillAppEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.event.NewCitySelectEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.main.viewmodel.MainViewModel;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.VrService;
import com.oblalor.android.statistic.track.StartupTrack;
import com.oblalor.android.statistic.track.app.NotificationsEnabledLaunchTrack;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.oblalor.android.statistic.track.common.CommonSubmitTrack;
import com.oblalor.android.statistic.track.logout_behavior.LogoutBehaviorTrack;
import com.oblalor.android.utils.ActivityHelper;
import com.oblalor.android.utils.AppCommentUtil;
import com.oblalor.android.utils.BrowserBackHelper;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.oblalor.android.utils.ThemePageUtil;
import com.oblalor.android.utils.WVCacheManager;
import com.cylavik.android.update.UpdateManager;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.im.imsdk.chat.ImSdkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

/**
 * 首页activity
 */
public class MainActivity extends GZBaseActivity implements JZDTimeRecorder {
    // 历次启动时间重置
    public long mLaunchTime = System.currentTimeMillis();
    public static final String PARAMS_BACK_URL = "back_url";
    /**
     * Store name and boolean key that handlerUserLogin uses to remember whether the login guide
     * has already been prompted; the value string serves as the key, not as stored data.
     */
    private static final String BRA_GUIDE_LOGIN_KEY = "guide_login_key";
    private static final String BRA_GUIDE_LOGIN_VALUE = "show";
    private MainFragment mMainFragment;
    /**
     * Starts equal to mLaunchTime, so the first back press that gets past the 2000 ms debounce is
     * always more than 1500 ms later and shows the exit toast instead of exiting.
     */
    private long mLastBackTime = mLaunchTime;
    private MainViewModel mMainViewModel;
    /**
     * Set true at the end of initData and in onNewIntent; onResume clears it and calls
     * handleIntent, so each intent is handled once, after the activity is resumed.
     */
    private boolean mIsOnNewIntent = false;
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_PARAMS = "params";
    public static final String PARAMS_BACK_BTN_NAME = "back_btn_name";
    public static final String EXTRA_LIST_MODEL = "extra_list_model";
    public static final String PARAMS_KEY_SCODE = "scode";
    public static final String PARAMS_KEY_FILL_PHONE = "fill_phone";
    public static final String EXTRA_FROM_FILTER_PARAM = "extra_from_filter_param";
    public static final String PARAMS_KEY_CATEGORY_ID = "id";
    public static final String PARAMS_KEY_CITY_ID = "city_id";
    public static final String EXTRA_TARGET_TAB = "extra_target_tab";

    /**
     * Key of the runnable that gotoMain registers on the permission guide fragment; running it
     * drops all sub-fragments and shows the main fragment.
     */
    public static final String ACTION_PRIVACY_AGREE = "action_privacy_agree";


    /**
     * Stage clocks in SystemClock.elapsedRealtime units, written by setSceneTime for indices 1, 2,
     * 3, 4 and 6; 0 means the stage was never stamped, and trackJZDPerform treats a zero splash
     * stamp as no splash ad.
     */
    public long mOnMainCreateTime1 = 0;
    public long mOnHomeViewCreated6 = 0;
    public long mOnStartLoadUrl4 = 0;
    public long mOnSplashAdShow2 = 0;
    public long mOnSplashAdDismiss3 = 0;
    //0：没显示过引导页，1：显示过引导页
    public int mShowPrivancyFlag = 0;
    /**
     * Guards trackJZDPerform so the stage report is sent at most once per activity instance.
     */
    boolean isJZDTracked = false;
    /**
     * Result of isPermissionGuide() cached in initViews; when true, update check, login check, VR
     * init and WebView preload run at once, otherwise they are queued in mainDelayActions.
     */
    private boolean isUserPermissionGuide = false;
    /**
     * Sent as "0" on the first tracked onStart and "1" afterwards; it only flips when the
     * permission-guide preference is set.
     */
    private boolean mFirstOnStart = true;
    /**
     * Public so other code can hand over a pending track; uploadUnCheckSubmitTrack commits it when
     * non-null.
     */
    public CommonSubmitTrack mUnCheckSubmitTrack;


    /**
     * Startup tracks are committed only after the permission-guide preference is stored, so a
     * start before the guide is accepted is not counted.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (SharePreferenceManager.getInstance(this).getBoolean("sp_key_permission_guide", false)) {
            new DefaultPageLoadTrack(PageType.QIDONG, this).commit();
            new StartupTrack(PageType.QIDONG, this).buildStartupParams(mFirstOnStart ? "0" : "1").commit();
            mFirstOnStart = false;
        }
        //权限申请弹窗弹起时，授予或拒绝权限，进入app首页时,如果用户已经同意权限，则需要重新定位并且reset Html5地区信息
        if (isUserPermissionGuide && !LocationBasedService.isLocationPermissionDenied() && !"www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            // Dropping the resolved city and the cached location forces a fresh locate now that
            // location permission may have been granted.
            CityInfoHelper.getInstance().resetCity();
            Common.getInstance().getService(LocationBasedService.class).clearLocation();
            // With no city history the selection falls back to nationwide, and the H5 layer
            // receives id "-1", name 全国 and domain "www".
            if (TextUtils.isEmpty(LocationBasedService.getCityHistory())) {
                CityInfoHelper.getInstance().resetSelectCity();
                Html5Manager.updateCityInfo("-1", "全国", "www");
            }
        }
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    // 非任务栈根页面时直接关闭
    @Override
    protected void preHandle() {
        // Returning here skips the status bar setup for an instance that is already finishing.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        StatusBarUtil.setTransparent(this);
    }

    /**
     * Order matters: the splash is shown before gotoMain, so the permission guide or the main
     * fragment replaces or covers it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Stage 1 takes GlobalConfig.mainCreateClock when it is positive and within 3000 ms of
        // now, else now. For example, clock 10000 and now 11500 give a difference of 1500, so
        // 10000 is kept; with now 14000 the difference is 4000, so 14000 is used.
        setSceneTime(1, GlobalConfig.mainCreateClock > 0 && Math.abs(GlobalConfig.mainCreateClock - SystemClock.elapsedRealtime()) < 3000 ? GlobalConfig.mainCreateClock : SystemClock.elapsedRealtime());
        // Cleared so a later instance of this activity does not reuse an old clock value.
        GlobalConfig.mainCreateClock = 0;
        setContentView(R.layout.activity_main);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setBackgroundDrawableResource(R.color.white);
        SharePreferenceManager.getInstance(this).putBoolean2("first_launch_save_params", true);
        SharePreferenceManager.getInstance(this).putBoolean2("sp_key_list_order_tips", false);
        showMainFragment(RouteUtil.getFragmentByPath("/startup/splash"));
        // The privacy flag becomes 0 when the guide check passes and 1 otherwise; gotoMain's guide
        // branch also sets it to 1, and it is reported as param "5".
        isUserPermissionGuide = isPermissionGuide();
        mShowPrivancyFlag = isUserPermissionGuide ? 0 : 1;
        RecentBrowseUtils.getInstance().load();

        if (isUserPermissionGuide) {
            getService(StartupService.class).notifyPrivacyAgreed();
        }
        trackLaunchEveryday();
        showMain();
    }

    /**
     * Commits a notification-launch track at most once per calendar day. The stored "yyyy-MM-dd"
     * string is compared with today's: if it is equal, nothing happens; if it is empty or
     * different and hasPermissionGuide is true, the track is sent and today's date is stored. When
     * hasPermissionGuide is false the date is not stored, so the next call tries again.
     */
    private void trackLaunchEveryday() {
        Context ct = Common.getInstance().getAppContext();
        String _date = SharePreferenceManager.getInstance(ct).getStringWithEmptyDefault("trackLaunchEvery_date");
        String nowDate = DateUtil.formatNow("yyyy-MM-dd");
        if ((TextUtils.isEmpty(_date) || !TextUtils.equals(nowDate, _date)) && PrivanceSenseService.getInstance().hasPermissionGuide(getApplicationContext())) {
            new NotificationsEnabledLaunchTrack().commit();
            SharePreferenceManager.getInstance(ct).putString4("trackLaunchEvery_date", nowDate);
        }
    }

    /**
     * Registers startup and reports privacy agreement to StartupService, then commits the startup
     * page-load track 2200 ms later on ThreadManager.
     */
    private void buildPhoneInfo() {
        // 登记启动状态，Activity
        getService(StartupService.class).waitForStartup();
        //设置用户已经同意首次隐私权限的授权，回调用户的同意事件接口
        getService(StartupService.class).notifyPrivacyAgreed();

        ThreadManager.postDelayed(() -> {
            new DefaultPageLoadTrack(PageType.QIDONG, this).commit();
            new StartupTrack(PageType.QIDONG, this).buildStartupParams(mFirstOnStart ? "0" : "1");
        }, 2200);
        trackLaunchEveryday();
    }

    /**
     * A null track means nothing is pending, and then nothing is sent.
     */
    private void uploadUnCheckSubmitTrack() {
        if (mUnCheckSubmitTrack != null) {
            DLog.debug("PermissionGuideFragment", "commitUncheckTrack:" + mUnCheckSubmitTrack.toJson().toString());
            mUnCheckSubmitTrack.commit();
        }
    }

    // 请求用户所有权限
    private void requestUserPermission(String[] permissions) {
        // Both shown callbacks lead to finishRequestUserPermission, so startup goes on whether
        // permissions are granted or denied.
        Common.getInstance().getService(GzPermissionService.class).requestPermissions(this, permissions, false, "", new GzPermissionService.RequestPermissionListener() {
            @Override
            public void onPermissionsResult(String[] permissions, List<String> grantResults, List<String> deniedResults) {
                finishRequestUserPermission();
            }

            @Override
            public void onPermissionsGranted(String[] permissions, List<String> results) {
                finishRequestUserPermission();
            }
        });
    }

    // 启动IM等其他业务
    private void finishRequestUserPermission() {
        // Runs after the permission dialog: startup registration, the pending track, login check
        // and VR init, then push 300 ms later, then IM. The main fragment is shown last.
        buildPhoneInfo();
        uploadUnCheckSubmitTrack();
        // 登录态检测
        Common.getInstance().getService(UserService.class).checkLoginState();
        Common.getInstance().getService(VrService.class).init(Common.getInstance().getApplication());

        ThreadManager.postDelayed(() -> Common.getInstance().getService(PushService.class).start(), 300);
        //启动IM
        ImAccountManager.getInstance().launch2(getClass().getName());

        showMainOrSellerFragment();
    }

    /**
     * Creates the main fragment lazily, shows it in the main container and attaches the same
     * instance to OpenAPIService, so deep links and open-API calls reach it.
     */
    private void showMainOrSellerFragment() {
        ensureMainExist();
        showMainFragment(mMainFragment);
        Common.getInstance().getService(OpenAPIService.class).attachFragment(mMainFragment);
    }

    //城市选择引导
    private void handleCityGuide() {
        // Every branch ends in handlerUserLogin. When no city groups are loaded the guide is
        // skipped. When both the selected and the request domain are "www" (nationwide), the city
        // list opens first in guide mode.
        String currentCity = CityInfoHelper.getInstance().getSelectCityDomain();
        String requestCity = CityInfoHelper.getInstance().getCityDomain();
        Map<String, List<LocationBasedService.CylavikCityData>> cityGroups
                = Common.getInstance().getService(LocationBasedService.class).getCityGroups();
        if (cityGroups == null || cityGroups.isEmpty()) {
            handlerUserLogin();
            return;
        }
        //首次进入app城市选择到全国，请求id为www
        //跳转到城市列表页
        if ("www".equals(currentCity) && "www".equals(requestCity)) {
            Bundle bundle = new Bundle();
            bundle.putInt("city_show_type_key", 107);
            ARouter.getInstance()
                    .build("/lbs/city/index")
                    .withString("start_from", "start_from_main_tab")
                    .withBoolean("plate_guide_page", true)
                    .navigation();
            // Turns off the transition animation so the city list appears over the home screen
            // without an animation.
            overridePendingTransition(0, 0);
            handlerUserLogin();
        } else {
            //其他的有城市的直接处理登录
            handlerUserLogin();
        }
    }

    /**
     * 处理登录成功事件
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // Only a login started from the main guide re-enters handlerUserLogin; because the user is
        // now logged in, it just marks the guide as prompted and returns false.
        if (event.mLoginFrom == UserService.LoginSourceConfig.MAIN_GUIDE_LOGIN) {
            handlerUserLogin();
        }
        // Copies phone, user ids and token of the current user into Html5Manager, so web pages see
        // the new session.
        GetUserInfoAction getUserInfoAction = new GetUserInfoAction();
        GetUserInfoAction.UserInfo userInfo = getUserInfoAction.new UserInfo();
        userInfo.phone = Common.getInstance().getService(UserService.class).getUser().phone;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUser().userId;
        userInfo.token = Common.getInstance().getService(UserService.class).getUser().token;
        userInfo.longUserId = Common.getInstance().getService(UserService.class).getUser().longUserId;
        Html5Manager.setUserInfo(userInfo);
    }

    /**
     * 处理自动登录事件
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.AutoLoginEvent event) {
        // Same copy as for a normal login, but without touching the login guide.
        GetUserInfoAction getUserInfoAction = new GetUserInfoAction();
        GetUserInfoAction.UserInfo userInfo = getUserInfoAction.new UserInfo();
        userInfo.phone = Common.getInstance().getService(UserService.class).getUser().phone;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUser().userId;
        userInfo.token = Common.getInstance().getService(UserService.class).getUser().token;
        userInfo.longUserId = Common.getInstance().getService(UserService.class).getUser().longUserId;
        Html5Manager.setUserInfo(userInfo);
    }

    /**
     * 处理用户登录
     *
     * @return 是否进入登录弹窗
     */
    public boolean handlerUserLogin() {
        // Returns true only when it opens the login screen. An AB switch that disables the guide
        // returns false and leaves the flag unchanged. A logged-in user or an earlier prompt only
        // sets the flag, so the guide is shown at most once per stored flag.
        if (AbTestServiceImpl.getInstance().isLoginGuideDisabled()) {
            return false;
        }
        Bra bra = Bra.open(BRA_GUIDE_LOGIN_KEY);
        boolean isPrompted = bra.getBoolean(BRA_GUIDE_LOGIN_VALUE, false);
        if (Common.getInstance().getService(UserService.class).getUser().isLogin() || isPrompted) {
            //已登录，无需处理
            //提过一次
            Bra.open(BRA_GUIDE_LOGIN_KEY).putBoolean(BRA_GUIDE_LOGIN_VALUE, true);
            return false;

        } else {
            //弹出登录弹窗
            Common.getInstance().getService(UserService.class).login(this, UserService.LoginSourceConfig.MAIN_GUIDE_LOGIN);
            Bra.open(BRA_GUIDE_LOGIN_KEY).putBoolean(BRA_GUIDE_LOGIN_VALUE, true);
            return true;
        }
    }

    /**
     * Stays null unless gotoMain took the guide branch; finishPopGuideFragment uses it to decide
     * whether sub-fragments must be removed.
     */
    ExpandFragment mPermissionGuideFragment = null;
    /**
     * Startup work deferred until the user accepts the guide. showMain and initData add to it, and
     * the guide's default action sorts it by MainDelayAction's own ordering and posts each action
     * with its runAtMillis as delay.
     */
    private List<MainDelayAction> mainDelayActions = new ArrayList<MainDelayAction>();

    private void finishPopGuideFragment() {
        if (mPermissionGuideFragment != null) {
            removeAllSubFragment();
        }
    }

    /**
     * The main fragment is shown directly only when the permission-guide preference is set and the
     * global config does not force the guide; otherwise the guide fragment is shown over the
     * splash.
     */
    private void gotoMain() {
        DLog.debug("NotifyPermissionInstance", "gotoMain()");
        if (SharePreferenceManager.getInstance(this).getBooleanWithFalseDefault("sp_key_permission_guide") && !GlobleConfigService.getInstance().isForcePermissionGuide()) {
            // When location permission is denied, locating is stopped before the main fragment
            // shows.
            if (LocationBasedService.isLocationPermissionDenied()) {
                Common.getInstance().getService(LocationBasedService.class).stopLocating();
            }
            showMainOrSellerFragment();
            // Registers this activity in ActivityHelper only when it is not already listed, so
            // repeated calls from onNewIntent add no duplicates.
            List<Activity> mActivityList = ActivityHelper.getInstance().getActivities();
            if (EmptyUtil.isEmpty(mActivityList) || !mActivityList.contains(this)) {
                ActivityHelper.getInstance().addActivity(this);
            }
        } else {
            mShowPrivancyFlag = 1;
            mPermissionGuideFragment = RouteUtil.getFragmentByPath("/startup/permission_guide");
            // Default action of the guide. Its first run starts the deferred actions, registers
            // the activity, asks for permissions and sets permitGoOn; any later run only removes
            // sub-fragments and shows the main fragment.
            mPermissionGuideFragment.putRunnable("action_default", () -> {
                if (permitGoOn) {
                    removeAllSubFragment();
                    showMainOrSellerFragment();
                    return;
                }
                // 执行延迟到同意协议之后的启动项
                if (mainDelayActions != null && !mainDelayActions.isEmpty()) {
                    Collections.sort(mainDelayActions);
                    for (int pos = 0; pos < mainDelayActions.size(); ++pos) {
                        MainDelayAction mainDelayAction = mainDelayActions.get(pos);
                        // runAtMillis is cast to int before it is used as the post delay.
                        int intervalTime = (int) mainDelayAction.runAtMillis;
                        ThreadManager.postDelayed(mainDelayAction.action, intervalTime);
                    }
                }
                //添加Activity到栈中
                ActivityHelper.getInstance().addActivity(this);

                // Phone-state, read-storage and write-storage permissions are requested together,
                // and the push preference is stored as enabled before the request.
                List<String> requestPermissions = new ArrayList<>(4);
                requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
                requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                SharePreferenceManager.getInstance(this).putBoolean2("sp_key_user_open_push", true);
                requestUserPermission(requestPermissions.toArray(new String[requestPermissions.size()]));
                // Marks the first run done, so the delayed actions and the permission request are
                // not repeated.
                permitGoOn = true;
                finishPopGuideFragment();
            });

            // Privacy-agree path: shows the main fragment without running the deferred actions or
            // the permission request.
            mPermissionGuideFragment.putRunnable(ACTION_PRIVACY_AGREE, () -> {
                removeAllSubFragment();
                showMainOrSellerFragment();
            });

            // The guide goes into the sub container, above the splash in the main container.
            addSubFragment(null, mPermissionGuideFragment);
        }
    }

    /**
     * Loads the theme on first launch, then routes through gotoMain. The WebView cache preload
     * runs at once when the guide check passed, otherwise it waits in mainDelayActions for the
     * guide's default action.
     */
    private void showMain() {
        if (GlobalCache.isFirstLaunch()) {
            ThemePageUtil.getInstance().loadTheme();
        }

        gotoMain();

        Runnable delay = () -> {
            WVCacheManager.getInstance().preload();
        };
        if (isUserPermissionGuide) {
            delay.run();
        } else {
            mainDelayActions.add(new MainDelayAction(200, 5, delay));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here; the KillAppEvent handler unregisters it before the process is killed.
        EventBusService.getInstance().register(this);
        // The view model must exist before bindData and checkToken, which both use it.
        mMainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        Options.getInstance().restoreParams(this);
        if (AppCommentUtil.shouldShowComment(this)) {
            AppCommentUtil.showCommentDialog(this);
        }

        // The observer is bound before loadLocalUser and checkToken, so the token-check result is
        // not missed.
        bindData();
        // 用户登陆信息（本地读取）
        Common.getInstance().getService(UserService.class).loadLocalUser();
        checkToken();

        // 如果之前同意过权限引导，则拉起IM
        if (SharePreferenceManager.getInstance(this).getBooleanWithFalseDefault("sp_key_permission_guide")) {
            //启动IM
            Common.getInstance().getService(PushService.class).start();
            // IM is launched 300 ms after push is started, and only when the guide was accepted
            // earlier.
            ThreadManager.postDelayed(() -> ImAccountManager.getInstance().launch2(getClass().getName()), 300);
        }
        // 启动期间的一些请求
        if (isUserPermissionGuide) {
            UpdateManager.getInstance().checkUpdate(this); //检查版本更新
            Common.getInstance().getService(UserService.class).checkLoginState();
            Common.getInstance().getService(VrService.class).init(Common.getInstance().getApplication()); //VR功能入口
        } else {
            // Without the guide check passing, the update check is deferred until the guide's
            // default action runs.
            mainDelayActions.add(new MainDelayAction(100, 1, new Runnable() {
                @Override
                public void run() {
                    UpdateManager.getInstance().checkUpdate(MainActivity.this); //检查版本更新
                }
            }));
        }
        // Makes the first onResume handle the launching intent.
        mIsOnNewIntent = true;
        //覆盖安装重新打开app不会再弹定位弹窗
        if ("2".equals(GlobalCache.resolveLaunchState())) {
            SharePreferenceManager.getInstance(this).putBoolean2("first_location_permission_shown", true);
        }
    }

    /**
     * 监听token是否过期
     */
    private void bindData() {
        // Only a result with status -1 and code -2005 counts as an expired token and clears the
        // login; every other result is ignored.
        mMainViewModel.observeTokenCheck(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> value) {
                if (-1 == value.status && -2005 == value.code) {
                    // token过期，清除登录信息
                    Common.getInstance().getService(UserService.class).clearLoginInfo();
                }
            }
        });
    }

    /**
     * Sends the token for checking only when a user is logged in; its result arrives through the
     * observer in bindData.
     */
    private void checkToken() {
        // 已登录则检测当前本地token是否过期
        if (Common.getInstance().getService(UserService.class).getUser().isLogin()) {
            mMainViewModel.checkToken(Common.getInstance().getService(UserService.class).getUser().token);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In-memory options are cleared here; they were already saved to preferences in onStop or
        // exit.
        Options.getInstance().getParams().clear();
        // The IM account is torn down only when the app is not in the foreground.
        if (!ImSdkManager.getInstance().isAppInForeground()) {
            ImAccountManager.getInstance().destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResume reads getIntent, which would otherwise still return
        // the old intent.
        setIntent(intent);
        // gotoMain runs again for the new intent; it does not add this activity to ActivityHelper
        // twice.
        gotoMain();
        mIsOnNewIntent = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsOnNewIntent) {
            mIsOnNewIntent = false;
            handleIntent(getIntent());
        }
    }

    /**
     * Null intents are ignored. The main fragment first tries the intent as a deep link and
     * switches tabs only if it was not handled. Exceptions from the fragment are logged, so
     * OpenAPIService still receives the intent.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ensureMainExist();
        try {
            if (mMainFragment != null && !mMainFragment.handleDeepLink(intent)) {
                mMainFragment.handleIntentTab(intent);
            }
        } catch (Exception e) {
            LogHelper.error(MainActivity.class.getSimpleName(), "handleOpenApi exception : " + e.getMessage());
        }

        Common.getInstance().getService(OpenAPIService.class).handleIntent(intent);
    }

    /**
     * 返回true时不弹出切换城市的提示
     */
    private boolean needShowChangeDialog(LocationBasedService.CylavikCityData data) {
        // Despite its name, returns true when the dialog should be skipped: activity finishing, no
        // city, no city id, the same city as the current one, or nationwide.
        return isFinishing() || data == null
                || TextUtils.isEmpty(data.mCityId)
                || TextUtils.equals(data.mCityId, CityInfoHelper.getInstance().getCityId())
                || data.isQuanGuo();
    }

    public int getAddFragmentCount() {
        return getSubFragmentCount();
    }

    /**
     * Returns the fragment's banner top, or 0 while the main fragment does not exist.
     */
    public int getTabView() {
        return mMainFragment != null ? mMainFragment.getBannerTop() : 0;
    }

    public int getCurrentTabIndex() {
        // Reports tab 0 while the main fragment is missing or not visible.
        if (mMainFragment == null || mMainFragment.getVisibility2() != View.VISIBLE) {
            return 0;
        }
        return mMainFragment.getCurrentTab();
    }

    /**
     * Checks run in a fixed order, and each returning true consumes the press: browser-return
     * mode, the 2000 ms launch debounce, a sell-tab H5 page that can go back, the three-tab top
     * state, and an open float ad. Only after all of these does the double-press exit apply.
     */
    @Override
    public boolean onBackPressedImpl() {
        //浏览器模式优先处理返回逻辑
        if (BrowserBackHelper.getInstance().isTextVisible() && BrowserBackHelper.getInstance().getModel() != null) {
            // 判断当前是否为浏览器返回事件，如果是直接跳转浏览器，返回true，不会触发其他返回事件
            BrowserBackHelper.openBrowser(this,
                    BrowserBackHelper.getInstance().getModel().url);
            // In browser-return mode the saved URL is opened in the browser, and no other back
            // handling runs.
            return true;
        }

        // Presses within 2000 ms of mLaunchTime are swallowed; for example, launch at t and a
        // press at t+1000 does nothing.
        if (mLaunchTime + 2000 > System.currentTimeMillis()) {// 防抖
            return true;
        }
        if (mMainFragment != null && mMainFragment.isSellTabSelected()
                && mMainFragment.findH5Fragment() != null
                && mMainFragment.findH5Fragment().canGoBack()) {
            return true;
        }

        if (mMainFragment != null && mMainFragment.isThreeTabAtTop()) {
            return true;
        }

        if (mMainFragment != null && mMainFragment.getFloatView() != null) {
            mMainFragment.dismissFloatAd(mMainFragment.getFloatView());
            return true;
        }

        // First press at T stores T and shows the toast; a press at T+1000 fails T+1500 < T+1000
        // and exits, while a press at T+2000 shows the toast again.
        if (mLastBackTime + 1500 < System.currentTimeMillis()) { // 再按一次退出
            mLastBackTime = System.currentTimeMillis();
            ToastUtil.showAction("再次点击即可退出.");
            return true;
        }

        // Saves state and finishes before the base class handles the press.
        exit();
        return super.onBackPressedImpl();
    }

    /**
     * Commits the logout track and saves options to preferences under "options" before finishing.
     */
    public void exit() {
        // PV埋点： 监控默认后台退出App事件
        new LogoutBehaviorTrack(this).commit();
        // 保存options
        SharePreferenceManager.getInstance(this).putString4("options", Options.getInstance().params2Str());
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Options are saved on every stop, so they survive even when the activity is not left
        // through exit.
        SharePreferenceManager.getInstance(this).putString4("options", Options.getInstance().params2Str());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with the main-fragment login request code are dropped; all other results go to
        // the main fragment, and the update manager is told when its request code returns.
        if (requestCode == UserService.LoginSourceConfig.MAIN_FRAGMENT_LOGIN) {
            // 取消登录就不用了处理了
            DLog.debug("MainFragment.LOGIN", "cancel 1135");
        } else {
            if (mMainFragment != null) {
                mMainFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == UpdateManager.REQUEST_CODE) {
                UpdateManager.getInstance().onUpdateResult();
            }
        }
    }

    /**
     * 退出应用并结束进程
     *
     * @param event 退出应用事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KillAppEvent event) {
        // Unregisters first so no further events reach a dying activity, then exit saves options
        // before the process is killed.
        EventBusService.getInstance().unregister(this);
        exit();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Failed location results are ignored. A located city that is supported offers a switch; an
     * unsupported one with a default city offers to browse that city; otherwise nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent event) {
        if (!event.success) {
            return;
        }
        LocationBasedService.CylavikCityData currentCity = getService(LocationBasedService.class).getCurrentCity();
        if (needShowChangeDialog(currentCity)) {
            return;
        }
        LocationBasedService.CylavikCityData defaultCity = getService(LocationBasedService.class).getDefaultCity();
        if (currentCity.mIsCylavikSupport) {
            showChangeDialog(this, currentCity);
        } else if (defaultCity != null) {
            showOpenDialog(this, currentCity, defaultCity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(UserService.UpdateUserInfoEvent event) {
        // Fetches the view model again through the same provider, then reloads the stored user.
        // Being sticky, the event is also delivered when the subscriber registers after it was
        // posted.
        mMainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        Common.getInstance().getService(UserService.class).loadLocalUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(NewCitySelectEvent event) {
        // With the city guide enabled, login handling happens at the end of handleCityGuide;
        // otherwise it happens here directly.
        if (AbTestServiceImpl.getInstance().isCityGuideEnabled()) {
            handleCityGuide();
        } else if (!AbTestServiceImpl.getInstance().isCityGuideEnabled()) {
            handlerUserLogin();
        }

    }

    /**
     * False until the guide's default action first runs; after that, later runs of that action
     * skip the one-time startup work.
     */
    boolean permitGoOn = false;

    /**
     * Creates the main fragment only once, so every caller shares the same instance.
     */
    private void ensureMainExist() {
        if (mMainFragment == null) {
            mMainFragment = ExpandFragment.newInstance(this, MainFragment.class);
        }
    }

    /**
     * 更换城市提示
     *
     * @param context 上下文
     * @param selectCity 选择的城市
     */
    private void showChangeDialog(MainActivity context, LocationBasedService.CylavikCityData selectCity) {
        // Confirming sets the located city as current and selected, returns to tab 0 and posts a
        // filter city change event. Cancel only closes the dialog.
        new SimpleDialog.Builder(context)
                .setType(2)
                .setTitle("提示")
                .setMessage("GPS定位到您当前的位置为" + selectCity.mCityName + "市，是否切换")
                .setPositiveButton("切换", view -> {
                    getService(LocationBasedService.class).setCurrentCity(selectCity);
                    CityInfoHelper.getInstance().saveSelectCity(selectCity.mCityId, selectCity.mCityName, selectCity.mCityDomain);
                    if (mMainFragment != null) {
                        mMainFragment.selectTab(0);
                    }
                    EventBusService.getInstance().post(new CylavikFilterCityChangeEvent());
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
        // Runs as soon as the dialog is shown, whatever the user chooses later.
        CityInfoHelper.getInstance().saveCity(selectCity.mCityId, selectCity.mCityName, selectCity.mCityDomain);
    }

    /**
     * 开通城市提示
     *
     * @param context 上下文
     * @param selectCity 选择的城市
     * @param defaultCity 去看看的城市
     */
    private void showOpenDialog(MainActivity context, LocationBasedService.CylavikCityData selectCity, final LocationBasedService.CylavikCityData defaultCity) {
        // Confirming saves the located city's id and name with the default city's domain, selects
        // the default city, returns to tab 0 and posts the filter change event.
        new SimpleDialog.Builder(context)
                .setType(2)
                .setTitle("提示")
                .setMessage("抱歉您所在的城市没有开通业务，是否去看看" + defaultCity.mCityName + "市的车源")
                .setAlignLeft(true)
                .setPositiveButton("去看看", view -> {
                    CityInfoHelper.getInstance().saveCity(selectCity.mCityId, selectCity.mCityName, defaultCity.mCityDomain);
                    CityInfoHelper.getInstance().saveSelectCity(defaultCity.mCityId, defaultCity.mCityName, defaultCity.mCityDomain);
                    if (mMainFragment != null) {
                        mMainFragment.selectTab(0);
                    }
                    EventBusService.getInstance().post(new CylavikFilterCityChangeEvent());
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void setSceneTime(int _index) {
        // Stamps the stage with the current elapsedRealtime.
        setSceneTime(_index, SystemClock.elapsedRealtime());
    }

    /**
     * Indices other than 1, 2, 3, 4 and 6 are silently ignored.
     */
    public void setSceneTime(int _index, long clock) {
        switch (_index) {
            case 1:
                mOnMainCreateTime1 = clock;
                break;
            case 2:
                mOnSplashAdShow2 = clock;
                break;
            case 3:
                mOnSplashAdDismiss3 = clock;
                break;
            case 4:
                mOnStartLoadUrl4 = clock;
                break;
            case 6:
                mOnHomeViewCreated6 = clock;
                break;
        }
    }

    @Override
    public long getTime(int _index) {
        // Returns 0 for any index that has no field, and also for a stage that was never stamped.
        switch (_index) {
            case 1:
                return mOnMainCreateTime1;
            case 2:
                return mOnSplashAdShow2;
            case 3:
                return mOnSplashAdDismiss3;
            case 4:
                return mOnStartLoadUrl4;
            case 6:
                return mOnHomeViewCreated6;
        }
        return 0;
    }

    // 上报首页启动各阶段耗时，只上报一次
    @Override
    public void trackJZDPerform() {
        // Sends the raw stages plus derived values. Example: stages 1=1000, 2=1500, 3=3500,
        // 4=4000, 6=4200 give 100=3000, 101=1, 102=2000, 103=500 and 104=3200. When the splash
        // stage 2 is 0, param 101 is "0" and params 102 and 103 are "0".
        if (isJZDTracked) {
            return;
        }

        CommonMonitorTrack monitorTrack = new CommonMonitorTrack(PageType.INDEX, MainActivity.class);
        final long time1 = getTime(1);
        final long time2 = getTime(2);
        final long time3 = getTime(3);
        final long time4 = getTime(4);
        final long time6 = getTime(6);

        monitorTrack.setEventId("2200000000067300")
                .putParams("1", time1 + "")
                .putParams("2", time2 + "")
                .putParams("3", time3 + "")
                .putParams("4", time4 + "")
                .putParams("6", time6 + "");
        // Param "5" carries the privacy flag instead of a time.
        monitorTrack.putParams("5", String.valueOf(mShowPrivancyFlag));

        // 自定义的计算有效数据
        String time100 = String.valueOf(time4 - time1);
        String time102 = (time2 > 0) && (time3 > 0) ? String.valueOf(Math.abs(time3 - time2)) : "0";
        String time103 = (time2 > 0) && (time1 > 0) ? String.valueOf(Math.abs(time2 - time1)) : "0";
        String time104 = String.valueOf(time6 - time1);

        monitorTrack.putParams("100", time100);
        monitorTrack.putParams("101", time2 > 0 ? "1" : "0");
        monitorTrack.putParams("102", time102);
        monitorTrack.putParams("103", time103);
        monitorTrack.putParams("104", time104);

        monitorTrack.commit();
        isJZDTracked = true;
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

}
