/*
 * Fetches one page of the car list from the cloud API: loadPageList bundles the result LiveData
 * and query params into a NetworkRequest for the inherited load, and onProcess forwards those
 * params to fetchCarList.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

public class BuyCarPageListRepository extends CylavikCloudRepository {
    public void loadPageList(MutableLiveData<Resource<Model<ListPageModel>>> loadCarListResult, Map<String, String> params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) loadCarListResult);
        request.params = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Unlike the banner repository, the params are passed on unchecked, even when null.
        return mCylavikCloudApi.fetchCarList(request.params);
    }
}
