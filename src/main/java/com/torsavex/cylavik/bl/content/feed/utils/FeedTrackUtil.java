/*
 * Sends feed tracking events. Each public track method calls buildAndTrack with an action code: 1
 * for exposure, 2 for click, 3 for custom. buildAndTrack parses the JSON trackingInfo string into
 * a string map, merges the caller's params over it and adds the static mti as "p_mti" when it is
 * set. It then hands the map to TrackingHelper, tagged with the FLOW_VIDEO_NATIVE page and this
 * class's name. Because mti is static and set through setMti, every event sent afterwards carries
 * it until it is changed.
 */
package com.torsavex.cylavik.bl.content.feed.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class FeedTrackUtil {

    /**
     * Static, so it is shared by every caller in the process; while it is null or empty, no
     * "p_mti" key is added.
     */
    private static String mti;

    public static String getMti() {
        return mti;
    }

    /**
     * 将外部所传的p_mti参数追加到 trackingInfo 中
     *
     * @return 追加后的数据，失败时返回原数据
     */
    public static HashMap<Object, Object> appendMtiToTrackingInfo(HashMap<Object, Object> itemData, String mTi) {
        try {
            // A "trackingInfo" value that is not a String throws ClassCastException here; the
            // catch below then returns the map unchanged.
            String firstTrack = (String) itemData.get("trackingInfo");
            String secondTrack = FeedDetailModel.putPMti(firstTrack, mTi);
            // Keeps the original string when putPMti gives null or empty, so a failed merge never
            // blanks the field.
            itemData.put("trackingInfo", TextUtils.isEmpty(secondTrack) ? firstTrack : secondTrack);
            return itemData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemData;
    }

    /**
     * api 曝光
     */
    public static void trackExposure(String trackingInfo) {
        buildAndTrack(trackingInfo, 1, null);
    }

    /**
     * api 曝光 加 自定义参数
     */
    public static void trackExposureWithParams(String trackingInfo, Map<String, String> params) {
        buildAndTrack(trackingInfo, 1, params);
    }

    /**
     * api 点击
     */
    public static void trackClick(String trackingInfo) {
        buildAndTrack(trackingInfo, 2, null);
    }

    /**
     * api 点击 加 自定义 参数
     */
    public static void trackClickWithParams(String trackingInfo, Map<String, String> params) {
        buildAndTrack(trackingInfo, 2, params);
    }

    /**
     * 自定义埋点
     *
     * @param trackingInfo 可不传
     * @param params       需要统计的参数
     */
    public static void trackCustom(String trackingInfo, Map<String, String> params) {
        buildAndTrack(trackingInfo, 3, params);
    }

    public static void setMti(String targetMti) {
        mti = targetMti;
    }

    /**
     * 跟踪
     *
     * @param trackingInfo
     * @param action       1、曝光 2、点击 3、自定义
     * @param params       需要统计的参数
     */
    private static void buildAndTrack(String trackingInfo, int action, Map<String, String> params) {
        Map<String, String> defaultParams = new HashMap<>();
        if (!TextUtils.isEmpty(trackingInfo)) {
            // JSON.parseObject can return null, for example for the text "null"; the branches
            // below recreate the map when params or mti need it.
            defaultParams = JSON.parseObject(trackingInfo, new TypeReference<Map<String, String>>() {
            });
        }
        if (defaultParams != null && params != null) {
            // Caller params are put after the parsed values, so the caller wins on a shared key:
            // trackingInfo {"a":"1"} with params {a:"2"} sends a=2.
            defaultParams.putAll(params);
        } else if (defaultParams == null && params != null) {
            defaultParams = new HashMap<>();
            defaultParams.putAll(params);
        }
        if (!TextUtils.isEmpty(mti)) {
            if (defaultParams == null) {
                defaultParams = new HashMap<>();
            }
            // Put last, so p_mti overrides any "p_mti" that came from trackingInfo or params.
            defaultParams.put("p_mti", mti);
        }
        // An action other than 1, 2 or 3 builds the map but sends nothing.
        if (action == 1) {
            TrackingHelper.trackExpose(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.FLOW_VIDEO_NATIVE.getName(), "", FeedTrackUtil.class.getName())
                    .putAll(defaultParams).getParams());
        } else if (action == 2) {
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.FLOW_VIDEO_NATIVE.getName(), "", FeedTrackUtil.class.getName())
                    .putAll(defaultParams).getParams());
        } else if (action == 3) {
            TrackingHelper.trackCommon(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.FLOW_VIDEO_NATIVE.getName(), "", FeedTrackUtil.class.getName())
                    .putAll(defaultParams).getParams());
        }
    }
}
