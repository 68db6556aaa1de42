/*
 * Holds the login response fields, mapped by their JSONField names, and checks them in verify.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import common.base.Verify;

public class LoginInfoModel implements Verify {
    @JSONField(name = "expires_in")
    public long mExpiresIn;

    @JSONField(name = "new_user_id")
    public String mNewUserId;

    @JSONField(name = "phone")
    public String mPhone;

    @JSONField(name = "phone_encrypt")
    public String mPhoneEncrypt;

    @JSONField(name = "registered")
    public String mRegistered;

    @JSONField(name = "token")
    public String mToken;

    @JSONField(name = "user_id")
    public String mUserId;

    @Override
    public boolean verify() {
        // Valid only with a non-empty token, user id and phone and an expiry that is not negative:
        // an expiry of 0 passes and -1 fails.
        if (TextUtils.isEmpty(mToken)) {
            return false;
        }
        if (TextUtils.isEmpty(mUserId)) {
            return false;
        }
        if (TextUtils.isEmpty(mPhone)) {
            return false;
        }
        return mExpiresIn >= 0;
    }
}
