/*
 * Fetches a city's districts. loadDistricts stores the city id under "city_id" in a fresh params
 * map and calls the inherited load, and onProcess reads that key to build the login-free API call.
 */
package com.oblalor.android.haoche_c.ui.cityService.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelString;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class CylavikCityDistrictRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // Without params there is no city id, so null is returned instead of a call.
        if (networkRequest.params == null) {
            return null;
        }
        String cityId = networkRequest.params.get("city_id");
        return mLoginFreeApi.getCityDistricts(cityId);
    }


    public void loadDistricts(@NonNull MutableLiveData<Resource<ModelString>> data,
                              String cityId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new HashMap<>();
        // This key must match the one onProcess reads.
        request.params.put("city_id", cityId);
        load(request);
    }
}
