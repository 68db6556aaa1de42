/*
 * Loads a car list for another city: loadCarList wraps the result LiveData and params into a
 * NetworkRequest handed to the inherited load, and onProcess answers it through the login-free
 * API.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

public class OtherCityCarListRepository extends CylavikApiRepository {

    public void loadCarList(MutableLiveData<Resource<Model<ListPageModel>>> loadCarListResult, Map<String, String> params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) loadCarListResult);
        request.params = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Params are forwarded as given; no key is required here, unlike the banner request.
        return mLoginFreeApi.getOtherCityCarList(request.params);
    }
}
