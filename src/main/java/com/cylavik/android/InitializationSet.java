/*
 * Runs the app's startup work as a set of static phases that the caller invokes separately:
 * registering services in the Common registry, filling device and statistics data, wiring the
 * in-app SDKs, sending network requests, scheduling delayed checks, starting third-party libraries
 * and, in debug builds, installing debug tools. Most phases read their collaborators back out of
 * Common with getService, so they depend on the registrations made in registerCoreServices. The
 * preference key sp_key_permission_guide, read with a default of false, gates device-info setup,
 * the early Fresco path, push start and location start, so until the permission guide is completed
 * those steps are skipped. The static frescoInitialized flag lets initThirdPartyServices skip
 * initFresco when it has already been set up.
 */
package com.cylavik.android;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.cloudconfig.CloudConfigHelper;
import com.torsavex.awesome.growing.CommonConfig;
import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.growing.partner.FloatViewHelper;
import com.torsavex.awesome.messagecenter.MessageCenterManager;
import com.torsavex.awesome.terminator.core.FakeTelephonyManager;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.permission.GzPermissionServiceImpl;
import com.torsavex.cylavik.mp.socialize.SocializeServiceImpl;
import com.torsavex.cylavik.mp.uc.UserServiceImpl;
import com.torsavex.cylavik.mp.utils.ActivityLifecycleUtil;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.facebook.common.logging.FLog;
import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.oblalor.android.base.PageStayTimeMonitor;
import com.oblalor.android.component.imageloader.FrescoExecutorSupplier;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.cache.memory.MemoryCacheData;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.retrofit.OkHttpClientModule;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LiveSubscribeService;
import com.oblalor.android.service.LiveVideoImService;
import com.oblalor.android.service.NewImService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.SaleMiniProgramService;
import com.oblalor.android.service.SplashAdService;
import com.oblalor.android.service.ad.AdService;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.oblalor.android.statistic.track.app.NotificationsEnabledTrack;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.ReflectionHelper;
import com.oblalor.android.utils.WVCacheManager;
import com.cylavik.android.handle.BuglyCrashHandler;
import com.cylavik.android.update.UpdateManager;
import com.cylavik.framework.component.push.PushServiceImpl;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.log.GZLogHelper;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.DebugService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.openapi.OpenAPIServiceImpl;
import com.cylavik.framework.service.banner.BannerServiceImpl;
import com.cylavik.framework.service.browse.BrowseServiceImpl;
import com.cylavik.framework.service.clip.ClipWindowServiceImpl;
import com.cylavik.framework.service.expand.ChannelServiceImpl;
import com.cylavik.framework.service.vr.VrServiceImpl;
import com.cylavik.goldvideo.GoldVideoIMCallback;
import com.cylavik.goldvideo.GoldVideoManager;
import com.cylavik.h5.ComWebViewDescImpl;
import com.cylavik.h5.Html5InfoImpl;
import com.cylavik.h5.action.CylavikRegisterHandlerListener;
import com.cylavik.h5.action.H5ActionService;
import com.cylavik.home.HomeLaunchInstance;
import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.lbs.LocationBasedServiceImpl;
import com.cylavik.liveroom.LiveShareManager;
import com.cylavik.liveroom.LiveVideoIMCallback;
import com.cylavik.liveroom.LiveVideoManager;
import com.cylavik.liveroom.uitl.EnvironmentUtils;
import com.cylavik.mine.DebugServiceImpl;
import com.cylavik.pay.action.PayAction;
import com.cylavik.pay.action.WebViewCreateAction;
import com.cylavik.rtc.RtcManager;
import com.cylavik.session.SessionRtcManager;
import com.cylavik.startup.StartupServiceImpl;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.android.walle.WalleChannelReader;
import com.mobile.base.phoneinfo.PhoneInfoHelper;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.beacon.event.UserAction;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.msdk.dns.HttpDnsCache;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * Holds no instance state: every member is static, and each public method is one startup phase
 * that the application calls on its own.
 */
public final class InitializationSet {

    /**
     * Set to true right after initFresco runs, from either initFrescoIfGranted or
     * initThirdPartyServices; initThirdPartyServices reads it and skips its own initFresco call
     * when the flag is already true.
     */
    public static boolean frescoInitialized = false;

