/*
 * Holds the session returned by login: the fields are filled either by fastjson through the
 * @JSONField names or by manually from the raw JSON string, and verify then decides whether the
 * data is usable. verify requires a non-empty token, user id and phone and a non-negative expiry,
 * and does not check registered, the encrypted phone, the new user id or the mask.
 */
package com.cylavik.framework.service.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.android.network.Manually;

import common.base.Verify;

import java.io.Serializable;

public class ModelLoginInfo implements Verify, Serializable, Manually {
    /**
     * 手机号
     */
    @JSONField(name = "phone")
    public String mPhone;
    /**
     * userid
     */
    @JSONField(name = "user_id")
    public String mUserId;

    /**
     * token
     */
    @JSONField(name = "token")
    public String mToken;

    /**
     * 过期时间
     */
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
    public boolean manually(String rawData) {
        // Any parse failure is swallowed, and fields set before it keep their values. Example:
        // JSON without expires_in makes getLong return null, the unboxing throws, and registered,
        // phone_encrypt, new_user_id and phone_mask stay unset. The method still returns true, so
        // verify is what rejects incomplete data.
        try {
            JSONObject dataObject = JSON.parseObject(rawData);
            mToken = dataObject.getString("token");
            mUserId = dataObject.getString("user_id");
            mPhone = dataObject.getString("phone");
            mExpiresIn = dataObject.getLong("expires_in");
            mRegistered = dataObject.getString("registered");
            mPhoneEncrypt = dataObject.getString("phone_encrypt");
            mNewUserId = dataObject.getString("new_user_id");
            mPhoneMask = dataObject.getString("phone_mask");
        } catch (Exception e) {
            // ignore.
        }
        return true;
    }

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

        // An expiry of zero passes; only a negative value fails.
        if (mExpiresIn < 0) {
            return false;
        }

        return true;
    }
}
