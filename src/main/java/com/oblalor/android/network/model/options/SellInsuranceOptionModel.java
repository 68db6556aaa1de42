/*
 * Describes one sell-insurance option from JSON: field name, display name, default value, filter
 * value, selected and unselected icon URLs, style, select type and a strict-selection flag.
 * OPTION_STYLE_NORMAL and OPTION_STYLE_BUTTON are the two style strings declared here.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

public class SellInsuranceOptionModel {
    public static final String OPTION_STYLE_NORMAL = "normal";

    public static final String OPTION_STYLE_BUTTON = "button";

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "defaultValue")
    public String mDefaultValue;

    @JSONField(name = "filterValue")
    public FilterValueBean mFilterValue;

    @JSONField(name = "unselected_icon")
    public String unSelectedImageUrl;

    @JSONField(name = "selected_icon")
    public String selectedImageUrl;

    @JSONField(name = "style")
    public String mStyle;

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "is_strict_selection_car")
    public int isStrictSelectionCar;

    public SellInsuranceOptionModel() {
    }

    /**
     * Sets only the field name, default value and display name; every other field keeps null or 0.
     */
    public SellInsuranceOptionModel(String fieldName, String defaultValue, String displayName) {
        mFieldName = fieldName;
        mDefaultValue = defaultValue;
        mDisplayName = displayName;
    }


    public static class FilterValueBean {
    }
}
