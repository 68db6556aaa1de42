package com.oblalor.android.haoche_c.ui.cityService.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelString;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class CylavikCityListRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // The request carries no params; the whole city list is fetched every time.
        return mLoginFreeApi.getCityList();
    }


    /**
     * The result is delivered through the given LiveData, not returned.
     */
    public void loadCityList(@NonNull MutableLiveData<Resource<ModelString>> data) {
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) data);
        load(request);
    }
}
