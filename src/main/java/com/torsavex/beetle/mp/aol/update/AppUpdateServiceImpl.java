/*
 * Implements IAppUpdateService as a lazily created singleton and hands nearly every call to the
 * UpdateV2Manager singleton. The entry points that build their own CheckParams set the refusal and
 * dialog flags, always set ignoreArmv7a, and pass the params with the refer page and an optional
 * callback to UpdateV2Manager.checkUpdate. showUpdateDialog shows the dialog only when
 * Utils.shouldUpdate allows it. isAutoUpdateEnabled reads a persisted flag through Bra. The memory
 * and configuration callbacks are forwarded to ServiceDefaults.
 */
package com.torsavex.beetle.mp.aol.update;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.aol.update.v2.NewUpdateV2Dialog;
import com.torsavex.beetle.mp.aol.update.v2.UpdateV2Manager;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;

@AutoRegister
@Target
public class AppUpdateServiceImpl implements IAppUpdateService {

    public static final String NAME = "IAppUpdateService";

    private static final Singleton<AppUpdateServiceImpl> instance = new Singleton<AppUpdateServiceImpl>() {
        @Override
        protected AppUpdateServiceImpl create() {
            AppUpdateServiceImpl service = new AppUpdateServiceImpl();
            return service;
        }
    };

    @Instance
    public static AppUpdateServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void init(Config config) {
        UpdateV2Manager.getInstance().init(config);
    }

    @Override
    public boolean hasNewVersion() {
        return UpdateV2Manager.getInstance().isEnableAppStoreInstall();
    }

    @Override
    public boolean isAppInstalled(Context context, String packageName) {
        // packageName is passed to OpenAppStoreUtils.openAppStore as a brand name. True therefore
        // means a store for that brand (xiaomi, huawei, oppo or vivo, any letter case) was found
        // and launched; any other value gives false.
        return OpenAppStoreUtils.openAppStore(context, packageName);
    }

    @Override
    public void dismissDialog() {
        UpdateV2Manager.getInstance().installLocalUri();
    }


    @Override
    public void checkUpdate(Activity activity, String referPage, CheckParams params) {
        // The caller's params are used as given, and a null callback is passed.
        UpdateV2Manager.getInstance().checkUpdate(activity, params, referPage, null);
    }

    @Override
    public boolean isAutoUpdateEnabled() {
        // Reads the boolean sp_key_v2_has_upgrade from the Bra store named IAppUpdateService;
        // false when the key was never written.
        return Bra.getInstance("IAppUpdateService").getBoolean("sp_key_v2_has_upgrade", false);
    }

    @Override
    public void checkUpdateWithCallback(Activity activity, String from, Callback<String, IAppUpdateService.UpdateInfo> callback) {
        CheckParams params = new CheckParams();
        params.needCheckAlreadyRefused = true;
        params.needShowDialog = true;
        params.ignoreArmv7a = true;
        UpdateV2Manager.getInstance().checkUpdate(activity, params, from, callback);
    }

    @Override
    public void checkUpdateWithOptions(Activity activity, String from, boolean isCheckRefuse, boolean isShowDialog,
                                       Callback<String, IAppUpdateService.UpdateInfo> callback) {
        CheckParams params = new CheckParams();
        // Unlike checkUpdateWithCallback, refusal checking and the dialog follow the caller's
        // flags; ignoreArmv7a stays fixed at true.
        params.needCheckAlreadyRefused = isCheckRefuse;
        params.needShowDialog = isShowDialog;
        params.ignoreArmv7a = true;
        UpdateV2Manager.getInstance().checkUpdate(activity, params, from, callback);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void showUpdateDialog(Activity activity, IAppUpdateService.UpdateInfo updateInfo) {
        // Utils.shouldUpdate returns true except on HarmonyOS in pure enhanced mode, where the
        // offered version must be newer and end in segment 6; a null updateInfo still reaches the
        // dialog constructor.
        if (Utils.shouldUpdate(activity, updateInfo)) {
            new NewUpdateV2Dialog(activity, updateInfo).show();
        }
    }

    @Override
    public void openAppStore(Activity activity, String referPage) {
        // Runs the same check as checkUpdateWithCallback with identical flags, but with no
        // callback.
        CheckParams params = new CheckParams();
        params.needCheckAlreadyRefused = true;
        params.needShowDialog = true;
        params.ignoreArmv7a = true;
        UpdateV2Manager.getInstance().checkUpdate(activity, params, referPage, null);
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
