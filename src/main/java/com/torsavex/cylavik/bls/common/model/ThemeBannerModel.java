/*
 * Holds one banner read from JSON, with optional placement data and an ad id nested inside; the
 * class and every nested type implement Serializable, so a whole banner, including mOtherMap and
 * mAdTracker, can go through Java serialization. AdShowCacheModel collects per-banner show
 * records, each a banner id with a long show time.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThemeBannerModel implements Serializable {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "image")
    public String mImageUrl;

    @JSONField(name = "url")
    public String mDetailUrl;

    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "openUrl")
    public String mOpenUrl;

    /**
     * Kept as a string like mEndTime, so any numeric use must parse it.
     */
    @JSONField(name = "interval")
    public String mInterval;

    @JSONField(name = "ge")
    public String mGe;
    // 本地缓存保存的md5
    public String mLocalMd5;
    // 服务器返回的md5
    public String mRemoteMd5;

    @JSONField(name = "otherMap")
    public OtherMap mOtherMap;

    @JSONField(name = "ad_tracker")
    public AdTrackerModel mAdTracker;

    /**
     * Omits mOtherMap and mAdTracker, so two banners differing only there print the same.
     */
    @Override
    public String toString() {
        return "ThemeBannerModel{" +
                "mTitle='" + mTitle + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mDetailUrl='" + mDetailUrl + '\'' +
                ", mEndTime='" + mEndTime + '\'' +
                ", mOpenUrl='" + mOpenUrl + '\'' +
                ", mInterval='" + mInterval + '\'' +
                ", mGe='" + mGe + '\'' +
                ", mLocalMd5='" + mLocalMd5 + '\'' +
                ", mRemoteMd5='" + mRemoteMd5 + '\'' +
                '}';
    }

    public static class OtherMap implements Serializable {
        public String bottomPercent;
        public String leftPercent;
        public String rightPercent;
        public String btnImage;
        public String link;
    }

    public static class AdTrackerModel implements Serializable {
        @JSONField(name = "ad_id")
        public String mAdId;
    }

    public static class AdShowCacheModel implements Serializable {
        /**
         * Starts as an empty ArrayList so records can be added straight away.
         */
        public List<ItemAdShowCacheModel> showAds = new ArrayList<>();
    }

    public static class ItemAdShowCacheModel implements Serializable {
        public String bannerId;
        // 广告展示的时间
        public long showTime;
    }
}
