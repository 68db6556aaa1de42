/*
 * Maps the license_roadHaul filter entry, which bundles three More filters (license date, auto
 * type and road haul) under one display name.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

public class LicenseRoadHaulOptionModel {

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "licenseDate")
    public More licenseDate;

    @JSONField(name = "autoType")
    public More autoType;

    @JSONField(name = "roadHaul")
    public More roadHaul;

}
