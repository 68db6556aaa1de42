/*
 * Checks a server for a newer app version and keeps the result and notification counters in a
 * shared-preferences file named "upgrade_pref". It also offers download, MD5 verification and APK
 * install helpers. A Builder collects and validates the app id, provider authorities and context.
 * checkVersion builds request parameters and hands them to one of two request classes, chosen by
 * whether an upgrade URL is set. The response passes through MyOnUpgradeListener, which reconciles
 * the stored version info before delivering the result to the caller's listener on the main
 * thread.
 */
package com.torsavex.awesome.upgrade2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.upgrade2.download.DownloadController;
import com.torsavex.awesome.upgrade2.download.DownloadStateListener;
import com.torsavex.awesome.upgrade2.model.ResultModel;
import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.SPUtil;
import com.torsavex.awesome.utils.encrypt.MD5Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class UpgradeManager {

    private DownloadController downloadController;

    /**
     * Holds every persisted version field. All keys end in _v1, and writes use commit, so each
     * write finishes synchronously before the method returns.
     */
    private SharedPreferences prefs;
    private Builder builder;

    public UpgradeManager(Builder builder) {
        this.builder = builder;
        // init reads the builder's context, so the builder field must be assigned first.
        this.init();
    }

    private void init() {
        this.downloadController = new DownloadController();
        this.prefs = SPUtil.getInstance(builder.getContext(), "upgrade_pref").getPreferences();
    }

    public void checkVersion(OnUpgradeListener listener) {
        // Repeats the appId rule from Builder.build. An invalid id only logs an error, and the
        // listener is never called.
        if ((builder != null) && (builder.appId > 0)) {
            // A non-empty upgrade URL sends the request to that URL; otherwise the default
            // endpoint is used. Both paths wrap the caller's listener so local storage is updated
            // before the caller hears back.
            if (!TextUtils.isEmpty(builder.getUpgradeUrl())) {
                new CheckVersionInfoWithUrlImpl(builder.getUpgradeUrl())
                        .checkVersion(buildRequestParams(), new MyOnUpgradeListener(listener, builder.autoCheck));
            } else {
                new CheckVersionInfoImpl()
                        .checkVersion(buildRequestParams(), new MyOnUpgradeListener(listener, builder.autoCheck));
            }
        } else {
            logError("[ERROR] {checkVersion} <appId is invalid.>");
        }
    }

    public UpgradeInfoModel getLocalVersionInfo2() {
        // An empty string means nothing has been stored yet or the data was cleared.
        String jsonStr = prefs.getString("new_version_info_v1", "");
        UpgradeInfoModel model = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            // A parse failure is only logged, and the method then falls back to an empty model, so
            // callers never receive null.
            try {
                model = JSON.parseObject(jsonStr, UpgradeInfoModel.class);
            } catch (Exception e) {
                Log.d("upgrade2_debug", "[getLocalVersionInfo()] -Error- " + jsonStr);
            }
        }

        if (model == null) {
            model = new UpgradeInfoModel();
        }

        // The raw JSON and the notification fields are overlaid from their own keys. The defaults
        // match what clearLocalVersionData2 writes: -1 for the times and the check type, 0 for the
        // count and false for the flags.
        model.setJsonStr(jsonStr);
        model.setLocalUrl(prefs.getString("new_version_local_url_v1", ""));
        model.setCheckType(prefs.getInt("new_version_check_type_v1", -1));
        model.setFirstNotifyTime(prefs.getLong("new_version_first_notify_time_v1", -1));
        model.setLastNotifyTime(prefs.getLong("new_version_last_notify_time_v1", -1));
        model.setNotifyTimes(prefs.getInt("new_version_notify_times_v1", 0));
        model.setFirstNotify(prefs.getBoolean("new_version_is_first_notify_v1", false));
        model.setNotifyDisabled(prefs.getBoolean("new_version_notify_disabled_v1", false));

        Log.d("upgrade2_debug", "[getLocalVersionInfo()] <info="+model+">");
        return model;
    }

    /**
     * Records one notification. The count rises by one on each call, while the first-notify flag
     * and time are set only on the first call after a clear. Example: after a clear the count is
     * 0, so two calls leave it at 2, with the first-notify time taken from the first call.
     */
    public void storeVersionNotifyData2(UpgradeInfoModel info, boolean isAuto) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("new_version_info_v1", info.getJsonStr());
            editor.putLong("new_version_last_notify_time_v1", System.currentTimeMillis());
            // The old count is read from the committed preferences, because the editor's pending
            // values cannot be read back.
            editor.putInt("new_version_notify_times_v1", prefs.getInt("new_version_notify_times_v1", 0) + 1);
            if (!prefs.getBoolean("new_version_is_first_notify_v1", false)) {
                editor.putBoolean("new_version_is_first_notify_v1", true);
                editor.putLong("new_version_first_notify_time_v1", System.currentTimeMillis());
            }
            // 0 marks an automatic check and 1 a manual one; -1, written by a clear, means
            // neither.
            editor.putInt("new_version_check_type_v1", isAuto ? 0 : 1);
            editor.commit();

            Log.d("upgrade2_debug", "[storeVersionNotifyData()] <isAuto="+isAuto+", info="+info+">");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void storeNotifyDisabled(boolean disabled) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("new_version_notify_disabled_v1", disabled);
            editor.commit();

            Log.d("upgrade2_debug", "[clearLocalVersionData()] <notifyDisabled="+disabled+">");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void storeLocalUrl(String localUrl) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("new_version_local_url_v1", localUrl);
            editor.commit();

            Log.d("upgrade2_debug", "[storeVersionLocalUrl()] <localUrl="+localUrl+">");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key is written with its default rather than removed, so getLocalVersionInfo2 sees the
     * same values it would use for an absent key.
     */
    public void clearLocalVersionData2() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("new_version_last_notify_time_v1", -1);
            editor.putBoolean("new_version_is_first_notify_v1", false);
            editor.putLong("new_version_first_notify_time_v1", -1);
            editor.putInt("new_version_notify_times_v1", 0);
            editor.putBoolean("new_version_notify_disabled_v1", false);
            editor.putInt("new_version_check_type_v1", -1);
            editor.putString("new_version_info_v1", "");
            editor.putString("new_version_local_url_v1", "");
            editor.commit();

            Log.d("upgrade2_debug", "[clearLocalVersionData()]");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNotifyDisabled() {
        return prefs.getBoolean("new_version_notify_disabled_v1", false);
    }

    public void startDownload(Context context, String url, String md5, DownloadStateListener listener) {
        downloadController.startDownload(context, url, md5, listener);
    }

    public void setDownloadListener(DownloadStateListener listener) {
        downloadController.cancel(listener);
    }

    /**
     * Installation runs on a separate thread named upgrade_install_apk. The outcome is only
     * logged, so the caller gets no result.
     */
    public void installApk(final Context context, final String providerAuthorities, final String apkPath) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = PackageUtil.installApk(context, providerAuthorities, apkPath);
                Log.d("upgrade2_debug", "[installAPK()] <"+(result ? "INSTALL_SUCCEEDED" : "INSTALL_FAILURE")+", apkPath="+apkPath+">");
            }
        }, "upgrade_install_apk");
        thread.start();
    }

    /**
     * Returns true as soon as the stored file passes the checks and the install thread has
     * started, not when installation succeeds. An empty stored path gives a File that is not a
     * file, so the method returns false.
     */
    public boolean installLocalVersion(Context context) {
        UpgradeInfoModel model = getLocalVersionInfo2();
        File localFile = new File(model.getLocalUrl());
        if (localFile.isFile() && localFile.exists() && localFile.canRead()) {
            installApk(context, builder.getProviderAuthorities(), model.getLocalUrl());
            return true;
        }

        return false;
    }

    public static void logError(String text) {
        Log.e("upgrade2_debug", text);
    }

    /**
     * Empty path fails, and a missing file fails. An empty expected MD5 counts as success without
     * hashing. Otherwise the check succeeds only when the two hashes match ignoring case. The
     * message always states which case applied.
     */
    public ResultModel checkApkValidity2(String originMD5, String localPath) {
        ResultModel result = new ResultModel();
        if (TextUtils.isEmpty(localPath)) {
            result.message = "local path is empty";
        } else {
            File localFile = new File(localPath);
            if (localFile.exists()) {
                if (TextUtils.isEmpty(originMD5)) {
                    result.success = true;
                    result.message = "md5 string is empty";
                } else {
                    try {
                        String localMD5 = MD5Util.md5File(localPath);
                        boolean flag = originMD5.equalsIgnoreCase(localMD5);
                        Log.d("upgrade2_debug", "[checkApkValidity()] <originMD5=" + originMD5 + ", fileMD5=" + localMD5 + ", flag=" + flag + ">");
                        if (flag) {
                            result.success = true;
                            result.message = "md5 validate success";
                        } else {
                            result.message = "md5 validate failure {origin=" + originMD5 + ", file=" + localMD5 + "}";
                        }
                    } catch (Exception e) {
                        // A hashing error becomes a failed result carrying the exception message,
                        // instead of propagating to the caller.
                        Log.e("upgrade2_debug", e.getMessage(), e);
                        result.message = e.getMessage();
                    }
                }
            } else {
                result.message = "local File is not exist {" + localPath + "}";
            }
        }

        return result;
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        Context context = builder.getContext();
        // build_version falls back to the installed version name when none was configured. user_id
        // and target_version are sent only when they are non-empty.
        paramsMap.put("build_version", TextUtils.isEmpty(builder.buildVersion) ? PackageUtil.getVersionName() : builder.buildVersion);
        paramsMap.put("app_id", String.valueOf(builder.appId));
        if (!TextUtils.isEmpty(builder.userId)) {
            paramsMap.put("user_id", builder.userId);
        }
        if (!TextUtils.isEmpty(builder.targetVersion)) {
            paramsMap.put("target_version", builder.targetVersion);
        }

        return paramsMap;
    }

    /**
     * Writes only the check type and the JSON and leaves the notification counters as they are.
     * The caller clears those counters first.
     */
    private void storeVersionInfo2(UpgradeInfoModel info, boolean isAuto) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("new_version_check_type_v1", isAuto ? 0 : 1);
            editor.putString("new_version_info_v1", info.getJsonStr());
            editor.commit();

            Log.d("upgrade2_debug", "[storeVersionInfo()] <isAuto="+isAuto+", info="+info+">");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the locally stored version info with the check result, then forwards it on the main thread.
     */
    private class MyOnUpgradeListener implements OnUpgradeListener {

        private OnUpgradeListener delegate;
        private boolean autoCheck;

        public MyOnUpgradeListener(OnUpgradeListener delegate, boolean autoCheck) {
            this.delegate = delegate;
            this.autoCheck = autoCheck;
        }

        @Override
        public void onVersionChecked(boolean hasNewVersion, UpgradeInfoModel upgradeInfo) {
            if (upgradeInfo != null) {
                Log.d("upgrade2_debug", "[checkOnlineVersion()] <newVersion=" + hasNewVersion + ", info=" + upgradeInfo + ">");
            }
            // A stored entry is kept only when its version matches the incoming one ignoring case
            // and its forceUpdate value equals the incoming one. The stored model, with its
            // counters and local path, is then passed on instead of the fresh one. Example: stored
            // "2.1" and incoming "2.1" with equal flags keeps the old counters, while incoming
            // "2.2" clears them and stores the new JSON.
            if (hasNewVersion) {
                UpgradeInfoModel localModel = getLocalVersionInfo2();
                String local = localModel.updateVersion;
                String origin = upgradeInfo == null ? "" : upgradeInfo.updateVersion;
                boolean isForceUpdate = upgradeInfo != null && (localModel.forceUpdate == upgradeInfo.forceUpdate);
                // An empty stored version never matches, so the first check after a clear always
                // stores fresh info.
                boolean equalLocalVersion = !TextUtils.isEmpty(local) && local.equalsIgnoreCase(origin);
                if (equalLocalVersion && isForceUpdate) {
                    upgradeInfo = localModel;
                } else {
                    // 如果本地已存在新的版本信息, 需要清理本地记录, 存储新的版本信息
                    clearLocalVersionData2();
                    storeVersionInfo2(upgradeInfo, autoCheck);
                }
            } else {
                // When there is no new version, all stored info is wiped, including the downloaded
                // file path.
                clearLocalVersionData2();
            }
            final boolean finalNewVersion = hasNewVersion;
            final UpgradeInfoModel result = upgradeInfo;
            // Storage is updated on the calling thread before the post, so the delegate sees
            // already-synced preferences when it runs on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onVersionChecked(finalNewVersion, result);
                    }
                }
            });
        }

        @Override
        public void onFailure(int code, String message) {
            // Failures skip storage and are forwarded on the calling thread, without being posted
            // to the main thread.
            if (delegate != null) {
                delegate.onFailure(code, message);
            }
        }
    }

    /**
     * Collects configuration. build rejects an appId of 0 or less, empty providerAuthorities and a
     * null context.
     */
    public static final class Builder {

        private Context context;
        private int channelId;
        private String userId;
        private String targetVersion;
        private int appId;
        /**
         * Defaults to true, so checks are recorded as automatic (type 0) unless this is changed.
         */
        private boolean autoCheck = true;
        private String upgradeUrl;
        private String providerAuthorities;
        private String buildVersion;
        private String customTag;

        public Builder() {
            // Defaults to the context captured by UpgradeContentProvider, which is null if that
            // provider has not been created yet; setContext2 can replace it.
            this.context = UpgradeContentProvider.getAppContext();
        }

        public Builder setContext2(Context context) {
            if (context != null) {
                // A null argument is ignored and the earlier context is kept. Only the application
                // context is stored.
                this.context = context.getApplicationContext();
            }
            return this;
        }

        public Builder setAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public Builder setCustomTag(String customTag) {
            this.customTag = customTag;
            return this;
        }

        @Deprecated
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
            return this;
        }

        public String getUpgradeUrl() {
            return this.upgradeUrl;
        }

        public Builder setProviderAuthorities(String providerAuthorities) {
            this.providerAuthorities = providerAuthorities;
            return this;
        }

        public String getProviderAuthorities() {
            return providerAuthorities;
        }

        public Context getContext() {
            return context;
        }

        public UpgradeManager build() throws RuntimeException {
            if (appId <= 0) {
                throw new IllegalArgumentException("appId must be not zero");
            }
            if (TextUtils.isEmpty(providerAuthorities)) {
                throw new NullPointerException("providerAuthorities must be not null");
            }
            if (context == null) {
                throw new NullPointerException("context must be not null, please invoke setContext() method");
            }

            return new UpgradeManager(this);
        }
    }
}
