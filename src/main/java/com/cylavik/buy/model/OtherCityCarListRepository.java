/*
 * Loads a list of cars from other cities through the login-free API. loadCityCarList stores the
 * caller's parameter map as the request headers, bound to the caller's LiveData, and hands the
 * request to the inherited load. onProcess then passes those headers straight to the API.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

/**
 * 异地车源repository
 */

public class OtherCityCarListRepository extends CylavikApiRepository {

    public void loadCityCarList(MutableLiveData<Resource<Model<ListPageModel>>> response,
                                Map<String, String> postCards) {
        // Raw types let the Resource<Model<ListPageModel>> LiveData be passed where NetworkRequest
        // expects its own type parameter.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) response);
        request.headers = postCards;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Unlike the banner repository, this does not check for required keys and passes the
        // headers even when they are null.
        return mLoginFreeApi.getOtherCityCarList(request.headers);
    }
}
