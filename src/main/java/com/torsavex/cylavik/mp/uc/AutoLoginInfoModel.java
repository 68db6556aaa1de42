/*
 * Holds the result of auto-login verification. It is filled either by fastjson through the
 * @JSONField mappings or by manually parsing a raw JSON string. verify then decides whether the
 * data is usable.
 */
package com.torsavex.cylavik.mp.uc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;
import com.torsavex.galaxy.network.Manually;

import java.io.Serializable;

public class AutoLoginInfoModel implements Verify, Manually, Serializable {
    @JSONField(name = "token")
    public String mToken;

    @JSONField(name = "user_id")
    public String mUserId;

    @JSONField(name = "phone")
    public String mPhone;

    @JSONField(name = "expires_in")
    public long mExpiresIn;

    @JSONField(name = "registered")
    public String mRegistered;

    @JSONField(name = "phone_encrypt")
    public String mPhoneEncrypt;

    @JSONField(name = "new_user_id")
    public String mNewUserId;

    @JSONField(name = "phone_mask ")
    public String mPhoneMask;

    /**
     * Checks token, user id and phone for emptiness, in that order, and returns false at the first
     * failure. An mExpiresIn of 0 passes.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(mToken)) {
            return false;
        }
        if (TextUtils.isEmpty(mUserId)) {
            return false;
        }
        if (TextUtils.isEmpty(mPhone)) {
            return false;
        }
        if (mExpiresIn < 0) {
            return false;
        }
        return true;
    }

    /**
     * Always returns true, so verify is what rejects bad data. A missing expires_in makes getLong
     * return null, and unboxing that throws, which the catch swallows. For example, {"token":"t"}
     * sets mToken to t, sets mUserId and mPhone to null, then throws, leaving the later fields
     * unchanged. verify then fails on the empty user id.
     */
    @Override
    public boolean manually(String statement) {
        try {
            JSONObject object = JSONObject.parseObject(statement);
            mToken = object.getString("token");
            mUserId = object.getString("user_id");
            mPhone = object.getString("phone");
            mExpiresIn = object.getLong("expires_in");
            mRegistered = object.getString("registered");
            mPhoneEncrypt = object.getString("phone_encrypt");
            mNewUserId = object.getString("new_user_id");
            mPhoneMask = object.getString("phone_mask");
        } catch (Exception e) {
        }
        return true;
    }
}
