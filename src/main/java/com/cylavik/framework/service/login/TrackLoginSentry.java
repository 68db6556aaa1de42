/*
 * Checks the phone number in server-sent login info and sends Sentry events when the info is null,
 * the phone is empty, or the phone is still not numeric after whitespace and an international
 * prefix are stripped. reportLogin is the public entry and logs any exception from the check
 * instead of letting it escape.
 */
package com.cylavik.framework.service.login;

import android.text.TextUtils;

import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录sentry上报
 *
 */
class TrackLoginSentry {
    private void checkPhoneAndReport(ModelLoginInfo modelLoginInfo) {
        if (modelLoginInfo == null) {
            SentryTrack.trackWithContent("服务端下发登录信息异常", "login", "model == null");
            return;
        }

        if (!TextUtils.isEmpty(modelLoginInfo.mPhone)) {
            // Every whitespace character is removed, not only the ends, so a spaced number becomes
            // one run before the prefix check.
            String phone = modelLoginInfo.mPhone.trim().replaceAll("\\s*", "");
            if (phone.startsWith("+86") || phone.startsWith("086")) {
                // "+86" and "086" both take three characters; "0086" does not start with "086", so
                // it reaches the next branch and loses four.
                phone = phone.substring(3);

            } else if (phone.startsWith("0086")) {
                phone = phone.substring(4);
            }

            // A number left non-numeric after prefix removal is reported by the length of the raw,
            // unstripped value.
            if (!Utils.isNumeric(phone)) {
                Map<String, String> params = new HashMap<>(4);
                params.put("phone", "length=" + modelLoginInfo.mPhone.length());
                SentryTrack.track("服务端下发登录手机号为密文", "login", params);
            }
        } else {
            // Reached for both a null and an empty phone.
            reportEmptyPhone(modelLoginInfo);
        }
    }

    /**
     * 服务器端下发登录信息时，当前手机号为空
     */
    private void reportEmptyPhone(ModelLoginInfo modelLoginInfo) {
        Map<String, String> params = new HashMap<>(1);
        // The value sent is the null or empty phone itself.
        params.put("phone", modelLoginInfo.mPhone);
        SentryTrack.track("服务端下发手机号为空", "login", params);
    }

    /**
     * 上报登录信息
     */
    public void reportLogin(ModelLoginInfo modelLoginInfo) {
        try {
            checkPhoneAndReport(modelLoginInfo);
        } catch (Exception e) {
            // Failures are only logged, so a broken report never interrupts the login flow.
            DLog.e("TrackLoginSentry", e.getMessage());
        }
    }
}
