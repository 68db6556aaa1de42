/*
 * Holds the module data parsed by fastjson: a title plus a list of cars. Each car carries its
 * image, tag lists, price parts, clue id, target url and a flag for showing a view count. All
 * three types are Serializable.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.browse;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 常看车 数据层
 */
public class BrowseModel implements Serializable {

    /**
     * The fragment replaces this with the title from module data whenever that data is present.
     */
    @JSONField(name = "title")
    public String title;

    /**
     * Read from the "list" key; when it is null or empty, the fragment hides the module.
     */
    @JSONField(name = "list")
    public List<BrowseCar> browseCars;

    public static class BrowseCar implements Serializable {

        @JSONField(name = "img")
        public String img;

        @JSONField(name = "brandTagName")
        public String brandTagName;

        /**
         * The adapter shows these after its own view-count tag, in the same tag row.
         */
        @JSONField(name = "imageLeft")
        public List<FunctionTagModel> imageLeftTags;

        // 车型名称
        @JSONField(name = "carModelName")
        public String carModelName;

        //标题图标
        @JSONField(name = "titleIcons")
        public List<ImageTagItem> titleIcons;

        // 车型扩展描述
        @JSONField(name = "carExtDesc")
        public String carExtDesc;

        /**
         * Starts as an empty list, so it is non-null when the key is absent from the JSON.
         */
        @JSONField(name = "contentBottom")
        public List<HotParamsBean> bottomTagParams = new ArrayList<>();

        @JSONField(name = "imageBottom")
        public List<ImageTagItem> bottomContentTags;

        @JSONField(name = "priceValue")
        public String priceValue;

        @JSONField(name = "priceUnit")
        public String priceUnit;

        @JSONField(name = "priceExtra")
        public PriceExtra priceExtra;

        //clue Id
        @JSONField(name = "clueId")
        public String clueId;

        /**
         * Opened on click; when it is empty, the row ignores clicks.
         */
        @JSONField(name = "url")
        public String url;

        //为1时展示观看次数
        @JSONField(name = "showViewTimes")
        public int showViewTimes;
    }

    /**
     * Icon and text shown beside the price.
     */
    public static class PriceExtra implements Serializable {
        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "text")
        public String text;
    }
}
