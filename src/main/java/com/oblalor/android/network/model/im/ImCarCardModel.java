/*
 * Wraps the car entries sent in an IM car card; fastjson fills mCarList from the list key and each
 * ImCarDetailModel from its own keys.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * IM车源列表对应实体
 */
public class ImCarCardModel {

    @JSONField(name = "list")
    public List<ImCarDetailModel> mCarList;

    public static class ImCarDetailModel {
        @JSONField(name = "thumb_img")
        public String mThumbImg;

        @JSONField(name = "road_haul")
        public String mRoadHaul;

        public String title;

        public String price;

        public String license_date;

        /* 首付 */
        public String first_pay;

        public String tag_name;

        /**
         * 车源id
         */
        public String clue_id;

        /**
         * 车型名称
         */
        public String minor_name;

        /**
         * 上牌时间
         */
        public String car_year;

        @JSONField(name = "jump_url")
        public String jump_url;
    }
}
