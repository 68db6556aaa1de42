package com.torsavex.cylavik;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.abtest.ABServiceImpl;
import com.torsavex.cylavik.bl.brand.NewBrandServiceImpl;
import com.torsavex.cylavik.bl.content.rtc.LiveWatchServiceImpl;
import com.torsavex.cylavik.bl.customer.communicate.im.GZImManagerServiceImpl;
import com.torsavex.cylavik.bl.wares.WaresServiceImpl;
import com.torsavex.cylavik.bls.city.CityServiceImpl;
import com.torsavex.cylavik.bls.city.utils.CityInfoHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.openapi.OpenAPIServiceImpl;
import com.torsavex.cylavik.bls.uc.InnerUpdateServiceImpl;

/**
 * The Application's start-up steps. registerServices runs synchronously in onCreate; the other
 * steps also run again from StartupService stages, so each of them tolerates repeated calls.
 */
final class InitializationSet {

    private InitializationSet() {
    }

    /**
     * Registers the core services that Common's own registry doesn't hold. OpenAPIService is among
     * them, so it must run before OpenAPIService is initialized. The city helper's preferences
     * come first: its class comment asks for them before any getter.
     */
    static void registerServices(Application application) {
        CityInfoHelper.getInstance().initPrefs(application);
        // The host switcher keeps its choice in preferences; the older starts set it up here too.
        tech.cylavik.component.internetenvsetting.HostChangedManager.getInstance().init(application);
        Common.getInstance().registerService(OpenAPIServiceImpl.getInstance());
        Common.getInstance().registerService(CityServiceImpl.getInstance());
        Common.getInstance().registerService(ABServiceImpl.getInstance().init());
        Common.getInstance().registerService(InnerUpdateServiceImpl.getInstance());
        Common.getInstance().registerService(LiveWatchServiceImpl.getInstance());
        Common.getInstance().registerService(com.torsavex.cylavik.bl.content.rtc.LiveWaitServiceImpl.getInstance());
        Common.getInstance().registerService(com.torsavex.cylavik.bl.content.rtc.impl.FlutterLiveServiceImpl.getInstance());
        Common.getInstance().registerService(com.torsavex.beetle.mp.aol.glog.GLogServiceImpl.getInstance());
        Common.getInstance().registerService(com.torsavex.beetle.mp.bsl.socialize.SocializeServiceImpl.getInstance().initialize());
        Common.getInstance().registerService(NewBrandServiceImpl.getInstance());
        Common.getInstance().registerService(WaresServiceImpl.getInstance());
        Common.getInstance().registerService(GZImManagerServiceImpl.getInstance());
        // The web and React Native pages' openAlipay and openWechat.
        Common.getInstance().registerService(com.torsavex.cylavik.bls.pay.OpenPayServiceImpl.getInstance());
        // The list pages' data cache asks the galaxy registry for this version's AB switches, which
        // keep their values in Bra: galaxy starts as the older app's start starts it.
        com.torsavex.galaxy.common.base.Common.getInstance().init(
                new com.torsavex.galaxy.common.base.Common.Configuration(application).setTag("cylavik"));
        // The older pages' repositories and fragments are injected through the older start's expand.
        com.torsavex.galaxy.common.base.Common.getInstance().setApplicationExpand(
                new com.cylavik.android.base.HaocheApplicationExpand());
        com.torsavex.galaxy.bra.Bra.registerCallbacks();
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.abtest.ABServiceImpl.getInstance().initObserver());
        // The signed-in user, asked for by the web pages, the message pages and the permissions
        // list: the user centre's UserServiceImpl, registered as the older start registers it, with
        // the stored user loaded first, the login pages' config providers, and the activity list
        // that tells whether a login page is on top.
        com.torsavex.cylavik.mp.uc.UserServiceImpl.getInstance().loadLocalUser();
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.uc.UserServiceImpl.getInstance().init());
        com.torsavex.cylavik.mp.uc.UserServiceImpl.getInstance().putProvider("Config_ShowStayDialogIntervalTime",
                () -> com.torsavex.cylavik.bls.common.ab.GlobleConfigService.getInstance().getLoginBackTime());
        com.torsavex.cylavik.mp.uc.UserServiceImpl.getInstance().putProvider("Config_TermUrl",
                () -> com.torsavex.cylavik.bls.common.ab.GlobleConfigService.getInstance().getTermUrl());
        com.torsavex.cylavik.mp.uc.UserServiceImpl.getInstance().putProvider("Config_PrivacyUrl",
                () -> com.torsavex.cylavik.bls.common.ab.GlobleConfigService.getInstance().getPrivacyUrl());
        com.torsavex.cylavik.mp.uc.UserServiceImpl.getInstance().putProvider("Config_LoginStayMessage",
                () -> com.torsavex.cylavik.bls.common.ab.GlobleConfigService.getInstance().getLoginStayText());
        application.registerActivityLifecycleCallbacks(com.torsavex.cylavik.mp.utils.ActivityLifecycleUtil.getInstance());
        // The older pages' open-API links (both older services), push registration, permission
        // requests and monitor tracks go through the galaxy registry, where the older app's start
        // registered them.
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.openapi.OpenAPIServiceImpl.getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.openapi.OpenAPIServiceImpl.getSharedInstance().getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.component.push.PushServiceImpl.getInstance().getSharedInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.permission.GzPermissionServiceImpl.getSharedInstance().getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.monitor.TrackingMonitorServiceImpl.getInstance());
        // The browse history, share and debug services that the older start registered there too
        // (the last two as factories), and the IM, city and privacy services of the older layer.
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.service.browse.BrowseServiceImpl.getInstance().getService());
        com.torsavex.galaxy.common.base.Common.getInstance().registerFactory(
                com.torsavex.cylavik.mp.api.SocializeService.class,
                () -> com.torsavex.cylavik.mp.socialize.SocializeServiceImpl.getInstance().initContext());
        com.torsavex.galaxy.common.base.Common.getInstance().registerFactory(
                com.cylavik.framework.core.service.DebugService.class,
                () -> com.cylavik.mine.DebugServiceImpl.getInstance().getSingleton());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.bl.customer.communicate.im.ImManagerServiceImpl.getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.lbs.LbsServiceImpl.getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.privacy.PrivacyServiceImpl.getInstance());
        // The galaxy layer's global config (app id and environment), which its developer, growth
        // and flexbox services read, set as this version's own is set for its layer; the developer
        // service (environment) and growth service (launch config, open-API link params) that the
        // older pages and the galaxy open-API service ask for; the VR cache (the web pages'
        // vrPreload, the older main page), which the older start registered.
        com.torsavex.cylavik.mp.base.GlobalServiceImpl.getInstance().setGlobalConfig(
                new com.torsavex.cylavik.mp.api.GlobalService.GlobalConfig.Builder()
                        .setAppId(12)
                        .setVersionCode(BuildConfig.VERSION_CODE)
                        .setDebuggable(BuildConfig.DEBUG)
                        .setTestEnvironment(BuildConfig.IS_TEST_ENV)
                        .build());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.base.GlobalServiceImpl.getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.developer.DeveloperServiceImpl.getInstance().initialize());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.torsavex.cylavik.mp.growth.GrowthServiceImpl.getInstance());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.service.vr.VrServiceImpl.getInstance().getSharedInstance());
        // The older pages ask for those AB switches as AbTestService.
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.core.service.AbTestServiceImpl.getInstance());
        // The older pages (map, city, their page tracks) look the channel and location services up
        // in the galaxy registry, where the older app's start registered them.
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.service.expand.ChannelServiceImpl.getInstance().initialize());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.lbs.LocationBasedServiceImpl.getInstance().initCityManager());
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.startup.StartupServiceImpl.getInstance().getSingleton());
        // The older pages' ad banners (the sell clue pages) look the banner service up in the galaxy
        // registry, where the older app's start registered it.
        com.torsavex.galaxy.common.base.Common.getInstance().registerService(
                com.cylavik.framework.service.banner.BannerServiceImpl.getInstance().getService());
        // The oldest pages (dialogs, share pages, their dp helper) take the context from the oldest
        // registry, common.base.Common, which no start in the tree starts: it starts here as the
        // galaxy one does above.
        common.base.Common.getInstance().init(
                new common.base.Common.Configuration(application).setTag("cylavik"));
        // Their base pages report each resume to the statistics service that they look up there.
        common.base.Common.getInstance().addService(
                com.cylavik.framework.component.umeng.UmengServiceImpl.getInstance());
        // Their analytics, open-API requests and repositories read the channel from the channel
        // service there.
        common.base.Common.getInstance().addService(
                com.oblalor.android.service.ChannelServiceImpl.getInstance());
        // The oldest pages' links (detail dialogs, article text) open through the older open-API
        // service, which they look up there.
        common.base.Common.getInstance().addService(
                com.cylavik.framework.openapi.OpenAPIServiceImpl.getSharedInstance());
        // The older city pages keep the chosen city in the older city helper's preferences.
        com.oblalor.android.data.helper.CityInfoHelper.getInstance().initPreferences(application);
    }

    /**
     * Device identity: DeviceInfoManager ignores every call after the first.
     */
    static void initImeiServices(Application application) {
        DeviceInfoManager.getInstance().initialize(new DeviceInfoManager.Builder(application));
    }

    /**
     * The default image pipeline; Fresco is set up only once per process.
     */
    static void initDnsAndFresco(Application application) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(application);
        }
    }

    /**
     * Third-party SDKs: the Flutter engine with the app's plugins.
     */
    static void initTripartiteServices(Application application) {
        LogHelper.info("Initialization tripartite services.");
        FlutterInitialization.initFlutter(application);
    }

    /**
     * Starts caching the global configuration as it arrives. Runs on the main thread, because
     * observing LiveData requires it.
     */
    static void initBusinessServices(Application application) {
        LogHelper.info("Initialization business services.");
        GlobleConfigService.getInstance().startObserving();
        // The network library's device info, which its monitor reports read; the older app's start
        // sets it up with the device id, so here it waits for the privacy agreement.
        com.torsavex.awesome.network.PhoneInfoHelper.init(application);
        // The older pages' IM chats keep the account in the IM library's preferences, which the
        // older app's start set up with the IM SDK once privacy was agreed (its env and flags).
        int env = android.text.TextUtils.isEmpty(
                com.meituan.android.walle.WalleChannelReader.b(application, "environment")) ? 3003 : 9003;
        boolean openCrm = com.cylavik.framework.core.base.GlobalConfig.debug
                ? com.oblalor.android.utils.ConfigHostUtil.isTestEnvironment
                : com.cylavik.liveroom.uitl.EnvironmentUtils.isDebugEnvironment();
        com.cylavik.im.imsdk.chat.ImSdkManager.getInstance().init(application, env, 3, openCrm,
                com.cylavik.framework.core.base.GlobalConfig.debug, true);
    }

    /**
     * Work that needs the network: fetches the global configuration.
     */
    static void initNetworkServices(Application application) {
        LogHelper.info("Initialization services which need network.");
        GlobleConfigService.getInstance().loadConfig();
    }

    /**
     * Work that may wait until the app is running.
     */
    static void initDelayedServices(Application application) {
        LogHelper.info("Initialization services which can be delayed.");
    }

    /**
     * Developer tools, for debug builds only.
     */
    static void initToolkit(Application application) {
        LogHelper.info("Initialization toolkit.");
    }
}
