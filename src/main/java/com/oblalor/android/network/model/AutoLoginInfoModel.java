/*
 * Holds a login response: token, user ids, phone data and an expiry. The fields can be filled by
 * fastjson through their annotations, or by manually, which copies each key from the parsed JSON
 * by hand. verify then checks that the required values are present.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.android.network.Manually;

import common.base.Verify;

import java.io.Serializable;

/**
 * Describe: 一键登录
 */
public class AutoLoginInfoModel implements Verify, Serializable, Manually {

    //token
    @JSONField(name = "token")
    public String mToken;

    //用户id
    @JSONField(name = "user_id")
    public String mUserId;

    @JSONField(name = "phone")
    public String mPhone;

    @JSONField(name = "expires_in")
    public long mExpiresIn;

    @JSONField(name = "registered")
    public String mRegistered;

    //手机号加密串
    @JSONField(name = "phone_encrypt")
    public String mPhoneEncrypt;

    //注册时使用的用户id
    @JSONField(name = "new_user_id")
    public String mNewUserId;

    //1 = 半遮挡，0 = 完全遮挡
    @JSONField(name = "phone_mask ")
    public String mPhoneMask;

    @Override
    public boolean manually(String response) {
        try {
            // Keys are copied one at a time. If the text does not parse as a JSON object, or
            // expires_in is absent so the null from getLong fails to unbox, the exception stops
            // the copying; later fields keep their old values, and true is still returned.
            JSONObject jsonObject = JSON.parseObject(response);
            this.mToken = jsonObject.getString("token");
            this.mUserId = jsonObject.getString("user_id");
            this.mPhone = jsonObject.getString("phone");
            this.mExpiresIn = jsonObject.getLong("expires_in");
            this.mRegistered = jsonObject.getString("registered");
            this.mPhoneEncrypt = jsonObject.getString("phone_encrypt");
            this.mNewUserId = jsonObject.getString("new_user_id");
            this.mPhoneMask = jsonObject.getString("phone_mask");
        } catch (Exception e) {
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
        // A missing expiry leaves 0, which passes; only a negative value such as -1 fails, as do
        // an empty or null token, user id or phone.
        if (mExpiresIn < 0) {
            return false;
        }
        return true;
    }
}
