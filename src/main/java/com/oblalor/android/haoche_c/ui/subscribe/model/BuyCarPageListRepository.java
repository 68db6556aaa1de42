/*
 * Fetches a car list page. requestPageList stores the caller's parameter map as request.headers
 * and calls the inherited load with the caller's LiveData. onProcess passes that whole map to
 * mCylavikCloudApi.fetchCarList without a null check, so a null map reaches the API as it is.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

public class BuyCarPageListRepository extends CylavikCloudRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchCarList(request.headers);
    }

    public void requestPageList(MutableLiveData<Resource<Model<ListPageModel>>> result,
                                                      Map<String, String> paramMap) {
        // The raw cast lets the typed LiveData go into the request without a generic check.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = paramMap;
        load(request);
    }

}
