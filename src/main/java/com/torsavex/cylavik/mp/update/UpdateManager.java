/*
 * Runs the update check. init copies the configuration into the shared static request parameters
 * and the base URL, and checkUpdate validates those parameters, throttles silent checks and queues
 * the version request. NetworkCallback turns the response into success or failure, reports one
 * step event per outcome, and records whether an upgrade exists. It then either opens
 * NewUpdateDialog or starts a silent download. The per-version prompt flags are written by the
 * dialog's cancel button and read back here, and init must run before checkUpdate because
 * checkUpdate reads the parameters that init fills.
 */
package com.torsavex.cylavik.mp.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Callback;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

class UpdateManager {

    /**
     * One lazily created instance, shared by the dialogs and the request callback through
     * getInstance.
     */
    private static final Singleton<UpdateManager> instance = new Singleton<UpdateManager>() {
        @Override
        protected UpdateManager create() {
            return new UpdateManager();
        }
    };

    /**
     * Static, so NetworkCallback reads the same oriVersion when it compares it with the response
     * version.
     */
    static final Network.RequestParams requestParams = new Network.RequestParams();

    private final Context context;

    String baseUrl;
    boolean productionEnv = true;
    /**
     * NetworkCallback reads this flag and skips a silent download while it is true.
     */
    boolean downloading = false;
    WeakReference<Activity> activityRef;

    /**
     * 静默检查时，10s内只允许调用一次接口
     */
    long lastCheckTime = -1;

    private UpdateManager() {
        context = Common.getInstance().getContext();
    }

    public static UpdateManager getInstance() {
        return instance.get();
    }

    /**
     * Configures Common with the application, channel, version name and debug flag before the
     * network parameters are filled.
     */
    public void init(AppUpdateService.Config config) {
        Common.getInstance().init(
                new Common.Configuration(config.application)
                        .setChannel(config.channel)
                        .setVersionName(config.versionName)
                        .setDebug(config.debug));

        //接口BaseUrl
        productionEnv = config.production;
        // The production flag from the config alone chooses between the two base URLs.
        baseUrl = productionEnv ? "https://update.example" : "https://update-test.example";

        //接口网络参数
        requestParams.appId = config.appId;
        requestParams.productId = config.productId;
        requestParams.deviceId = config.deviceId;
        // Cuts the version name at the first '-', or else at the first '_'. "2.4.1-beta" and
        // "2.4.1_12" both become "2.4.1", while "2.4_1-x" becomes "2.4_1" because '-' is checked
        // first.
        String version = PackageUtil.getVersionName();
        if (version.contains("-")) {
            version = version.substring(0, version.indexOf("-"));
        } else if (version.contains("_")) {
            version = version.substring(0, version.indexOf("_"));
        }
        requestParams.oriVersion = version;
        requestParams.selectCity = config.selectCity;
        requestParams.locationCity = config.locationCity;
        requestParams.can = config.can;
        requestParams.cas = config.cas;
        requestParams.token = config.token;
        requestParams.userId = config.userId;
        requestParams.extraParams = config.extraParams;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // gapUpdate holds milliseconds since the package was last installed or updated; if the
            // package lookup fails, the previous value is kept.
            long installedTime = packageInfo.lastUpdateTime;
            long duration = System.currentTimeMillis() - installedTime;
            requestParams.gapUpdate = String.valueOf(duration);
        } catch (PackageManager.NameNotFoundException e) {
        }

        //通知栏
        NotificationUtils.init();

