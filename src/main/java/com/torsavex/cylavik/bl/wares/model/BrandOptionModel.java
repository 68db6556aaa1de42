/*
 * Parsed brand filter option: a display name, field name and select type, plus a filterValue
 * container holding cars grouped by key and a hot brand list. preHandleData turns the grouped map
 * into mCommonList, ordered by key and with each group name upper-cased. It should run once after
 * parsing: until then getCommonList returns an empty list, and each further call appends the
 * groups again.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandOptionModel {

    /**
     * Copies a car's fields into a new Car and keeps only tags whose value is not -1. The kept Tag
     * objects are shared with the source, and selTagId, selTagValue and nevSaleNumText are not
     * copied.
     */
    public static Car cloneCarWithOutNonlimitTag(Car car) {
        Car cloneCar = new Car();
        cloneCar.mCommonName = car.mCommonName;
        cloneCar.mId = car.mId;
        cloneCar.mIcon = car.mIcon;
        cloneCar.mName = car.mName;
        cloneCar.mValue = car.mValue;
        cloneCar.mTagList = new ArrayList<>();
        for (int i = 0; i < car.mTagList.size(); i++) {
            if (!car.mTagList.get(i).mValue.equals("-1")) {
                cloneCar.mTagList.add(car.mTagList.get(i));
            }
        }
        return cloneCar;
    }

    @JSONField(name = "displayName")
    public String mDisplayName;
    @JSONField(name = "fieldName")
    public String mFieldName;
    @JSONField(name = "selectType")
    public String mSelectType;

    public static class Car {

        @JSONField(name = "commonName")
        public String mCommonName;
        @JSONField(name = "id")
        public String mId;
        @JSONField(name = "icon")
        public String mIcon;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "value")
        public String mValue;
        @JSONField(name = "nevSaleNumText")
        public String nevSaleNumText;

        public String selTagId;
        public String selTagValue;

        @JSONField(name = "tag")
        public List<Tag> mTagList = new ArrayList<>();
    }

    public static class FitlerValueContainer {
        /**
         * 显示新能源车tag的文案
         */
        @JSONField(name = "seeNewEnergyOnlyText")
        public String seeNewEnergyOnlyText;

        @JSONField(name = "common")
        public Map<String, List<Car>> mCommonMap = new HashMap<>();
        @JSONField(name = "hotBrand")
        public List<Car> mHotBrandList = new ArrayList<>();
    }

    /**
     * Non-static inner class, so each group instance is tied to an enclosing BrandOptionModel.
     */
    public class Common {
        public String mCommonName;
        public List<Car> mCarList = new ArrayList<>();
    }

    private ArrayList<Common> mCommonList = new ArrayList<>();

    @JSONField(name = "filterValue")
    public FitlerValueContainer mFilterValueContainer;

    public void preHandleData() {
        if (mFilterValueContainer == null || mFilterValueContainer.mCommonMap == null) {
            return;
        }

        List<Map.Entry<String, List<Car>>> list = new ArrayList<>(mFilterValueContainer.mCommonMap.entrySet());
        // String.compareTo orders by UTF-16 code, so upper-case keys sort before lower-case ones.
        // For example, keys b, A, B come out as A, B, b and are then named A, B, B.
        Collections.sort(list, new Comparator<Map.Entry<String, List<Car>>>() {
            @Override
            public int compare(Map.Entry<String, List<Car>> o1, Map.Entry<String, List<Car>> o2) {
                // 车品牌按首字母排序，区分大小写
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        Common common = null;
        for (Map.Entry<String, List<Car>> entry : list) {
            common = new Common();
            common.mCommonName = entry.getKey().toUpperCase();
            common.mCarList = entry.getValue();
            mCommonList.add(common);
        }
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setDisplayName(String DisPlayName) {
        this.mDisplayName = DisPlayName;
    }

    public void setFieldName(String fieldName) {
        this.mFieldName = fieldName;
    }

    public ArrayList<Common> getCommonList() {
        return mCommonList;
    }

    public void setCommonList(ArrayList<Common> mCommonList) {
        this.mCommonList = mCommonList;
    }

    /**
     * Returns null when no filterValue container was parsed.
     */
    public List<Car> getHotBrandList() {
        return mFilterValueContainer != null ? mFilterValueContainer.mHotBrandList : null;
    }
}
