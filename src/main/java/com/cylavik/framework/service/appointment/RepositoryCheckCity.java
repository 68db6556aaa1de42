/*
 * Runs a city check through the API. checkCity puts the city id into the request headers under
 * "cityId", then calls load. onProcess reads the id back under the same key and calls
 * api.checkCity.
 */
package com.cylavik.framework.service.appointment;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryCheckCity extends AppointmentApiBaseRepository {

    public void checkCity(MutableLiveData<Resource<Model<ModelCheckCity>>> result, String cityId) {
        NetworkRequest request = new NetworkRequest(result);
        request.headers = new ArrayMap<>();
        request.headers.put("cityId", cityId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(NetworkRequest<Object> request) {
        // Headers are always set by checkCity; a request without them yields a null response.
        if (request.headers == null) {
            return null;
        }
        String cityId = request.headers.get("cityId");
        return api.checkCity(cityId);
    }
}
