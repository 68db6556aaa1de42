/*
 * Loads the rank list's option data into the caller's LiveData. loadRankOptions sets an empty
 * headers map, and onProcess ignores it, calling getCarRankOptions with no arguments.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CarRankOptionModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class CarRankOptionRepository extends CylavikCloudRepository {

    public void loadRankOptions(@NonNull MutableLiveData<Resource<Model<CarRankOptionModel>>> request) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        // Only a null request yields a null response; the map's contents play no part.
        if (request == null) {
            return null;
        }
        return mCylavikCloudApi.getCarRankOptions();
    }
}
