/*
 * Implements AppUpdateService mostly by delegating to UpdateV2Manager: initUpdate passes the
 * config through, and the check methods build CheckParams and start a check for an activity and a
 * source string. The check variants differ only in flags and callback. checkUpdate takes both
 * flags and a callback; checkUpdateWithCallback and showUpdateNotice force a check with loading
 * shown; checkUpdateWithParams passes the caller's params. Dialog gating, store launching,
 * installing and the in-progress flag go to Utils, OpenAppStoreUtils, UpdateV2Manager and shared
 * preferences.
 */
package com.torsavex.cylavik.mp.update;

import android.content.res.Configuration;
import com.torsavex.galaxy.common.base.ServiceDefaults;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.galaxy.common.base.Callback;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.update.v2.NewUpdateV2Dialog;
import com.torsavex.cylavik.mp.update.v2.UpdateV2Manager;

@Target
@AutoRegister
public class AppUpdateServiceImpl implements AppUpdateService {

    private static final Singleton<AppUpdateServiceImpl> instanceHolder = new Singleton<AppUpdateServiceImpl>() {
        @Override
        protected AppUpdateServiceImpl create() {
            return new AppUpdateServiceImpl();
        }
    };

    @Instance
    public static AppUpdateServiceImpl getInstance() {
        return instanceHolder.get();
    }


    @Override
    public void initUpdate(Config config) {
        UpdateV2Manager.getInstance().init(config);
    }

    @Override
    public void checkUpdate(Activity activity, String from, boolean forceCheck, boolean showLoading, Callback<String, AppUpdateService.UpdateInfo> callback) {
        CheckParams checkParams = new CheckParams();
        checkParams.forceCheck = forceCheck;
        checkParams.showLoading = showLoading;
        UpdateV2Manager.getInstance().checkUpdate(activity, checkParams, from, callback);
    }

    @Override
    public void checkUpdateWithParams(Activity activity, String from, CheckParams params) {
        // Passes the caller's CheckParams unchanged, with no callback.
        UpdateV2Manager.getInstance().checkUpdate(activity, params, from, null);
    }

    @Override
    public void checkUpdateWithCallback(Activity activity, String from, Callback<String, UpdateInfo> callback) {
        CheckParams checkParams = new CheckParams();
        checkParams.forceCheck = true;
        checkParams.showLoading = true;
        UpdateV2Manager.getInstance().checkUpdate(activity, checkParams, from, callback);
    }

    @Override
    public void showUpdateDialog(Activity activity, UpdateInfo info) {
        // A dialog opens only when Utils.shouldPromptUpdate approves the info; otherwise the call
        // does nothing.
        if (!Utils.shouldPromptUpdate(activity, info)) {
            return;
        }
        new NewUpdateV2Dialog(activity, info).show();
    }

    @Override
    public void showUpdateNotice(Activity activity, String from) {
        CheckParams checkParams = new CheckParams();
        checkParams.forceCheck = true;
        checkParams.showLoading = true;
        UpdateV2Manager.getInstance().checkUpdate(activity, checkParams, from, null);
    }

    @Override
    public boolean shouldShowUpdate(Context context, String channel) {
        // Tries to open an installed app store for the channel's brand and returns true only if
        // one launched.
        return OpenAppStoreUtils.openAppStore(context, channel);
    }

    @Override
    public boolean isUpdateInProgress() {
        // Reads the "sp_key_v2_has_upgrade" flag, which is false when never written.
        return SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getBooleanOrFalse("sp_key_v2_has_upgrade");
    }

    @Override
    public void dismissUpdateDialog() {
        // Calls UpdateV2Manager.installApk; no dialog is touched here.
        UpdateV2Manager.getInstance().installApk();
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
}
