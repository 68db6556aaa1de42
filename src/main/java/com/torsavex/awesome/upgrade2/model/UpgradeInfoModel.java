/*
 * Upgrade information from the check-upgrade call, mapped from JSON by fastjson through the
 * JSONField names. It also holds local state: where the package was saved and when the upgrade
 * prompt was shown. Fields are public, and the accessors only read or write them directly.
 */
package com.torsavex.awesome.upgrade2.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class UpgradeInfoModel {
    // 是否需要更新 "true":是 "false":否
    @JSONField(name = "is_needs_update")
    public boolean needsUpdate;

    // 最新版本的version_name
    @JSONField(name = "update_version")
    public String updateVersion;

    // 升级文案
    @JSONField(name = "update_text")
    public String updateText;

    // 是否强制更新(true:是 false：否)
    @JSONField(name = "force_update")
    public boolean forceUpdate;

    //下载链接
    @JSONField(name = "download_url")
    public String downloadUrl;

    //APP 包大小
    @JSONField(name = "file_size")
    public long fileSize;

    // 安装包MD5校验值
    @JSONField(name = "md5")
    public String md5;

    //本地地址
    @JSONField(name = "local_url")
    public String localUrl;

    // 检查渠道
    @JSONField(name = "check_type")
    public int checkType;

    /**
     * 弹窗时机
     */
    // 弹窗次数
    @JSONField(name = "notify_times")
    public int notifyTimes;

    // 首次弹窗时间
    @JSONField(name = "first_notify_time")
    public long firstNotifyTime;

    // 最后一次弹窗时间
    @JSONField(name = "last_notify_time")
    public long lastNotifyTime;

    // 是否第一次弹窗
    @JSONField(name = "first_notify")
    public boolean firstNotify;

    /**
     * Read from and written to the notify_disabled key; setNotifyDisabled changes it.
     */
    @JSONField(name = "notify_disabled")
    public boolean notifyDisabled;

    /**
     * Holds a JSON string under the json_str key. It is itself part of what toString serializes,
     * so a stored string ends up nested inside that output.
     */
    @JSONField(name = "json_str")
    public String jsonStr;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setJsonStr(String newJsonStr) {
        this.jsonStr = newJsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setFirstNotify(boolean firstNotify) {
        this.firstNotify = firstNotify;
    }

    public void setNotifyDisabled(boolean notifyDisabled) {
        this.notifyDisabled = notifyDisabled;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setNotifyTimes(int notifyTimes) {
        this.notifyTimes = notifyTimes;
    }

    public void setFirstNotifyTime(long firstNotifyTime) {
        this.firstNotifyTime = firstNotifyTime;
    }

    public void setLastNotifyTime(long lastNotifyTime) {
        this.lastNotifyTime = lastNotifyTime;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * Serializes the whole object with fastjson; keys follow the JSONField names, so needsUpdate
     * is written as is_needs_update.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
