/*
 * Answers a web view bridge user-info request with a JSON object built from the supplied UserInfo.
 * Each null or empty field becomes an empty string, so all five keys are present. If no UserInfo
 * was given, an empty object is returned instead.
 */
package com.torsavex.awesome.pay.sdk.ui.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class PayUserInfoAction extends GetUserInfoAction {
    private static final String TAG = "PayUserInfoAction";
    private final UserInfo mUserInfo;

    public PayUserInfoAction(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject obj = new JSONObject();
        if (mUserInfo != null) {
            try {
                obj.put("username", TextUtils.isEmpty(mUserInfo.userName) ? "" : mUserInfo.userName);
                obj.put("phone", TextUtils.isEmpty(mUserInfo.phone) ? "" : mUserInfo.phone);
                obj.put("user_id", TextUtils.isEmpty(mUserInfo.userId) ? "" : mUserInfo.userId);
                obj.put("email", TextUtils.isEmpty(mUserInfo.email) ? "" : mUserInfo.email);
                obj.put("token", TextUtils.isEmpty(mUserInfo.token) ? "" : mUserInfo.token);
            } catch (JSONException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
        return obj;
    }
}