    /**
     * iMei & Device Info & Cylavik update
     */
    public static void initDeviceInfoAndUpdate(final Application application) {
        // 是否拥有 IMEI 权限
        boolean hasPermissionIMEI = !PermissionUtil.isPermissionDenied(Manifest.permission.READ_PHONE_STATE);

        // Read with a default of false, so on a fresh install where the permission guide was never
        // completed, nothing in the block below runs.
        boolean permissionGuide = SharePreferenceManager.getInstance(application).getBoolean("sp_key_permission_guide", false);

        // 是否需要 IMEI（只有在权限引导完成的情况下进行初始化）
        boolean needIMEI = permissionGuide;

        // hasPermissionIMEI is only logged; the branch below depends solely on the
        // permission-guide flag and not on whether READ_PHONE_STATE is granted.
        LogHelper.info("Initialization need IMEI. launchModel(%s). hasImei(%s). permissionGuide(%s).",
                GlobalCache.resolveLaunchState(), hasPermissionIMEI, needIMEI);

        // Everything that needs the device identity runs only here: the phone-info helpers, log
        // printer, statistics, the update manager and the push configuration.
        if (needIMEI) {
            // Common PhoneInfoHelper deviceId init
            try {
                // DeviceId.getDeviceId is called once per field rather than stored in a local, so
                // each helper gets the result of its own call.
                PhoneInfoHelper.init(application);
                PhoneInfoHelper.deviceId = DeviceId.getDeviceId(application);
                FakeTelephonyManager.deviceId = DeviceId.getDeviceId(application);

                // be more duplicate initialization
                tech.cylavik.component.network.PhoneInfoHelper.init(application);
                // The network component keeps its own static copy of the same device data; its
                // IMEI field receives the device id, not a separately read IMEI.
                tech.cylavik.component.network.PhoneInfoHelper.IMEI = DeviceId.getDeviceId(application);
                tech.cylavik.component.network.PhoneInfoHelper.osv = DeviceUtil.getOsVersion();
                tech.cylavik.component.network.PhoneInfoHelper.density = ScreenUtil.getDensity();
                tech.cylavik.component.network.PhoneInfoHelper.model = DeviceUtil.getModel();
                tech.cylavik.component.network.PhoneInfoHelper.screenHeight = ScreenUtil.getScreenHeight();
                tech.cylavik.component.network.PhoneInfoHelper.screenWidth = ScreenUtil.getScreenWidth();
                // An empty or null CPU_ABI becomes "unknown"; for example "arm64-v8a" passes
                // through unchanged while "" is replaced.
                tech.cylavik.component.network.PhoneInfoHelper.platform = TextUtils.isEmpty(Build.CPU_ABI) ?
                        "unknown" : Build.CPU_ABI;
                tech.cylavik.component.network.PhoneInfoHelper.versionName = PackageUtil.getVersionName();
                // getUserAgent and getAPNType are this helper's own methods and are called after
                // its init(application), so they can use the application it was given.
                tech.cylavik.component.network.PhoneInfoHelper.userAgent = tech.cylavik.component.network.PhoneInfoHelper.getUserAgent();
                tech.cylavik.component.network.PhoneInfoHelper.netType = tech.cylavik.component.network.PhoneInfoHelper.getAPNType();

                // A third helper receives the same values again, with the lowercase imei field
                // taking the device id.
                com.torsavex.awesome.network.PhoneInfoHelper.init(application);
                com.torsavex.awesome.network.PhoneInfoHelper.imei = (DeviceId.getDeviceId(application));
                com.torsavex.awesome.network.PhoneInfoHelper.osv = (DeviceUtil.getOsVersion());
                com.torsavex.awesome.network.PhoneInfoHelper.density = (ScreenUtil.getDensity());
                com.torsavex.awesome.network.PhoneInfoHelper.model = (DeviceUtil.getModel());
                com.torsavex.awesome.network.PhoneInfoHelper.screenHeight = (ScreenUtil.getScreenHeight());
                com.torsavex.awesome.network.PhoneInfoHelper.screenWidth = (ScreenUtil.getScreenWidth());
                com.torsavex.awesome.network.PhoneInfoHelper.platform = (TextUtils.isEmpty(Build.CPU_ABI) ? "unknown" : Build.CPU_ABI);
                com.torsavex.awesome.network.PhoneInfoHelper.versionName = (PackageUtil.getVersionName());
                com.torsavex.awesome.network.PhoneInfoHelper.userAgent = (com.torsavex.awesome.network.PhoneInfoHelper.getUserAgent());
                com.torsavex.awesome.network.PhoneInfoHelper.netType = (com.torsavex.awesome.network.PhoneInfoHelper.getAPNType());
            } catch (Exception e) {
                // Any exception thrown by the assignments above is logged with its message under
                // HaoCheApplicationLike's simple name. Assignments after the failing one are
                // skipped, but logging, statistics, update and push setup below still run because
                // they sit outside the try.
                LogHelper.error(HaoCheApplicationLike.class.getSimpleName(), e.getMessage());
            }

            // Log Config
            GZLogHelper.init(application);
            // The printer is installed only after GZLogHelper.init, so LogHelper output from this
            // point on goes through GLogPrinter; the info call logged earlier in this method came
            // before it.
            LogHelper.setPrinter(new GZLogHelper.GLogPrinter());

            // Statistics Config
            initStatistics(application);

            // Cylavik update Config
            WebViewBridgeHelper.getsInstance().setQueryDeviceInfo(
                    () -> Html5Manager.buildH5Params()
            );

            // The channel map is fetched once and captured by the ca_n and ca_s providers, which
            // read from it whenever the update manager asks. The token and user-id providers
            // instead query UserService on every call, so they follow later login changes.
            Map<String, String> channelParams = Common.getInstance().getService(ChannelService.class).getChannelParams();
            // Test hosts select product id "26" and enable debug, other hosts use "538"; the
            // device id is read once here, while city, channel and user values come from
            // providers.
            UpdateManager.getInstance().init(new UpdateManager.Config(application)
                    .setDebug(ConfigHostUtil.isTestHost)
                    .setAppId("12")
                    .setProductId(ConfigHostUtil.isTestHost ? "26" : "538")
                    .setDeviceId(DeviceId.getDeviceId(application))
                    .setSelectCityProvider(() -> CityInfoHelper.getInstance().getSelectCityDomain())
                    .setCityProvider(() -> CityInfoHelper.getInstance().getCityDomain())
                    .setCaNameProvider(() -> channelParams.get("ca_n"))
                    .setCaSourceProvider(() -> channelParams.get("ca_s"))
                    .setTokenProvider(() -> Common.getInstance().getService(UserService.class).getUserInfo().token)
                    .setUserIdProvider(() -> Common.getInstance().getService(UserService.class).getUserInfo().userId));

            //Cylavik Push Config
            Common.getInstance().getService(PushService.class).initConfig();

        }
    }

