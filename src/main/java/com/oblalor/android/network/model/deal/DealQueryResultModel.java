/*
 * Holds a query result with an average price and a records list of DealCarModel entries; both
 * classes are Serializable.
 */
package com.oblalor.android.network.model.deal;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DealQueryResultModel implements Serializable {

    @JSONField(name = "averagePrice")
    public String mAveragePrice;

    @JSONField(name = "records")
    public List<DealCarModel> mDealCarModelList;

    /**
     * Every field is a String, even price, licenseDate and sellingDays, so numeric or date
     * handling needs parsing; the keys appUrl and imageUrl map to detailUrl and imageUrl.
     */
    public class DealCarModel implements Serializable{
        @JSONField(name = "appUrl")
        public String detailUrl;

        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "tagName")
        public String tagName;
        @JSONField(name = "licenseDate")
        public String licenseDate;
        @JSONField(name = "roadHaul")
        public String roadHaul;
        @JSONField(name = "clueId")
        public String clueId;
        @JSONField(name = "puid")
        public String puid;
        @JSONField(name = "price")
        public String price;
        @JSONField(name = "sellingDays")
        public String sellingDays;
    }
}
