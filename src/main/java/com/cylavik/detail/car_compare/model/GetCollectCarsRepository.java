/*
 * Requests one page of collected cars. loadCollectCars packs the four query values into the
 * request's header map under fixed keys and passes the request, bound to the caller's LiveData, to
 * load. onProcess reads the same keys back to call getCollectCars on mLoginFreeApi, so the key
 * strings in both methods must stay identical.
 */
package com.cylavik.detail.car_compare.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetCollectCarsRepository extends CylavikApiRepository {

    public void loadCollectCars(@NonNull MutableLiveData<Resource<Model<MyCollectionModel>>> observer,
                             String nextPageToken, String pageSize, String order, String carSourceStatus) {
       NetworkRequest<Model<MyCollectionModel>> networkRequest = new NetworkRequest<>(observer);
       networkRequest.headers = new HashMap<>();
       networkRequest.headers.put("page", nextPageToken);
       networkRequest.headers.put("pageSize", pageSize);
       networkRequest.headers.put("order", order);
       networkRequest.headers.put("car_source_status", carSourceStatus);
       load(networkRequest);
    }

    @Nullable
    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // Without the map there are no arguments to send, so no call is made and null is returned.
        if (networkRequest.headers == null) {
            return null;
        }
        return mLoginFreeApi.getCollectCars(networkRequest.headers.get("page"),
                networkRequest.headers.get("pageSize"),
                networkRequest.headers.get("order"),
                networkRequest.headers.get("car_source_status"));
    }
}
