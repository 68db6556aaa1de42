/*
 * Asks the cloud API for the city at a coordinate: loadCityInfo puts lat and lng into a fresh
 * NetworkRequest tied to the LiveData and passes it to the inherited load, and onProcess reads the
 * same two keys back for cloudApi.getCityInfoByLocation.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.lbs.model.CityLocationModel;

/**
 *
 * 获取城市Model
 *
 */
public final class RepositoryGetCityInfoByLocation extends LbsCloudApiBaseRepository {

    public NetworkRequest request;

    public void loadCityInfo(MutableLiveData<Resource<Model<CityLocationModel>>> source,
                             String latitude, String longitude) {
        // Each call replaces this public field, so it only holds the latest request.
        request = new NetworkRequest(source);
        request.params = new ArrayMap<>();
        request.params.put("lat", latitude);
        request.params.put("lng", longitude);

        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return cloudApi.getCityInfoByLocation(request.params.get("lat"), request.params.get("lng"));
    }

}
