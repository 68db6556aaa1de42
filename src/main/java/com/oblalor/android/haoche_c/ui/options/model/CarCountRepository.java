/*
 * Fetches the car count: loadCarCount wraps the caller's LiveData in a NetworkRequest, sets the
 * params map as its headers and starts load. onProcess then passes those headers to fetchCarCount,
 * so the result reaches the caller only through that LiveData.
 */
package com.oblalor.android.haoche_c.ui.options.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 获取车源数量
 */
public class CarCountRepository extends CylavikCloudRepository {

    public void loadCarCount(MutableLiveData<Resource<Model<CarCountModel>>> result, HashMap<String, String> params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // With no headers no request is made and null is returned as the response.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchCarCount(request.headers);
    }

}
