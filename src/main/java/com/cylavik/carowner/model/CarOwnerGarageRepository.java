/*
 * Fetches the owner's garage: loadGarage wraps the caller's LiveData in a request with no headers
 * and calls the inherited load, and onProcess answers with api.getGarage.
 */
package com.cylavik.carowner.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.owner.CarOwnerGarageModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class CarOwnerGarageRepository extends NewCylavikRepository {
    public void loadGarage(@NonNull MutableLiveData<Resource<Model<CarOwnerGarageModel>>> liveData) {
        // The raw cast lets a LiveData typed for Model<CarOwnerGarageModel> be held by a
        // NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return api.getGarage();
    }
}