    /**
     * register core service
     */
    public static void registerCoreServices(final Application application) {
        //Common Register Service
        Common.getInstance().registerService(ChannelServiceImpl.getInstance().initialize());
        // Each accessor (initialize, getSingleton, getService, getSharedInstance, init) returns
        // the object that Common registers as that service; these registrations are what
        // getService lookups elsewhere in this class read back.
        Common.getInstance().registerService(StartupServiceImpl.getInstance().getSingleton());
        Common.getInstance().registerService(LocationBasedServiceImpl.getInstance().getService());
        Common.getInstance().registerService(PushServiceImpl.getInstance().getSharedInstance());
        Common.getInstance().registerService(OpenAPIServiceImpl.getSharedInstance().getInstance());
        Common.getInstance().registerService(AbTestServiceImpl.getInstance().getService());
        Common.getInstance().registerService(BannerServiceImpl.getInstance().getService());
        // The same UserServiceImpl singleton later receives the config providers registered at the
        // end of this method.
        Common.getInstance().registerService(UserServiceImpl.getInstance().init());
        Common.getInstance().registerService(VrServiceImpl.getInstance().getSharedInstance());
        Common.getInstance().registerService(ClipWindowServiceImpl.getInstance().getService());
        Common.getInstance().registerService(BrowseServiceImpl.getInstance().getService());
        Common.getInstance().registerService(GzPermissionServiceImpl.getSharedInstance().getInstance());

        // Unlike the eager registrations above, these pass lambdas:
        // SocializeServiceImpl.initContext and DebugServiceImpl.getSingleton do not run during
        // this method, only when Common invokes the factory.
        Common.getInstance().registerFactory(
                SocializeService.class, () -> SocializeServiceImpl.getInstance().initContext()
        );
        Common.getInstance().registerFactory(
                DebugService.class, () -> DebugServiceImpl.getInstance().getSingleton()
        );

        // haoche internal to services
        Dynamic400Service.getInstance().init();
        // App-internal singletons are started in this fixed order after Common registration;
        // GlobleConfigService is started before the providers below refer to it.
        DefaultPhoneService.getInstance().init();
        ImService.getInstance().init();
        NewImService.getInstance().init();
        LiveSubscribeService.getInstance().init();
        LiveVideoImService.getInstance().init();
        SplashAdService.getInstance().init();
        GlobleConfigService.getInstance().init();
        SaleMiniProgramService.getInstance().init();
        AdService.getInstance().init();

        // Each provider is keyed by a string and reads GlobleConfigService when called, so it
        // returns whatever config is current at that moment, such as values loaded after
        // requestConfig in initNetworkServices.
        UserServiceImpl.getInstance().putProvider("Config_ShowStayDialogIntervalTime",
                () -> GlobleConfigService.getInstance().getStayDialogIntervalTime());
        UserServiceImpl.getInstance().putProvider("Config_TermUrl",
                () -> GlobleConfigService.getInstance().getTermUrl());
        UserServiceImpl.getInstance().putProvider("Config_PrivacyUrl",
                () -> GlobleConfigService.getInstance().getPrivacyUrl());
        UserServiceImpl.getInstance().putProvider("Config_LoginStayMessage",
                () -> GlobleConfigService.getInstance().getLoginStayMessage());
    }

