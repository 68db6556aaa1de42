/*
 * Declares saving splash data under a key and checking whether the splash was shown.
 * ThemeBannerModel is the Serializable splash model that fastjson fills by the names in its
 * @JSONField annotations. Its nested classes hold the ad tracker id, extra button layout data and
 * a cache of banners shown with their show times.
 */
package com.torsavex.cylavik.mp.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开屏服务
 */
public interface SplashService extends Service {

    /**
     * 保存闪屏数据
     */
    void saveSplashData(String galaxyKey);

    /**
     * 闪屏数据模型
     */
    class ThemeBannerModel implements Serializable {
        /**
         * fastjson maps JSON keys to these fields by the given name, so a JSON "image" fills
         * mImageUrl and "ad_tracker" fills mAdTracker. mEndTime and mInterval stay Strings, so any
         * numeric parsing is left to the reader.
         */
        @JSONField(name = "image")
        public String mImageUrl;
        @JSONField(name = "url")
        public String mDetailUrl;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "endTime")
        public String mEndTime;
        @JSONField(name = "openUrl")
        public String mOpenUrl;
        @JSONField(name = "ge")
        public String mGe;
        @JSONField(name = "interval")
        public String mInterval;
        @JSONField(name = "ad_tracker")
        public AdTrackerModel mAdTracker;
        /**
         * The annotation binds to mOtherMap despite the blank line, because an annotation applies
         * to the next declaration.
         */
        @JSONField(name = "otherMap")

        public OtherMap mOtherMap;
        /**
         * 本地文件md5
         */
        public String mLocalMd5;
        /**
         * 服务端接口返回得md5
         */
        public String mRemoteMd5;

        /**
         * Prints only the scalar string fields; mAdTracker and mOtherMap are left out of the
         * output.
         */
        @Override
        public String toString() {
            return "ThemeBannerModel{"
                    + "mTitle='" + mTitle + '\''
                    + ", mImageUrl='" + mImageUrl + '\''
                    + ", mDetailUrl='" + mDetailUrl + '\''
                    + ", mEndTime='" + mEndTime + '\''
                    + ", mOpenUrl='" + mOpenUrl + '\''
                    + ", mInterval='" + mInterval + '\''
                    + ", mGe='" + mGe + '\''
                    + ", mLocalMd5='" + mLocalMd5 + '\''
                    + ", mRemoteMd5='" + mRemoteMd5 + '\''
                    + '}';
        }

        public static class AdTrackerModel implements Serializable {
            @JSONField(name = "ad_id")
            public String mAdId;
        }

        public static class OtherMap implements Serializable {
            public String btnImage;
            public String link;
            public String bottomPercent;
            public String leftPercent;
            public String rightPercent;
        }

        public static class ItemAdShowCacheModel implements Serializable {
            public String bannerId;
            public long showTime;
        }

        public static class AdShowCacheModel implements Serializable {
            /**
             * Starts as an empty list, so a newly constructed cache can be iterated or added to
             * without a null check.
             */
            public List<ItemAdShowCacheModel> showAds = new ArrayList<>();
        }
    }

    /**
     * 判断是否展示了闪屏
     * @return true表示已展示
     */
    boolean isSplashShown();
}
