/*
 * Holds the license-date, road-haul and auto-type filter groups, each parsed as a More under its
 * own key; ListSelectOptionsModel builds it for the license_roadHaul field.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LicenseRoadHaulOptionModel {

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "displayName")
    public String mDisplayName;

    //车龄
    @JSONField(name = "licenseDate")
    public More licenseDate;

    //里程
    @JSONField(name = "roadHaul")
    public More roadHaul;

    //构型
    @JSONField(name = "autoType")
    public More autoType;

    public LicenseRoadHaulOptionModel() {
    }

}
