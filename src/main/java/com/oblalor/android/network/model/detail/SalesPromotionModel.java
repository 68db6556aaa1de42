/*
 * Parsed promotion block holding a title and a list of items; each item keeps its "name" in mTitle
 * and its "des" in mDes.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SalesPromotionModel {
    @JSONField(name = "title")
    public String mTitle;

    /**
     * Starts as an empty list, so a payload without a "list" key leaves it empty rather than null.
     */
    @JSONField(name = "list")
    public List<SalesPromotionItemModel> mList = Collections.emptyList();

    public class SalesPromotionItemModel {
        @JSONField(name = "name")
        public String mTitle;

        @JSONField(name = "des")
        public String mDes;

        public SalesPromotionItemModel() {
        }
    }
}
