/*
 * Loads the province and city list for a site. loadProvinceCityList wraps the caller's LiveData in
 * a request, stores the city id as the "siteId" header and calls load. onProcess later reads that
 * header back and calls api.getGzProvinceCityList.
 */
package com.cylavik.lbs.city;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;
import com.cylavik.lbs.city.model.ProvinceDataModel;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.Map;

public final class RepositoryGetGzProvinceCityList extends CityCloudApiBaseRepository {

    public void loadProvinceCityList(MutableLiveData<Resource<Model<ProvinceDataModel>>> data, String cityId) {
        // The raw cast lets the typed LiveData fit a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new ArrayMap<>();
        request.headers.put("siteId", cityId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(NetworkRequest<Object> request) {
        Map<String, String> headers = request.headers;
        // Requests built by loadProvinceCityList always have headers; only other callers can reach
        // this null return.
        if (null == headers) {
            return null;
        }
        // A null cityId is passed through as a null siteId.
        return api.getGzProvinceCityList(headers.get("siteId"));
    }
}