    /**
     * cylavik service initialize
     */
    public static void initCylavikServices(final Application application) {
        // Assumes registerCoreServices has run, since UserService, GzPermissionService and
        // AbTestService are looked up through Common below.
        LogHelper.info("Initialization cylavik service.");

        // Lifecycle callbacks only observe activities created after registration, so this has to
        // run before the first activity starts for page stay times and lifecycle tracking to be
        // complete.
        application.registerActivityLifecycleCallbacks(new PageStayTimeMonitor());
        application.registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
        application.registerActivityLifecycleCallbacks(ActivityLifecycleUtil.getInstance());

        MessageCenterManager.getInstance().setAppId(String.valueOf(GlobalConfig.appId));
        // The title is set from the user's token as read once here; a later login does not change
        // what this call stored.
        MessageCenterManager.getInstance().setTitle(Common.getInstance().getService(UserService.class).getUserInfo().token);

        // Both the app id and the fixed string argument are passed straight to the permission
        // service.
        Common.getInstance().getService(GzPermissionService.class).showPermissionTip(
                GlobalConfig.appId,
                "901577074843");

        // The second argument is the literal false.
        UploadImageController.getInstance().init(application, false);

        // Each provider is a lambda that builds a new action object every time it is called,
        // rather than sharing one instance.
        H5ActionService.getInstance().addProvider(() -> new WebViewCreateAction());
        H5ActionService.getInstance().addProvider(() -> new PayAction());
        Html5Manager.getInstance().setProxies(new ComWebViewDescImpl(), new Html5InfoImpl());
        WebViewBridgeHelper.getsInstance().init(application);
        // The register listener is set only after the bridge has been initialized with the
        // application on the previous line.
        WebViewBridgeHelper.getsInstance().setRegisterListener(new CylavikRegisterHandlerListener());

        //Im Sdk  env: 9003 to IM-SDK init
        int env = 3003;
        // env starts at 3003 and becomes 9003 only when the channel info read for the key
        // "environment" is non-empty; TextUtils.isEmpty treats null as empty, so a package with no
        // such entry keeps 3003. The same env value is passed to the IM, RTC, session RTC and gold
        // video SDKs.
        if (!TextUtils.isEmpty(WalleChannelReader.b(Common.getInstance().getAppContext(), "environment"))) {
            env = 9003;
        }

        // Debug builds take the flag from the configured host environment; release builds ask
        // EnvironmentUtils instead.
        boolean openCrm = GlobalConfig.debug ? ConfigHostUtil.isTestEnvironment : EnvironmentUtils.isDebugEnvironment();
        // Receives the env chosen above plus the openCrm and debug flags; the other arguments are
        // literals.
        ImSdkManager.getInstance().init(application,env, 3,openCrm, GlobalConfig.debug,true);

        //Rtc Rtm Sdk init
        RtcManager.getInstance().init(application,env);
        // Both RTC managers and the gold video manager must receive the same env as the IM SDK
        // initialized just before them.
        SessionRtcManager.getInstance().init(application,env);
        GoldVideoManager.getInstance().init(application,env);

        //DealerSdk Init
        DealerManager.getInstance().init(application);
        // Label parameters are fixed literals set right after the dealer manager is initialized.
        DealerManager.getInstance().setLabelParams("2", 1, "");

        //LiveVideo Sdk init
        LiveVideoManager.getInstance().init(application);
        // getHomeLiveAction is read only after LiveVideoManager.init on the previous line, so the
        // home screen receives the initialized manager's action.
        HomeLaunchInstance.getInstance().setHomeLiveAction(LiveVideoManager.getInstance().getHomeLiveAction());
        // HomeLaunchInstance is registered with GlobleConfigService as a listener.
        GlobleConfigService.getInstance().registerListener(HomeLaunchInstance.getInstance());

        // Both IM callbacks are created fresh here and handed to the account manager in one call.
        ImAccountManager.getInstance().init(application, new GoldVideoIMCallback(), new LiveVideoIMCallback());

        //LiveShare Sdk init
        LiveShareManager.getInstance().init(application);

        // Cache data config
        if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
            // The disk cache read runs on a background thread and only when the AB flag on
            // CacheDataSingleton is on; this method returns without waiting for it.
            ThreadManager.runInBackground(() -> loadCacheData(application));
        }

