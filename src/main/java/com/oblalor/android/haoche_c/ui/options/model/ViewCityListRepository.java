/*
 * Fetches a city list. loadCityList stores the caller's string under the "city" key of the request
 * params and passes the request to load. onProcess, called back by the base class, reads that key
 * to call the login-free viewCityList endpoint, and the string result lands in the caller's
 * LiveData.
 */
package com.oblalor.android.haoche_c.ui.options.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelString;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class ViewCityListRepository extends CylavikApiRepository {
    public void loadCityList(@NonNull MutableLiveData<Resource<ModelString>> result, String params) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) result);
        networkRequest.params = new HashMap<>();
        networkRequest.params.put("city", params);
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.viewCityList(request.params.get("city"));
    }
}
