/*
 * Models the brand filter: fastjson fills the display fields and a container holding a hot-brand
 * list plus a map from group key to cars. After parsing, preHandleData turns that map into Common
 * groups sorted by key with upper-cased names, and getCommonList returns them.
 * cloneCarWithOutNonlimitTag copies a car without its -1 tags.
 */
package com.oblalor.android.network.model.options;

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

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "filterValue")
    public FitlerValueContainer mFilterValueContainer;

    /**
     * Starts empty; preHandleData appends to it and setCommonList replaces it.
     */
    private ArrayList<Common> mCommonList = new ArrayList<>();

    public class FitlerValueContainer {
        @JSONField(name = "hotBrand")
        public List<Car> mHotBrandList = new ArrayList<>();

        @JSONField(name = "common")
        public Map<String, List<Car>> mCommonMap = new HashMap<>();
    }

    public class Common {
        public String mCommonName;

        public List<Car> mCarList = new ArrayList<>();
    }

    public static class Car {
        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;

        @JSONField(name = "icon")
        public String mIcon;

        @JSONField(name = "commonName")
        public String mCommonName;

        @JSONField(name = "tag")
        public List<Tag> mTagList = new ArrayList<>();

        public String selTagId;

        public String selTagValue;
    }

    public List<Car> getHotBrandList() {
        // Returns null rather than an empty list when no filterValue container was parsed.
        if (mFilterValueContainer != null) {
            return mFilterValueContainer.mHotBrandList;
        }
        return null;
    }

    /**
     * 预处理品牌数据，排序等操作
     */
    public void preHandleData() {
        if (mFilterValueContainer != null && mFilterValueContainer.mCommonMap != null) {
            // The entries are copied into a list so they can be sorted; the map itself is left
            // unchanged.
            List<Map.Entry<String, List<Car>>> carList = new ArrayList<>(mFilterValueContainer.mCommonMap.entrySet());
            Collections.sort(carList, new Comparator<Map.Entry<String, List<Car>>>() {
                @Override
                public int compare(Map.Entry<String, List<Car>> o1, Map.Entry<String, List<Car>> o2) {
                    // String.compareTo is case-sensitive, so the keys b, A, a sort as A, a, b and
                    // become the groups A, A, B after upper-casing below.
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            // Appends without clearing mCommonList, so groups from an earlier call stay in front.
            for (Map.Entry<String, List<Car>> entry : carList) {
                Common common = new Common();
                common.mCommonName = entry.getKey().toUpperCase();
                // The group shares the map's car list object instead of copying it.
                common.mCarList = entry.getValue();
                mCommonList.add(common);
            }
        }
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    public ArrayList<Common> getCommonList() {
        return mCommonList;
    }

    public void setCommonList(ArrayList<Common> commonList) {
        mCommonList = commonList;
    }


    /**
     * 复制车辆数据，去掉值为"-1"（不限）的标签
     *
     */
    public static Car cloneCarWithOutNonlimitTag(Car car) {
        Car clone = new Car();
        clone.mCommonName = car.mCommonName;
        clone.mId = car.mId;
        clone.mIcon = car.mIcon;
        clone.mName = car.mName;
        clone.mValue = car.mValue;
        // A new list is built, but it holds the same Tag objects as the source car; selTagId and
        // selTagValue are not copied.
        clone.mTagList = new ArrayList<>();
        for (int i = 0; i < car.mTagList.size(); i++) {
            // For example, tags with values -1, 3 and 5 leave the clone with the tags 3 and 5.
            if (!car.mTagList.get(i).mValue.equals("-1")) {
                clone.mTagList.add(car.mTagList.get(i));
            }
        }
        return clone;
    }

}
