/*
 * Decides where the app goes after the splash screen. onCreate reads the push message type and URL
 * from the launching intent, then calls checkRegister. checkRegister asks for an install
 * registration on a first launch that did not come from a push, and in every case continues to
 * splashActivityNextJump. That method either opens the feature guide after 1200 ms while preparing
 * the theme page, or posts a delayed jump to the main screen with a flag saying whether the cached
 * theme banner should be shown. onResume re-runs checkRegister when mNetworkConfigMaybeChanged is
 * set.
 */
package com.oblalor.android.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.base.common.network.NetworkUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.common.launch.FeatureGuideState;
import com.oblalor.android.haoche_c.common.launch.LaunchTracker;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.request.RequestManager;
import com.oblalor.android.utils.ImageLoader;
import com.oblalor.android.utils.ThemePageUtil;

public class SplashActivity extends BaseActivity {
    private ImageLoader loader;
    private ThemePageUtil mThemePageUtil; //首页中的主题促销页面展示
    int mFrom; //推送消息类型
    String mPushUrl; //推送的url
    /**
     * False by default, so an ordinary resume does nothing extra; onResume checks and clears it to
     * restart the launch flow.
     */
    boolean mNetworkConfigMaybeChanged = false;
    /**
     * Flags passed to gotoMainActivity. The mFrom 3 or 19 branch passes the literal 2, the same
     * value as NO_SHOW_THEME_PAGE.
     */
    public static final int SHOW_THEME_PAGE = 1;
    public static final int NO_SHOW_THEME_PAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);
        Intent intent = getIntent();
        mFrom = intent.getIntExtra("extra_msg_type", 0);
        mPushUrl = intent.getStringExtra("extra_push_data_url");
        loader = new ImageLoader();
        mThemePageUtil = ThemePageUtil.create(this, loader);
        checkRegister();
    }

    /**
     * 注册
     */
    private void checkRegister() {
        // Registration is requested only on a first launch with no push data, that is message type
        // 0 and an empty URL. The else branch records the launch through LaunchTracker instead,
        // and both paths go on to the jump.
        if (isFirstLaunch() && mFrom == 0 && TextUtils.isEmpty(mPushUrl)) {
            requestUserRegister();
            splashActivityNextJump();
        } else {
            LaunchTracker.track(null);
            splashActivityNextJump();
        }
    }

    /**
     * 首次启动安装app
     *
     * @return true为首次启动
     */
    private boolean isFirstLaunch() {
        SharedPreferences preferences = AppPreferences.getInstance(this).getPreferences();
        // The default value equals the sentinel compared below, so a missing installId counts as a
        // first launch and any other stored value does not.
        String installId = preferences.getString("installId", "EE062C6D19484800111FE238F088D794");
        return "EE062C6D19484800111FE238F088D794".equals(installId);
    }

    /**
     * 客户端以注册 安装
     */
    public void requestUserRegister() {
        // 提交用户注册信息
        installations();
    }

    /**
     * 设置无可用网络提示dialog
     */
    private void showOpenSettingDialog() {
        // Skipped while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!isFinishing()) {
            DialogHelper.DialogBuilder dialogBuilder = new DialogHelper.DialogBuilder(this)
                    .setType(2)
                    .setTitle("联网失败")
                    .setMessage("本应用需要联网才能正常使用，是否开启网络？")
                    .setPositiveButton("确定", new OkClickListener(this))
                    .setNegativeButton("取消", new CancelClickListener(this));
            DialogHelper alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 当网络设置界面按下确定并返回后,需要接着走
        if (mNetworkConfigMaybeChanged) {
            // Cleared before checkRegister, so the flow re-runs once per change rather than on
            // every resume.
            mNetworkConfigMaybeChanged = false;
            checkRegister();
        }
    }

    public void splashActivityNextJump() {
        // 首先判断是否是第一次启动
        Intent intent = new Intent();
        // Here the test is mFrom <= 0, unlike the == 0 test in checkRegister, so negative message
        // types also count as a first install when the guide has not been shown.
        boolean isFirstInstall = !FeatureGuideState.isShown()
                && mFrom <= 0 && TextUtils.isEmpty(mPushUrl);
        if (isFirstInstall) {
            intent.putExtra("extra_first_entrace", true);// 首次安装
            intent.setClass(this, AppSplashActivity.class);

            // 初始化主题页面
            mThemePageUtil.init();
            Handler handler = new Handler();
            // StartAppRunnable opens the guide 1200 ms later; the theme init above and the
            // download below start in the meantime.
            handler.postDelayed(new StartAppRunnable(this, intent), 1200);
            if (NetworkUtil.isNetworkAvailable(this)) {
                mThemePageUtil.download();//有网络时同时下载主题页内容
            }
        } else {
            // 不是第一次安装
            // 特定消息类型直接进入首页
            if (mFrom == 3
                    || mFrom == 19) {
                gotoMainActivity(2);
            } else {
                loadThemeBannerFromCache();
            }
        }
    }

    /**
     * 从缓存加载banner
     */
    private void loadThemeBannerFromCache() {
        if (NetworkUtil.isNetworkAvailable(this)) {//有可用网络
            if (TextUtils.isEmpty(mThemePageUtil.getBannerUrl())) {
                gotoMainActivity(NO_SHOW_THEME_PAGE);//判断是否banner的url是否存在 如果不存在，直接跳到首页
            } else {
                // The expire time is compared in seconds. With the clock at 5,000,500 ms,
                // currentTime is 5000, so an expireTime of "4999" skips the theme page and "5000"
                // still shows it. A non-numeric string makes parseLong throw
                // NumberFormatException.
                String expireTime = mThemePageUtil.getExpireTime();
                long currentInterval = System.currentTimeMillis();
                long currentTime = 0;
                if (!TextUtils.isEmpty(expireTime)) {
                    currentTime = currentInterval / 1000;
                    long time = Long.parseLong(expireTime);
                    if (currentTime > time) {
                        gotoMainActivity(NO_SHOW_THEME_PAGE);  //如果过期了，直接应该跳到首页
                    } else {
                        gotoMainActivity(SHOW_THEME_PAGE);//显示thm页面
                    }
                } else {
                    gotoMainActivity(NO_SHOW_THEME_PAGE);//没有过期时间，直接跳到首页
                }
            }
        } else {
            gotoMainActivity(NO_SHOW_THEME_PAGE);//没有可用网络，直接跳到首页
        }
    }

    /**
     * 主线程执行，进入主页面
     */
    public void gotoMainActivity(int flag) {
        // A new Handler is tied to the calling thread's looper, so GotoMainRunnable runs on that
        // thread with the flag after 1200 ms.
        Handler handler = new Handler();
        handler.postDelayed(new GotoMainRunnable(this, flag), 1200);
    }

    /**
     * 安装应用
     */
    private void installations() {
        // InstallCallback receives this activity to handle the registration response.
        RequestManager.getInstance().register(new InstallCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
