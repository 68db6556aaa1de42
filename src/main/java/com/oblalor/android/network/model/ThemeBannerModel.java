/*
 * Holds one banner's JSON fields, mapped by fastjson from keys such as title, image and url, plus
 * two locally set MD5 strings and nested ad-tracking data. AdShowCacheModel and
 * ItemAdShowCacheModel form a separate list of banner ids with show times.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ThemeBannerModel {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "image")
    public String mImageUrl;

    @JSONField(name = "url")
    public String mDetailUrl;

    /**
     * End time and interval arrive as strings, so any numeric use needs parsing.
     */
    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "openUrl")
    public String mOpenUrl;

    @JSONField(name = "interval")
    public String mInterval;

    @JSONField(name = "ge")
    public String mGe;

    /**
     * Nested object read from the ad_tracker key; only its ad_id is mapped.
     */
    @JSONField(name = "ad_tracker")
    public AdTrackerModel mAdTracker;

    // 第一次使用缓存的bannerModel时，记录其MD5值，以图片更新时刷新UI。
    public String mLocalMd5;
    // 有新banner时记录其MD5值，以判断提取过程中释放出现过期缓存。
    public String mRemoteMd5;

    public static class AdTrackerModel {
        @JSONField(name = "ad_id")
        public String mAdId;
    }

    /**
     * Lists every field except mAdTracker.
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

    /**
     * Each entry pairs a bannerId with a long showTime; the list starts empty.
     */
    public static class AdShowCacheModel {
        public List<ItemAdShowCacheModel> showAds = new ArrayList<>();
    }

    public static class ItemAdShowCacheModel {
        public String bannerId;
        public long showTime; //展现时间
    }
}
