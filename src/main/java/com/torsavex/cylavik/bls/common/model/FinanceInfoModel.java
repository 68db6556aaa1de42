/*
 * Extends AdModel with a list of filter tags, bubble text and an extra status object, all filled
 * by fastjson. Every class here is Serializable, which the outer class needs for its fields to
 * serialize.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FinanceInfoModel extends AdModel implements Serializable {

    @JSONField(name = "filterInfo")
    public Filter financePrice;

    @JSONField(name = "bubbleText")
    public String bubbleText;

    @JSONField(name = "other")
    public OtherModel otherModel;

    public static class Filter implements Serializable{
        @JSONField(name = "list")
        public List<FilterTag> filterTags;
    }

    public static class FilterTag implements Serializable {
        @JSONField(name = "displayName")
        public String mName;

        @JSONField(name = "defaultValue")
        public String mValue;

        @JSONField(name = "fieldName")
        public String mFieldName;

        public boolean select;
    }


    /**
     * As a non-static inner class, each instance holds a reference to its enclosing
     * FinanceInfoModel, so creating one needs that outer instance.
     */
    public class OtherModel implements Serializable {
        @JSONField(name = "toast")
        public String toast;

        @JSONField(name = "creditStatus")
        public String creditStatus;
    }
}
