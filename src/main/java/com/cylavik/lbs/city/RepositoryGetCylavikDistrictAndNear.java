/*
 * Requests the districts and nearby cities for one city id. loadDistrictAndNear wraps the caller's
 * LiveData in a NetworkRequest, stores the id under city_id in its headers map, and passes it to
 * load. onProcess reads that key back and returns cloudApi.getDistricts, or null when the request
 * has no headers.
 */
package com.cylavik.lbs.city;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.LocationBasedService.CityDistrictAndNearModel;

/*
 * 根据城市信息获取行政区和附近城市信息
 */
public final class RepositoryGetCylavikDistrictAndNear extends CityCloudApiBaseRepository {

    public void loadDistrictAndNear(MutableLiveData<Resource<Model<CityDistrictAndNearModel>>> mutableLiveData, String cityId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) mutableLiveData);
        request.headers = new ArrayMap<>();
        request.headers.put("city_id", cityId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // The key must match the one written in loadDistrictAndNear. A missing key passes null to
        // getDistricts.
        String cityId = request.headers.get("city_id");
        return cloudApi.getDistricts(cityId);
    }
}
