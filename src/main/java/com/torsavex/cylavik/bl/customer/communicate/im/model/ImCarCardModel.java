/*
 * Car card message body: the JSON list becomes mCarList of ImCarDetailModel entries. Each entry
 * holds title, price, first payment, mileage, thumbnail and clue id as strings. Several field
 * names differ from their keys, such as firstPay to first_pay and clueId to clue_id.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * IM 消息页车源实体
 */
public class ImCarCardModel implements Serializable {

    @JSONField(name = "list")
    public List<ImCarDetailModel> mCarList;

    public static class ImCarDetailModel implements Serializable {

        /**
         * Unlike its siblings it has no JSONField, so only a key literally named license_date
         * fills it.
         */
        public String license_date;

        // 车型标题
        @JSONField(name = "title")
        public String title;

        // 车辆单价
        @JSONField(name = "price")
        public String price;

        // 首付
        @JSONField(name = "firstPay")
        public String first_pay;

        // 里程
        @JSONField(name = "road_haul")
        public String mRoadHaul;

        // 车辆图片
        @JSONField(name = "thumbImg")
        public String mThumbImg;

        // 线索Id
        @JSONField(name = "clueId")
        public String clue_id;
    }
}
