/*
 * Holds the hotfix check response; FastJson fills the fields from the snake_case keys named in
 * each JSONField.
 */
package com.cylavik.android.tinker.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import common.base.Verify;

public class PatchInfo implements Verify {

    /**
     * 补丁包下载链接
     */
    @JSONField(name = "download_url")
    public String downloadUrl;

    /**
     * 补丁包校验值
     */
    @JSONField(name = "secret_key")
    public String secretKey;

    /**
     * 热修开关状态
     */
    @JSONField(name = "switch_status")
    public int switchStatus;

    /**
     * 更新状态
     */
    @JSONField(name = "update_status")
    public int updateStatus;

    @Override
    public String toString() {
        return "PatchInfo = {downloadUrl = '" + downloadUrl + "', secretKey = '" + secretKey + "', switchStatus = " + switchStatus + ", updateStatus = '" + updateStatus + "}";
    }

    @Override
    public boolean verify() {
        // Valid only when both the download link and the check value are non-empty; switchStatus
        // and updateStatus are not checked here.
        return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(secretKey);
    }

}
