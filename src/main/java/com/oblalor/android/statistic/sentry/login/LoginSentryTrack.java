/*
 * Checks the auto-login info the server sent and reports through SentryTrack when the phone is
 * missing, or when it is not purely numeric once whitespace and a country prefix are stripped.
 * track is the entry point, and it logs any exception instead of throwing it. Reports carry only
 * the length of the phone and token, or "null", never their values.
 */
package com.oblalor.android.statistic.sentry.login;

import android.text.TextUtils;

import com.oblalor.android.network.model.AutoLoginInfoModel;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class LoginSentryTrack {

    private void reportPhoneFormat(AutoLoginInfoModel model) {
        if (model == null) {
            SentryTrack.trackWithContent("服务端下发登录信息异常", "login", "model == null");
            return;
        }
        if (TextUtils.isEmpty(model.mPhone)) {
            reportEmptyPhone(model);
        } else {
            // Removes every whitespace run, so "+86 123 4567" becomes "+861234567" before the
            // prefix check.
            String phone = model.mPhone.trim().replaceAll("\\s*","");
            // "+86" and "086" are three characters and "0086" is four, and "0086" never starts
            // with "086", so the branch order does not matter. Example: "+861234567" becomes
            // "1234567".
            if (phone.startsWith("+86") || phone.startsWith("086")) {
                phone = phone.substring(3);
            } else if (phone.startsWith("0086")) {
                phone = phone.substring(4);
            }
            // Anything left that is not numeric is reported by the length of the raw value and token.
            if (!Utils.isNumeric(phone)) {
                Map<String, String> map = new HashMap<>(4);
                map.put("phone", describe(model.mPhone));
                map.put("token", describe(model.mToken));
                SentryTrack.track("服务端下发登录手机号为密文", "login", map);
            }
        }
    }

    private void reportEmptyPhone(AutoLoginInfoModel model) {
        Map<String, String> map = new HashMap<>(4);
        map.put("phone", describe(model.mPhone));
        map.put("token", describe(model.mToken));
        SentryTrack.track("服务端下发手机号为空", "login", map);
    }

    private static String describe(String value) {
        // Returns "length=N", for example "length=11" for an 11-character phone, so the value
        // itself is never sent.
        return value == null ? "null" : "length=" + value.length();
    }

    public void track(AutoLoginInfoModel model) {
        try {
            reportPhoneFormat(model);
        } catch (Exception e) {
            DLog.error("LoginSentryTrack", e.getMessage());
        }
    }
}
