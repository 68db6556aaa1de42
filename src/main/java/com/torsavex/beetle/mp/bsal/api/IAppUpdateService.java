/*
 * Declares the app update service: set up with a Config, it checks for updates in several
 * variants, shows or dismisses the update dialog, opens an app store and tests whether a package
 * is installed. UpdateInfo is the parsed server answer, mapped from JSON through fastjson field
 * names and usable once verify() passes. Config gathers identity strings plus Supplier callbacks
 * for values such as token, user id and city, so the service can read current values when needed
 * instead of a copy made at init.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Report;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.Verify;
import com.torsavex.awesome.common.base.function.Supplier;

import java.util.Map;

public interface IAppUpdateService extends Service {

    String UPGRADE_TYPE_MANUAL = "manual";
    String UPGRADE_TYPE_AUTO = "auto";
    int CODE_MANAGE_UNKNOWN_APP_SOURCES = 1313;

    class UpdateInfo implements Verify {
        @JSONField(name = "channel_version")
        public String mChannelVersion;
        @JSONField(name = "download_url")
        public String mDownloadUrl;
        @JSONField(name = "file_size")
        public int mFileSize;
        @JSONField(name = "force_update")
        public boolean mForceUpdate;
        @JSONField(name = "is_needs_update")
        public boolean mIsNeedsUpdate;
        @JSONField(name = "md5")
        public String mMd5;
        @JSONField(name = "update_text")
        public String mUpdateText;
        @JSONField(name = "update_version")
        public String mUpdateVersion;

        /**
         * These four fields have no JSON name and play no part in verify(); they start as false or
         * null.
         */
        public boolean isInnerUpdate;
        public String mFilePath;

        public boolean mDownloadError = false;
        public boolean mDownloadFinish = false;
        /**
         * 策略信息
         */
        @JSONField(name = "strategyInfo")
        public String strategyInfo;

        @Override
        public boolean verify() {
            // Requires update_version, update_text, download_url and md5 to be non-empty; file
            // size and both update flags are not checked. A payload with a download url but an
            // empty md5 fails.
            return !TextUtils.isEmpty(mUpdateVersion) && !TextUtils.isEmpty(mUpdateText)
                    && !TextUtils.isEmpty(mDownloadUrl) && !TextUtils.isEmpty(mMd5);
        }
    }

    /**
     * All four flags default to false, so a bare new CheckParams() requests none of them.
     */
    class CheckParams {
        public boolean needCheckAlreadyRefused = false;
        public boolean needShowDialog = false;
        public boolean silence = false;
        public boolean ignoreArmv7a = false;
    }

    /**
     * Setters return this for chaining; reporter, debug, userDefined, titleColor and tag have no
     * setter and are assigned directly.
     */
    class Config {
        public String appId;

        public String productId;

        public String deviceId;

        public boolean isEnableAppStoreInstall;

        public Supplier<String> can;//业务城市编码

        public Supplier<String> cas;//城市编码

        public Supplier<String> locationCity;

        public Supplier<String> selectCity;

        public Supplier<String> token;

        public Supplier<String> userId;

        public Report.Reporter reporter;

        public boolean debug;

        public boolean isOnline;

        public Map<String, Supplier<String>> userDefined;

        public int titleColor = 0;

        public String tag;

        public Application application;

        /**
         * The application is set only here; no setter replaces it.
         */
        public Config(Application application) {
            this.application = application;
        }

        public Config setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Fills can; the area supplier goes to cas through setCityAreaSupplier.
         */
        public Config setCityCodeSupplier(Supplier<String> code) {
            this.can = code;
            return this;
        }

        public Config setCityAreaSupplier(Supplier<String> code) {
            this.cas = code;
            return this;
        }

        public Config setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Config setEnableAppStoreInstall(boolean isEnableAppStoreInstall) {
            this.isEnableAppStoreInstall = isEnableAppStoreInstall;
            return this;
        }

        public Config setOnline(boolean isOnline) {
            this.isOnline = isOnline;
            return this;
        }

        public Config setLocationCity(Supplier<String> supplier) {
            this.locationCity = supplier;
            return this;
        }

        public Config setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Config setSelectCity(Supplier<String> select) {
            this.selectCity = select;
            return this;
        }

        public Config setToken(Supplier<String> supplier) {
            this.token = supplier;
            return this;
        }

        public Config setUserId(Supplier<String> supplier) {
            this.userId = supplier;
            return this;
        }

    }

    void init(Config config);

    void openAppStore(Activity activity, String url);

    boolean isAutoUpdateEnabled();

    /**
     * Options come from CheckParams here, while the two callback variants report a String and an
     * UpdateInfo through Callback.
     */
    void checkUpdate(Activity activity, String caller, CheckParams checkParams);

    void checkUpdateWithCallback(Activity activity, String caller, Callback<String, UpdateInfo> methodCallBack);

    void checkUpdateWithOptions(Activity activity,
                                String caller,
                                boolean silence,
                                boolean showDialogDirectly,
                                Callback<String, UpdateInfo> methodCallback);

    void showUpdateDialog(Activity activity, UpdateInfo updateInfo);

    boolean hasNewVersion();

    void dismissDialog();

    boolean isAppInstalled(Context context, String pkgName);
}
