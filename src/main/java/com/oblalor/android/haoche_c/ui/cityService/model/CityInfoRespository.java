/*
 * Requests city information for a latitude and longitude. loadCityLocation packs both values into
 * a request's params map and hands the request to the inherited load, while onProcess reads them
 * back to call the login-free API.
 */
package com.oblalor.android.haoche_c.ui.cityService.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.CityLocationModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class CityInfoRespository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without params yields null rather than an API call.
        if (networkRequest.params == null) {
            return null;
        }
        String lat = networkRequest.params.get("lat");
        String lng = networkRequest.params.get("lng");
        return mLoginFreeApi.getCityInfo(lat, lng);
    }

    public void loadCityLocation(@NonNull MutableLiveData<Resource<Model<CityLocationModel>>> data, String lat, String lng) {
        // The raw cast lets the typed LiveData fit the Object-typed request.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new HashMap<>();
        request.params.put("lat", lat);
        request.params.put("lng", lng);
        load(request);
    }
}
