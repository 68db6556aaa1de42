/*
 * Runs the settings screen. It shows cache size, version, notification state, up to three
 * server-configured entries, and a debug entry gated by host or A/B test, and routes clicks to
 * cache clearing, logout, web pages and other routes. Logout goes through UserService with an
 * observer; on success with the relogin flag set, it starts login and registers an
 * application-wide lifecycle callback that records which login screen opened. That callback, the
 * LoginEvent subscriber and onResume share the flags below: onResume either acts at once on a
 * known result or polls three times before finishing and posting a home-tab change.
 */
package com.cylavik.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.event.FinishSettingEvent;
import com.oblalor.android.haoche_c.ui.event.HomePageTabChangeBEvent;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel;
import com.oblalor.android.network.model.ConfigureModel.SettingsConfigModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.VrService;
import com.oblalor.android.statistic.track.logout_behavior.LogoutBehaviorTrack;
import com.oblalor.android.statistic.track.my_center_page.setting.AboutCylavikTrack;
import com.oblalor.android.statistic.track.my_center_page.setting.ClearCacheClickTrack;
import com.oblalor.android.utils.AppUtil;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.mine.databinding.ActivitySettingLayoutBinding;
import com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Request code compared in onActivityResult to refresh the debug entry's visibility.
     */
    private final static int CODE_ABOUT = 0;

    private ActivitySettingLayoutBinding mSettingBinding;
    private MineBuyListTitlebarLayoutBinding mTitleBinding;
    private Bra mBra;
    private DialogPlus mDialog;
    /**
     * Entry tapped while logged out, kept so a later SETTING_ITEM LoginEvent can open its url; set
     * back to null when an entry opens while logged in.
     */
    private SettingItemConfigModel mConfigModelForLogin;
    /**
     * Null until the first startLogin; registered with the Application at most once and
     * unregistered in onDestroy.
     */
    Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = null;
    /**
     * Set by the lifecycle callback when a login screen is created under bSolution; makes
     * processLoginResult finish this activity and gates the onResume handling.
     */
    boolean closeInBsolution = false;
    /**
     * Starts true; a LoginEvent under bSolution clears it, so a successful relogin skips posting
     * the home-tab event.
     */
    boolean needChangeHomeTab = true;
    //退出登录后是否直接拉起登录页
    boolean bSolution = false;
    /**
     * Set by any LoginEvent, or at once when a plain LoginActivity is created; the polling
     * runnable resets it after acting on it.
     */
    boolean loginResult = false;
    /**
     * True when the created login screen is one of the three auth or one-key screens, false for
     * LoginActivity.
     */
    boolean enterOneKeyActivity = false;
    /**
     * Counts polling runs that saw no login result; it accumulates across all polls, and reaching
     * 3 forces processLoginResult.
     */
    int loopTimes = 0;

    @Override
    protected void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);

        setContentView(R.layout.activity_setting_layout);
        StatusBarUtil.initStatusBar(this);
        // Subscribes the two onEventMainThread handlers; paired with the unregister in onDestroy.
        EventBusService.getInstance().register(this);
        // Loads the stored user before initView reads isLoggedIn to decide the quit button's
        // visibility.
        Common.getInstance().getService(UserService.class).loadLocalUser();

        mSettingBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_setting_layout);
        mSettingBinding.setOnClickListener(this);

        // The title bar is an included layout, so it is bound separately to route its back button
        // to the same onClick.
        mTitleBinding = DataBindingUtil.bind(mSettingBinding.titleBar.getRoot());
        mTitleBinding.setOnClickListener(this);
        initView();
        mBra =  Bra.getInstance("cache_mine");
    }

    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.MY, this)
                .setMti(MtiTrackCarExchangeConfig.buildMti("setting", "","",""))
                .putParams("account", Common.getInstance().getService(UserService.class).getUserInfo().account)
                .commit();
    }

    private void initView() {
        mTitleBinding.tvTitle.setText("设置");
        mTitleBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Read once per screen creation; decides whether a successful logout relaunches login
        // instead of closing.
        bSolution = AbTestServiceImpl.getInstance().isReloginAfterLogout();
        // Only shows the button here; onResume also hides it when logged out.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            mSettingBinding.btnQuit.setVisibility(View.VISIBLE);
        }
        mSettingBinding.tvCacheSize.setText(AppUtil.getCacheSize());
        mSettingBinding.tvVersion.setText(PackageUtil.getVersionName());

        initEnvirnomentView();

        mSettingBinding.setNotifyEnabled(NotifyPermissionInstance.isNotificationEnabled());

        initSettingConfig();
    }


    private void initLifeCycleCallback() {
        // The null check keeps repeated logouts from registering duplicate callbacks.
        if (mActivityLifecycleCallbacks == null) {
            DLog.debug("logout_state", "initLifeCycleCallback()");
            mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    DLog.debug("logout_state", "activity name is " + activity.getClass().getSimpleName());
                    // Matches by simple class name, so any activity with one of these four names
                    // counts, whatever its package.
                    if (activity.getClass().getSimpleName().equals("OauthActivity") ||
                            activity.getClass().getSimpleName().equals("LoginAuthActivity")
                            || activity.getClass().getSimpleName().equals("JianYanOneKeyLoginActivity")
                            || activity.getClass().getSimpleName().equals("LoginActivity")) {
                        // Example under bSolution: LoginAuthActivity created sets
                        // enterOneKeyActivity and closeInBsolution but leaves loginResult for the
                        // LoginEvent; LoginActivity sets loginResult at once. Without bSolution
                        // nothing is recorded.
                        if (bSolution) {
                            if (activity.getClass().getSimpleName().equals("OauthActivity") ||
                                    activity.getClass().getSimpleName().equals("LoginAuthActivity")
                                    || activity.getClass().getSimpleName().equals("JianYanOneKeyLoginActivity")) {
                                enterOneKeyActivity = true;
                            } else {
                                enterOneKeyActivity = false;
                                loginResult = true;
                            }
                            closeInBsolution = true;
                            DLog.debug("logout_state", "默认 needchangehometab true,closeinbsolution true");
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
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            };
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    private void startLogin() {
        DLog.debug("logout_state", "startLogin");
        initLifeCycleCallback();

        // Passes the current foreground activity, not this one, as the login host.
        Common.getInstance().getService(UserService.class).login(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.SETTING_LOGOUT);

    }

    private void initEnvirnomentView() {
        // The experiment key depends on ConfigHostUtil.isTestEnv.
        boolean experimentHit = Common.getInstance().getService(AbTestService.class).isAbTestOn(ConfigHostUtil.isTestEnv ? "760" : "1623");
        // Hidden only when both the debug host check and the experiment are false; either one
        // shows it.
        if (!ConfigHostUtil.isDebugHost() && !experimentHit) {
            mSettingBinding.tvTestDebug.setVisibility(View.GONE);
        } else {
            mSettingBinding.tvTestDebug.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The two steps are independent: finishing needs closeInBsolution, while the tab event needs
     * only needChangeHomeTab, so it may be posted without finishing.
     */
    final void processLoginResult() {
        DLog.debug("logout_state", "processLoginResult");
        if (closeInBsolution) {
            DLog.debug("logout_state", "finish ");
            finish();
        }
        if (needChangeHomeTab) {
            DLog.debug("logout_state", "needChangeHomeTab,post HomePageTabChangeBEvent");
            EventBus.getDefault().post(new HomePageTabChangeBEvent(0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume because login state can change while another screen is on
        // top.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            mSettingBinding.btnQuit.setVisibility(View.VISIBLE);
        } else {
            mSettingBinding.btnQuit.setVisibility(View.GONE);
        }

        mSettingBinding.setNotifyEnabled(NotifyPermissionInstance.isNotificationEnabled());
        // A result already known when returning is handled at once, with no polling.
        if (bSolution && closeInBsolution && loginResult) {
            processLoginResult();
        }
        else if (bSolution && closeInBsolution) {
            // 分三次延时检查登录结果
            for (int i = 0; i < 3; i++) {
                // Delays grow with the index: 240, 480 and 720 ms, or 350, 700 and 1050 ms on
                // model NX629J.
                int sleepTime = 240;
                if ("NX629J".equals(Build.MODEL)) {
                    sleepTime = 350;
                }
                final int finalI = i + 1;
                ThreadManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a login arriving before the 480 ms run makes that run process
                        // and reset the flag; with no earlier misses, the 720 ms run then only
                        // raises loopTimes to 2, so nothing is processed twice. With no login at
                        // all, the third run reaches 3 and processes anyway.
                        if (loginResult) {
                            processLoginResult();
                            loginResult = false;
                            return;
                        } else {
                            loopTimes++;
                            if (loopTimes >= 3) {
                                processLoginResult();
                            }
                        }
                    }
                }, sleepTime * finalI);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open report dialog when the screen is no longer visible.
        dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
        // Only present if startLogin ran during this activity's life.
        if (mActivityLifecycleCallbacks != null) {
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids come from both the page binding and the title bar binding, since both use this
        // listener.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_clear) {
            new ClearCacheClickTrack(this).commit();
            showConfirmClearCacheDialog();
        } else if (id == R.id.ll_about_us) {
            performAboutUsClick();
        } else if (id == R.id.btn_quit) {
            showConfirmLogoutDialog("是否退出登录？");
        } else if (id == R.id.tv_test_debug) {//Debug
            ARouterManager.navigate("/mine/setting/debug");
        } else if (id == R.id.tv_system_permission) {
            ARouterManager.navigate("/mine/systempermissionsListActivity");
        } else if (id == R.id.tv_push_frequency) {
            ARouterManager.navigate("/mine/msgfrequency");
        } else if (id == R.id.linea_report) {
            showReportDialog();
        } else if (id == R.id.tv_cylavik_privacy) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(this, GlobleConfigService.getInstance().getPrivacyUrl(), null, null);
        } else if (id == R.id.tv_cylavik_protocol) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(this, GlobleConfigService.getInstance().getTermUrl(), null, null);
        } else if (id == R.id.tv_head_item1) {
            // The item field may be null when the server sent fewer entries; openPersonalInfo then
            // returns without acting.
            openPersonalInfo(settingItemConfigModel1);
        } else if (id == R.id.tv_head_item2) {
            openPersonalInfo(settingItemConfigModel2);
        } else if (id == R.id.tv_head_item3) {
            openPersonalInfo(settingItemConfigModel3);
        }
    }

    /**
     * Filled by initSettingConfig from the first three configured entries.
     */
    private SettingItemConfigModel settingItemConfigModel1, settingItemConfigModel2, settingItemConfigModel3;

    public void showReportDialog() {
        ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_report_layout,null);
        // Not cancelable, so it closes only through the view_ok button or onStop; each call
        // replaces the stored dialog.
        mDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(layout))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setExpanded(false)
                .setCancelable(false)
                .create();
        final View reportSure = mDialog.getHolderView().findViewById(R.id.view_ok);
        reportSure.setOnClickListener(view -> dismiss());

        mDialog.show();
    }

    /**
     * Does nothing until a report dialog has been created; also used by onStop.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void initSettingConfig() {
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
        // With no config at all the bindings are left untouched.
        if (configureModel == null) {
            return;
        }
        SettingsConfigModel settingsConfigModel = configureModel.mSettingsConfigModel;
        // A missing or empty list clears item1 explicitly and leaves the other items unset.
        if (settingsConfigModel == null || EmptyUtil.isEmpty(settingsConfigModel.mSettingItemList)) {
            mSettingBinding.setItem1((SettingItemConfigModel) null);
            return;
        }
        // Example: a list of size 2 sets item1 and item2, while item3 keeps its previous value,
        // null on first run.
        settingItemConfigModel1 = settingsConfigModel.mSettingItemList.get(0);
        if (settingsConfigModel.mSettingItemList.size() >= 2) {
            settingItemConfigModel2 = settingsConfigModel.mSettingItemList.get(1);
        }
        if (settingsConfigModel.mSettingItemList.size() >= 3) {
            settingItemConfigModel3 = settingsConfigModel.mSettingItemList.get(2);
        }

        mSettingBinding.setItem1(settingItemConfigModel1);
        mSettingBinding.setItem2(settingItemConfigModel2);
        mSettingBinding.setItem3(settingItemConfigModel3);
    }

    private void openPersonalInfo(SettingItemConfigModel configModel) {
        if (configModel == null) {
            return;
        }
        // The entry's tracking data is sent only when the server supplied it.
        if (configModel.trackingData != null) {
            new CommonClickTrack(PageType.MY, SettingActivity.class)
                    .addParams(configModel.trackingData)
                    .commit();
        }
        // Logged in opens the url now; otherwise login starts and the entry is remembered for the
        // LoginEvent handler.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(this, configModel.url, null, null);
            mConfigModelForLogin = null;
        } else {
            performLogin(UserService.LoginSourceConfig.SETTING_ITEM);
            mConfigModelForLogin = configModel;
        }
    }

    private void performLogin(int fromType) {
        Common.getInstance().getService(UserService.class).login(this, fromType);
    }

    private void performAboutUsClick() {
        new AboutCylavikTrack(this).commit();
        Intent intent = new Intent(this, AboutUsActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // The url reopens only for logins started from a settings entry; any login source still
        // sets loginResult.
        if (event.mLoginFrom == UserService.LoginSourceConfig.SETTING_ITEM && mConfigModelForLogin != null) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(this, mConfigModelForLogin.url, null, null);
        }
        loginResult = true;
        // Under bSolution a completed login stops processLoginResult from switching the home tab.
        if (bSolution) {
            DLog.debug("logout_state", "needChangeHomeTab set false,at login event");
            needChangeHomeTab = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSettingEvent event) {
        // Lets other screens close settings by posting FinishSettingEvent.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning with CODE_ABOUT re-evaluates the debug entry, whose visibility depends on host
        // and experiment state.
        if (requestCode == CODE_ABOUT) {
            // 从“关于”页面返回，刷新环境设置项
            initEnvirnomentView();
        }
    }

    /**
     * Clears at once without asking: Fresco memory and disk caches, the data cache and the VR
     * cache, then the cache directory on a background thread.
     */
    private void showConfirmClearCacheDialog() {
        //清除图片缓存
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        //清内存缓存
        imagePipeline.clearMemoryCaches();
        // 清除磁盘缓存
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
        //清除数据缓存
        CacheDataFacade.clearCache(true);
        //清除VR 缓存
        Common.getInstance().getService(VrService.class).cleanCache(Common.getInstance().getContext(), null);
        // The label shows 0KB before the background file deletion has finished.
        mSettingBinding.tvCacheSize.setText("0KB");
        //清除缓存目录下的文件
        ThreadManager.execute(() -> deleteFilesByDirectory(getCacheDir()));
        ToastUtil.showSuccess(Common.getInstance().getContext().getString(R.string.tips_clear_suc));
    }


    /**
     * Deletes only the top-level entries; File.delete fails on non-empty subdirectories, so their
     * contents remain.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }


    /**
     * 显示确认退出登录对话框
     */
    private void showConfirmLogoutDialog(String content) {
        // Skips showing the dialog on an activity that is already closing.
        if (isFinishing()) {
            return;
        }

        // The click is tracked before the user confirms or cancels.
        new CommonClickTrack(PageType.MY, SettingActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildMti("setting", "exit_button", "clk", ""))
                .putParams("account", Common.getInstance().getService(UserService.class).getUserInfo().account)
                .commit();

        android.app.Dialog simpleDialog = new SimpleDialog.Builder(this)
                .setType(2)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定" , view -> {
                    doLogout();
                })
                .setNegativeButton("取消", view -> {

                })
                .create();

        simpleDialog.show();

    }

    private void doLogout() {
        // The observer may receive several values: status 1 shows progress, 2 means success, and
        // any other status is a failure.
        Common.getInstance().getService(UserService.class).logout(this, new BaseObserver<Resource>() {
            @Override
            public void onValue(Resource value) {
                switch (value.status) {
                    case 1:
                        showProgressDialog("加载中...");
                        break;
                    case 2:
                        dismissDialog();
                        new LogoutBehaviorTrack(SettingActivity.this).commit();
                        ToastUtil.showSuccess("已退出登录");
                        // With the relogin flag the activity stays open and login starts;
                        // otherwise it closes.
                        if (bSolution) {
                            startLogin();
                        } else {
                            finish();
                        }
                        break;
                    default:
                        dismissDialog();
                        // Shows a generic network message when offline, otherwise the server's
                        // message.
                        if (!NetworkUtil.isNetworkAvailable()) {
                            ToastUtil.showFail(getString(R.string.net_error_check_net));
                        } else {
                            ToastUtil.showFail(value.message);
                        }
                        break;
                }
            }
        });
    }
}
