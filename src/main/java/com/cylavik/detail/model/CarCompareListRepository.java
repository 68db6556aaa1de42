/*
 * Loads the compare list into the caller's LiveData. No parameters are set, and onProcess calls
 * getCompareList whatever the request contains.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CarCompareListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class CarCompareListRepository extends CylavikApiRepository {

    public void loadCompareList(MutableLiveData<Resource<Model<CarCompareListModel>>> request) {
        // The LiveData is wrapped so load can report results to it; headers stay unset since
        // onProcess never reads them.
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);

        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        return mLoginFreeApi.getCompareList();
    }
}
