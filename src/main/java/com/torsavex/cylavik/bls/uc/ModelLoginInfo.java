/*
 * Holds a login result (token, user ids, phone forms, expiry, registration flag) read from JSON.
 * It can be filled by fastjson through the JSONField names or by hand through manually, and both
 * paths use the same keys. verify then decides whether the result is usable.
 */
package com.torsavex.cylavik.bls.uc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Verify;
import com.torsavex.awesome.network.ext.Manually;

import java.io.Serializable;

public class ModelLoginInfo implements Verify, Serializable, Manually {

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

    @JSONField(name = "phone_mask")
    public String mPhoneMask;

    @Override
    public boolean manually(String json) {
        try {
            // The whole payload is parsed first. If parsing or any later getter throws, the
            // exception is swallowed and the fields not yet assigned keep their previous values,
            // but the method still returns true.
            JSONObject obj = JSON.parseObject(json);
            mToken = obj.getString("token");
            mUserId = obj.getString("user_id");
            mPhone = obj.getString("phone");
            mExpiresIn = obj.getLong("expires_in");
            mRegistered = obj.getString("registered");
            mPhoneEncrypt = obj.getString("phone_encrypt");
            mNewUserId = obj.getString("new_user_id");
            mPhoneMask = obj.getString("phone_mask");
        } catch (Exception e) {
            // ignored
        }
        return true;
    }

    @Override
    public boolean verify() {
        // Only token, user id and phone must be non-empty, and the expiry must not be negative. An
        // expiry of 0 passes and -1 fails; the other fields are never checked.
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
}
