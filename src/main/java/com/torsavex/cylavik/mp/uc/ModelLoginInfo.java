/*
 * Holds the user record returned by a login. Fields are filled either by fastjson through the
 * @JSONField names or by manually parsing a JSON string. verify accepts a record only when token,
 * user id and phone are non-empty and expires_in is not negative.
 */
package com.torsavex.cylavik.mp.uc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;
import com.torsavex.galaxy.network.Manually;

import java.io.Serializable;

/**
 * Serializable, so a login result can travel in an Intent or Bundle.
 */
public class ModelLoginInfo implements Verify, Manually, Serializable {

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
        // An expiry of 0 still passes; only negative values are rejected.
        if (mExpiresIn < 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean manually(String s) {
        // Each field is read by the same key used in its @JSONField annotation, so both ways of
        // filling the model give the same mapping.
        try {
            JSONObject o = JSONObject.parseObject(s);
            mToken = o.getString("token");
            mUserId = o.getString("user_id");
            mPhone = o.getString("phone");
            mExpiresIn = o.getLong("expires_in");
            mRegistered = o.getString("registered");
            mPhoneEncrypt = o.getString("phone_encrypt");
            mNewUserId = o.getString("new_user_id");
            mPhoneMask = o.getString("phone_mask");
        } catch (Exception e) {
        }
        return true;
    }
}
