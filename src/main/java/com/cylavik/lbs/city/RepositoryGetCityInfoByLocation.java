/*
 * Requests city information for a latitude/longitude pair. loadCityInfoByLocation wraps the
 * caller's LiveData in a NetworkRequest, uses its headers map to carry lat and lng, and hands it
 * to load. onProcess reads the same keys back and calls cloudApi.getLocation, returning null when
 * the request has no headers.
 */
package com.cylavik.lbs.city;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

/*
 * 根据定位获取城市信息
 */
public final class RepositoryGetCityInfoByLocation extends CityCloudApiBaseRepository {

    public void loadCityInfoByLocation(MutableLiveData<Resource<Model<CityLocationModel>>> mutableLiveData, String lat, String lng) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) mutableLiveData);
        request.headers = new ArrayMap<>();
        request.headers.put("lat", lat);
        request.headers.put("lng", lng);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // These keys must match the ones written in loadCityInfoByLocation. A missing key yields
        // null here, and that null is passed straight to getLocation.
        String lat = request.headers.get("lat");
        String lng = request.headers.get("lng");
        return cloudApi.getLocation(lat, lng);
    }
}