        // CacheDataFacade has its own enable check, independent of the AB flag above, so either,
        // both or neither cache path may run.
        if (CacheDataFacade.isCacheEnabled()) {
            CacheDataFacade.init(application);
        }

        //WebView Cache Manager init
        WVCacheManager.getInstance().init();

        // The experiment id checked depends on the host: "760" on the test host, "1623" otherwise;
        // debug logging follows whether that manual experiment is on.
        GZLogHelper.enableDebugLogging(Common.getInstance().getService(AbTestService.class).isManualAbTestOn(
                ConfigHostUtil.isTestHost ? "760" : "1623"));

        ReflectionHelper.init();
    }

    /**
     * Loads three cached entries by key and copies each into MemoryCacheData; it runs on a
     * background thread started from initCylavikServices.
     */
    private static void loadCacheData(final Application application) {
        CacheDataSingleton.getInstance().loadLocalData(application, "clientc_banner",
                new OnLoadDataListener() {
                    @Override
                    public void onResult(boolean isCache, Object data, Object... objects) {
                        // instanceof is false for null and for any other type, so a missing or
                        // differently typed cache entry leaves the banner list untouched; isCache
                        // is not consulted.
                        if (data instanceof List) {
                            LogHelper.info("HomeCacheData", "Load banners success, updateBannerInfos.");
                            MemoryCacheData.setBannerList((List) data);
                        }
                    }
                });

        CacheDataSingleton.getInstance().loadLocalData(application, "clientc_option_content",
                new OnLoadDataListener() {
                    @Override
                    public void onResult(boolean isCache, Object data, Object... objects) {
                        // Only a HomeDataModel result is stored; anything else, including null, is
                        // ignored.
                        if (data instanceof HomeDataModel) {
                            LogHelper.info("HomeCacheData", "Load homeDataModel success, updateHomeDataModel.");
                            MemoryCacheData.setHomeData((HomeDataModel) data);
                        }
                    }
                });

        CacheDataSingleton.getInstance().loadLocalData(application, "clientc_post_getcarlist",
                new OnLoadDataListener() {
                    @Override
                    public void onResult(boolean isCache, Object data, Object... objects) {
                        // Only a ListPageModel result updates the cached car list page; other
                        // results are dropped silently.
                        if (data instanceof ListPageModel) {
                            LogHelper.info("BuyCarListCacheData", "Load listPageModel success, updateListPageModel.");
                            MemoryCacheData.setListPage((ListPageModel) data);
                        }
                    }
                });
    }

    /**
     * init cylavik service which need network
     */
    public static void initNetworkServices(final Application application) {
        // Sends the requests that need the network, in order: global config, AB tests, cloud
        // config, a location refresh, then the option cache for the selected city.
        LogHelper.info("Initialization cylavik service which need network. ");

        // 全局配置
        GlobleConfigService.getInstance().requestConfig();

        // ab test
        AbTestServiceImpl.getInstance().requestAbTest();

        // 云配
        Map<String, String> configParams = new ArrayMap<>();
        // ArrayMap keeps this small parameter map compact. Product id is "51" when not in the test
        // environment and "657" in it; this check uses isTestEnvironment, whereas the update
        // manager used isTestHost.
        configParams.put("appId", "12");
        configParams.put("configType", "12");
        configParams.put("productId", (!ConfigHostUtil.isTestEnvironment) ? "51" : "657");
        CloudConfigHelper.getInstance().init(configParams);
        // 定位
        Common.getInstance().getService(LocationBasedService.class).refreshLocation();

        // The option cache is loaded for the selected city id as it stands when this line runs.
        OptionService.getInstance().loadCache(CityInfoHelper.getInstance().getSelectCityId());
    }

    /**
     * cylavik service which need delay
     */
    public static void initDelayedServices(final Application application) {
        // Work that can wait until after startup: a notification-enabled probe at most once a
        // week, then the end of startup tracking.
        LogHelper.info("Initialization cylavik service which can be delayed.");

        // 探针
        long lastTrackTime = SharePreferenceManager.getInstance(application).getLongWithZeroDefault("notifications_enabled_track");
        // getLongWithZeroDefault returns 0 when no time is stored, which forces the probe.
        // 1000*60*60*24*7 is 604,800,000 ms, seven days, and fits in an int. Example: a last run
        // eight days ago gives 691,200,000 ms, above the limit, so the probe is scheduled; one
        // from two days ago is not.
        if (lastTrackTime == 0 || System.currentTimeMillis() - lastTrackTime > 1000 * 60 * 60 * 24 * 7) {
            // Runs on a background thread after 3000 ms. The timestamp is written only after
            // commit, so if the process ends before the task runs, the next launch tries again.
            ThreadManager.runInBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    new NotificationsEnabledTrack().commit();
                    SharePreferenceManager.getInstance(application).putLong4("notifications_enabled_track", System.currentTimeMillis());
                }
            }, 3000);
        }

        // Called last, after the probe has been scheduled but not necessarily run.
        Common.getInstance().getService(StartupService.class).stopStartup();
    }

    /**
     * Lets Fresco start early when the permission guide is already done; otherwise
     * initThirdPartyServices sets it up later.
     */
    public static void initFrescoIfGranted(final Application application) {
        boolean granted = SharePreferenceManager.getInstance(application).getBoolean("sp_key_permission_guide", false);
        if (granted) {
            initFresco(application);
            frescoInitialized = true;
        }
    }

    private static void initFresco(Application application) {
        // Fresco downloads through the OkHttp client from OkHttpClientModule, runs on
        // FrescoExecutorSupplier's threads, and has downsampling turned on.
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(application,
                OkHttpClientModule.provideOkHttpClientFresco())
                .setExecutorSupplier(new FrescoExecutorSupplier())
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(application, imagePipelineConfig);
        // Debug builds log everything from Fresco; other builds use ASSERT, the highest level,
        // which keeps almost all Fresco logging quiet.
        FLog.setMinimumLoggingLevel(GlobalConfig.debug ? Log.VERBOSE : Log.ASSERT);
        FLogDefaultLoggingDelegate.getInstance()
                .setApplicationTag(Fresco.class.getSimpleName());
    }

    /**
     * initialize cylavik tripartite service
     */
    public static void initThirdPartyServices(final Application application) {
        // Crash reporting starts before the other SDKs here; Fresco, push and location come last,
        // with push and location gated on the permission guide.
        LogHelper.info("Initialization tripartite service.");
        // crash report
        initCrashReport(application);

        //探针服务
        SentryTrack.locationCity = () -> CityInfoHelper.getInstance().getCityDomain();
        // Each SentryTrack field is a lambda that is evaluated when the tracker reads it, so city,
        // user and device id reflect current values; all four are set before SentryTrack.init.
        SentryTrack.selectCity = () -> CityInfoHelper.getInstance().getSelectCityDomain();
        SentryTrack.userId = () -> Common.getInstance().getService(UserService.class).getUserInfo().userId;
        SentryTrack.guid = () -> DeviceId.getDeviceId(Common.getInstance().getAppContext());

        SentryTrack.init();

        PrivanceSenseService.getInstance().preload(); // 预加载OAID

        //下载器初始化
        FileDownloader.a(application);

        // Only on API 24 and above is the DNS cache's connectivity receiver registered at runtime;
        // from Android 7.0, apps targeting it no longer get CONNECTIVITY_ACTION through
        // manifest-declared receivers, but runtime-registered ones still do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HttpDnsCache.ConnectivityChangeReceiver connectivityChangeReceiver = new HttpDnsCache.ConnectivityChangeReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            application.registerReceiver(connectivityChangeReceiver, intentFilter);
        }

        // Any exception from setting the key or from initUserAction is caught and dropped, so the
        // DNS, Fresco, push and location steps below still run.
        try{
            UserAction.setAppKey("YOUR_BEACON_APP_KEY");
            UserAction.initUserAction(application);
        } catch (Exception e){}

        // 注册Dns oppenID
        MSDKDnsResolver.getInstance().init(application.getApplicationContext(),
                "YOUR_BEACON_APP_KEY", "YOUR_DNS_ID", "YOUR_DNS_KEY",
                "119.29.29.99",
                GlobalConfig.debug,
                1000);
        // The open id is set on the same resolver instance, after its init call.
        MSDKDnsResolver.getInstance().WGSetDnsOpenId("YOUR_DNS_ID");

        // init fresco
        if (!frescoInitialized) {
            // Skipped when initFrescoIfGranted has already run; otherwise Fresco is set up here
            // and the flag is raised.
            initFresco(application);
            frescoInitialized = true;
        }

        // Push
        if (SharePreferenceManager.getInstance(application).getBoolean("sp_key_user_open_push", true) &&
                SharePreferenceManager.getInstance(application).getBoolean("sp_key_permission_guide", false)) {
            // Push starts only when both hold: the user's push preference, which defaults to true,
            // and the permission guide flag, which defaults to false.
            Common.getInstance().getService(PushService.class).startPush();
        }

        if (SharePreferenceManager.getInstance(application).getBoolean("sp_key_permission_guide", false)) {
            // Location updates start only after the permission guide and only when
            // LocationBasedService reports location as enabled.
            if (LocationBasedService.isLocationEnabled()) {
                Common.getInstance().getService(LocationBasedService.class).startLocating();
            }
        }
    }

    /**
     * Builds the crash strategy and user data first, then calls initCrashReport last so it starts
     * with all of them in place.
     */
    public static void initCrashReport(Context context){
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // BuglyCrashHandler is set as the crash handle callback on the strategy.
        strategy.setCrashHandleCallback(new BuglyCrashHandler());
        strategy.setAppVersion(PackageUtil.getVersionName());
        strategy.setAppPackageName(context.getPackageName());
        // The channel comes from ChannelService, so registerCoreServices must have run before
        // this.
        strategy.setAppChannel(Common.getInstance().getService(ChannelService.class).getChannel());
        // 1000 * 10 is 10,000 ms, a ten-second report delay.
        strategy.setAppReportDelay(1000 * 10);
        // The user id is taken once here; a later login is not reflected by this call.
        CrashReport.setUserId(Common.getInstance().getService(UserService.class).getUserInfo().userId);
        CrashReport.setUserSceneTag(context, 109790);
        CrashReport.setIsDevelopmentDevice(context, false);

        // Uses GlobalConfig.buglyAppId together with the strategy built above.
        CrashReport.initCrashReport(context, GlobalConfig.buglyAppId, true, strategy);
    }

    /**
     * Sets the statistics providers, configures StatisticHelper with app, channel, device, city,
     * user and location data, then records a normal app start.
     */
    private static void initStatistics(final Application application) {
        BaseStatisticTrack.selectedCityProvider = () -> CityInfoHelper.getInstance().getSelectCityDomain();
        BaseStatisticTrack.oaidProvider = () -> PrivanceSenseService.getInstance().getOaid();
        // Like the providers above it, this is a lambda, so the device id is looked up whenever
        // the tracker asks rather than once here.
        MtiTrackCarExchangeConfig.incidentIdProvider = () -> DeviceId.getDeviceId(Common.getInstance().getAppContext());

        Map<String, String> channelParams = Common.getInstance().getService(ChannelService.class).getChannelParams();
        // The channel map is passed on only when not null; init below runs either way.
        if (channelParams != null) {
            StatisticHelper.getInstance().setChannelParams(channelParams);
        }

        // The CommonConfig bundles the app id, version name, channel, device id and two fixed
        // strings.
        StatisticHelper.getInstance().init(new CommonConfig(application, GlobalConfig.appId,
                PackageUtil.getVersionName(), Common.getInstance().getService(ChannelService.class).getChannel(),
                DeviceId.getDeviceId(application), "c2c", "5"));
        // The batch size is set right after init.
        StatisticHelper.getInstance().setBatchSize(20);

        StatisticHelper.getInstance().setSourcePageEnabled(false);

        // 默认上报当前城市
        StatisticHelper.getInstance().setCity(CityInfoHelper.getInstance().getSelectCityDomain());

        // Both the user id and the location values are snapshots read once at this point.
        StatisticHelper.getInstance().setUserId(Common.getInstance().getService(UserService.class).getUserInfo().userId);

        StatisticHelper.getInstance().setLocation(Common.getInstance().getService(LocationBasedService.class).getCityName(),
                Common.getInstance().getService(LocationBasedService.class).getAddress());

        // 5秒钟之后判断应用的启动方式
        if (!SharePreferenceManager.getInstance(application).getBooleanWithFalseDefault("first_launch ")) {
            SharePreferenceManager.getInstance(application).putBoolean2("first_launch ", true);
            // Runs five seconds later on ThreadManager; reportStartupStatistic decides then
            // whether to start activation.
            ThreadManager.postDelayed(() -> reportStartupStatistic(), 5000);
        }

        // 正常启动
        StatisticUtil.trackAppStartup(1);
    }

    /**
     * 启动激活判断上报
     */
    private static void reportStartupStatistic() {
        // initStartup runs only when the app is neither activated nor has privacy agreed; in every
        // other case only the message is logged.
        if (!Common.getInstance().getService(StartupService.class).isActivated(true) && !Common.getInstance().getService(StartupService.class).isPrivacyAgreed()) {
            Common.getInstance().getService(StartupService.class).initStartup();
            LogHelper.withTag("startup_statistic").info("5秒钟等OAID，兜底启动激活");
        } else {
            LogHelper.withTag("startup_statistic").info("5秒钟等OAID，发现已经启动激活");
        }
    }

    /**
     * Returns the page-type strings of every PageType constant, in declaration order.
     */
    private static List<String> getPageTypes() {
        List<String> type = new ArrayList<>();
        PageType[] pageTypes = PageType.values();
        if (pageTypes != null) {
            for (PageType pageType : pageTypes) {
                type.add(pageType.getPageType());
            }
        }
        return type;
    }

    /**
     * initialize the debug tools
     */
    public static void initDebugTools(final Application application) {
        // Nothing here runs in release builds; debug tools are installed only when
        // GlobalConfig.debug is true.
        if (GlobalConfig.debug) {
            //Doraemonkit Tools
            DoraemonKit.install(application);
            DoraemonKit.b();

            // debug tools
            if (SharePreferenceManager.getInstance(application).getBoolean("leakcanary_debug", false)) {
                // Needs the leakcanary_debug preference to be on; LeakCanary does its heap
                // analysis in its own process, so installing is skipped when running inside that
                // process.
                if (!LeakCanary.isInAnalyzerProcess(application)) {
                    LeakCanary.install(application);
                }
            }

            // 染色日志
            StatisticHelper.getInstance().setDebug(true);
            // Page types come from getPageTypes, so every PageType constant is passed on.
            StatisticHelper.getInstance().setPageTypes(getPageTypes());

            // The float view helper is initialized last, after the statistics debug settings.
            FloatViewHelper.getInstance().init(application);
        }
    }
}
