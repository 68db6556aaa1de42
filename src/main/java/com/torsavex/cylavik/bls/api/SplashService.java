/*
 * Declares a check for a theme banner and a call that loads one by themeId, plus the Serializable
 * models around it. ThemeBannerModel is filled by fastjson from the keys in its JSONField
 * annotations, with nested OtherMap and AdTrackerModel objects. Its nested cache models record
 * which banner ids were shown and when.
 */
package com.torsavex.cylavik.bls.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface SplashService extends Service {
    /**
     * 是否有 Theme 的 Banner
     *
     * @return true 有, false 没有
     */
    boolean hasThemeBanner();

    /**
     * 加载 Theme 的 Banner
     *
     * @param themeId 主体ID
     */
    void loadThemeBanner(String themeId);

    class ThemeBannerModel implements Serializable {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "image")
        public String mImageUrl;
        @JSONField(name = "url")
        public String mDetailUrl;
        /**
         * mEndTime and mInterval are kept as Strings; nothing here parses them into times or
         * numbers.
         */
        @JSONField(name = "endTime")
        public String mEndTime;
        @JSONField(name = "openUrl")
        public String mOpenUrl;
        @JSONField(name = "interval")
        public String mInterval;
        @JSONField(name = "ge")
        public String mGe;
        @JSONField(name = "otherMap")
        public OtherMap mOtherMap;
        @JSONField(name = "ad_tracker")
        public AdTrackerModel mAdTracker;

        /**
         * mLocalMd5 and mRemoteMd5 have no JSONField annotation. Unlike mOtherMap and mAdTracker,
         * they appear in toString.
         */
        public String mLocalMd5;
        public String mRemoteMd5;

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

        public static class AdTrackerModel implements Serializable {
            @JSONField(name = "ad_id")
            public String mAdId;
        }

        public static class OtherMap implements Serializable {
            public String link;
            public String btnImage;
            public String rightPercent;
            public String leftPercent;
            public String bottomPercent;
        }

        //---------------------------------------------------------------spot_ad_cache----------------------------------------------------------------
        public static class ItemAdShowCacheModel implements Serializable {
            /**
             * bannerId is paired with showTime, a long whose unit this code does not fix.
             */
            public String bannerId;
            public long showTime;
        }

        public static class AdShowCacheModel implements Serializable {
            public List<ItemAdShowCacheModel> showAds;

            /**
             * showAds starts as an empty, mutable list, so a fresh cache can record its first
             * shown banner without a null check.
             */
            public AdShowCacheModel() {
                showAds = new ArrayList<>();
            }
        }
    }
}
