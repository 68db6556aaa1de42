/*
 * Maps the Baomai block of the sell page, which fastjson fills from the annotated snake_case keys.
 * The sell, top_image and top_image_new sections share the SellProcess shape: a type string plus a
 * data payload with a title, description parts, an illustration, an item list and a background
 * image. The ad slot has the same type-plus-data pairing, but its data is only a list of image
 * strings. Nothing here parses or checks values.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要卖车-宝买 数据model
 */
public class SellBaomaiModel {

    @JSONField(name = "sell")
    public SellProcess sell;
    @JSONField(name = "ad_images")
    public AdImage adImage;
    /**
     * Reuses SellProcess, so any field that top_image does not carry stays null.
     */
    @JSONField(name = "top_image")
    public SellProcess topImage;
    @JSONField(name = "top_image_new")
    public SellProcess topImageNew;

    // 宝买流程
    public static class SellProcess {
        @JSONField(name = "type")
        public String type;

        /**
         * Stays null when the JSON has no data key, so callers must check it before reading title
         * or items.
         */
        @JSONField(name = "data")
        public Data data;

        public static class Data {
            @JSONField(name = "title")
            public Title title;
            @JSONField(name = "desc_pre")
            public String descPre;
            @JSONField(name = "desc_content")
            public String descContent;
            @JSONField(name = "partition_graph")
            public String partitionGraph;       // 宝买卖车标签插图
            /**
             * The JSON key is singular ("item"). The field starts as an empty mutable list, so a
             * response without the key still gives an empty list rather than null.
             */
            @JSONField(name = "item")
            public List<Item> items = new ArrayList<>();
            @JSONField(name = "background_image")
            public String backgroundImage;

            public static class Title {
                @JSONField(name = "label")
                public String label;
                @JSONField(name = "color")
                public String color;
                /**
                 * Kept as text, not a number, so any numeric use must parse it first.
                 */
                @JSONField(name = "font_size")
                public String fontSize;
            }

            public static class Item {
                @JSONField(name = "icon")
                public String icon;
                @JSONField(name = "title")
                public String title;
                @JSONField(name = "desc")
                public String desc;
            }
        }
    }

    /**
     * 广告位
     */
    public static class AdImage {
        @JSONField(name = "type")
        public String type;

        @JSONField(name = "data")
        public Data data;

        public static class Data {
            /**
             * Starts as an empty mutable list, so a missing images key yields no images instead of
             * null.
             */
            @JSONField(name = "images")
            public List<String> images = new ArrayList<>();
        }
    }
}
