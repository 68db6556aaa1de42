/*
 * Holds a city's id, name, districts and nearby cities, mapped from JSON by the annotated names.
 * It can be copied from another model, filled from a JSON string through manually, or written back
 * out with toStringJson.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.utils.JsonUtil;
import com.cylavik.android.network.Manually;

import java.util.ArrayList;
import java.util.List;

public class CityDistrictAndNearModel implements Manually {

    @JSONField(name = "city_id")
    public String mCityId;

    @JSONField(name = "districts")
    public List<CylavikCityData> mDistricts = new ArrayList<>();

    @JSONField(name = "name")
    public String mCityName;

    @JSONField(name = "near")
    public List<CylavikCityData> mNear = new ArrayList<>();

    /**
     * Has no JSONField name, and neither the copy constructor nor manually sets it.
     */
    public String mCityDomain;

    public CityDistrictAndNearModel() {
    }

    /**
     * Copies into fresh lists, so later changes to data's lists do not show here, but the
     * CylavikCityData elements are shared. A null source leaves an empty model.
     */
    public CityDistrictAndNearModel(CityDistrictAndNearModel data) {
        if (data == null) {
            return;
        }
        mCityId = data.mCityId;
        mCityName = data.mCityName;
        mDistricts.addAll(data.mDistricts);
        mNear.addAll(data.mNear);
    }

    @Override
    public boolean manually(String json) {
        // Null or empty input returns false and leaves every field as it was.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        CityDistrictAndNearModel model = JsonUtil.fromJson(json, CityDistrictAndNearModel.class);
        mCityId = model.mCityId;
        // Takes the parsed lists themselves instead of copying them as the copy constructor does,
        // and leaves mCityDomain untouched.
        mDistricts = model.mDistricts;
        mCityName = model.mCityName;
        mNear = model.mNear;
        return true;
    }

    public String toStringJson() {
        return JsonUtil.toJson(this);
    }
}
