/*
 * Runs update checks and downloads through one lazily created singleton. init fills the static
 * requestParams and must run before checkUpdate, which otherwise reports missing params and
 * returns. checkUpdate throttles silent calls, validates the version and enqueues a Retrofit
 * request whose answer is handled in NetworkV2Callback. That callback either shows the update
 * dialog, hands the info to the caller or starts a silent download, and keeps the
 * sp_key_v2_has_upgrade flag in step with the result. needPrompt and markPrompted share a
 * preferences file keyed by version that limits non-forced prompts to once per day.
 */
package com.torsavex.cylavik.mp.update.v2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Callback;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.update.NotificationUtils;
import com.torsavex.cylavik.mp.update.Utils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateV2Manager {

    /**
     * Taken once from Common when the singleton is first created, and used later by init and
     * installApk.
     */
    private final Context context;
    /**
     * Replaced on each check that passes validation; weak so a pending check does not keep the
     * activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Static and shared: written by init, read by checkUpdate, the response callback and the
     * dialog's version comparison.
     */
    public static final NetworkV2.RequestParams requestParams = new NetworkV2.RequestParams();
    private static final Singleton<UpdateV2Manager> instance = new Singleton<UpdateV2Manager>() {
        @Override
        protected UpdateV2Manager create() {
            return new UpdateV2Manager();
        }
    };
    /**
     * When true, a silent check does not start another background download.
     */
    public boolean downloading = false;

    public static UpdateV2Manager getInstance() {
        return instance.get();
    }

    private UpdateV2Manager() {
        context = Common.getInstance().getContext();
    }

    // 计时，用来做静默更新的间隔
    long lastCheckTime = -1;

    public String baseUrl;

    /**
     * Returns true when no date is stored for this version or the stored date is not today, so a
     * version marked on an earlier day prompts again; it compares formatted date strings, not
     * elapsed time.
     */
    public static boolean needPrompt(String version) {
        SharedPreferences sp = Common.getInstance().getContext().getSharedPreferences("canary_updateV2", Context.MODE_PRIVATE);
        String lastPromptTime = sp.getString(version, "");
        String today = DateUtil.getCurrentDate("yyyy-MM-dd");
        return TextUtils.isEmpty(lastPromptTime) || !TextUtils.equals(today, lastPromptTime);
    }

    public static void markPrompted(String version) {
        SharedPreferences sp = Common.getInstance().getContext().getSharedPreferences("canary_updateV2", Context.MODE_PRIVATE);
        String today = DateUtil.getCurrentDate("yyyy-MM-dd");
        // An empty date string is not written, which leaves needPrompt returning true for this
        // version.
        if (!TextUtils.isEmpty(today)) {
            sp.edit().putString(version, today).apply();
        }
    }

    public void checkUpdate(Activity activity, AppUpdateService.CheckParams checkParams,
                            String url, Callback<String, AppUpdateService.UpdateInfo> callback) {
        // lastCheckTime starts at -1 and uses the elapsedRealtime clock, so wall-clock changes do
        // not affect the gap. Only silent checks are throttled: a silent call 4000 ms after any
        // earlier call returns, while one at 12000 ms proceeds.
        long timeDelta = SystemClock.elapsedRealtime() - lastCheckTime;
        if (checkParams.silentMode && timeDelta < 10000) {
            // 静默模式下，10s内不重复请求
            LogHelper.Printer printer = LogHelper.tag("UpdateV2Manager");
            printer.debug("silence gap small");
            return;
        }
        // Updated before validation, so a call rejected below still starts a new 10 s window for
        // the next silent call.
        lastCheckTime = SystemClock.elapsedRealtime();
        // 检测是否有缺省的升级参数
        if (TextUtils.isEmpty(requestParams.channel)
                || TextUtils.isEmpty(requestParams.appKey)
                || TextUtils.isEmpty(requestParams.appId)
                || TextUtils.isEmpty(requestParams.versionName)) {
            // Empty params, as before init has run, are reported as step 10001 and the callback is
            // never called, here or in the version check below.
            Map<String, String> error = new ArrayMap<>();
            error.put("step", "10001");
            error.put("message", "miss params");
            error.put("update_type", "v2");
            Report.track("92150312", error);
            return;
        }
        // 检测版本号是否合法
        if (!Utils.isValidVersion(requestParams.versionName) || requestParams.versionName.equalsIgnoreCase("unknown")) {
            // A version rejected by isValidVersion, or equal to unknown in any letter case, stops
            // the check the same way.
            Map<String, String> error = new ArrayMap<>();
            error.put("step", "10001");
            error.put("message", "ori version is illegal, " + requestParams.versionName);
            error.put("update_type", "v2");
            Report.track("92150312", error);
            return;
        }
        // The request uses the url passed in as given; the callback object keeps its own weak
        // reference to the activity.
        activityRef = new WeakReference<>(activity);
        // Retrofit 执行请求
        NetworkV2.getRetrofit()
                .create(NetworkV2.Api.class)
                .checkUpdate(url)
                .enqueue(new NetworkV2Callback(activity, checkParams, callback));
    }

    /**
     * Saves to the .update directory under the package md5 plus .apk, so the same package always
     * maps to the same file name; enqueue returns at once and progress reaches the listener.
     */
    void startDownload(DownloadListener listener, AppUpdateService.UpdateInfo info) {
        File parentFile = SDCardUtil.getDir(".update");
        DownloadTask task = new DownloadTask.Builder(info.downloadUrl, parentFile)
                .setFilename(info.md5 + ".apk")
                .b(1)
                .d(200)
                .e(true)
                .build();
        task.enqueue(listener);
    }

    /**
     * A weak reference keeps a pending request from holding the activity alive; if it is
     * collected, its part of the result is silently skipped. The callback is also held strongly,
     * so a caller's anonymous callback still gets the result.
     */
    private static class NetworkV2Callback implements retrofit2.Callback<Model<AppUpdateService.UpdateInfo>> {
        final WeakReference<Activity> activityRef;
        final AppUpdateService.CheckParams checkParams;
        final WeakReference<Callback<String, AppUpdateService.UpdateInfo>> callbackRef;
        private final Callback<String, AppUpdateService.UpdateInfo> callbackHolder;

        NetworkV2Callback(Activity activity, AppUpdateService.CheckParams checkParams,
                          Callback<String, AppUpdateService.UpdateInfo> callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callbackRef = new WeakReference<>(callback);
            this.callbackHolder = callback;
            this.checkParams = checkParams;
        }

        @Override
        public void onFailure(Call<Model<AppUpdateService.UpdateInfo>> call, Throwable t) {
            Map<String, String> map = new ArrayMap<>();
            map.put("step", "10001");
            map.put("message", t == null ? "no reason" : t.getMessage());
            LogHelper.Printer printer = LogHelper.tag("UpdateV2Manager");
            printer.debug("callback.onFailure = -2，message = " + map.get("message"));
            Activity activity = activityRef.get();
            if (activity != null) {
                SharePreferenceManager.getInstance(activity).putBoolean2("sp_key_v2_has_upgrade", false);
            }
            Callback<String, AppUpdateService.UpdateInfo> callback = callbackRef.get();
            if (callback != null) {
                callback.onFail("fail", -2, map.get("message"));
            }
            map.put("update_type", "v2");
            Report.track("92150312", map);
        }

        @Override
        public void onResponse(Call<Model<AppUpdateService.UpdateInfo>> call,
                               Response<Model<AppUpdateService.UpdateInfo>> response) {
            // Each failed check below writes its reason into map and throws IllegalStateException,
            // so the catch block handles every failure in one place and finally tracks both
            // outcomes.
            Map<String, String> map = new ArrayMap<>();
            Callback<String, AppUpdateService.UpdateInfo> callback = callbackRef.get();
            try {
                if (response != null) {
                    if (response.isSuccessful()) {
                        Model<AppUpdateService.UpdateInfo> body = response.body();
                        if (body != null) {
                            if (body.code == 0) {
                                if (body.data != null) {
                                    // A null or blank strategyInfo is left out of the report
                                    // rather than stored as empty.
                                    AppUpdateService.UpdateInfo info = body.result();
                                    if (info != null && !TextUtils.isEmpty(info.strategyInfo)) {
                                        map.put("strategyInfo", info.strategyInfo);
                                    }
                                    // 检测新版本是否可用
                                    if (info.verify()) {
                                        // 检测新版本号，和当前版本对比
                                        if (Utils.compareVersion(requestParams.versionName, info.updateVersion) >= 0) {
                                            // 新版本低于或等于当前版本
                                            map.put("message", "low version," + info.updateVersion);
                                            throw new IllegalStateException();
                                        }
                                        // 到这儿说明有新版本
                                        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean2("sp_key_v2_has_upgrade", true);
                                        // Only forced checks of non-forced updates are limited to
                                        // one prompt per day; forced updates and unforced checks
                                        // skip this test.
                                        if (checkParams.forceCheck && !info.forceUpdate) {
                                            // 非强制升级时，当天已提示过该版本则不再提示
                                            if (!UpdateV2Manager.getInstance().needPrompt(info.updateVersion)) {
                                                map.put("message", "need not prompt");
                                                // 标记为被拒绝，失败时不重置升级标记
                                                map.put("checkRefused", "1");
                                                throw new IllegalStateException();
                                            }
                                        }
                                        map.put("step", "10000");
                                        map.put("message", "ok");
                                        LogHelper.Printer printer = LogHelper.tag("UpdateV2Manager");
                                        printer.debug("callback.onSuccess");
                                        // With showLoading, the dialog is shown through
                                        // AppUpdateService before the callback runs; if the
                                        // activity has been collected, the check fails as activity
                                        // == null instead.
                                        if (checkParams.showLoading) {
                                            // 直接展示升级弹窗，并通知回调
                                            Activity activity = activityRef.get();
                                            if (activity != null) {
                                                AppUpdateService updateService = Common.getService(AppUpdateService.class);
                                                updateService.showUpdateDialog(activity, info);
                                                if (callback != null) {
                                                    callback.onSuccess("ok", info);
                                                }
                                            } else {// activityRef = null
                                                map.put("message", "activity == null");
                                                throw new IllegalStateException();
                                            }
                                        } else {
                                            // 只通知回调，静默模式下在后台下载
                                            if (callback != null) {
                                                callback.onSuccess("ok", info);
                                            }
                                            // The callback, if still present, hears of the update
                                            // first; a silent download starts only in silent mode
                                            // and only when none is running.
                                            if (checkParams.silentMode && !UpdateV2Manager.getInstance().downloading) {
                                                LogHelper.Printer log = LogHelper.tag("UpdateV2Manager");
                                                log.debug("download silence");
                                                map.put("silence", "1");
                                                Utils.downloadSilently(info);
                                            }
                                        }
                                    } else {// data 不可用
                                        map.put("message", "info not verify");
                                        throw new IllegalStateException();
                                    }
                                } else { // data == null
                                    map.put("message", "data == null");
                                    throw new IllegalStateException();
                                }
                            } else {
                                map.put("message", "code error, code=" + body.code);
                                throw new IllegalStateException();
                            }
                        } else { // body == null
                            map.put("message", "body == null");
                            throw new IllegalStateException();
                        }
                    } else { // 响应不可用
                        map.put("message", "response is not successful");
                        throw new IllegalStateException();
                    }
                } else {// response == null
                    map.put("message", "response == null");
                    throw new IllegalStateException();
                }
            } catch (Exception e) {
                // Only unexpected exceptions overwrite the message; the IllegalStateExceptions
                // thrown above keep the reason already stored.
                if (!(e instanceof IllegalStateException)) {
                    map.put("message", e.getMessage());
                }
                map.put("step", "10001");
                LogHelper.Printer printer = LogHelper.tag("UpdateV2Manager");
                printer.debug("callback.onFailure = -1，message = " + map.get("message"));
                Activity activity = activityRef.get();
                if (activity != null) {
                    // A refused prompt keeps the flag, since a newer version does exist; every
                    // other failure clears it when the activity is reachable.
                    if (!TextUtils.equals("1", map.get("checkRefused"))) {
                        SharePreferenceManager.getInstance(activity).putBoolean2("sp_key_v2_has_upgrade", false);
                    }
                }
                if (callback != null) {
                    callback.onFail("fail", -1, map.get("message"));
                }
            } finally {
                // Runs on success and failure alike, so each response produces one track call from
                // this method.
                map.put("update_type", "v2");
                Report.track("92150312", map);
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void init(AppUpdateService.Config config) {
        Common.Configuration configuration = new Common.Configuration(config.application)
                .setSource(config.source)
                .setDebugEnabled(config.debugEnabled)
                .setReporter(config.reporter);
        Common.getInstance().setConfiguration(configuration);
        // testMode picks the test host for baseUrl; otherwise the production host is used.
        if (config.testMode) {
            baseUrl = "https://update-test.example";
        } else {
            baseUrl = "https://update-api.example";
        }
        requestParams.channel = config.channel;
        requestParams.appKey = config.appKey;
        requestParams.appId = config.appId;
        // 去掉版本名中 "-" 或 "_" 之后的部分
        String versionName = PackageUtil.getVersionName();
        // Everything from the first - is dropped, or from the first _ when there is no -:
        // 3.2.1-beta becomes 3.2.1, 3.2.1_debug becomes 3.2.1, and 3.2_1-x becomes 3.2_1.
        if (versionName.contains("-")) {
            versionName = versionName.substring(0, versionName.indexOf("-"));
        } else if (versionName.contains("_")) {
            versionName = versionName.substring(0, versionName.indexOf("_"));
        }
        requestParams.versionName = versionName;
        requestParams.userIdSupplier = config.userIdSupplier;
        requestParams.deviceIdSupplier = config.deviceIdSupplier;
        requestParams.tokenSupplier = config.tokenSupplier;
        requestParams.cityIdSupplier = config.cityIdSupplier;
        requestParams.phoneSupplier = config.phoneSupplier;
        requestParams.nameSupplier = config.nameSupplier;
        requestParams.paramSuppliers = config.paramSuppliers;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Milliseconds since this package was last installed or updated; left unchanged if the
            // package lookup fails.
            long intervalTime = System.currentTimeMillis() - pInfo.lastUpdateTime;
            requestParams.installInterval = String.valueOf(intervalTime);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }

        NotificationUtils.init();
        Utils.themeId = config.themeId;
    }

    public void installApk() {
        // Does nothing until Utils.apkPath holds a path.
        if (!TextUtils.isEmpty(Utils.apkPath)) {
            context.startActivity(Utils.createInstallIntent(Utils.apkPath));
        }
    }
}
