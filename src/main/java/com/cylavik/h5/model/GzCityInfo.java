/*
 * Extends NativeApi.LbsInfo with extra city fields as plain public strings; with no @JSONField
 * names, JSON mapping uses the field names as written, snake_case ones included.
 */
package com.cylavik.h5.model;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

public class GzCityInfo extends NativeApi.LbsInfo {
    public String defaultSelectCity;
    public String defaultPlateCity;
    public String locationCityId;
    public String locationCityDomain;
    public String selectedCityId;
    public String selectedCityName;
    public String selectedCityDomain;

    public String city_name;
    public String city_domain;
    public String city_id;
}
