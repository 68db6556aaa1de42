/*
 * Holds a feed item's detail payload: a description, loosely typed maps, a list of car entries
 * read from the JSON key skuList, and live-area data. Car entries are looked up either by taking
 * the first one or by matching clueId. The static putPMti rewrites a tracking JSON string with an
 * added p_mti key. CarInfoModel and LiveArea both call it and keep their old trackingInfo whenever
 * it returns an empty string.
 */
package com.torsavex.cylavik.bl.content.feed.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedDetailModel implements Serializable {

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "skuCollection")
    public HashMap<Object, Object> skuCollection;

    @JSONField(name = "videoCollection")
    public HashMap<Object, Object> videoCollection;

    /**
     * Filled from the key skuList, not carInfoList, so code that builds or parses the JSON must
     * use that key.
     */
    @JSONField(name = "skuList")
    public List<CarInfoModel> carInfoList;

    @JSONField(name = "liveArea")
    public LiveArea liveRoomInfo; // 直播区域信息

    public String feedItemId;

    public CarInfoModel getCarInfo() {
        // When EmptyUtil.b reports true for the list, this returns null; otherwise it returns
        // element 0, and the other entries are reached only through getCarInfoById.
        if (EmptyUtil.b(carInfoList)) {
            return null;
        }
        return carInfoList.get(0);
    }

    public CarInfoModel getCarInfoById(String id) {
        // An empty or null id returns null at once, without scanning the list.
        if (EmptyUtil.b(carInfoList) || TextUtils.isEmpty(id)) {
            return null;
        }
        for (CarInfoModel model : carInfoList) {
            // A linear scan in list order, where the first matching entry wins if clueIds repeat;
            // an entry with a null clueId never matches.
            if (id.equals(model.clueId)) {
                return model;
            }
        }
        return null;
    }

    public static class CarInfoModel implements Serializable {
        @JSONField(name = "img")
        public String img;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "desc")
        public String desc;

        @JSONField(name = "price")
        public String price;

        @JSONField(name = "jumpUrl")
        public String jumpUrl;

        @JSONField(name = "clueId")
        public String clueId;

        @JSONField(name = "isCollected")
        public int isCollected;

        @JSONField(name = "trackingInfo")
        public String trackingInfo;

        @JSONField(name = "extra")
        public HashMap<Object, Object> extra;

        @JSONField(name = "collectedIcon")
        public String collectedIcon;

        @JSONField(name = "unCollectedIcon")
        public String unCollectedIcon;

        @JSONField(name = "collectedTrackingInfo")
        public String collectTrackingInfo;

        public void putPMti(String pmti) {
            // An empty result, from an empty pmti or from failed parsing, leaves the current
            // trackingInfo untouched rather than blanking it.
            String tempTrackingInfo = FeedDetailModel.putPMti(trackingInfo, pmti);
            if (!TextUtils.isEmpty(tempTrackingInfo)) {
                trackingInfo = tempTrackingInfo;
            }
        }
    }

    public static class LiveArea implements Serializable {

        @JSONField(name = "text")
        public String text;

        @JSONField(name = "appointmentIcon")
        public String appointmentIcon;

        @JSONField(name = "roomIcon")
        public String roomIcon;

        @JSONField(name = "startTime")
        public long startTime;

        @JSONField(name = "endTime")
        public long endTime;

        @JSONField(name = "liveStatus")
        public int liveStatus;

        @JSONField(name = "mediaType")
        public String mediaType;

        @JSONField(name = "imageWidth")
        public int imageWidth;

        @JSONField(name = "imageHeight")
        public int imageHeight;

        @JSONField(name = "jumpUrl")
        public String jumpUrl;

        @JSONField(name = "buttonText")
        public String buttonText; // 按钮文案

        @JSONField(name = "buttonIcon")
        public String buttonIcon;

        @JSONField(name = "trackingInfo")
        public String trackingInfo;

        @JSONField(name = "storeSceneId")
        public String storeSceneId;

        @JSONField(name = "extra")
        public HashMap<Object, Object> extra;

        public String feedId;

        /**
         * Same rule as CarInfoModel.putPMti: the live area's tracking string is replaced only by a
         * non-empty rewrite.
         */
        public void putPMti(String pmti) {
            String tempTrackingInfo = FeedDetailModel.putPMti(trackingInfo, pmti);
            if (!TextUtils.isEmpty(tempTrackingInfo)) {
                trackingInfo = tempTrackingInfo;
            }
        }
    }

    /**
     * Parses track as a flat string-to-string map, sets p_mti and serializes it back through
     * JsonUtil. For example, track {"a":"1"} with pMti "x" yields a JSON object holding both a and
     * p_mti. An existing p_mti value is overwritten.
     */
    public static String putPMti(String track, String pMti) {
        try {
            Map<String, String> map = JSON.parseObject(track, new TypeReference<Map<String, String>>() {
            });
            String json = "";
            // An empty pMti returns the empty json, even though track parsed; callers read that as
            // "no change".
            if (!TextUtils.isEmpty(pMti)) {
                map.put("p_mti", pMti);
                json = JsonUtil.toJson(map);
            }
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
