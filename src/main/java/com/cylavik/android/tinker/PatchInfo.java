/*
 * Carries the patch-update response, mapped from snake_case JSON keys by fastjson; verify accepts
 * it only when both the download URL and the secret key are non-empty.
 */
package com.cylavik.android.tinker;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import common.base.Verify;

class PatchInfo implements Verify{

    @JSONField(name = "download_url")
    public String downloadUrl;

    @JSONField(name = "secret_key")
    public String secretKey;

    @JSONField(name = "switch_status")
    public int switchStatus;

    @Override
    public boolean verify() {
        return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(secretKey);
    }
}