        //外部接口
        Utils.extraUrl = config.extraUrl;
    }

    public void checkUpdate(Activity activity, AppUpdateService.CheckParams params,
                            Callback<String, AppUpdateService.UpdateInfo> callback) {
        final long now = SystemClock.elapsedRealtime();
        // A silent check is dropped if it comes within 10 s of the previous check of any kind.
        // lastCheckTime is set before validation, so a rejected call still opens a new 10 s
        // window.
        if (params.silence && (now - lastCheckTime) < 10 * 1000) {
            LogHelper.tag("UpdateManager").log("silence gap small", new Object[]{});
            return;
        }
        lastCheckTime = SystemClock.elapsedRealtime();
        // Each rejection reports step 10001 with a reason and returns without calling the
        // callback.
        if (TextUtils.isEmpty(requestParams.appId)
                || TextUtils.isEmpty(requestParams.productId)
                || TextUtils.isEmpty(requestParams.deviceId)
                || TextUtils.isEmpty(requestParams.oriVersion)) {
            Map<String, String> reportParams = new ArrayMap<>();
            reportParams.put("step", "10001");
            reportParams.put("message", "miss params");
            Report.trackMap("92150312", reportParams);
            return;
        }
        // Rejects versions that Utils.isValidVersion refuses, and the literal "unknown" in any
        // letter case.
        if (!Utils.isValidVersion(requestParams.oriVersion)
                || requestParams.oriVersion.equalsIgnoreCase("unknown")) {
            Map<String, String> reportParams = new ArrayMap<>();
            reportParams.put("step", "10001");
            reportParams.put("message", "ori version is illegal, " + requestParams.oriVersion);
            Report.trackMap("92150312", reportParams);
            return;
        }
        // activityRef is overwritten by every check that passes validation, while the request
        // callback keeps its own weak reference.
        activityRef = new WeakReference<>(activity);
        Network.createRetrofit()
                .create(Network.Api.class)
                .getVersionUpdate()
                .enqueue(new NetworkCallback(activity, params, callback));
    }

    /**
     * Does nothing when no open URL has been set. The activity is started from the stored context
     * rather than from an Activity.
     */
    public void openUpdatePage() {
        if (TextUtils.isEmpty(Utils.openUrl)) {
            return;
        }
        Intent intent = Utils.createOpenIntent(Utils.openUrl);
        context.startActivity(intent);
    }

    Context getContext() {
        return context;
    }

    void startDownload(DownloadListener listener, AppUpdateService.UpdateInfo info) {
        File parentFile = SDCardUtil.getExternalDir(".update");
        new DownloadTask.Builder(info.downloadUrl, parentFile)
                .a(info.fileName + ".apk")
                .a(1)
                .b(200)
                .a(true)
                .a()
                .a(listener);
    }

    /**
     * Flags live in the "canary_update" preferences keyed by version string. A version that was
     * never saved returns true, so it is prompted.
     */
    boolean shouldPrompt(String version) {
        SharedPreferences preferences = context.getSharedPreferences("canary_update", Context.MODE_PRIVATE);
        boolean prompt = preferences.getBoolean(version, true);
        return prompt;
    }

    void savePromptFlag(String version, boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences("canary_update", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the cancel handler schedules
        // its delayed download.
        preferences.edit().putBoolean(version, flag).commit();
    }

    private static class NetworkCallback implements retrofit2.Callback<Model<AppUpdateService.UpdateInfo>> {

        final WeakReference<Activity> activityRef;
        final WeakReference<com.torsavex.galaxy.common.base.Callback<String, AppUpdateService.UpdateInfo>> callbackRef;
        /**
         * This strong reference keeps the callback alive as long as this object, so
         * callbackRef.get() does not return null while the request is pending.
         */
        private final com.torsavex.galaxy.common.base.Callback<String, AppUpdateService.UpdateInfo> callbackHolder;
        final AppUpdateService.CheckParams params;

        NetworkCallback(Activity activity, AppUpdateService.CheckParams params,
                        com.torsavex.galaxy.common.base.Callback<String, AppUpdateService.UpdateInfo> callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callbackRef = new WeakReference<>(callback);
            this.callbackHolder = callback;
            this.params = params;
        }

        /**
         * Every failed check stores a reason in params and throws IllegalStateException, so all
         * failures share one catch block. The finally block sends exactly one report per response,
         * including after the early return on the dialog path.
         */
        @Override
        public void onResponse(Call<Model<AppUpdateService.UpdateInfo>> call, Response<Model<AppUpdateService.UpdateInfo>> response) {
            Map<String, String> params = new ArrayMap<>();
            com.torsavex.galaxy.common.base.Callback<String, AppUpdateService.UpdateInfo> callback = callbackRef.get();
            try {
                if (response == null) {
                    params.put("message", "response == null");
                    throw new IllegalStateException();
                }
                if (!response.isSuccessful()) {
                    params.put("message", "response is not successful");
                    throw new IllegalStateException();
                }
                Model<AppUpdateService.UpdateInfo> model = response.body();
                if (model == null) {
                    params.put("message", "body == null");
                    throw new IllegalStateException();
                }
                if (model.code != 0) {
                    params.put("message", "code error, code=" + model.code);
                    throw new IllegalStateException();
                }
                if (model.data == null) {
                    params.put("message", "data == null");
                    throw new IllegalStateException();
                }
                AppUpdateService.UpdateInfo updateInfo = model.result();
                if (!updateInfo.verify()) {
                    params.put("message", "info not verify");
                    throw new IllegalStateException();
                }
                // A comparison result of 0 or more ends the check with a "low version" reason that
                // carries the offered version.
                if (Utils.compareVersion(requestParams.oriVersion, updateInfo.version) >= 0) {
                    params.put("message", "low version," + updateInfo.version);
                    throw new IllegalStateException();
                }
                //有发新版本
                SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean2("sp_key_has_upgrade", true);
                // Only non-forced updates honour the refused flag; a forced update always goes on
                // to the prompt.
                if (this.params.checkRefused && !updateInfo.forceUpdate) {
                    //非强制升级
                    if (!UpdateManager.getInstance().shouldPrompt(updateInfo.version)) {
                        params.put("message", "need not prompt");
                        params.put("checkRefused", "1");
                        throw new IllegalStateException();
                    }
                }
                //检测到新版本
                params.put("step", "10000");
                params.put("message", "ok");
                LogHelper.tag("UpdateManager").log("callback.onSuccess", new Object[]{});
                if (this.params.showDialog) {
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        params.put("message", "activity == null");
                        throw new IllegalStateException();
                    }
                    // With showDialog, onSuccess is called after the dialog is shown, and the
                    // return skips the silent download below.
                    new NewUpdateDialog(activity, updateInfo).show();
                    if (callback != null) {
                        callback.onSuccess("ok", updateInfo);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess("ok", updateInfo);
                }
                // Silent checks start a background download unless one is already flagged as
                // running.
                if (this.params.silence && !UpdateManager.getInstance().downloading) {
                    LogHelper.tag("UpdateManager").log("download silence", new Object[]{});
                    params.put("silence", "1");
                    Utils.download(updateInfo);
                }
            } catch (Exception e) {
                // Any other exception from the try block keeps its own message, which may be null.
                if (!(e instanceof IllegalStateException)) {
                    params.put("message", e.getMessage());
                }
                params.put("step", "10001");
                LogHelper.tag("UpdateManager").log("callback.onFailure = -1，message = " + params.get("message"), new Object[]{});
                Activity activity = activityRef.get();
                // A refused prompt keeps the has-upgrade flag true; every other failure clears it
                // while the activity is still alive.
                if (activity != null && !TextUtils.equals("1", params.get("checkRefused"))) {
                    SharePreferenceManager.getInstance(activity).putBoolean2("sp_key_has_upgrade", false);
                }
                if (callback != null) {
                    // Code -1 marks a failure at the response level, while onFailure below uses -2
                    // when the request itself fails.
                    callback.onFailure("fail", -1, params.get("message"));
                }
            } finally {
                Report.trackMap("92150312", params);
            }
        }

        @Override
        public void onFailure(Call<Model<AppUpdateService.UpdateInfo>> call, Throwable t) {
            Map<String, String> params = new ArrayMap<>();
            params.put("step", "10001");
            params.put("message", (t == null ? "no reason" : t.getMessage()));
            LogHelper.tag("UpdateManager").log("callback.onFailure = -2，message = " + params.get("message"), new Object[]{});
            Activity activity = activityRef.get();
            if (activity != null) {
                SharePreferenceManager.getInstance(activity).putBoolean2("sp_key_has_upgrade", false);
            }
            com.torsavex.galaxy.common.base.Callback<String, AppUpdateService.UpdateInfo> callback = callbackRef.get();
            if (callback != null) {
                callback.onFailure("fail", -2, params.get("message"));
            }
            Report.trackMap("92150312", params);
        }

    }

}
