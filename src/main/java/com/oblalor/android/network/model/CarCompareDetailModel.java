/*
 * Holds comparison data read by fastjson: basic info for each car, and config groups whose rows
 * map keys to per-car cell values. All lists and the map start empty, so missing keys give empty
 * collections rather than null.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取对比数据
 */
public class CarCompareDetailModel {

    /**
     * 车源简单信息
     */
    @JSONField(name = "base_info")
    public List<CarInfo> baseInfo = new ArrayList<>();

    /**
     * 各种配置信息
     */
    @JSONField(name = "config")
    public List<Config> configs = new ArrayList<>();

    public static class CarInfo {

        @JSONField(name = "puid")
        public String puid;

        @JSONField(name = "clue_id")
        public String clueId;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "thumb_img")
        public String thumbImg;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "phone")
        public String phone;
    }

    public static class Config {

        @JSONField(name = "category_name")
        public String categoryName;

        @JSONField(name = "item")
        public List<ConfigItem> items = new ArrayList<>();
    }

    public static class ConfigItem {

        @JSONField(name = "is_different")
        public String isDifferent;

        @JSONField(name = "title")
        public String title;

        /**
         * Each row keeps its cells in a HashMap, which has no fixed iteration order; the keys are
         * strings as sent.
         */
        @JSONField(name = "item")
        public Map<String, ItemInfo> itemInfoMap = new HashMap<>();

        /**
         * Not annotated, so fastjson only fills it from a key named mItemHeight; otherwise it
         * stays 0 until set in code.
         */
        public int mItemHeight;  // item的高度
    }

    public static class ItemInfo {

        @JSONField(name = "text")
        public String text;

        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "url")
        public String url;
    }
}
