/*
 * Declares the app update contract: a Config is handed to initUpdate, update checks run in three
 * forms (explicit flags with a callback, a CheckParams bundle, or a plain callback), and results
 * arrive as UpdateInfo that can be passed to showUpdateDialog, while showUpdateNotice takes a
 * plain string. Config mixes fixed values with Supplier fields for user, city, phone, name, token
 * and device id, so those values come from each get call rather than being fixed when the Config
 * is built. UpdateInfo binds snake_case JSON keys to camelCase fields through fastjson and checks
 * itself through verify.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Callback;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Verify;
import com.torsavex.galaxy.common.base.function.Supplier;

import java.util.Map;

/**
 * 应用更新SDK
 */
public interface AppUpdateService extends Service {

    /**
     * 初始化AppUpdate服务
     *
     * @param config 配置参数
     */
    void initUpdate(Config config);

    /**
     * 检查更新
     *
     * @param source   From来源
     * @param ignore   上次忽略版本更新
     * @param forced   强制更新
     * @param selfChck 回调
     */
    void checkUpdate(Activity activity, String source, boolean ignore, boolean forced, Callback<String, UpdateInfo> selfChck);

    /**
     * 带参数的检查更新
     */
    void checkUpdateWithParams(Activity activity, String source, CheckParams params);

    /**
     * 带回调的检查更新
     */
    void checkUpdateWithCallback(Activity activity, String source, Callback<String, UpdateInfo> callback);

    /**
     * 展示升级通知View
     */
    void showUpdateDialog(Activity activity, UpdateInfo info);

    /**
     * 展示升级提示
     *
     * @param info 提示信息
     */
    void showUpdateNotice(Activity activity, String info);

    /**
     * 确定是否达到展示更新效果
     */
    boolean shouldShowUpdate(Context context, String source);

    /**
     * 是否正在更新
     */
    boolean isUpdateInProgress();

    /**
     * 关闭UpdateView
     */
    void dismissUpdateDialog();

    /**
     * 配置信息
     */
    class Config {
        /**
         * Only application is set by the constructor; every other field keeps its Java default
         * (null, false or 0) until it is assigned directly or through a setter.
         */
        public Application application;
        public String source;
        public Supplier<String> userIdSupplier;

        public Supplier<String> cityIdSupplier;

        public Supplier<String> phoneSupplier;

        public Supplier<String> nameSupplier;

        public String appId;

        public Supplier<String> tokenSupplier;

        public Supplier<String> deviceIdSupplier;
        public String channel;
        public boolean debugEnabled;
        public String appKey;
        public boolean testMode;
        /**
         * themeId, debugEnabled, source, reporter and paramSuppliers have no setter, so they can
         * only be assigned as public fields; themeId stays 0 if never assigned.
         */
        public int themeId = 0;
        public Report.Reporter reporter;
        public Map<String, Supplier<String>> paramSuppliers;

        public Config(Application application) {
            this.application = application;
        }

        /**
         * Each setter stores its argument and returns this, so calls chain, e.g. new
         * Config(app).setChannel(ch).setAppId(id).setTestMode(true).
         */
        public Config setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Config setTokenSupplier(Supplier<String> tokenSupplier) {
            this.tokenSupplier = tokenSupplier;
            return this;
        }

        public Config setCityIdSupplier(Supplier<String> cityIdSupplier) {
            this.cityIdSupplier = cityIdSupplier;
            return this;
        }

        public Config setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Config setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Config setDeviceIdSupplier(Supplier<String> deviceIdSupplier) {
            this.deviceIdSupplier = deviceIdSupplier;
            return this;
        }

        public Config setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Config setUserIdSupplier(Supplier<String> userIdSupplier) {
            this.userIdSupplier = userIdSupplier;
            return this;
        }

        public Config setPhoneSupplier(Supplier<String> phoneSupplier) {
            this.phoneSupplier = phoneSupplier;
            return this;
        }

        public Config setNameSupplier(Supplier<String> nameSupplier) {
            this.nameSupplier = nameSupplier;
            return this;
        }
    }

    /**
     * 升级信息参数
     */
    class UpdateInfo implements Verify {
        public boolean checked;
        public String extraInfo;
        @JSONField(name = "update_version")
        public String updateVersion;
        @JSONField(name = "update_text")
        public String updateText;
        @JSONField(name = "force_update")
        public boolean forceUpdate;
        /**
         * fileSize is an int, so it can hold at most Integer.MAX_VALUE, about 2.1 billion.
         */
        @JSONField(name = "file_size")
        public int fileSize;
        @JSONField(name = "download_url")
        public String downloadUrl;
        @JSONField(name = "md5")
        public String md5;
        @JSONField(name = "channel_version")
        public String channelVersion;

        /**
         * 底包升级策略信息数据
         */
        @JSONField(name = "strategyInfo")
        public String strategyInfo;

        /**
         * shownOnce and ignored start false on every new instance, including one built by
         * deserialization when the JSON leaves them out.
         */
        public boolean shownOnce = false;

        public boolean ignored = false;

        @Override
        public boolean verify() {
            // True only when updateVersion, updateText, downloadUrl and md5 are all non-empty;
            // TextUtils.isEmpty treats null and "" alike, so a payload whose md5 is missing or ""
            // fails even with a valid download_url. forceUpdate, fileSize, channelVersion and
            // strategyInfo are not checked at all.
            return !TextUtils.isEmpty(updateVersion) &&
                    !TextUtils.isEmpty(updateText) &&
                    !TextUtils.isEmpty(downloadUrl) &&
                    !TextUtils.isEmpty(md5);
        }
    }

    /**
     * 检查更新参数
     */
    class CheckParams {
        /**
         * 强制检查
         */
        public boolean forceCheck = false;
        /**
         * 展示LoadingView
         */
        public boolean showLoading = false;

        /**
         * 静默检查
         */
        public boolean silentMode = false;
    }

}
