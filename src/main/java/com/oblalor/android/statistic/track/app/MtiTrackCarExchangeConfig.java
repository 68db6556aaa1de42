/*
 * Holds tracking event-id strings of the form "c2c.android.12.<page>.<area>-<action>.<target>" and
 * manages an incident id kept through the Bra instance named "MtiTrackCarExchange".
 * generateIncidentId hashes and saves a new id, getIncidentId reads it back, and buildTrackedUrl
 * appends it, with the caller's source mti, to https URLs. The Bra instance lives in the static
 * braStore field and is created on first use by either the read or the save path.
 */
package com.oblalor.android.statistic.track.app;

import android.net.Uri;
import android.text.TextUtils;

import com.oblalor.android.data.encode.HashingString;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DeviceId;
import com.cylavik.bra.Bra;

import common.base.Common;

public class MtiTrackCarExchangeConfig {

    /**
     * 相似推荐列表车辆点击
     */
    public static final String COLLECT_SIMILAR_CAR_LIST_CAR =
        "c2c.android.12." + PageType.COLLECT_SIMILAR.getPageType() + ".car_list-car";


    /**
     * Shared by getIncidentId and saveIncidentId; it stays null until one of them first needs it.
     */
    static Bra braStore;

    /**
     * 拼接埋点事件id
     */
    public static String buildEventId(String page, String area, String action, String target) {
        // Example: ("my", "transaction", "detail", "x") gives
        // "c2c.android.12.my.transaction-detail.x"; a null part is concatenated as "null".
        return "c2c.android.12." + page + "." + area + "-" + action + "." + target;
    }

    public static void attachTrack(final String eventId, final BaseStatisticTrack track) {
    }

    public static void ignoreEvent(final String eventId) {
    }

    // --------------track url params------------------

    public static String buildTrackedUrl(String fromWhere, String orgUrl) {
        // Null, empty and any URL not starting with "https", plain http included, come back
        // unchanged.
        if (TextUtils.isEmpty(orgUrl) || !orgUrl.startsWith("https")) {
            return orgUrl;
        }
        if (TextUtils.isEmpty(orgUrl)) {
            return "";
        }
        // The existing query is kept and two params are appended. A URL with query x=1 and
        // fromWhere "m1" ends in "?x=1&tk_p_mti=m1&incident_id=", followed by the saved id, or by
        // nothing if no id has been saved.
        Uri.Builder builder = Uri.parse(orgUrl).buildUpon();
        builder.appendQueryParameter("tk_p_mti", fromWhere);
        builder.appendQueryParameter("incident_id", getIncidentId());
        return builder.toString();
    }

    public static String getIncidentId() {
        if (braStore == null) {
            braStore = Bra.getInstance("MtiTrackCarExchange");
        }
        // Returns "" when no id has been saved yet.
        return braStore.getString("incident_id", "");
    }

    public static void saveIncidentId(String saved) {
        // Null or empty input is ignored, so the previously saved id stays.
        if (!TextUtils.isEmpty(saved)) {
            if (braStore == null) {
                braStore = Bra.getInstance("MtiTrackCarExchange");
            }
            braStore.putString("incident_id", saved);
        }
    }

    /**
     * incident_id + 设备id + 平台 + 当前时间 做md5，并保存到本地
     */
    public static String generateIncidentId() {
        String deviceId = DeviceId.getDeviceId(Common.getInstance().getContext());
        // The time in milliseconds makes each call's hash input differ, unless two calls fall in
        // the same millisecond on one device.
        String currentTime = System.currentTimeMillis() + "";
        // MD5 of "incident_id" + device id + "android" + time, hex-encoded, then saved so later
        // getIncidentId and buildTrackedUrl calls use it.
        String incidentId = HashingString.fromString("incident_id" + deviceId + "android" + currentTime).md5().toHex();
        saveIncidentId(incidentId);
        return incidentId;
    }

    /**
     * The MY ids end at the area-action segment with no trailing dot, while most favorites ids
     * below end with a dot before the target.
     */
    public static final String MY_CUSTOMER_SERVICE_PROBLEM = "c2c.android.12." + PageType.MY.getPageType() + ".customer_service-problem";
    public static final String MY_TRANSACTION_DETAIL = "c2c.android.12." + PageType.MY.getPageType() + ".transaction-detail";
    public static final String MY_TRANSACTION_MORE = "c2c.android.12." + PageType.MY.getPageType() + ".transaction-more";

    // /////////////////////////////////////////////////////////////
    // ---------------收藏页-----------------
    // /////////////////////////////////////////////////////////////

    /**
     * 列表车辆卖点
     */
    public static final String FAVORITES_CAR_LIST_SIMILAR   = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".car_list-similar.";
    /**
     * 无效车辆卖点
     */
    public static final String FAVORITES_INVALID_SIMILAR    = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".invalid-similar.";
    /**
     * 列表车辆取消收藏
     */
    public static final String FAVORITES_CAR_LIST_DELETE    = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".car_list-delete.";
    /**
     * 无效车辆取消收藏
     */
    public static final String FAVORITES_INVALID_DELETE     = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".invalid-delete.";
    /**
     * 二次确认删除收藏
     */
    public static final String FAVORITES_DELETE_CONFIRM = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".car_list-delete_confirm.";
    /**
     * 无效车辆二次确认取消收藏弹窗
     */
    public static final String FAVORITES_INVALID_DELETE_CONFIRM = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".invalid-delete_confirm.";
    /**
     * 空页面入口点击
     */
    public static final String FAVORITES_INVALID_EMPTY = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".invalid-empty";
    /**
     * 列表页车辆点击
     */
    public static final String FAVORITES_CAR_LIST_CAR = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".car_list-car.";
    /**
     * 点击车商图标
     */
    public static final String FAVORITES_CAR_LIST_ORDER = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".car_list-order.";
    /**
     *  上下滑动列表页
     */
    public static final String FAVORITES_CAR_LIST_SLIDE = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".car_list-slide.";
    /**
     *  无效车辆上下滑动
     */
    public static final String FAVORITES_INVALID_SLIDE = "c2c.android.12." + PageType.NEW_FAVORITES.getPageType() + ".invalid-slide.";


}
