/*
 * Lazily created singleton that sets up Bugly crash reporting from the app's manifest meta-data,
 * device and user info, and debug state. After Bugly.init it adds an "isFaker" user-data flag.
 * Lifecycle callbacks are passed to ServiceDefaults, and initialize returns the same instance.
 */
package com.torsavex.beetle.mp.aml.crash.tds;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ICrashTdsService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyBuilder;
import com.tencent.bugly.library.BuglyLogLevel;

@Target
@AutoRegister
public class CrashTdsServiceImpl implements ICrashTdsService {

    /**
     * The instance is built by create() only when get() is first called.
     */
    private static final Singleton<CrashTdsServiceImpl> singleton = new Singleton<CrashTdsServiceImpl>() {
        @Override
        protected CrashTdsServiceImpl create() {
            return new CrashTdsServiceImpl();
        }
    };

    @Instance
    public static CrashTdsServiceImpl getInstance() {
        return singleton.get();
    }

    private CrashTdsServiceImpl() {
    }

    /**
     * Reads a string from the application's manifest meta-data. It returns null when the key is
     * absent, and "" when any exception occurs, such as an unknown package or a null meta-data
     * bundle.
     */
    public String getMetaData(Context context, String keyName) {
        try {
            int flag = PackageManager.GET_META_DATA;
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, flag);
            Bundle bundle = applicationInfo.metaData;
            return bundle.getString(keyName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void reportToTds(Context context, String pluginMd5) {

        // These values come from the manifest, so a missing entry reaches the builder as null or
        // "".
        String appId = getMetaData(context, "BUGLY_APPID");
        String appKey = getMetaData(context, "BUGLY_APPKEY");

        BuglyBuilder buglyBuilder = new BuglyBuilder(appId, appKey);
        buglyBuilder.setServerHostType("https://pro.bugly.qq.com");
        buglyBuilder.uniqueId = DeviceInfoManager.getInstance().getDeviceId();
        buglyBuilder.userId = Common.getService(IUserService.class).getUserInfo().userId;
        buglyBuilder.deviceModel = Build.MODEL;
        buglyBuilder.appVersion = DeviceInfoManager.getInstance().getVersionName();
        buglyBuilder.appVersionType = Common.getInstance().isDebug() ? "Debug" : "Release";
        // Without a plugin MD5 a fixed channel label is used; otherwise the MD5 itself becomes the
        // channel.
        buglyBuilder.appChannel = TextUtils.isEmpty(pluginMd5) ? "app_self@@android" : pluginMd5;
        buglyBuilder.logLevel = BuglyLogLevel.LEVEL_DEBUG;
        buglyBuilder.enableAllThreadStackCrash = true;
        buglyBuilder.enableAllThreadStackAnr = true;
        buglyBuilder.enableCrashProtect = true;
        // Debug mode and the version type both follow Common's debug flag, so a debug build
        // reports as "Debug".
        buglyBuilder.debugMode = Common.getInstance().isDebug();
        buglyBuilder.initAppState = "foreground";
        // Connects crash events to BuglyTdsCrashHandler, which passes the crash-start message on
        // to the report service.
        buglyBuilder.setCrashHandleListener(new BuglyTdsCrashHandler());
        buglyBuilder.addMonitor("page_launch");

        Bugly.init(context, buglyBuilder);
        // Runs after init and in its own try, so an unavailable global service or config cannot
        // stop Bugly from starting. isFaker becomes "1" only when getFaker() equals 1.
        try {
            boolean isFaker = Common.getService(IGlobalService.class).getGlobalConfig().getFaker() == 1;
            Bugly.putUserData(context, "isFaker", isFaker ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
