/*
 * Runs the v2 update check. init fills the shared static REQUEST_PARAMS and picks the endpoint.
 * checkUpdate validates those parameters, throttles silent checks and enqueues a Retrofit request,
 * and NetworkV2Callback turns the reply into a dialog, a callback result, a silent download or a
 * failure report. checkUpdate stops with a missing-params report while appId, productId, deviceId
 * or oriVersion is empty, and init is what sets them. A per-version date in the canary_updateV2
 * preferences lets the dialog's cancel suppress non-forced prompts for the rest of the day. A
 * stored boolean records whether the last check found an upgrade, and startDownload saves the APK
 * under an .update directory, named by its MD5.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Report;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.aol.update.NotificationUtils;
import com.torsavex.beetle.mp.aol.update.Utils;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateV2Manager {

    /**
     * Bra boolean set to true when a verified newer version arrives and to false on failures,
     * except when the failure is a prompt already refused today.
     */
    public static final String SP_KEY_V2_HAS_UPGRADE = "sp_key_v2_has_upgrade";
    /**
     * Shared mutable state: init writes it, checkUpdate validates it, and the dialog compares its
     * oriVersion with the channel version.
     */
    public static final NetworkV2.RequestParams REQUEST_PARAMS = new NetworkV2.RequestParams();
    private static final Singleton<UpdateV2Manager> instance = new Singleton<UpdateV2Manager>() {
        @Override
        protected UpdateV2Manager create() {
            return new UpdateV2Manager();
        }
    };
    /**
     * Taken from Common when the singleton is first created.
     */
    private final Context context;
    private boolean enableAppStoreInstall;
    /**
     * Replaced on every check that passes validation; held weakly so the manager does not keep a
     * screen alive.
     */
    public WeakReference<Activity> mActivity;
    public String mV2Url;
    /**
     * Read before a silent download starts; while it is true, no new silent download starts.
     */
    public boolean mInSilenceDownload = false;

    /**
     * Starts at -1, so the first gap is the time since boot plus 1 ms, and a first silent check
     * passes once the device has been up 10 seconds.
     */
    long lastRequestTime = -1;

    private UpdateV2Manager() {
        context = Common.getInstance().getContext();
    }

    public static UpdateV2Manager getInstance() {
        return instance.get();
    }

    // True unless a prompt for this version has already been recorded today.
    public static boolean shouldPromptToday(String updateVersion) {
        SharedPreferences preferences = Common.getInstance().getContext().getSharedPreferences("canary_updateV2", Context.MODE_PRIVATE);
        String lastPromptDate = preferences.getString(updateVersion, "");
        String today = DateUtil.formatCurrentTime("yyyy-MM-dd");
        // Plain string comparison against today's date, so a prompt recorded today blocks only
        // until the formatted date changes. Each version keeps its own entry.
        boolean shouldPrompt = TextUtils.isEmpty(lastPromptDate) || !TextUtils.equals(today, lastPromptDate);
        return shouldPrompt;
    }

    public static void recordPromptToday(String updateVersion) {
        SharedPreferences preferences = Common.getInstance().getContext().getSharedPreferences("canary_updateV2", Context.MODE_PRIVATE);
        String today = DateUtil.formatCurrentTime("yyyy-MM-dd");
        // An empty date is not written, so shouldPromptToday keeps returning true for that
        // version.
        if (!TextUtils.isEmpty(today)) {
            preferences.edit().putString(updateVersion, today).apply();
        }
    }

    public void checkUpdate(Activity activity, IAppUpdateService.CheckParams checkParams, String originalParams, Callback<String, IAppUpdateService.UpdateInfo> callback) {
        // On an armeabi-v7a ABI with ignoreArmv7a set, the check ends here with no callback and no
        // report.
        if (checkParams != null && checkParams.ignoreArmv7a) {
            String cpu = CPUUtil.getCpuAbi();
            if (cpu.equalsIgnoreCase("armeabi-v7a")) {
                return;
            }
        }
        long gap = SystemClock.elapsedRealtime() - lastRequestTime;
        // Silent checks are throttled to one per 10 seconds of elapsed realtime. Non-silent checks
        // still reset the timer on the next line. A null checkParams is treated as non-silent.
        if (checkParams != null && checkParams.silence) {
            if (gap < 10000) {
                LogHelper.withTag("UpdateV2Manager").d("silence gap small");
                return;
            }
        }
        // The timestamp moves before validation, so a check that fails the parameter checks below
        // still restarts the silent throttle window.
        lastRequestTime = SystemClock.elapsedRealtime();
        if (TextUtils.isEmpty(REQUEST_PARAMS.appId) || TextUtils.isEmpty(REQUEST_PARAMS.productId) || TextUtils.isEmpty(REQUEST_PARAMS.deviceId) || TextUtils.isEmpty(REQUEST_PARAMS.oriVersion)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("step", "10001");
            map.put("message", "miss params");
            map.put("update_type", "v2");
            Report.report("92150313", map);
            return;
        }
        // A present oriVersion must also pass isValidVersionFormat and must not equal "unknown" in
        // any letter case.
        if (!Utils.isValidVersionFormat(REQUEST_PARAMS.oriVersion) || REQUEST_PARAMS.oriVersion.equalsIgnoreCase("unknown")) {
            Map<String, String> map = new ArrayMap<>();
            map.put("step", "10001");
            map.put("message", "ori version is illegal, " + REQUEST_PARAMS.oriVersion);
            map.put("update_type", "v2");
            Report.report("92150313", map);
            return;
        }
        mActivity = new WeakReference<>(activity);
        // The request body is originalParams exactly as passed in. The callback gets the raw
        // activity and callback and wraps them itself.
        NetworkV2.createRetrofit().create(NetworkV2.Api.class).checkUpgrade(originalParams).enqueue(new NetworkV2Callback(activity, checkParams, callback));
    }

    void startDownload(DownloadListener listener, IAppUpdateService.UpdateInfo updateInfo) {
        // One connection with progress callbacks at most every 200 ms. The file name is the MD5
        // plus ".apk", so setPassIfAlreadyCompleted lets a task whose file already finished
        // complete without fetching again.
        File parentFileDir = SDCardUtil.getDir(".update");
        DownloadTask task = new DownloadTask.Builder(updateInfo.mDownloadUrl, parentFileDir)
                .setFilename(updateInfo.mMd5 + ".apk")
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(true)
                .build();

        task.enqueue(listener);
    }

    public Context getContext() {
        return context;
    }

    public void init(IAppUpdateService.Config config) {
        Common.getInstance().initialize(
                new Common.Configuration(config.application)
                        .setTag(config.tag)
                        .setDebug(config.debug)
                        .setReporter(config.reporter)
        );
        // The isOnline flag selects the production or the test endpoint.
        mV2Url = config.isOnline ? "https://update-api.example" : "https://update-api-test.example";
        REQUEST_PARAMS.appId = config.appId;
        REQUEST_PARAMS.productId = config.productId;
        REQUEST_PARAMS.deviceId = config.deviceId;
        String name = PackageUtil.getVersionName();
        // Cuts the version name at the first dash, or at the first underscore only if there is no
        // dash. For example, "1.2.3-beta" becomes "1.2.3" and "1.2_3-x" becomes "1.2_3".
        if (name.contains("-")) {
            name = name.substring(0, name.indexOf("-"));
        } else if (name.contains("_")) {
            name = name.substring(0, name.indexOf("_"));
        }
        REQUEST_PARAMS.oriVersion = name;
        REQUEST_PARAMS.selectCity = config.selectCity;
        REQUEST_PARAMS.locationCity = config.locationCity;
        REQUEST_PARAMS.can = config.can;
        REQUEST_PARAMS.cas = config.cas;
        REQUEST_PARAMS.token = config.token;
        REQUEST_PARAMS.userId = config.userId;
        REQUEST_PARAMS.userDefined = config.userDefined;
        this.enableAppStoreInstall = config.isEnableAppStoreInstall;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long lastUpdateTime = packageInfo.lastUpdateTime;
            // Milliseconds since this package was last installed or updated, as a string. If
            // package info is not found, the previous value is kept.
            REQUEST_PARAMS.gapUpdate = String.valueOf(System.currentTimeMillis() - lastUpdateTime);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        NotificationUtils.createNotificationChannel2();
        // Stored in a static field of Utils.
        Utils.sTitleColor = config.titleColor;
    }

    public void installLocalUri() {
        // Does nothing until Utils.sLocalUri holds a value.
        if (!TextUtils.isEmpty(Utils.sLocalUri)) {
            context.startActivity(Utils.getInstallIntent(Utils.sLocalUri));
        }
    }

    public boolean isEnableAppStoreInstall() {
        return enableAppStoreInstall;
    }

    /**
     * The activity is held weakly, so a finished screen is not kept alive by the pending request.
     * The callback is also held strongly, so a caller's anonymous callback still gets the result.
     */
    private static class NetworkV2Callback implements retrofit2.Callback<Model<IAppUpdateService.UpdateInfo>> {
        final WeakReference<Callback<String, IAppUpdateService.UpdateInfo>> callbackRef;
        final WeakReference<Activity> activityRef;
        final IAppUpdateService.CheckParams checkParams;
        /**
         * Strong copy of the callback; callbacks are read through callbackRef, which this field
         * keeps from being cleared.
         */
        private final Callback<String, IAppUpdateService.UpdateInfo> callbackHolder;

        NetworkV2Callback(Activity activity, IAppUpdateService.CheckParams checkParams, Callback<String, IAppUpdateService.UpdateInfo> callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callbackRef = new WeakReference<>(callback);
            this.callbackHolder = callback;
            this.checkParams = checkParams;
        }

        @Override
        public void onFailure(Call<Model<IAppUpdateService.UpdateInfo>> call, Throwable t) {
            Map<String, String> map = new ArrayMap<>();
            map.put("step", "10001");
            map.put("message", t == null ? "no reason" : t.getMessage());
            LogHelper.withTag("UpdateV2Manager").d("callback.onFailure = -2，message = " + map.get("message"));
            Activity activity = activityRef.get();
            // The upgrade flag is cleared only while the requesting activity is still reachable.
            if (activity != null) {
                Bra.getInstance("IAppUpdateService").putBoolean(SP_KEY_V2_HAS_UPGRADE, false);
            }
            Callback<String, IAppUpdateService.UpdateInfo> callback = callbackRef.get();
            if (callback != null) {
                callback.onError("fail", -2, map.get("message"));
            }
            map.put("update_type", "v2");
            Report.report("92150313", map);
        }

        @Override
        public void onResponse(Call<Model<IAppUpdateService.UpdateInfo>> call, Response<Model<IAppUpdateService.UpdateInfo>> response) {
            Map<String, String> map = new ArrayMap<>();
            Callback<String, IAppUpdateService.UpdateInfo> callback = callbackRef.get();
            try {
                if (response != null) {
                    if (response.isSuccessful()) {
                        Model<IAppUpdateService.UpdateInfo> body = response.body();
                        if (body == null) {
                            map.put("message", "body == null");
                            throw new IllegalStateException();
                        }
                        if (body.code != 0) {
                            map.put("message", "code error, code=" + body.code);
                            throw new IllegalStateException();
                        }
                        if (body.data == null) {
                            map.put("message", "data == null");
                            throw new IllegalStateException();
                        }
                        IAppUpdateService.UpdateInfo localUpateInfo = body.result();
                        // strategyInfo is attached to the report whenever present, so failures
                        // after this point still carry it.
                        if (localUpateInfo != null && !TextUtils.isEmpty(localUpateInfo.strategyInfo)) {
                            map.put("strategyInfo", localUpateInfo.strategyInfo);
                        }
                        if (localUpateInfo.verify()) {
                            // A result of 0 or more means the installed version is the same or
                            // newer. For example, oriVersion 2.1.0 against update 2.1.0 compares
                            // to 0 and is rejected as a low version.
                            if (Utils.compareVersions(REQUEST_PARAMS.oriVersion, localUpateInfo.mUpdateVersion) >= 0) {
                                map.put("message", "low version," + localUpateInfo.mUpdateVersion);
                                throw new IllegalStateException();
                            }
                            // Set before the refused check, so a prompt suppressed today leaves
                            // this flag true, because the catch skips the reset when checkRefused
                            // is "1".
                            Bra.getInstance("IAppUpdateService").putBoolean(SP_KEY_V2_HAS_UPGRADE, true);
                            // Forced updates skip the daily suppression and are always offered.
                            if (checkParams != null && checkParams.needCheckAlreadyRefused && !localUpateInfo.mForceUpdate) {
                                UpdateV2Manager.getInstance();
                                boolean shouldPrompt = UpdateV2Manager.shouldPromptToday(localUpateInfo.mUpdateVersion);
                                if (!shouldPrompt) {
                                    map.put("message", "need not prompt");
                                    map.put("checkRefused", "1");
                                    throw new IllegalStateException();
                                }
                            }
                            map.put("step", "10000");
                            map.put("message", "ok");
                            LogHelper.withTag("UpdateV2Manager").d("callback.onSuccess");
                            // Showing a dialog needs the activity to still be alive, and the
                            // callback fires only after the dialog has been requested.
                            if (checkParams != null && checkParams.needShowDialog) {
                                Activity activity = activityRef.get();
                                if (activity == null) {
                                    map.put("message", "activity == null");
                                    throw new IllegalStateException();
                                }
                                Common.getService(IAppUpdateService.class).showUpdateDialog(activity, localUpateInfo);
                                if (callback != null) {
                                    callback.onSuccess("ok", localUpateInfo);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onSuccess("ok", localUpateInfo);
                                }
                                // Silent checks hand the result to the callback first, then start
                                // a background download unless one is already in progress.
                                if (checkParams != null && checkParams.silence) {
                                    UpdateV2Manager instance = UpdateV2Manager.getInstance();
                                    if (!instance.mInSilenceDownload) {
                                        LogHelper.withTag("UpdateV2Manager").d("download silence");
                                        map.put("silence", "1");
                                        Utils.downloadSilently(localUpateInfo);
                                    }
                                }
                            }
                            // Returning from the try still runs the finally, which reports step
                            // 10000.
                            return;
                        } else {
                            map.put("message", "info not verify");
                            throw new IllegalStateException();
                        }
                    } else {
                        map.put("message", "response is not successful");
                        throw new IllegalStateException();
                    }
                } else {
                    map.put("message", "response == null");
                    throw new IllegalStateException();
                }
            } catch (Exception e) {
                // IllegalStateException marks a failure whose message was already set above
                if (!(e instanceof IllegalStateException)) {
                    // Other exceptions, such as a null result passed to verify, are reported with
                    // their own message.
                    map.put("message", e.getMessage());
                }
                map.put("step", "10001");
                LogHelper.withTag("UpdateV2Manager").d("callback.onFailure = -1，message = " + map.get("message"));
                Activity activity = activityRef.get();
                if (activity != null) {
                    // A refusal recorded today keeps the upgrade flag true, since a newer version
                    // does exist.
                    if (!TextUtils.equals("1", map.get("checkRefused"))) {
                        Bra.getInstance("IAppUpdateService").putBoolean(SP_KEY_V2_HAS_UPGRADE, false);
                    }
                }
                if (callback != null) {
                    // Code -1 marks any failure after a response arrived, as opposed to -2 for
                    // transport failures.
                    callback.onError("fail", -1, map.get("message"));
                }
            } finally {
                map.put("update_type", "v2");
                Report.report("92150313", map);
            }
        }
    }
}
