/*
 * Maps recent deal records from JSON: a list of sold cars plus the brand, tag and license fields
 * shown with them. Field names double as JSON keys, and records starts as an empty list.
 */
package com.oblalor.android.network.model;

import java.util.ArrayList;
import java.util.List;

public class NewDealRecordsModel {
    public List<Record> records = new ArrayList<>();
    public String brandName;
    public String tagName;
    public String licenseMonth; // 只有年份
    public String licenseYear; // 包含几年几月的时间

    public static class Record {
        public String puid;
        public String title;
        public String licenseDate; // 车辆信息：上牌
        public String roadHaul; // 车辆信息：公里
        public String price;
        public String imageUrl;
        public String tagName;
        public String jumpUrl;
        public String clueId;
        /**
         * Kept as a String, like the price and mileage fields, so no arithmetic is done on it
         * here.
         */
        public String sellingDays;
    }
}
