/*
 * Special price block: a title and a list of priced items, each with a remark, name, label, status
 * code and background image.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SpecialPriceModel {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "list")
    public List<SpecialPriceItemModel> mList = Collections.emptyList();

    public class SpecialPriceItemModel {
        @JSONField(name = "price")
        public String mPrice;

        /**
         * Here "remark" fills mDesc, and "name" fills mPriceDes.
         */
        @JSONField(name = "remark")
        public String mDesc;

        @JSONField(name = "name")
        public String mPriceDes;

        @JSONField(name = "label")
        public String mLabel;

        @JSONField(name = "status")
        public int mStatus;

        @JSONField(name = "background")
        public String mBackgroundUrl;

        public SpecialPriceItemModel() {
        }
    }
}
