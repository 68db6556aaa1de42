/*
 * Base for pay statistic records: it adds request and session fields taken from PayManagerInner
 * and builds track ids from the parent mti. The id is derived from the first and third
 * dot-separated parts of that value, and any missing part yields an empty string.
 */
package com.cylavik.im.paysdk.track;

import android.text.TextUtils;

import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.statistic.StatisticTrack;

public class BaseStatisticTrack extends StatisticTrack {


    public BaseStatisticTrack(StatisticTrackType type, IPageType page, int pageHashCode, String pageName) {
        super(type, page, pageHashCode, pageName);
    }


    /**
     * orderInfo is stored under "mti", while the parent value and the incident id are read fresh
     * from the PayManagerInner singleton on each call.
     */
    public void putTrackParams(String requestSn, String orderInfo){
        putParams("mti",orderInfo);
        putParams("p_mti",PayManagerInner.getInstance().getParentMti());
        putParams("requestSn",requestSn);
        putParams("incident_id",PayManagerInner.getInstance().getIncidentId());

    }

    /**
     * 创建统计的TrackId
     * 格式: ($app_id).android.($app_version).pay.($eventName-$eventString).($interFace)
     *
     * @param eventName   事件的名称
     * @param eventString 事件的名称
     * @param interFace   事件的接口名称
     */
    public static String buildTrackId(String eventName, String eventString, String interFace) {

        // Without a parent mti there is nothing to derive the app id from, so the id is empty.
        if (TextUtils.isEmpty(PayManagerInner.getInstance().getParentMti())){
            return "";
        }
        // The dot is escaped because split takes a regex; with an unescaped dot every character
        // would match.
        String split[] = PayManagerInner.getInstance().getParentMti().split("\\.");
        // At least three parts are needed: part 0 is the app id and part 2 the version, while part
        // 1 is skipped.
        if (split == null || split.length < 3) {
            return "";
        }

        String app_id = split[0];
        String appVersion = split[2];
        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(appVersion)) {
            return "";
        }

        // Example: parent "a.b.3", eventName "click", eventString null, interFace "x" gives
        // "a.android.3.pay.click-.x". If both event parts are empty or "null", it gives
        // "a.android.3.pay.null.x".
        return app_id + "." +
                "android" + "." +
                appVersion + "." +
                defaultIfNull("pay", "") + "." +
                (isEmptyOrNull(eventName) && isEmptyOrNull(eventString) ? "null." : defaultIfNull(eventName, "") + "-" +
                        defaultIfNull(eventString, "") + ".") +
                interFace;
    }


    /**
     * 判空或者直接等于null字符串
     */
    private static boolean isEmptyOrNull(String s) {
        // Treats the literal text "null" in any case like an empty string.
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    /**
     * 如果字段为null使用默认值
     */
    private static String defaultIfNull(String str, String defaultValue) {
        // Null falls back to defaultValue, and a null default falls back to ""; non-null input is
        // returned unchanged.
        return str == null ? defaultValue != null ? defaultValue : "" : str;
    }
}
