/*
 * Describes a filter field and the car series linked to it, parsed from JSON. Both levels
 * implement Verify. The outer verify passes only when fieldName is set, the series list is
 * non-empty, and every entry passes its own verify. One null or incomplete entry makes the whole
 * model fail.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;

import java.util.ArrayList;
import java.util.List;

public class RelateCarSeriesModel implements Verify {
    public String fieldName;
    public String displayName;
    public String selectType;
    public String customKey;

    @JSONField(name = "filterValue")
    public List<RelateCarSeries> mRelateCarSeries = new ArrayList<>();

    public RelateCarSeriesModel() {
    }

    /**
     * A non-static inner class, so each instance needs an enclosing RelateCarSeriesModel.
     */
    public class RelateCarSeries implements Verify {

        @JSONField(name = "brand_value")
        public String brandValue;//关联id

        @JSONField(name = "brand_name")
        public String brandName;//关联name

        public String icon;// 关联表中图标
        public String value;
        public String name;

        //这几个是默认值 为了和服务器保持统一
        public String fieldName;
        public String displayName;
        public String selectType;
        public String customKey;


        public RelateCarSeries() {

        }

        /**
         * All five of brandValue, brandName, name, icon and value must be non-empty. The default
         * fields fieldName through customKey are not checked. An entry missing only icon fails.
         */
        @Override
        public boolean verify() {
            if (TextUtils.isEmpty(brandValue)) {
                return false;
            }
            if (TextUtils.isEmpty(brandName)) {
                return false;
            }
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            if (TextUtils.isEmpty(icon)) {
                return false;
            }
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            return true;
        }

    }

    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(fieldName)) {
            return false;
        }
        // An empty or null series list fails even when fieldName is set.
        if (EmptyUtil.isEmpty(mRelateCarSeries)) {
            return false;
        }
        for (RelateCarSeries relateCarSeries : mRelateCarSeries) {
            if (relateCarSeries == null || !relateCarSeries.verify()) {
                return false;
            }
        }
        return true;
    }
}
