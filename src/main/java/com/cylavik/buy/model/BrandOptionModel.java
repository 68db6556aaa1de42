/*
 * Holds a brand filter option parsed by fastjson, with hot brands and a map of brand groups keyed
 * by a group string. preHandleData turns that map into a list of Common groups sorted by key, with
 * upper-cased names. It has to run after parsing before getCommonList holds anything, and each
 * call appends again, so a second call duplicates every group. cloneCarWithOutNonlimitTag copies a
 * car while dropping its tags valued -1.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandOptionModel {

    @JSONField(name = "displayName")
    public String mDisplayName;
    @JSONField(name = "fieldName")
    public String mFieldName;
    @JSONField(name = "filterValue")
    public FitlerValueContainer mFilterValueContainer;
    @JSONField(name = "selectType")
    public String mSelectType;

    // 保存所有公用品牌
    private ArrayList<Common> mCommonList = new ArrayList<Common>();

    public List<Car> getHotBrandList() {
        // Returns null when no filterValue container was parsed, not an empty list.
        return mFilterValueContainer != null ? mFilterValueContainer.mHotBrandList : null;
    }

    public void preHandleData() {
        if (mFilterValueContainer != null && mFilterValueContainer.mCommonMap != null) {
            List<Map.Entry<String, List<Car>>> list =
                    new ArrayList<>(mFilterValueContainer.mCommonMap.entrySet());
            // String.compareTo orders by character code and is case-sensitive, so key "B" sorts
            // before "a" even though both names are upper-cased afterwards.
            Collections.sort(list, new Comparator<Map.Entry<String, List<Car>>>() {
                @Override
                public int compare(Map.Entry<String, List<Car>> o1, Map.Entry<String, List<Car>> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            for (Map.Entry<String, List<Car>> item : list) {
                Common common = new Common();
                // Because upper-casing happens after sorting, keys "b" and "B" become two groups
                // both named "B".
                common.mCommonName = item.getKey().toUpperCase();
                common.mCarList = item.getValue();
                mCommonList.add(common);
            }
        }
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String mFieldName) {
        this.mFieldName = mFieldName;
    }

    public ArrayList<Common> getCommonList() {
        return mCommonList;
    }

    public void setCommonList(ArrayList<Common> mCommonList) {
        this.mCommonList = mCommonList;
    }


    /**
     * Not static, so each group is created through, and tied to, its enclosing BrandOptionModel
     * instance.
     */
    public class Common {

        // 分组名称
        public String mCommonName;

        // 分组下的品牌列表
        public List<Car> mCarList = new ArrayList<Car>();

    }

    public static class Car {
        // 车系文案
        @JSONField(name = "commonName")
        public String mCommonName;
        // 车系id
        @JSONField(name = "id")
        public String mId;
        // 车系icon
        @JSONField(name = "icon")
        public String mIcon;
        // 车系文案
        @JSONField(name = "name")
        public String mName;
        // 车系value
        @JSONField(name = "value")
        public String mValue;
        // 具体车型品牌列表
        @JSONField(name = "tag")
        public List<Tag> mTagList = new ArrayList<>();

        public String selTagValue;

        public String selTagId;
    }

    /**
     * Not static, like Common; both collections start empty rather than null.
     */
    public class FitlerValueContainer {
        @JSONField(name = "hotBrand")
        public List<Car> mHotBrandList = new ArrayList<>();

        @JSONField(name = "common")
        public Map<String, List<Car>> mCommonMap = new HashMap<>();
    }

    /**
     * Copies the scalar fields and builds a fresh tag list holding the same Tag objects, except
     * those valued "-1". Tags valued "-1", "10" and "12" give a clone with "10" and "12". The
     * source car and its list are left unchanged.
     */
    public static Car cloneCarWithOutNonlimitTag(Car car) {
        Car carClone = new Car();
        carClone.mCommonName = car.mCommonName;
        carClone.mId = car.mId;
        carClone.mIcon = car.mIcon;
        carClone.mName = car.mName;
        carClone.mValue = car.mValue;
        carClone.mTagList = new ArrayList<>();
        for (int i = 0; i < car.mTagList.size(); ++i) {
            if (!car.mTagList.get(i).mValue.equals("-1")) {
                carClone.mTagList.add(car.mTagList.get(i));
            }
        }
        return carClone;
    }
}
