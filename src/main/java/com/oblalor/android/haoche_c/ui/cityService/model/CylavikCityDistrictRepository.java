package com.oblalor.android.haoche_c.ui.cityService.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelString;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class CylavikCityDistrictRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // Without params there is no city id to ask for, so no response is returned.
        if (networkRequest.params == null) {
            return null;
        }
        // The key "city_id" must match the one loadDistricts writes.
        String cityId = networkRequest.params.get("city_id");
        return mLoginFreeApi.getCityDistricts(cityId);
    }


    public void loadDistricts(@NonNull MutableLiveData<Resource<ModelString>> data,
                              String cityId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new HashMap<>();
        request.params.put("city_id", cityId);
        load(request);
    }
}
