/*
 * Fetches the compared-car count into the caller's LiveData. The request carries no parameters, so
 * onProcess ignores it and calls getCompareCount directly.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CarCompareCountModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class CarCompareCountRepository extends CylavikApiRepository {

    public void loadCompareCount(MutableLiveData<Resource<Model<CarCompareCountModel>>> request) {
        // The NetworkRequest wraps the LiveData that receives the Resource; no headers are set
        // because onProcess never reads them.
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);

        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        return mLoginFreeApi.getCompareCount();
    }
}
