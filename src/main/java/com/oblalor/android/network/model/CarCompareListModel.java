/*
 * Holds the cars in a comparison, split into on-sale and sold lists read by fastjson, each
 * starting empty. Each entry carries listing strings plus two selection flags.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比车辆数据
 */
public class CarCompareListModel {

    /**
     * 在售车辆
     */
    @JSONField(name = "on_sale_list")
    public List<ListBean> onSaleList = new ArrayList<>();

    /**
     * 已售车辆
     */
    @JSONField(name = "sold_list")
    public List<ListBean> soldList = new ArrayList<>();

    public static class ListBean {

        @JSONField(name = "clue_id")
        public String clueId;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "puid")
        public String puid;

        /**
         * No annotation; the field name already equals the url key.
         */
        public String url;

        @JSONField(name = "price")
        public String price;

        @JSONField(name = "msrp")
        public String msrp;

        @JSONField(name = "thumb_img")
        public String thumbImg;

        @JSONField(name = "car_status")
        public String carStatus;

        @JSONField(name = "road_haul")
        public String roadHaul;

        @JSONField(name = "license_date")
        public String licenseDate;

        //boolean变量 是否选中
        public boolean isSelectedByEdit;

        /**
         * Kept apart from isSelectedByEdit, so an entry can be selected in one mode and not in the
         * other; both start false.
         */
        public boolean isSelectedByNormal;

    }
}
