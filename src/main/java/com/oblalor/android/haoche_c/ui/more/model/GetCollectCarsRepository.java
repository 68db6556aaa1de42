/*
 * Loads one page of collected cars through the login-free API, forwarding the paging, order and
 * car status strings unchanged.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class GetCollectCarsRepository extends CylavikApiRepository {
    /**
     * All four arguments are passed as strings and stored as given. status is kept under the key
     * car_source_status, which is the name onProcess reads it back by.
     */
    public void getCollectCars(@NonNull MutableLiveData<Resource<Model<MyCollectionModel>>> liveData, String page, String pageSize, String order, String status) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("page", page);
        request.params.put("pageSize", pageSize);
        request.params.put("order", order);
        request.params.put("car_source_status", status);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // The arguments reach the API in the fixed order page, pageSize, order, status. A key
        // missing from the map would arrive as null.
        return mLoginFreeApi.getCollectCars(request.params.get("page"),
                request.params.get("pageSize"),
                request.params.get("order"),
                request.params.get("car_source_status"));
    }
}
