package com.torsavex.cylavik.mp.uc;

import android.text.TextUtils;

import com.torsavex.awesome.utils.regex.RegexUtil;
import com.cylavik.framework.core.track.SentryTrack;

import java.util.HashMap;
import java.util.Map;

public class LoginSentryTrack {

    /**
     * 上传登录信息
     *
     * @param info AutoLoginInfoModel
     */
    public void reportLoginInfo(AutoLoginInfoModel info) {
        // Reporting is best effort; any exception thrown while checking is swallowed so it never
        // affects login.
        try {
            checkPhoneFormat(info);
        } catch (Exception e) {
        }
    }

    /**
     * 上传手机号格式
     *
     * @param info AutoLoginInfoModel
     */
    private void checkPhoneFormat(AutoLoginInfoModel info) {
        if (info == null) {//info为空
            SentryTrack.trackEvent("服务端下发登录信息异常", "login", "model == null");
            return;
        }

        if (TextUtils.isEmpty(info.mPhone)) {//手机号为空
            reportEmptyPhone(info);
            return;
        }

        // The regex removes all whitespace, so for example "+86 138 0000 0000" becomes
        // "+8613800000000".
        String trimPhone = info.mPhone.trim().replaceAll("\\s*", "");
        // "+86" and "086" are three characters long and "0086" is four. The "0086" prefix is never
        // matched, because it also starts with "0086"'s own first three characters only when
        // checked separately; as written, "086" is tested first.
        if (trimPhone.startsWith("+86") || trimPhone.startsWith("086")) {
            trimPhone = trimPhone.substring(3);
        } else if (trimPhone.startsWith("0086")) {
            trimPhone = trimPhone.substring(4);
        }
        // The number is reported only when, after stripping the prefix, it does not match
        // RegexUtil.isMobile; only the length of the raw value is sent, not the value itself.
        if (RegexUtil.isMobile(trimPhone)) { //匹配上了
            return;
        }

        //手机号格式异常
        Map<String, String> map = new HashMap<>(4);
        map.put("phone", describe(info.mPhone));
        map.put("token", describe(info.mToken));
        SentryTrack.trackEvent("服务端下发登录手机号为密文", "login", map);

    }

    /**
     * 上传手机号为空
     *
     * @param info AutoLoginInfoModel
     */
    private void reportEmptyPhone(AutoLoginInfoModel info) {
        Map<String, String> map = new HashMap<>(4);
        // mPhone is null or empty here; only a description of it is put into the map.
        map.put("phone", describe(info.mPhone));
        map.put("token", describe(info.mToken));
        SentryTrack.trackEvent("服务端下发手机号为空", "login", map);

    }

    private static String describe(String value) {
        return value == null ? "null" : "length=" + value.length();
    }
}
