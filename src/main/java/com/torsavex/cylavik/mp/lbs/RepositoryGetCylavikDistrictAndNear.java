/*
 * Fetches a city's central districts and nearby cities. loadDistrictAndNear packs the city id into
 * the request headers and passes the request to load. onProcess later reads the id back to call
 * CloudApi, and the result reaches the given LiveData.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.LbsService;

public final class RepositoryGetCylavikDistrictAndNear extends LbsCloudApiBaseRepository {
    public RepositoryGetCylavikDistrictAndNear() {
    }

    public void loadDistrictAndNear(MutableLiveData<Resource<Model<LbsService.CityDistrictAndNearModel>>> resourceLiveData,
                                    String cityId) {

        // The raw cast lets the typed LiveData fit NetworkRequest's Object parameter.
        NetworkRequest request =
                new NetworkRequest<>((MutableLiveData) resourceLiveData);
        request.headers = new ArrayMap<>();
        // The headers map is how the city id reaches onProcess.
        request.headers.put("city_id", cityId);
        load(request);

    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without headers there is no city id, so null is returned instead of a call.
        if (request.headers == null) {
            return null;
        }
        return cloudApi.getCityDistricts(request.headers.get("city_id"));
    }
}
