/*
 * Fetches the car owner's info: loadCarOwner passes the caller's LiveData to the inherited load in
 * a request without parameters, and onProcess answers with api.getCarOwnerInfo.
 */
package com.cylavik.carowner.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class CarOwnerRepository extends NewCylavikRepository {
    public void loadCarOwner(@NonNull MutableLiveData<Resource<Model<CarOwnerInfo>>> liveData) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    /**
     * The request is ignored because the call takes no arguments; request.headers is never read
     * here.
     */
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return api.getCarOwnerInfo();
    }
}
