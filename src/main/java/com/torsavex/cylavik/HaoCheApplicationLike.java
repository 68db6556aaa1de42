/*
 * Runs startup for the app process. A static block marks class load with the startup tracer and
 * installs default SmartRefreshLayout header and footer creators, and attachBaseContext brackets
 * the base-context attach with tracer marks. onCreate sets up DPO in every process, then returns
 * early unless isMainProcess reports the main process. In the main process it fills GlobalConfig
 * fields, initializes device info, Common and two global service configs, runs several
 * InitializationSet steps directly, queues more on StartupService phases, and calls onAppStart
 * only when privacy consent is already recorded. onConfigurationChanged re-reads the screen size.
 */
package com.torsavex.cylavik;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.cloudconfig.CloudConfigHelper;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.terminator.core.DPO;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.apl.startup.AppStartupTracer;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.cylavik.base.DPOTracker;
import com.torsavex.cylavik.base.HaocheApplicationExpand;
import com.torsavex.cylavik.bls.api.GlobalService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.StartupService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.track.CommonReporter;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsFooter;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsHeader;
import com.torsavex.cylavik.bls.uc.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class HaoCheApplicationLike extends Application {
    /**
     * Passed to the IGlobalService config in onCreate as the brand value.
     */
    public static final String TRACKING_GROWTH_APP_ID = "YOUR_TRACKING_APP_ID";

    static {
        // 标记Application类加载完成
        AppStartupTracer.getInstance().markAppClassLoaded();

        // 注册SmartRefreshLayout默认的刷新头和刷新尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        // Both creators are registered when this class loads, before attachBaseContext or onCreate
        // run, so they are in place in whatever process loads this class, not only the main one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    /**
     * Wrapped so onCreate can queue this InitializationSet step as a lambda on
     * StartupService.runAfterPrivacy; onCreate also calls InitializationSet.initDnsAndFresco
     * directly before queueing it.
     */
    private static void initDnsAndFrescoTask(Application app) {
        InitializationSet.initDnsAndFresco(app);
    }


    /**
     * Resolves the current process name in up to three ways and compares it with the package name,
     * which is the main process's name. On API 28 and later it uses Application.getProcessName,
     * otherwise AppUtil.getCurrentProcessName; if that is empty it reads the process cmdline by
     * pid; if that is also empty, or any step throws, it defers to AppUtil.isMainProcess. A
     * non-empty name that differs, such as the package name plus a ':remote' suffix, returns
     * false.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private boolean isMainProcess() {
        try {
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    Application.getProcessName() : AppUtil.getCurrentProcessName();
            Log.i("application", name);
            if (TextUtils.isEmpty(name)) {
                name = AppUtil.getProcessCmdline(android.os.Process.myPid());
                if (TextUtils.isEmpty(name)) {
                    return AppUtil.isMainProcess(getApplication());
                }
            }
            if (getApplication().getPackageName().equals(name)) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return AppUtil.isMainProcess(getApplication());
        }
        return false;
    }

    private static void initNetworkServicesTask(Application app) {
        InitializationSet.initNetworkServices(app);
    }

    private void prepareApplication(Application app) {

    }

    private static void initTripartiteServicesTask(Application application) {
        InitializationSet.initTripartiteServices(application);
    }

    private static void initImeiServicesTask(Application application) {
        InitializationSet.initImeiServices(application);
    }

    private static void initDelayedServicesTask(Application application) {
        InitializationSet.initDelayedServices(application);
    }

    /**
     * Given to Common as its online supplier in onCreate; it returns true on every call.
     */
    private static Boolean alwaysTrue() {return true;}

    /**
     * Default header for every SmartRefreshLayout that uses the static creator: translating
     * spinner, a 1000 ms finish duration, title text size 13 and the loading animation drawable as
     * progress.
     */
    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new CustomClassicsHeader(context)
                .setSpinnerStyle(SpinnerStyle.Translate)
                .setFinishDuration(1000)
                .setTitleTextSize(2, 13.0F)
                .setProgressResource(R.drawable.anim_refresh_loading);
    }

    private static void initBusinessServicesTask(Application app) {
        InitializationSet.initBusinessServices(app);
    }

    /**
     * Same setup as the header except for a zero finish duration and a different progress
     * drawable.
     */
    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new CustomClassicsFooter(context)
                .setProgressResource(R.drawable.progressbar_pic)
                .setFinishDuration(0)
                .setTitleTextSize(2, 13.0F)
                .setSpinnerStyle(SpinnerStyle.Translate);
    }

    /**
     * Returns this instance itself, so every getApplication() call in this class refers to this
     * Application.
     */
    public Application getApplication() {
        return this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The marks before and after super.attachBaseContext bound the attach span; the start mark
        // is handed base directly because this Application's own context only gets attached by the
        // super call.
        AppStartupTracer.getInstance().markAppAttachStart(base);
        super.attachBaseContext(base);
        AppStartupTracer.getInstance().markAppAttachEnd();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen dimensions change on rotation or window resizing, so DisplayUtil re-reads them
        // after super has applied the new configuration.
        DisplayUtil.initScreenSize();
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate() {
        // Taken before super.onCreate so the time later passed to installActivityCallbacks covers
        // the whole of onCreate.
        long onCreateStartTime = AppStartupTracer.now();
        super.onCreate();

        // 给DPO配置是否开启DEBUG
        GlobalConfig.DEBUG = false;
        // DPO is set up before the main-process check, so it runs in every process this
        // Application starts in; GlobalConfig.DEBUG is assigned false just before, so the debug
        // flag here and in every builder below is false.
        DPO.init(new DPO.Config.Builder(this)
                .setDebug(GlobalConfig.DEBUG)
                .setTracker(new DPOTracker()) // 设置数据上报处理器
                .build()
        );

        // 只在主进程中初始化
        if (!isMainProcess()) {
            // Secondary processes stop here, after DPO, and get none of the tracer callbacks,
            // config, services or startup tasks below.
            return;
        }

        AppStartupTracer.getInstance().installActivityCallbacks(this, onCreateStartTime);

        final Application application = getApplication();

        GlobalConfig.QQ_APP_ID = "YOUR_QQ_APP_ID";
        GlobalConfig.WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
        GlobalConfig.BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
        GlobalConfig.WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
        GlobalConfig.BUILDTYPES = 2;
        GlobalConfig.IS_PUBLISH = BuildConfig.IS_PUBLISH;
        // Both launch times read SystemClock.elapsedRealtime, which counts from boot including
        // deep sleep, so they are not affected by wall-clock changes.
        GlobalConfig.APP_LAUNCH_TIME = SystemClock.elapsedRealtime();
        GlobalConfig.APP_LAUNCH_TIME_DONOT_RESET = SystemClock.elapsedRealtime();

        // DEBUG was set to false above, so as written the else branch is the one that runs.
        if (GlobalConfig.DEBUG) {
            GlobalConfig.JIANYAN_APP_ID = "YOUR_JIANYAN_DEBUG_APP_ID";
            GlobalConfig.JIANYAN_APP_KEY = "YOUR_JIANYAN_DEBUG_APP_KEY";
            GlobalConfig.KEY_STORY_VALUE = "YOUR_DEBUG_KEY_STORE_VALUE";
        } else {
            GlobalConfig.JIANYAN_APP_ID = "YOUR_JIANYAN_APP_ID";
            GlobalConfig.JIANYAN_APP_KEY = "YOUR_JIANYAN_APP_KEY";
            GlobalConfig.KEY_STORY_VALUE = "YOUR_KEY_STORE_VALUE";
        }
        DeviceInfoManager.getInstance().initialize(new DeviceInfoManager.Builder(this));

        // Every Common.getService call in this method comes after this initialize call;
        // Bra.preWork is passed as the pre-work step and CommonReporter handles reporting.
        Common.getInstance().initialize((new Common.Configuration(application))
                .setDebug(GlobalConfig.DEBUG)
                .setTag("cylavik")
                .setOnlineSupplier(HaoCheApplicationLike::alwaysTrue)
                .setPreWork(Bra::preWork)

                // 设置数据上报处理
                .setReporter(new CommonReporter())
        );

        LogHelper.setPrinterAndTag(new LogHelper.Default(), "cylavik");

        Common.getInstance().setApplicationExpand(new HaocheApplicationExpand());
        // Two separate global configs are set, one for this app's GlobalService and one for the
        // shared IGlobalService, both with the same name string and type 12.
        Common.getService(GlobalService.class).setGlobalConfig(
                new GlobalService.GlobalConfig.Builder()
                        .setAppName("com.oblalor.android.haoche_c")
                        .setType(12)
                        .setDebug(GlobalConfig.DEBUG)
                        .setUrl("cylavik://openapi/")
                        .build()
        );

        Common.getService(IGlobalService.class).setGlobalConfig(
                new IGlobalService.GlobalConfig.Builder()
                        .withChannelName("com.oblalor.android.haoche_c")
                        .withAppType(12)
                        .withDebug(GlobalConfig.DEBUG)
                        .withCacheEnabled(BuildConfig.IS_TEST_ENV)
                        .withHttps(BuildConfig.IS_PREVIEW_ENV)
                        .withLogEnabled(BuildConfig.IS_STAGE_ENV)
                        .withAppKey("cylavik://openapi/")
                        .withCityId("cylavik")
                        .withModel("c2c-rn")
                        .withOsVersion("ucenter_taro")
                        .withPageTimeout(2)
                        .withDeviceId("c2c")
                        .withBrand(TRACKING_GROWTH_APP_ID)
                        .withEnvType(2)
                        .withBaseUrl("7477")
                        .build()
        );

        prepareApplication(application);

        // The saved user is restored and the developer service initialized before cloud config
        // starts and before InitializationSet.registerServices runs.
        UserHelper.getInstance().restore(application);
        Common.getService(IDeveloperService.class).initialize();

        //初始化云控
        CloudConfigHelper.getInstance().init(application);

        // 注册核心服务
        InitializationSet.registerServices(application);

        // OpenAPIService is initialized only after InitializationSet.registerServices has run.
        Common.getService(OpenAPIService.class).initialize(application);

        //imei码服务初始化
        InitializationSet.initImeiServices(application);

        //独立域名推动和默认图库初始化
        InitializationSet.initDnsAndFresco(application);

        // 初始化FlutterBoost
        FlutterInitialization.initFlutterBoost(application);

        // Deferred work is queued by phase on StartupService: the IMEI step on ready, the DNS and
        // image step after privacy, and four groups on start in tripartite, business, network,
        // delayed order. The IMEI and DNS steps were already run directly above, so they are
        // queued a second time here.
        Common.getService(StartupService.class).postOnReady(() -> initImeiServicesTask(application));

        Common.getService(StartupService.class).runAfterPrivacy(() -> initDnsAndFrescoTask(application));

        Common.getService(StartupService.class).postOnStart(() -> initTripartiteServicesTask(application));

        Common.getService(StartupService.class).postOnStart(() -> initBusinessServicesTask(application));

        Common.getService(StartupService.class).postOnStart(() -> initNetworkServicesTask(application));

        Common.getService(StartupService.class).postOnStart(() -> initDelayedServicesTask(application));

        InitializationSet.initToolkit(application);

        // 用户已同意隐私协议时通知启动
        final boolean privacyAgreed = Common.getService(PrivacyService.class).isPrivacyAgreed();
        // StartupService.onAppStart is called from here only when PrivacyService already reports
        // consent.
        if (privacyAgreed) {
            Common.getService(StartupService.class).onAppStart();
        }

        // The end mark records whether consent was already given when onCreate finished.
        AppStartupTracer.getInstance().markAppCreateEnd(getApplicationContext(), privacyAgreed);
    }
}
