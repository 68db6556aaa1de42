/*
 * Application entry point that installs the default pull-to-refresh header and footer for every
 * SmartRefreshLayout as soon as the class loads. On creation it sets up global configuration, the
 * common service container and app-wide helpers, in the main process only. Core services, device
 * info and image loading start at once. Five init groups are handed to StartupService, one through
 * runAfterStartup and four through runOnStartup. Configuration changes refresh the cached display
 * metrics.
 */
package com.cylavik.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torsavex.awesome.cloudconfig.CloudConfigHelper;
import com.torsavex.awesome.utils.GlobalConfiguration;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.uc.UserHelper;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.statistic.track.CommonReporter;
import com.oblalor.android.utils.AppUtil;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.HookUtils;
import com.oblalor.android.view.smartrefresh.CustomClassicsFooter;
import com.oblalor.android.view.smartrefresh.CustomClassicsHeader;
import com.cylavik.android.base.HaocheApplicationExpand;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.h5.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import tech.cylavik.component.internetenvsetting.HostChangedManager;

public class HaoCheApplicationLike extends Application {

    /*
     *自定义静态块，设置全局刷新头
     */
    static {
        // Installed in a static block so the creator is in place when the class loads, before any
        // SmartRefreshLayout asks for a header; each layout calls it to get its own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each call returns a new CustomClassicsHeader for the given context, configured
                // by the chained calls on it.
                return new CustomClassicsHeader(context).a(SpinnerStyle.Translate)
                        .d(0)
                        .a(TypedValue.COMPLEX_UNIT_SP, 13.0F)//字体大小
                        .a(R.drawable.list_refresh_loading_animation);//刷新图片
            }
        });
        //设置全局底部刷新控件

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {


            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer creator mirrors the header setup, using the progress-bar drawable,
                // and makes a new footer for each layout.
                return new CustomClassicsFooter(context)
                        .a(R.drawable.progressbar_pic)
                        .d(0)
                        .a(TypedValue.COMPLEX_UNIT_SP, 13.0F)
                        .a(SpinnerStyle.Translate);
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the process check, so isDebug is false in every process. With it false, the
        // hook below is skipped and the else branch further down supplies the service and WeChat
        // values.
        GlobalConfig.isDebug = false;

        // Processes other than the main one stop here, so none of the setup below runs in them.
        if (!isMainProcess()) {
            return;
        }

        Application application = getHostApplication();

        if (GlobalConfig.isDebug) {
            HookUtils.hook("MAC-HOOK", getHostApplication());
        }

        GlobalConfig.versionCode = 12;
        GlobalConfig.applicationId = "com.oblalor.android.haoche_c";
        GlobalConfig.umengAppKey = "YOUR_UMENG_APP_KEY";
        GlobalConfig.qqAppId = "YOUR_QQ_APP_ID";
        GlobalConfig.weiboAppKey = "YOUR_WEIBO_APP_KEY";

        GlobalConfig.buglyAppId = "YOUR_BUGLY_APP_ID";
        // elapsedRealtime counts from boot and is not moved by wall-clock changes, so it suits
        // measuring time since start.
        GlobalConfig.appStartTime = SystemClock.elapsedRealtime();

        if (GlobalConfig.isDebug) {
            GlobalConfig.serviceAppId = "YOUR_DEBUG_SERVICE_APP_ID";
            GlobalConfig.serviceAppKey = "YOUR_DEBUG_SERVICE_APP_KEY";
            GlobalConfig.serviceAppSecret = "YOUR_DEBUG_SERVICE_APP_SECRET";
            GlobalConfig.wechatAppId = "YOUR_DEBUG_WECHAT_APP_ID";
        } else {
            GlobalConfig.serviceAppId = "YOUR_SERVICE_APP_ID";
            GlobalConfig.serviceAppKey = "YOUR_SERVICE_APP_KEY";
            GlobalConfig.serviceAppSecret = "YOUR_SERVICE_APP_SECRET";
            GlobalConfig.wechatAppId = "YOUR_WECHAT_APP_ID";
        }

        //common组件初始化
        GlobalConfiguration.getInstance().init(new GlobalConfiguration.Builder(application)
                .setModuleName("cylavik")
                .setDebugMode(GlobalConfig.isDebug));
        // Common is configured here, before setApplicationExpand and before every getService call
        // later in this method.
        Common.getInstance().init(new Common.Configuration(application)
                .setTag("cylavik")
                .setDebug(GlobalConfig.isDebug)
                .setReporter(new CommonReporter()));
        Common.getInstance().setApplicationExpand(new HaocheApplicationExpand());

        Bra.registerCallbacks();
        UserHelper.getInstance().init(application);
        CityInfoHelper.getInstance().initPreferences(application);

        //服务域名管理初始化
        HostChangedManager.getInstance().init(application);
        ConfigHostUtil.init();
        CloudConfigHelper.getInstance().init(application);
        ARouterManager.init(application);

        // 注册核心服务
        InitializationSet.registerCoreServices(application);
        InitializationSet.initDeviceInfoAndUpdate(application);
        InitializationSet.initFrescoIfGranted(application);
        // The primary group goes to runAfterStartup and the other four go to runOnStartup; each
        // lambda captures the same application instance.
        Common.getInstance().getService(StartupService.class).runAfterStartup(() -> initPrimaryModules(application));

        Common.getInstance().getService(StartupService.class).runOnStartup(() -> initSecondaryModules(application));

        Common.getInstance().getService(StartupService.class).runOnStartup(() -> initTertiaryModules(application));

        Common.getInstance().getService(StartupService.class).runOnStartup(() -> initQuaternaryModules(application));

        Common.getInstance().getService(StartupService.class).runOnStartup(() -> initQuinaryModules(application));

        InitializationSet.initDebugTools(application);
    }

    /**
     * 初始化主要模块
     */
    private static void initPrimaryModules(Application application) {
        InitializationSet.initDeviceInfoAndUpdate(application);
    }

    /**
     * 初始化次要模块
     */
    private static void initSecondaryModules(Application application) {
        InitializationSet.initThirdPartyServices(application);
    }

    /**
     * 初始化第三级模块
     */
    private static void initTertiaryModules(Application application) {
        InitializationSet.initCylavikServices(application);
    }

    /**
     * 初始化第四级模块
     */
    private static void initQuaternaryModules(Application application) {
        InitializationSet.initNetworkServices(application);
    }

    /**
     * 初始化第五级模块
     */
    private static void initQuinaryModules(Application application) {
        InitializationSet.initDelayedServices(application);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super runs first so the new configuration is applied before DisplayUtil recomputes its
        // cached metrics, e.g. after a rotation or font-scale change.
        super.onConfigurationChanged(newConfig);
        DisplayUtil.refreshMetrics();
    }

    private boolean isMainProcess() {
        try {
            // Reads this process's name from its pid. The main process is named after the package,
            // while a separate process carries a suffix, so "pkg:push" does not equal "pkg" and
            // yields false.
            String processName = AppUtil.getProcessCmdline(android.os.Process.myPid());
            // An empty name falls back to AppUtil.isMainProcess, and so does any exception, in the
            // catch below.
            if (TextUtils.isEmpty(processName)) {
                return AppUtil.isMainProcess(getHostApplication());
            } else {
                return getHostApplication().getPackageName().equals(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return AppUtil.isMainProcess(getHostApplication());
        }
    }

    /**
     * Returns this instance, which serves as the Application for the process check and for every
     * init call in onCreate.
     */
    public Application getHostApplication() {
        return this;
    }
}
