/*
 * Base for pay-page statistic tracks. It writes common parameters through the inherited putParams:
 * the event code as "mti", the shared appId as "p_mti", the requestSn and, optionally, JSON
 * analysis info. Static builders make event codes from the first and third dot-separated parts of
 * PayManagerInner's extra key.
 */
package com.torsavex.awesome.pay.sdk.track;

import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.pay.sdk.PayManagerInner;

import org.json.JSONObject;

public class BaseStatisticTrack extends StatisticTrack {

    /**
     * Static and shared by every track; it is read once when the class loads, and setAppId
     * replaces it for all later putCommonParams calls.
     */
    public static String appId = PayManagerInner.getInstance().getExtraKey();

    public static void setAppId(String appIdTemp) {
        appId = appIdTemp;
    }

    public BaseStatisticTrack(StatisticTrackType trackType, IPageType pageType, int pageHash, String pageName) {
        super(trackType, pageType, pageHash, pageName);
    }

    public void putCommonParams(String requestSn, String eventCode) {
        putParams("mti", eventCode);
        putParams("p_mti", appId);
        putParams("requestSn", requestSn);
    }

    public void putCommonParamsWithInfo(String requestSn, String eventCode, JSONObject jsonObject) {
        putParams("mti", eventCode);
        putParams("p_mti", appId);
        putParams("requestSn", requestSn);
        // jsonObject must not be null; it is stored as its JSON text.
        putParams("anls_info", jsonObject.toString());
    }

    // 取 p_mti 的第一段和第三段拼接埋点编号
    public static String buildMti(String first, String second, String last) {
        if (TextUtils.isEmpty(PayManagerInner.getInstance().getExtraKey())) {
            return "";
        }
        // Splits on literal dots. For key "a.b.c" and arguments ("x","y","z") the result is
        // "a.android.c.pay.x-y.z". With both first and second empty or "null" it is
        // "a.android.c.pay.null.z". A key with fewer than three parts, or an empty first or third
        // part, gives "".
        String[] parts = PayManagerInner.getInstance().getExtraKey().split("\\.");
        if (parts != null && parts.length >= 3) {
            String head = parts[0];
            String tail = parts[2];
            if (!TextUtils.isEmpty(head) && !TextUtils.isEmpty(tail)) {
                // The module part is always "pay". A null last is appended as the text "null" by
                // StringBuilder.
                return new StringBuilder().append(head).append(".").append("android").append(".").append(tail).append(".")
                        .append(valueOrDefault("pay", "")).append(".")
                        .append(isNullValue(first) && isNullValue(second) ? "null." : valueOrDefault(first, "") + "-" + valueOrDefault(second, "") + ".")
                        .append(last).toString();
            }
        }
        return "";
    }

    /**
     * Same as buildMti.
     */
    public static String buildEventCode(String first, String second, String last) {
        return buildMti(first, second, last);
    }

    /**
     * Same as buildModuleMti.
     */
    public static String buildEventCodeWithPage(String module, String first, String second, String last) {
        return buildModuleMti(module, first, second, last);
    }

    // 同 buildMti,模块名由调用方指定
    public static String buildModuleMti(String module, String first, String second, String last) {
        // Works like buildMti but takes the module from the caller; a null module leaves an empty
        // part, e.g. "a.android.c..x-y.z".
        if (TextUtils.isEmpty(PayManagerInner.getInstance().getExtraKey())) {
            return "";
        }
        String[] parts = PayManagerInner.getInstance().getExtraKey().split("\\.");
        if (parts != null && parts.length >= 3) {
            String head = parts[0];
            String tail = parts[2];
            if (!TextUtils.isEmpty(head) && !TextUtils.isEmpty(tail)) {
                return new StringBuilder().append(head).append(".").append("android").append(".").append(tail).append(".")
                        .append(valueOrDefault(module, "")).append(".")
                        .append(isNullValue(first) && isNullValue(second) ? "null." : valueOrDefault(first, "") + "-" + valueOrDefault(second, "") + ".")
                        .append(last).toString();
            }
        }
        return "";
    }

    private static boolean isNullValue(String value) {
        // Treats "null" in any case, e.g. "NULL", the same as an empty or null value.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }

    private static String valueOrDefault(String value, String defaultValue) {
        // Only null is replaced, and an empty string is kept; if defaultValue is also null the
        // result is "".
        if (value == null) {
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                value = "";
            }
        }
        return value;
    }
}
