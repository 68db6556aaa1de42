/*
 * Holds the vehicle age and mileage filter option: its display name, its field name, and one More
 * group each for the license date and the road haul, all mapped by fastjson.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LicenseRoadHaulOptionModel {
    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "licenseDate")
    public More licenseDate;
    @JSONField(name = "roadHaul")
    public More roadHaul;
}
