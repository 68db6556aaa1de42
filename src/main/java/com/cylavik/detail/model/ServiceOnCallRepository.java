/*
 * Fetches the service-on-call data for the given LiveData; the request carries no parameters, so
 * onProcess needs nothing from it.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ServiceOnCallModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class ServiceOnCallRepository extends NewCylavikRepository {

    public void loadServiceOnCall(@NonNull MutableLiveData<Resource<Model<ServiceOnCallModel>>> resourceLiveData) {
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) resourceLiveData);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // The request argument is ignored; every call makes the same parameterless API call.
        return AppBeginApi.d();
    }
}
